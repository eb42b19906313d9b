/*
 * Holds the inputs that decide whether an ad is shown: the ad content path, the product, the store
 * flag and the purchased flag. shouldShowAd combines them into a single decision. The value-style
 * equals, hashCode and toString let two instances be compared as plain data.
 */
package app.article2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.welvalin.tokyocalendarandroid.models.Product;

import kotlin.jvm.internal.Intrinsics;

public final class StoreBillingModel {

    /** Null: AD 表示しない */
    @Nullable
    private final String adContentsPath;
    @Nullable
    private final Product product;

    /** 配信ストアかどうか */
    private final boolean isStore;

    /** 課金済みかどうか */
    private final boolean isPurchased;

    /**
     * Stores the arguments without any checks, so null or empty values are only handled later by
     * shouldShowAd.
     */
    public StoreBillingModel(@Nullable String adContentsPath, @Nullable Product product, boolean isStore, boolean isPurchased) {
        this.adContentsPath = adContentsPath;
        this.product = product;
        this.isStore = isStore;
        this.isPurchased = isPurchased;
    }

    @Nullable
    public String getAdContentsPath() {
        return adContentsPath;
    }

    @Nullable
    public Product getProduct() {
        return product;
    }

    public boolean shouldShowAd() {
        // Returns true only when all five conditions hold: the path is non-null and non-empty, a
        // product is present, isStore is true and isPurchased is false. For example, a purchased
        // user with a valid path and product gets false.
        return (adContentsPath != null && adContentsPath.length() != 0 && product != null && isStore && !isPurchased);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        // The instanceof check also rejects null, since null is never an instance of any class.
        if (!(other instanceof StoreBillingModel)) return false;

        StoreBillingModel otherModel = (StoreBillingModel) other;

        if (!Intrinsics.areEqual(adContentsPath, otherModel.adContentsPath)) return false;
        if (!Intrinsics.areEqual(product, otherModel.product)) return false;
        if (isStore != otherModel.isStore) return false;
        return isPurchased == otherModel.isPurchased;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals checks, using the usual multiplier of 31, so
        // equal models always hash equally. A null field contributes 0.
        int result = adContentsPath == null ? 0 : adContentsPath.hashCode();
        result = 31 * result + (product == null ? 0 : product.hashCode());
        result = 31 * result + Boolean.hashCode(isStore);
        result = 31 * result + Boolean.hashCode(isPurchased);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "StoreBillingModel(" +
                "adContentsPath=" + adContentsPath +
                ", product=" + product +
                ", isStore=" + isStore +
                ", isPurchased=" + isPurchased +
                ")";
    }
}
