/*
 * Wraps the plan group that a slider's optional content carries.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class SliderContent(val planGroup: PlanGroup)
