/*
 * Holds page metadata; urlDomain gives the URL's host, or null if it has none.
 */
package jp.welvalin.tokyocalendarandroid.models

import android.net.Uri

data class OgpData (
    val url: String,
    val title: String,
    val description: String,
    val image: String
) {
    val urlDomain: String?
        get() = Uri.parse(url).getHost()
}
