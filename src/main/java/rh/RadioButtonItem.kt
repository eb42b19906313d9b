package rh

/** One field of the comment post form: what the user sees (label) and the value sent for it. */
data class RadioButtonItem(val label: String, val value: String)
