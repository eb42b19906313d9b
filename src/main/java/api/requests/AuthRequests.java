package api.requests;

import app.async.d_2;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import oc.r_2;
import app.api.ApiClientProvider;
import app.api3.SearchRepository;
import yg.t1_2;
import yg.v0_2;
import yg.x_2;

import java.util.HashMap;

public final class AuthRequests {
    public static final AuthRequests INSTANCE = new AuthRequests();
    private static final x_2 dispatcher = t1_2.b(null, 1, null);
    private static final CoroutineContext scheduler = v0_2.a().plus(dispatcher);

    private AuthRequests() {
    }

    /**
     * Both tokens must be non-null. The check throws before any parameters are built.
     */
    public final Flow login(String authToken, String deviceToken) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        // The two tokens are added on top of whatever createParams returns. put replaces any entry
        // already stored under the same key.
        HashMap createParams = ApiClientProvider.createParams();
        createParams.put("authentication_token", authToken);
        createParams.put("device_token", deviceToken);
        return SearchRepository.INSTANCE.search(createParams);
    }

    /**
     * Builds the same parameters as login, but goes through lookup and this object's scheduler
     * instead of returning the search flow.
     */
    public final r_2 loginSingle(String authToken, String deviceToken) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        HashMap createParams = ApiClientProvider.createParams();
        createParams.put("authentication_token", authToken);
        createParams.put("device_token", deviceToken);
        r_2 single = d_2.b(SearchRepository.INSTANCE.lookup(createParams), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }
}
