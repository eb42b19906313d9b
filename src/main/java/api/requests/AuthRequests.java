/*
 * Builds login parameters and sends them to SearchRepository, returning either the repository's
 * Flow as is or an RxJava Single. Both methods start from ApiClientProvider.commonParams() and add
 * the two tokens. login calls search, while loginSingle calls lookup and collects its flow on the
 * IO context held in scheduler.
 */
package api.requests;

import kotlinx.coroutines.rx3.RxConvertKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import io.reactivex.rxjava3.core.Single;
import app.api.ApiClientProvider;
import app.api3.SearchRepository;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import java.util.HashMap;

public final class AuthRequests {
    public static final AuthRequests INSTANCE = new AuthRequests();
    private static final CompletableJob dispatcher = SupervisorKt.SupervisorJob(null);
    private static final CoroutineContext scheduler = Dispatchers.getIO().plus(dispatcher);

    private AuthRequests() {
    }

    public final Flow login(String authToken, String deviceToken) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        HashMap createParams = ApiClientProvider.commonParams();
        // HashMap.put replaces any entry under the same key, so these two tokens take priority
        // over anything commonParams already holds.
        createParams.put("authentication_token", authToken);
        createParams.put("device_token", deviceToken);
        return SearchRepository.INSTANCE.search(createParams);
    }

    public final Single loginSingle(String authToken, String deviceToken) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        HashMap createParams = ApiClientProvider.commonParams();
        createParams.put("authentication_token", authToken);
        createParams.put("device_token", deviceToken);
        // singleOrError needs exactly one emission. An empty lookup flow fails with
        // NoSuchElementException, and a second item fails with IllegalArgumentException.
        Single single = RxConvertKt.asObservable(SearchRepository.INSTANCE.lookup(createParams), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }
}
