package app.api2;

import hj.i_2;
import hj.o_2;
import hj.a_2;

import java.util.Map;

import eg.d_2;
import ag.w_2;

public interface ContentPurchaseApi {
    /**
     * Takes a string named tokyo-calendar-authentication-token and an Object-valued field map.
     */
    @o_2("api2/content-order/purchase")
    Object purchase(@i_2("tokyo-calendar-authentication-token") String str, @a_2 Map<String, Object> map, d_2<w_2> continuation);
}
