/*
 * Wraps the Play Billing client in RxJava types so callers get one Single per operation. Every
 * operation first runs connect(), which completes at once if the client is ready and otherwise
 * starts a connection reported through BillingSetupListener. queryProductDetails connects and
 * fetches details, then connects again and launches the purchase flow; its Single ends with the
 * purchase update delivered to PurchaseUpdateHandler. queryPurchases ends with the
 * QueryPurchasesListener callback. Each listener holds one pending emitter, so a newer call
 * replaces an older one, and after dispose() setActivity must be called before any further query.
 */
package billing;

import android.app.Activity;
import android.util.Pair;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import billing.exception.ProductDetailsQueryException;
import billing.exception.PurchaseException;
import billing.exception.PurchasesQueryException;

import com.annimon.stream.Stream;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.support.Logger;

/**
 * 購入フローを全体的に管理するクラスです。
 * このクラスでは、直接的な購入イベントを処理します。
 */
public final class BillingManager2 {
    /**
     * Shared stateless instance whose name lookups feed the log lines of this class and of
     * BillingSetupListener.
     */
    public static final ResponseCodes Companion = new ResponseCodes(null);

    public static final class ResponseCodes {
        private ResponseCodes() {
        }

        public ResponseCodes(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Turns a billing response code into its name for log messages; any code not listed, for
         * example 9, gives UNKNOWN.
         */
        public final String getResponseCodeName(int n) {
            String string;
            switch (n) {
                case 0: {
                    string = "OK";
                    break;
                }
                case -2: {
                    string = "FEATURE_NOT_SUPPORTED";
                    break;
                }
                case -1: {
                    string = "SERVICE_DISCONNECTED";
                    break;
                }
                case 1: {
                    string = "USER_CANCELED";
                    break;
                }
                case 2: {
                    string = "SERVICE_UNAVAILABLE";
                    break;
                }
                case 3: {
                    string = "BILLING_UNAVAILABLE";
                    break;
                }
                case 4: {
                    string = "ITEM_UNAVAILABLE";
                    break;
                }
                case 5: {
                    string = "DEVELOPER_ERROR";
                    break;
                }
                case 6: {
                    string = "ERROR";
                    break;
                }
                case 7: {
                    string = "ITEM_ALREADY_OWNED";
                    break;
                }
                case 8: {
                    string = "ITEM_NOT_OWNED";
                    break;
                }
                default: {
                    string = "UNKNOWN";
                }
            }
            return string;
        }

        /**
         * Same lookup for purchase states 0 to 2; any other value gives UNKNOWN.
         */
        public final String getPurchaseStateName(int n) {
            String string;
            switch (n) {
                case 0: {
                    string = "UNSPECIFIED_STATE";
                    break;
                }
                case 1: {
                    string = "PURCHASED";
                    break;
                }
                case 2: {
                    string = "PENDING";
                    break;
                }
                default: {
                    string = "UNKNOWN";
                }
            }
            return string;
        }
    }

    /**
     * initBillingClient installs this as the client's purchase listener, so every purchase result
     * arrives here. startBillingFlow stores the waiting subscriber's emitter before launching the
     * flow, which lets the asynchronous result complete that Single.
     */
    public final class PurchaseUpdateHandler
            implements PurchasesUpdatedListener {
        /**
         * Handed to each emitter through setDisposable, so disposing the subscriber disposes this
         * composite too; clear() only empties it.
         */
        private final CompositeDisposable disposables = new CompositeDisposable();
        private SingleEmitter emitter;

        /**
         * Replaces the single pending emitter; if the previous one is still live, the shared
         * composite is disposed before the new emitter is linked to it.
         */
        public final void setEmitter(SingleEmitter newEmitter) {
            if (emitter != null && !emitter.isDisposed()) {
                disposables.dispose();
            }
            this.emitter = newEmitter;
            Intrinsics.checkNotNull(newEmitter);
            newEmitter.setDisposable(this.disposables);
        }

        public final void clear() {
            disposables.clear();
        }

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List list) {
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            String message = "billingResult ResponseCode " + BillingManager2.Companion.getResponseCodeName(billingResult.getResponseCode()) + " , DebugMessage " + billingResult.getDebugMessage() + " / purchases " + (list != null ? list.toString() : "is null");
            Logger.debug("BillingClient.onPurchasesUpdated", message);
            SingleEmitter current = emitter;
            if (current != null) {
                Intrinsics.checkNotNull(current);
                if (!current.isDisposed()) {
                    if (billingResult.getResponseCode() == 0) {
                        emitter.onSuccess(new Pair<>(billingResult, list));
                        return;
                    }
                    emitter.onError(new PurchaseException(billingResult));
                    return;
                }
            }
            String shortClassName;
            if (BillingManager2.getActivity(BillingManager2.this) != null) {
                Activity currentActivity = BillingManager2.getActivity(BillingManager2.this);
                Intrinsics.checkNotNull(currentActivity);
                shortClassName = currentActivity.getComponentName().getShortClassName();
            } else {
                shortClassName = "";
            }
            Logger.instance.info("emitter == null || emitter is Disposed !It's caused by " + shortClassName);
        }
    }

    /**
     * Same single-emitter pattern as PurchaseUpdateHandler. A failed query is reported as a
     * PurchasesQueryException, which does not carry the BillingResult.
     */
    public final class QueryPurchasesListener
            implements PurchasesResponseListener {
        /**
         * Linked to each emitter like the purchase handler's composite, and cleared by dispose().
         */
        private final CompositeDisposable disposables = new CompositeDisposable();
        private SingleEmitter emitter;

        /**
         * Unlike the purchase handler, a null emitter is rejected before any state changes.
         */
        public final void setEmitter(SingleEmitter newEmitter) {
            Intrinsics.checkNotNullParameter(newEmitter, "newEmitter");
            if (emitter != null && !emitter.isDisposed()) {
                disposables.dispose();
            }
            emitter = newEmitter;
            newEmitter.setDisposable(disposables);
        }

        public final void clear() {
            disposables.clear();
        }

        /**
         * A null purchase list throws before logging. With a live emitter, code 0 succeeds with an
         * android Pair of result and list and any other code fails; with no live emitter the
         * response is only logged.
         */
        @Override
        public void onQueryPurchasesResponse(BillingResult billingResult, List purchaseList) {
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            Intrinsics.checkNotNullParameter(purchaseList, "purchases");
            Logger.debug("BillingClient.onQueryPurchasesResponse", "billingResult ResponseCode " + BillingManager2.Companion.getResponseCodeName(billingResult.getResponseCode()) + " , DebugMessage " + billingResult.getDebugMessage() + " / purchases " + purchaseList);
            SingleEmitter current = emitter;
            if (current != null) {
                Intrinsics.checkNotNull(current);
                if (!current.isDisposed()) {
                    if (billingResult.getResponseCode() == 0) {
                        emitter.onSuccess(new Pair<>(billingResult, purchaseList));
                        return;
                    }
                    emitter.onError(new PurchasesQueryException());
                    return;
                }
            }
            Logger.instance.info("emitter == null || emitter.isDisposed()");
        }
    }

    /**
     * Needed to build the client and to launch the purchase flow; null after dispose().
     */
    private Activity activity;
    /**
     * Null only after dispose(); connect() and the query steps call checkNotNull on it, so a
     * disposed manager throws until setActivity rebuilds it.
     */
    private BillingClient billingClient;
    /**
     * Holds the connect() subscriptions made before launching a flow or querying purchases, so
     * dispose() can cancel pending connections.
     */
    private final CompositeDisposable disposables;
    private final PurchaseUpdateHandler purchasesListener;
    private final QueryPurchasesListener queryListener;

    /**
     * Both listeners are created before initBillingClient because the client builder registers
     * purchasesListener; a null activity throws there.
     */
    public BillingManager2(Activity activity) {
        purchasesListener = new PurchaseUpdateHandler();
        queryListener = new QueryPurchasesListener();
        disposables = new CompositeDisposable();
        this.activity = activity;
        initBillingClient(activity);
    }

    /**
     * A ready client completes the emitter at once; otherwise startConnection is called, and
     * BillingSetupListener completes or fails the emitter when setup finishes.
     */
    private static final void connectClient(BillingManager2 billingManager, CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        BillingClient client = billingManager.billingClient;
        Intrinsics.checkNotNull(client);
        if (client.isReady()) {
            emitter.onComplete();
            return;
        }
        BillingClient connectingClient = billingManager.billingClient;
        Intrinsics.checkNotNull(connectingClient);
        connectingClient.startConnection(new BillingSetupListener(emitter));
    }

    /**
     * Static accessor so the inner handler can read the activity when logging a dropped update.
     */
    public static final Activity getActivity(BillingManager2 billingManager) {
        return billingManager.activity;
    }

    /**
     * Bridge that lets the anonymous Function in queryProductDetailsSingle reach
     * createProductDetailsSingle.
     */
    public static final Single toProductDetailsSingle(BillingManager2 billingManager, List list) {
        return billingManager.createProductDetailsSingle(list);
    }

    /**
     * Clears both listeners' composites and the pending connections, then ends the connection and
     * drops client and activity. A later setActivity builds a new client because the field is then
     * null.
     */
    public final void dispose() {
        purchasesListener.clear();
        queryListener.clear();
        disposables.clear();
        if (billingClient != null) {
            Intrinsics.checkNotNull(billingClient);
            billingClient.endConnection();
            billingClient = null;
        }
        activity = null;
    }

    /**
     * The readiness check runs again on each subscription, so every operation reconnects on demand
     * instead of relying on an earlier connection.
     */
    private final Completable connect() {
        BillingManager2 billingManager = this;
        Completable completable = Completable.create(emitter -> connectClient(billingManager, emitter));
        Intrinsics.checkNotNullExpressionValue(completable, "create(...)");
        return completable;
    }

    /**
     * Always updates the activity used by launchBillingFlow, and returns this for chaining.
     */
    public final BillingManager2 setActivity(Activity activity) {
        this.activity = activity;
        BillingClient client = billingClient;
        // Rebuild the client only when there is none or the old one is closed.
        if (client == null || client.getConnectionState() == 3) {
            this.initBillingClient(activity);
        }
        return this;
    }

    /**
     * The returned Single does not end with the details: after fetching them it launches the
     * purchase flow and succeeds with the purchase update. For example, a call with a type and an
     * id yields a one-element product list, and a successful purchase emits an android Pair of the
     * BillingResult and the purchase list.
     */
    public final Single queryProductDetails(String productType, String productId) {
        Intrinsics.checkNotNullParameter(productType, "productType");
        List list;
        // A null productId, or a null from building the one product, falls back to an empty list.
        if (productId == null || (list = CollectionsKt.listOf(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build())) == null) {
            list = CollectionsKt.emptyList();
        }
        return queryProductDetailsSingle(list);
    }

    /**
     * Pending purchases are enabled for one-time products, and purchasesListener receives every
     * purchase update from this client.
     */
    private final void initBillingClient(Activity activity) {
        Intrinsics.checkNotNull(activity);
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener(purchasesListener).build();
    }

    /**
     * The chain connects and queries, keeps a kotlin Pair only if its result code is 0, takes its
     * details list, launches the purchase for it and converts back to a Single.
     * onProductDetailsResponse succeeds only on code 0, so the filter passes each item it
     * receives; a filtered-out item would make toSingle fail with NoSuchElementException.
     */
    private final Single queryProductDetailsSingle(List productList) {
        Single single = queryProductDetailsOnConnect(productList).filter(SuccessFilter.INSTANCE).map(ProductDetailsExtractor.INSTANCE).flatMapSingle(new Function() {
            public final SingleSource toDetailsSingle(List productDetailsList) {
                Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
                return BillingManager2.toProductDetailsSingle(BillingManager2.this, productDetailsList);
            }

            @Override
            public Object apply(Object list) {
                return toDetailsSingle((List) list);
            }
        }).toSingle();

        Intrinsics.checkNotNullExpressionValue(single, "toSingle(...)");
        return single;
    }

    /**
     * Nothing runs until subscription. Then it connects again and launches the purchase flow, and
     * PurchaseUpdateHandler completes the emitter later.
     */
    private final Single createProductDetailsSingle(List productDetails) {
        Single single = Single.create(emitter -> subscribeProductQuery(productDetails, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    /**
     * andThen subscribes to the query only after connect() completes, so a connection error skips
     * the query and fails the Single.
     */
    private final Single queryProductDetailsOnConnect(List productList) {
        Single single = connect().andThen(Single.create(emitter -> requestProductDetails(productList, emitter)));
        Intrinsics.checkNotNullExpressionValue(single, "andThen(...)");
        return single;
    }

    /**
     * Sends the whole product list in one request, and onProductDetailsResponse handles the
     * callback.
     */
    private void requestProductDetails(List productList, SingleEmitter emitter) {
        QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder().setProductList(productList);
        Intrinsics.checkNotNullExpressionValue(builder, "setProductList(...)");
        BillingClient client = billingClient;
        Intrinsics.checkNotNull(client);
        client.queryProductDetailsAsync(builder.build(), (billingResult, productDetails) -> onProductDetailsResponse(emitter, billingResult, productDetails));
    }

    /**
     * Success needs code 0 and at least one product: an OK response with an empty list still fails
     * with ProductDetailsQueryException. The success value is a kotlin Pair, which SuccessFilter
     * and ProductDetailsExtractor cast to.
     */
    private static void onProductDetailsResponse(SingleEmitter emitter, BillingResult result, List productDetails) {
        Logger.debug("billingResult ResponseCode " + Companion.getResponseCodeName(result.getResponseCode()) + " , DebugMessage " + result.getDebugMessage()
                + " / productDetails " + productDetails);
        if (result.getResponseCode() == 0 && !productDetails.isEmpty()) {
            emitter.onSuccess(TuplesKt.to(result, productDetails));
        } else {
            emitter.onError(new ProductDetailsQueryException());
        }
    }

    /**
     * The connect subscription is kept in disposables so dispose() can cancel it. Connection
     * errors go to the same emitter through ProductDetailsErrorForwarder, and success launches the
     * flow.
     */
    private final void subscribeProductQuery(List productDetails, SingleEmitter emitter) {
        disposables.add(connect().subscribe(() -> startBillingFlow(emitter, productDetails), new ProductDetailsErrorForwarder(emitter)));
    }

    /**
     * The emitter must be installed before launchBillingFlow, since the result arrives only
     * through purchasesListener. A null activity throws here.
     */
    private void startBillingFlow(SingleEmitter emitter, List productDetails) {
        purchasesListener.setEmitter(emitter);
        Stream stream = Stream.of((Iterable) productDetails);
        BillingFlowParams.Builder initialBuilder = BillingFlowParams.newBuilder();
        Function2 accumulator = ProductDetailsBuilder.INSTANCE;
        // Folds each ProductDetails into the one builder through ProductDetailsBuilder; an empty
        // list leaves the fresh builder unchanged.
        Object reduced = stream.reduce(initialBuilder, (builder, details) -> reduceBuilder(accumulator, builder, details));
        Intrinsics.checkNotNull(reduced);
        BillingFlowParams params = ((BillingFlowParams.Builder) reduced).build();
        Intrinsics.checkNotNullExpressionValue(params, "build(...)");
        BillingClient client = billingClient;
        Intrinsics.checkNotNull(client);
        Activity currentActivity = activity;
        Intrinsics.checkNotNull(currentActivity);
        client.launchBillingFlow(currentActivity, params);
    }

    /**
     * Adapts the Kotlin two-argument function to the stream's reducer and casts the returned
     * builder.
     */
    private static BillingFlowParams.Builder reduceBuilder(Function2 accumulator, Object builder, Object details) {
        return (BillingFlowParams.Builder) accumulator.invoke(builder, details);
    }

    /**
     * Same pattern as subscribeProductQuery: the connect subscription is tracked for dispose(),
     * and connection errors reach the emitter through PurchasesErrorForwarder.
     */
    private final void queryPurchasesOnConnect(String productType, SingleEmitter emitter) {
        disposables.add(connect().subscribe(() -> startPurchasesQuery(emitter, productType), new PurchasesErrorForwarder(emitter)));
    }

    /**
     * Sets the listener's emitter before queryPurchasesAsync so that the callback completes this
     * subscriber.
     */
    private void startPurchasesQuery(SingleEmitter emitter, String productType) {
        queryListener.setEmitter(emitter);
        BillingClient client = billingClient;
        Intrinsics.checkNotNull(client);
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), queryListener);
    }

    /**
     * Connects on subscription and, on code 0, succeeds with an android Pair of the BillingResult
     * and the purchase list. Other codes give PurchasesQueryException, and connection failures
     * pass through unchanged.
     */
    public final Single queryPurchases(String productType) {
        Intrinsics.checkNotNullParameter(productType, "productType");
        Single single = Single.create(emitter -> queryPurchasesOnConnect(productType, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }
}
