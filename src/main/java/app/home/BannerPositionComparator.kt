/*
 * Orders banners by their getPositionIndex() value in ascending order, so a sort with this
 * comparator puts smaller indexes first.
 */
package app.home

import jp.welvalin.tokyocalendarandroid.models.api.response.Banner

class BannerPositionComparator : Comparator<Banner> {
    override fun compare(banner1: Banner, banner2: Banner): Int {
        return compareValues(banner1.getPositionIndex(), banner2.getPositionIndex())
    }
}
