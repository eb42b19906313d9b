package billing;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

final class ProductDetailsExtractor implements rc.e_2 {
    public static final ProductDetailsExtractor INSTANCE = new ProductDetailsExtractor();

    /**
     * Returns the list half of the result and list pair built in onProductDetailsResponse.
     */
    public final List extractList(ag.o_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (List) it.d();
    }

    @Override
    public Object apply(Object o) {
        return extractList((ag.o_2) o);
    }
}
