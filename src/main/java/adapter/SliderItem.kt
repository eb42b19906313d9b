package adapter

import jp.welvalin.tokyocalendarandroid.models.api.response.Slider

/**
 * The slider row of the home feed: the sliders it pages through (SliderAdapter shows them).
 */
data class SliderItem(val items: List<Slider>)
