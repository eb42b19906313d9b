/*
 * Pairs a SettingMenuType with an enabled flag that defaults to true.
 */
package jp.welvalin.tokyocalendarandroid.models

data class SettingMenu(
    val type: SettingMenuType,
    val isEnable: Boolean = true
)
