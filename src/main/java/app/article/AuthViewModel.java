/*
 * ViewModel for login and logout requests; both take the same auth and device token pair and
 * return a Single.
 */
package app.article;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import api.requests.AuthRequests;

import kotlinx.coroutines.rx3.RxConvertKt;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

public final class AuthViewModel extends ViewModel {
    // login(String, String): Single
    public final Single login(String authToken, String deviceToken) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        // The login source is turned into an Observable run in the viewModelScope's coroutine
        // context; singleOrError then fails the Single if the source emits no value or more than
        // one.
        Single result = RxConvertKt.asObservable(
                AuthRequests.INSTANCE.login(authToken, deviceToken),
                ViewModelKt.getViewModelScope(this).getCoroutineContext()
        ).singleOrError();
        Intrinsics.checkNotNullExpressionValue(result, "singleOrError(...)");
        return result;
    }

    // logout(String, String): Single
    public final Single logout(String authToken, String deviceToken) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        // logout hands back loginSingle's Single directly, with no conversion and no
        // viewModelScope context.
        return AuthRequests.INSTANCE.loginSingle(authToken, deviceToken);
    }
}
