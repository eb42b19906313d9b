/*
 * Groups coupons into titled sections: the outer object holds a list of CouponInfo, and each
 * CouponInfo pairs a non-null title with its non-null list of Coupon. Both levels keep the lists
 * as passed, not copied.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CouponsInfos {
    private final List<CouponInfo> couponsInfos;

    public CouponsInfos(List<CouponInfo> couponsInfos) {
        Intrinsics.checkNotNullParameter(couponsInfos, "couponsInfos");
        this.couponsInfos = couponsInfos;
    }

    public final List<CouponInfo> getCouponsInfos() {
        return this.couponsInfos;
    }

    public final class CouponInfo {
        private final List<Coupon> coupons;
        private final String title;

        /**
         * A null list or title throws NullPointerException before anything is stored.
         */
        public CouponInfo(List<Coupon> coupons, String title) {
            Intrinsics.checkNotNullParameter(coupons, "coupons");
            Intrinsics.checkNotNullParameter(title, "title");
            this.coupons = coupons;
            this.title = title;
        }

        public final List<Coupon> getCoupons() {
            return this.coupons;
        }

        public final String getTitle() {
            return this.title;
        }
    }
}
