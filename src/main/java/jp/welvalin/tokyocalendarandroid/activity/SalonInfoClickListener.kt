/*
 * Opens SalonDetailActivity when a topic group header is tapped, passing the salonId copied from
 * the SalonsTopicsInfo at construction as the "salon_id" extra.
 */
package jp.welvalin.tokyocalendarandroid.activity

import android.content.Intent
import android.view.View
import jp.welvalin.tokyocalendarandroid.models.SalonsTopicsInfo

class SalonInfoClickListener(info: SalonsTopicsInfo, private val activity: SalonActivity) : View.OnClickListener {
    private val salonId: Int = info.salonId

    override fun onClick(v: View) {
        // サロンページを表示
        val intent = Intent(activity.application, SalonDetailActivity::class.java).apply {
            putExtra("salon_id", salonId)
        }
        activity.startActivity(intent)
    }

}
