/*
 * Looks up addresses for a postcode with GET /api/postcode, always adding general=true and
 * office=true and appending the postcode as a query parameter.
 */
package app.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import jp.welvalin.tokyocalendarandroid.models.SearchAddressInfo;

import kotlin.coroutines.Continuation;

public interface PostcodeApi {

  /**
   * 郵便番号から住所検索
   * @param postcode 郵便番号
   * @return 住所検索結果
   */
  @GET("/api/postcode?general=true&office=true")
  Object searchPostcode(@Query("postcode") String postcode, Continuation<? super SearchAddressInfo> continuation);

}
