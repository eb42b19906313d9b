/*
 * Error callback for the connect subscription in queryPurchasesOnConnect; passes the throwable
 * unchanged to the emitter of the queryPurchases Single.
 */
package billing;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;

final class PurchasesErrorForwarder implements Consumer {
    final SingleEmitter emitter;

    PurchasesErrorForwarder(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    public final void forwardError(Throwable t) {
        emitter.onError(t);
    }

    @Override
    public void accept(Object o) {
        forwardError(((Throwable) o));
    }
}
