package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import jp.welvalin.tokyocalendarandroid.activity.ProductDetailActivity.ProductType;

/**
 * The purchase state of the product shown on a product screen: whether it is bought, held by the
 * user, and downloading or downloaded. The screen binds each new state to its buttons. The states
 * themselves are ProductDownloader.PurchaseState, which implements PurchaseState.
 */
public class PurchaseStateLiveData extends MutableLiveData<PurchaseStateLiveData.PurchaseState> {

    public interface PurchaseState {
        boolean isPurchased();

        boolean isOwned();

        boolean isDownloading();

        boolean isDownloaded();

        /** Whether the product of this type can be opened in this state. */
        boolean isReadable(ProductType productType);
    }
}
