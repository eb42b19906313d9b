/*
 * Tracks one product's purchase and download state and mirrors it into a data binding and a
 * per-product preference. startDownload builds a WorkManager request for FileDownloadWorker,
 * attaches the caller's observer to its WorkInfo and enqueues it, and onWorkInfoChanged maps work
 * states onto setState. setState updates the binding, persists the state code and replaces the
 * held state. cancelDownload and reset both drop back to PURCHASED, which deletes the file at
 * outputPath if a download had started.
 */
package app.viewmodel;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.preference.BasePreferenceManager;
import app.preference.UserPreferenceManager;

import android.app.PendingIntent;
import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.work.Data;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

import jp.welvalin.tokyocalendarandroid.activity.ProductDetailActivity.ProductType;
import jp.welvalin.tokyocalendarandroid.models.Product;
import jp.welvalin.tokyocalendarandroid.worker.FileDownloadWorker;

import kotlin.jvm.functions.Function1;

import com.annimon.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductDownloader {
    private ProductType productType;
    private OneTimeWorkRequest workRequest;
    private ViewDataBinding dataBinding;
    private Product product;

    /**
     * Starts at NOT_PURCHASED; setState reads it before replacing it, so it decides whether the
     * file is deleted.
     */
    private PurchaseState state;

    public ProductDownloader(@NotNull Product mProduct, @NotNull ViewDataBinding mDataBinding, @NotNull ProductType mType) {
        this.product = mProduct;
        this.dataBinding = mDataBinding;
        this.productType = mType;
        state = PurchaseState.NOT_PURCHASED;
    }

    /**
     * Cancels the latest request through WorkManager's cancel intent if one exists, then returns
     * to PURCHASED either way; a CanceledException is only printed.
     */
    public void cancelDownload(@NotNull Context context) {
        if(workRequest != null) try {
            WorkManager instance = WorkManager.getInstance(context);
            UUID id = this.workRequest.getId();
            instance.createCancelPendingIntent(id).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
        setState(context,PurchaseState.PURCHASED, null);
    }


    /**
     * The state code is stored under the product identifier plus "Status" (identifier "abc" moving
     * to DOWNLOADING stores 20 under "abcStatus"), and the held state is replaced last so the
     * PURCHASED branch still sees the previous one.
     */
    public void setState( Context context,@NotNull PurchaseState afterState, Data data) {
        // Binding variable 139 holds the download progress, 154 the purchase state.
        switch (afterState) {
            case DOWNLOADED:
                break;
            case PURCHASED:
                // The downloaded file is deleted only when the held state reports a started
                // download.
                if (state.isDownloadStarted()) {
                    final var file = new File(outputPath(context));
                    if (file.exists()) file.delete();
                }
                dataBinding.setVariable(139, 0);
                dataBinding.executePendingBindings();
                break;
            case DOWNLOADING:
                // Without output data only the state changes; a missing progress key binds 0.
                if (data != null) {
                    dataBinding.setVariable(139, data.getInt("KEY_PROGRESS_RATE", 0));
                    dataBinding.executePendingBindings();
                }
                break;
        }
        UserPreferenceManager.Companion.getInstance().putInt(new BasePreferenceManager.StringPreferenceKey(product.getAndroidProductIdentifiers() + "Status"), afterState.getCode());
        dataBinding.setVariable(154, afterState);
        dataBinding.executePendingBindings();
        state = afterState;
    }

    /**
     * Cancelled or failed work returns to PURCHASED, and running work passes its output data for
     * progress; ENQUEUED and BLOCKED hit default and leave the state alone.
     */
    public void onWorkInfoChanged(@NotNull Context context, @NotNull WorkInfo workInfo) {
        switch (workInfo.getState()) {
            case CANCELLED:
            case FAILED:
                setState(context,PurchaseState.PURCHASED, null);
                break;
            case SUCCEEDED:
                setState(context,PurchaseState.DOWNLOADED, null);
                break;
            case RUNNING:
                setState(context,PurchaseState.DOWNLOADING, workInfo.getOutputData());
                break;
            default:
                break;
        }
    }

    /**
     * Also deletes a completed download's file, since DOWNLOADED counts as started.
     */
    public void reset(Context context) { setState(context,PurchaseState.PURCHASED, null); }

    /**
     * The observer is attached before enqueueing so early states reach it, and a null observer
     * throws before anything is enqueued; each call replaces workRequest, so cancelDownload
     * reaches only the latest request.
     */
    public void startDownload(@NotNull Context context,Observer observer) {
        final var mData = new Data.Builder().putString("KEY_INPUT_URL", product.getMoviePath()).putString("KEY_OUTPUT_FILE_NAME", outputPath(context)).putString("KEY_PRODUCT_NAME", product.getTitle()).putInt("KEY_PRODUCT_ID", product.getId()).build();
        this.workRequest = (OneTimeWorkRequest) new OneTimeWorkRequest.Builder(FileDownloadWorker.class).setInputData(mData).build();

        WorkManager.getInstance(context).getWorkInfoByIdLiveData(workRequest.getId()).observeForever(Objects.requireNonNull(observer));
        WorkManager.getInstance(context).enqueue(workRequest);
    }


    /**
     * Id 42 with extension ".mp4" and files dir "/files" gives "/files/42.mp4"; the worker writes
     * here and setState deletes from here.
     */
    public String outputPath(@NotNull Context context) { return context.getFilesDir().toString() + File.separator + this.product.getId() + productType.getExtension(); }


    /**
     * Codes are persisted by setState and mapped back by FINDER.fromCode, so each must stay
     * distinct.
     */
    public enum PurchaseState implements PurchaseStateLiveData.PurchaseState {
        NOT_PURCHASED(0),
        PURCHASED(10),
        DOWNLOADING(20),
        DOWNLOADED(30);

        public static final StateFinder FINDER = new StateFinder();

        private int code;

        private PurchaseState(int input) {
            this.code = input;
        }

        public final boolean isPurchased() {
            return this == PURCHASED;
        }

        /**
         * Movies count once owned (PURCHASED, DOWNLOADING or DOWNLOADED), magazines only once
         * DOWNLOADED; null and other types give false.
         */
        public final boolean isAvailableFor(@Nullable ProductType productType) {
            if (productType == null) {
                return false;
            }
            boolean available;
            switch (productType) {
                case MOVIE:
                    available = this.isOwned();
                    break;
                case MAGAZINE:
                    available = this.isDownloaded();
                    break;
                default:
                    available = false;
            }

            return available;
        }

        @Override
        public final boolean isReadable(@Nullable ProductType productType) {
            return isAvailableFor(productType);
        }

        public final int getCode() {
            return this.code;
        }

        public final boolean isDownloadStarted() {
            return this == DOWNLOADING || this == DOWNLOADED;
        }

        public final boolean isDownloaded() {
            return this == DOWNLOADED;
        }

        public final boolean isDownloading() {
            return this == DOWNLOADING;
        }

        public final boolean isOwned() {
            return this == PURCHASED || this == DOWNLOADING || this == DOWNLOADED;
        }

        public static final class StateFinder {
            private StateFinder() {
            }

            private static final boolean applyPredicate(Function1 predicate, Object value) {
                return (Boolean) predicate.invoke(value);
            }

            /**
             * Returns the first constant with a matching code, e.g. 20 gives DOWNLOADING; an
             * unmatched code leaves the result empty and get() throws rather than returning null.
             */
            @NotNull
            public final PurchaseState fromCode(final int code) {
                Stream stream = Stream.of((Object[]) values());

                Function1<PurchaseState, Boolean> matchesCode = new Function1<PurchaseState, Boolean>() {
                    @Override
                    public Boolean invoke(PurchaseState s) {
                        return s.getCode() == code;
                    }
                };
                Object found = stream.filter(o -> applyPredicate(matchesCode, o)).findFirst().get();
                return (PurchaseState) found;
            }
        }
    }
}
