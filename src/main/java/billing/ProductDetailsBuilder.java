/*
 * Reducer step used by startBillingFlow to turn ProductDetails into purchase-flow parameters on a
 * BillingFlowParams builder.
 */
package billing;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ProductDetailsBuilder extends Lambda implements Function2 {
    public static final ProductDetailsBuilder INSTANCE = new ProductDetailsBuilder();

    ProductDetailsBuilder() {
        super(2);
    }

    /**
     * Each call sets the builder's product list to one entry for the given product, with the token
     * of its first subscription offer. A null or empty offer list gives an empty token. With
     * several products, every step calls setProductDetailsParamsList on the same builder with only
     * the current product.
     */
    public final BillingFlowParams.Builder invoke(BillingFlowParams.Builder builder, ProductDetails productDetails) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        BillingFlowParams.ProductDetailsParams.Builder productBuilder =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
        List productDetailsOfferDetailsList = productDetails.getSubscriptionOfferDetails();
        ProductDetails.SubscriptionOfferDetails firstProductDetailsOfferDetail = productDetailsOfferDetailsList != null ? (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(productDetailsOfferDetailsList) : null;
        String offerToken = firstProductDetailsOfferDetail != null ? firstProductDetailsOfferDetail.getOfferToken() : null;

        return builder.setProductDetailsParamsList(
                CollectionsKt.listOf(productBuilder.setOfferToken(offerToken == null ? "" : offerToken).build())
        );
    }

    /**
     * Untyped entry point the stream reducer calls; it casts both arguments.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((BillingFlowParams.Builder) p1, (ProductDetails) p2);
    }
}
