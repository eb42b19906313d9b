/*
 * Holds one area or place choice for search, with nullable ids and a name, and is
 * Java-serializable.
 */
package jp.welvalin.tokyocalendarandroid.models.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps nearBy to the JSON key isNearBy.
 */
data class AreaOrPlace(
    val code: Int? = null,
    val railwayStationId: Int? = null,
    val landmarkId: Int? = null,
    val areaId: Int? = null,
    val name: String = "",
    @field:SerializedName("isNearBy")
    val nearBy: Boolean = false
) : Serializable
