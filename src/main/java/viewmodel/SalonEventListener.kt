package viewmodel

import jp.welvalin.tokyocalendarandroid.models.Salon
import jp.welvalin.tokyocalendarandroid.models.SalonTopic

/** Taps on the salon top's lists (salon cards and topic cards), handled by SalonActivity. */
interface SalonEventListener {
    fun onSalonClick(salon: Salon)
    fun onSalonTopicClick(salonTopic: SalonTopic)
}
