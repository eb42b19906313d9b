/*
 * Wraps a single ServiceType value for an icon entry.
 */
package jp.welvalin.tokyocalendarandroid.models

data class ServiceIcon(
    val type: ServiceType
)
