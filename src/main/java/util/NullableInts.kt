package util

/**
 * Reads a nullable Int as 0 when it is missing, e.g. an id absent from the response.
 */
fun valueOrZero(value: Int?): Int = value ?: 0

/**
 * The Int itself, or [default] when it is null.
 */
fun Int?.toIntOrDefault(default: Int = 0): Int = this ?: default
