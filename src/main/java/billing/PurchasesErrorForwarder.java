package billing;

import oc.s_2;

import rc.d_2;

/**
 * Hands connect() errors from queryPurchasesOnConnect to the purchases emitter unchanged.
 */
final class PurchasesErrorForwarder implements d_2 {
    final s_2 emitter;

    PurchasesErrorForwarder(s_2 emitter) {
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
