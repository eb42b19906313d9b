package app.api2;

import hj.i_2;
import hj.o_2;
import hj.a_2;
import hj.f_2;
import hj.u_2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.PurchasedContent;
import jp.welvalin.tokyocalendarandroid.models.UserResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.CoinHistory;

import eg.d_2;
import ag.w_2;

public interface UserApi {
    /**
     * Every method here needs the token string. getPurchasedContentFullIds, getUserInfo and
     * createSession take nothing else.
     */
    @o_2("api2/users/sign-up/email")
    Object signUpByEmail(@i_2("tokyo-calendar-authentication-token") String str, @a_2 Map<String, Object> map, d_2<w_2> continuation);

    @f_2("api2/users/purchased-content-full-ids")
    Object getPurchasedContentFullIds(@i_2("tokyo-calendar-authentication-token") String str, d_2<? super BaseApiResponse<PurchasedContent>> continuation);

    /**
     * The history filters use an Object-valued map, unlike the String-only search endpoints.
     */
    @f_2("api2/users/coin-histories")
    Object getCoinHistories(@i_2("tokyo-calendar-authentication-token") String str, @u_2 Map<String, Object> map, d_2<BaseApiResponse<CoinHistory>> continuation);

    @f_2("api2/users/info")
    Object getUserInfo(@i_2("tokyo-calendar-authentication-token") String str, d_2<? super UserResponse> continuation);

    @o_2("api2/users/sessions")
    Object createSession(@i_2("tokyo-calendar-authentication-token") String str, d_2<? super w_2> continuation);
}
