/*
 * Pairs a menu type with an optional icon and a badge count shown as "99+" above 99.
 */
package jp.welvalin.tokyocalendarandroid.models

import android.graphics.drawable.Drawable

data class MyPageMenu (
    val type: MyPageMenuType,
    val icon: Drawable?,
    val noticeBadge: Int = 0
) {
    val noticeBadgeString: String
        get() = if (noticeBadge > 99) "99+" else noticeBadge.toString()
}
