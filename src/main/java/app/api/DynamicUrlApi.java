/*
 * Fetches any absolute URL from a suspend call; @Url replaces the base URL and @Streaming avoids
 * buffering the whole body.
 */
package app.api;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

public interface DynamicUrlApi {

  /**
   * URLを動的に差し替えてレスポンスを取得する
   * @param url 取得するURL
   * @return レスポンス
   */
  @Streaming
  @GET
  Object fetchByUrl(@Url String url, Continuation<? super ResponseBody> continuation);

}
