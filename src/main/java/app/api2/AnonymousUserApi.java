package app.api2;

import hj.i_2;
import hj.o_2;
import hj.a_2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.AnonymousUser;
import jp.welvalin.tokyocalendarandroid.models.api.response.MemberToken;

import eg.d_2;

public interface AnonymousUserApi {
    /**
     * Sign-up takes only the field map, with no token string.
     */
    @o_2("api2/anonymous-users/sign-up")
    Object signUp(@a_2 Map<String, Object> map, d_2<AnonymousUser> continuation);

    /**
     * Switching needs the token string as well as the map, and yields a MemberToken.
     */
    @o_2("api2/anonymous-users/switch-to-member")
    Object switchToMember(@i_2("tokyo-calendar-authentication-token") String str, @a_2 Map<String, Object> map, d_2<MemberToken> continuation);
}
