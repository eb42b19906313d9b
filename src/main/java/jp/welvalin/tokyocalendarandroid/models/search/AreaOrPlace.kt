package jp.welvalin.tokyocalendarandroid.models.search

import gb.b_2
import java.io.Serializable

/**
 * Every field has a default, so AreaOrPlace() leaves all ids null.
 */
data class AreaOrPlace(
    val code: Int? = null,
    val railwayStationId: Int? = null,
    val landmarkId: Int? = null,
    val areaId: Int? = null,
    val name: String = "",
    @field:b_2("isNearBy")
    val nearBy: Boolean = false
) : Serializable
