package app.support

/**
 * The value itself, or [default] when it is null (0 unless given).
 */
fun Int?.valueOrDefault(default: Int = 0): Int = this ?: default
