/*
 * Helpers for view setup, dates, bundles, sharing and null defaults. adjustTabMode puts a
 * TabLayout in scrollable mode and attaches a layout listener that runs fixTabWidths. On the first
 * layout that has tab views, fixTabWidths either widens the wide tabs to fill any leftover width
 * or switches to fixed mode. It then sets a shared flag so that later layouts skip it.
 */
package app.support

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import java.io.Serializable
import java.util.Date
import kotlin.jvm.internal.Ref
import jp.welvalin.tokyocalendarandroid.R

fun TabLayout.adjustTabMode() {
    tabMode = TabLayout.MODE_SCROLLABLE
    // Shared by every call of the listener, so the width fix runs at most once.
    val isFinished = Ref.BooleanRef()
    addOnLayoutChangeListener { view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int -> fixTabWidths(isFinished, this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) }
}

private fun fixTabWidths(isFinished: Ref.BooleanRef, tabLayout: TabLayout, view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
    if (isFinished.element) {
        return
    }
    val tabStrip = tabLayout.getChildAt(0) as ViewGroup
    // The flag stays unset here, so a later layout with tab views retries.
    if (tabStrip.childCount == 0) {
        return
    }

    // The even share per tab, for example a width of 1000 with 4 tabs gives 250.
    val fixedWidth = tabLayout.width / tabLayout.tabCount
    Logger.debug("fixedWidth:$fixedWidth")

    val widthMap = mutableMapOf<Int, Int>()
    var totalWidth = 0
    for (i in 0 until tabLayout.tabCount) {
        val child = tabStrip.getChildAt(i)
        val tabWidth = child?.width ?: 0
        Logger.debug("tabWidth:$tabWidth")
        // Only tabs wider than the even share are recorded for widening.
        if (tabWidth > fixedWidth) {
            widthMap[i] = tabWidth
        }
        totalWidth += tabWidth
    }

    // If the tabs already fill or overflow the layout, nothing changes and it stays scrollable,
    // but the flag is still set.
    if (totalWidth < tabLayout.width) {
        if (widthMap.isNotEmpty()) {
            // Leftover width is split among the wide tabs: with tabs 300, 200, 150 and 150 in
            // 1000, only tab 0 qualifies and grows to 300 + 200 = 500.
            val plusWidth = (tabLayout.width - totalWidth) / widthMap.size
            widthMap.forEach { (i, width) -> run {
                val child = tabStrip.getChildAt(i)
                if (child != null) {
                    val layoutParams = child.layoutParams
                    layoutParams.width = width + plusWidth
                    child.layoutParams = layoutParams
                }
            } }
        } else {
            // Every tab fits its even share, so fixed mode spreads them across the width.
            tabLayout.tabMode = TabLayout.MODE_FIXED
        }
    }

    isFinished.element = true
}

fun formatDate(long: Long, formatType: DateFormatType) = DateFormat.format(formatType.pattern, Date(long)).toString()

fun <T : Serializable> Bundle.getSerializableCompat(s: String?, mClass: Class<T>): Serializable? {

    // Android 13 and later take the typed overload; older versions use the deprecated call.
    val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(s, mClass)
    } else {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        getSerializable(s) as? T
    }

    return serializable
}

fun Fragment.shareText(shareText: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, shareText)
    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    // The chooser opens only if some activity handles plain-text sends; otherwise a toast is
    // shown.
    if (intent.resolveActivity(requireActivity().packageManager) != null) {
        startActivity(Intent.createChooser(intent, null))
    } else {
        AppUtils.showToast(requireActivity(), R.string.message_not_share_app)
    }
}

fun intOrDefault(value: Int?, defaultValue: Int = 0): Int {
    return value ?: defaultValue
}

fun booleanOrDefault(value: Boolean?, defaultValue: Boolean = false): Boolean {
    return value ?: defaultValue
}

/** Extension form of [intOrDefault], for callers that write `value.intOrDefault()`. */
@JvmName("intOrDefaultExt")
fun Int?.intOrDefault(defaultValue: Int = 0): Int = intOrDefault(this, defaultValue)

/** Extension form of [booleanOrDefault], for callers that write `value.booleanOrDefault()`. */
@JvmName("booleanOrDefaultExt")
fun Boolean?.booleanOrDefault(defaultValue: Boolean = false): Boolean = booleanOrDefault(this, defaultValue)
