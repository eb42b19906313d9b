package api.requests;

import app.async.d_2;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import oc.r_2;
import app.api3.TokenRepository;
import yg.t1_2;
import yg.v0_2;
import yg.x_2;

public final class SingleRequests {
    public static final SingleRequests INSTANCE = new SingleRequests();
    /**
     * Each of these classes has its own dispatcher, built once at class load and shared by every
     * call on the object.
     */
    private static final x_2 dispatcher = t1_2.b(null, 1, null);
    private static final CoroutineContext scheduler = v0_2.a().plus(dispatcher);

    private SingleRequests() {
    }

    public final r_2 request(String token) {
        // The result is checked non-null before it is returned, so callers never receive null.
        r_2 single = d_2.b(TokenRepository.instance.fetchToken(token), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }
}
