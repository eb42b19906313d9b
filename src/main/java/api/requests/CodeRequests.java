/*
 * Wraps TokenRequests.requestByToken in an RxJava Single of the raw response body, collected on
 * the IO dispatcher under a SupervisorJob that this class owns.
 */
package api.requests;

import kotlinx.coroutines.rx3.RxConvertKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Single;
import okhttp3.ResponseBody;
import app.api3.TokenRequests;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

public final class CodeRequests {
    public static final CodeRequests INSTANCE = new CodeRequests();
    private static final CompletableJob dispatcher = SupervisorKt.SupervisorJob(null);
    private static final CoroutineContext scheduler = Dispatchers.getIO().plus(dispatcher);

    private CodeRequests() {
    }

    public final Single<ResponseBody> request(String token) {
        // The token is passed through unchecked. The Single is cold, so the flow is collected only
        // on subscription, and it errors unless exactly one body is emitted.
        Single single = RxConvertKt.asObservable(TokenRequests.INSTANCE.requestByToken(token), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }
}
