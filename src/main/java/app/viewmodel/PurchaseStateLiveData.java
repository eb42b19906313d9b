package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * The purchase state of the product shown on a product screen: whether it is bought, held by the
 * user, and downloading or downloaded. The screen binds each new state to its buttons.
 */
public class PurchaseStateLiveData extends MutableLiveData<PurchaseStateLiveData.PurchaseState> {

    /** Publishes a new state; call from the main thread. */
    public void update(boolean purchased, boolean owned, boolean downloading, boolean downloaded) {
        setValue(new PurchaseState(purchased, owned, downloading, downloaded));
    }

    public static final class PurchaseState {
        private final boolean purchased;
        private final boolean owned;
        private final boolean downloading;
        private final boolean downloaded;

        public PurchaseState(boolean purchased, boolean owned, boolean downloading, boolean downloaded) {
            this.purchased = purchased;
            this.owned = owned;
            this.downloading = downloading;
            this.downloaded = downloaded;
        }

        public boolean isPurchased() {
            return purchased;
        }

        public boolean isOwned() {
            return owned;
        }

        public boolean isDownloading() {
            return downloading;
        }

        public boolean isDownloaded() {
            return downloaded;
        }
    }
}
