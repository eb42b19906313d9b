/*
 * Retrofit endpoints, written as suspend functions taking a Continuation, that create an anonymous
 * account and then convert it into a member account; both post a body map.
 */
package app.api2;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Body;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.AnonymousUser;
import jp.welvalin.tokyocalendarandroid.models.api.response.MemberToken;

import kotlin.coroutines.Continuation;

public interface AnonymousUserApi {
    @POST("api2/anonymous-users/sign-up")
    Object signUp(@Body Map<String, Object> map, Continuation<AnonymousUser> continuation);

    /**
     * Sends the caller's authentication token in a custom header with the body, and resumes with a
     * member token.
     */
    @POST("api2/anonymous-users/switch-to-member")
    Object switchToMember(@Header("tokyo-calendar-authentication-token") String str, @Body Map<String, Object> map, Continuation<MemberToken> continuation);
}
