/*
 * Maps the kotlin Pair emitted by onProductDetailsResponse to its second element, the product
 * details list, for the purchase step in queryProductDetailsSingle.
 */
package billing;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class ProductDetailsExtractor implements Function {
    public static final ProductDetailsExtractor INSTANCE = new ProductDetailsExtractor();

    public final List extractList(Pair it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (List) it.getSecond();
    }

    @Override
    public Object apply(Object o) {
        return extractList((Pair) o);
    }
}
