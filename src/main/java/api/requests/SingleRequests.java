/*
 * Converts TokenRepository.fetchToken's flow for a token into a raw RxJava Single, collected on
 * the IO dispatcher under a SupervisorJob that this class owns.
 */
package api.requests;

import kotlinx.coroutines.rx3.RxConvertKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Single;
import app.api3.TokenRepository;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

public final class SingleRequests {
    public static final SingleRequests INSTANCE = new SingleRequests();
    private static final CompletableJob dispatcher = SupervisorKt.SupervisorJob(null);
    private static final CoroutineContext scheduler = Dispatchers.getIO().plus(dispatcher);

    private SingleRequests() {
    }

    public final Single request(String token) {
        // singleOrError demands exactly one item, and an empty flow errors with
        // NoSuchElementException. Nothing runs until the Single is subscribed.
        Single single = RxConvertKt.asObservable(TokenRepository.INSTANCE.fetchToken(token), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }
}
