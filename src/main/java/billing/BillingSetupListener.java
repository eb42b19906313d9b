package billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import billing.exception.BillingConnectionException;

import io.reactivex.rxjava3.core.CompletableEmitter;

import app.support.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance per startConnection call, so each setup answers only the connect() subscriber that
 * started it.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    final CompletableEmitter emitter;

    BillingSetupListener(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Nothing to do here; connect() starts a new connection when the client is not ready.
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Logger.debug("BillingClient.onBillingSetupFinished", new Object[]{"billingResult ResponseCode " + BillingManager2.Companion.getResponseCodeName(billingResult.getResponseCode()) + " , DebugMessage " + billingResult.getDebugMessage()});
        // Any code other than OK becomes a BillingConnectionException, and the BillingResult is only
        // kept in the log line above.
        if (billingResult.getResponseCode() == 0) {
            emitter.onComplete();
        } else {
            emitter.onError(new BillingConnectionException());
        }
    }
}
