/*
 * Filter in queryProductDetailsSingle that keeps a kotlin Pair only when its first element, cast
 * to BillingResult, has response code 0.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.Pair;

final class SuccessFilter implements Predicate {
    public static final SuccessFilter INSTANCE = new SuccessFilter();

    public final boolean isSuccess(Pair it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ((BillingResult) it.getFirst()).getResponseCode() == 0;
    }

    @Override
    public boolean test(Object o) {
        return isSuccess((Pair) o);
    }
}
