package api.requests;

import app.async.d_2;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import oc.r_2;
import app.api3.TokenRequests;
import yg.t1_2;
import yg.v0_2;
import yg.x_2;

public final class CodeRequests {
    public static final CodeRequests INSTANCE = new CodeRequests();
    /**
     * Its own dispatcher, built once and shared by every call on this object.
     */
    private static final x_2 dispatcher = t1_2.b(null, 1, null);
    private static final CoroutineContext scheduler = v0_2.a().plus(dispatcher);

    private CodeRequests() {
    }

    public final r_2 request(String token) {
        // Throws if the result is null, so callers never receive null.
        r_2 single = d_2.b(TokenRequests.instance.requestByToken(token), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }
}
