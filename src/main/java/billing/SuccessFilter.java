package billing;

import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;
import rc.g_2;

final class SuccessFilter implements g_2 {
    public static final SuccessFilter INSTANCE = new SuccessFilter();

    /**
     * True only for code 0. Any other code, such as 7 (ITEM_ALREADY_OWNED), gives false.
     */
    public final boolean isSuccess(ag.o_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ((BillingResult) it.c()).getResponseCode() == 0;
    }

    @Override
    public boolean test(Object o) {
        return isSuccess((ag.o_2) o);
    }
}
