package app.api;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.AdBannersList;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;
import jp.welvalin.tokyocalendarandroid.models.ArticlePartsInfo;
import jp.welvalin.tokyocalendarandroid.models.ArticlePhotoList;
import jp.welvalin.tokyocalendarandroid.models.ArticlesList;
import jp.welvalin.tokyocalendarandroid.models.CommentsList;
import jp.welvalin.tokyocalendarandroid.models.Ebook;
import jp.welvalin.tokyocalendarandroid.models.EbookBookmarkInfo;
import jp.welvalin.tokyocalendarandroid.models.EbookInfo;
import jp.welvalin.tokyocalendarandroid.models.ErrorMessage;
import jp.welvalin.tokyocalendarandroid.models.General;
import jp.welvalin.tokyocalendarandroid.models.NoticesList;
import jp.welvalin.tokyocalendarandroid.models.PayCheckResult;
import jp.welvalin.tokyocalendarandroid.models.PayOrderResult;
import jp.welvalin.tokyocalendarandroid.models.ProductCartInfo;
import jp.welvalin.tokyocalendarandroid.models.ProductCategory;
import jp.welvalin.tokyocalendarandroid.models.ProductCategoryList;
import jp.welvalin.tokyocalendarandroid.models.ProductPurchaseInfo;
import jp.welvalin.tokyocalendarandroid.models.ProductSalesOrder;
import jp.welvalin.tokyocalendarandroid.models.ProductSkusInfo;
import jp.welvalin.tokyocalendarandroid.models.ProductTagProductsList;
import jp.welvalin.tokyocalendarandroid.models.ProductsList;
import jp.welvalin.tokyocalendarandroid.models.RelatedVideoInfo;
import jp.welvalin.tokyocalendarandroid.models.RestaurantList;
import jp.welvalin.tokyocalendarandroid.models.StoreInfos;
import jp.welvalin.tokyocalendarandroid.models.StoreProductCartsList;
import jp.welvalin.tokyocalendarandroid.models.StoryHeader;
import jp.welvalin.tokyocalendarandroid.models.StoriesList;
import jp.welvalin.tokyocalendarandroid.models.User;
import jp.welvalin.tokyocalendarandroid.models.api.response.CategoriesRefreshList;
import jp.welvalin.tokyocalendarandroid.network.ParamArticlePartReaction;
import jp.welvalin.tokyocalendarandroid.network.ParamPurchaseHistory;
import jp.welvalin.tokyocalendarandroid.network.ParamsBugReport;
import jp.welvalin.tokyocalendarandroid.network.ParamsEbookBookmark;
import jp.welvalin.tokyocalendarandroid.network.ParamsMovieRelatedInfo;
import jp.welvalin.tokyocalendarandroid.network.ParamsPayCharge;
import jp.welvalin.tokyocalendarandroid.network.ParamsPayOrder;
import jp.welvalin.tokyocalendarandroid.network.ParamsProductCart;
import jp.welvalin.tokyocalendarandroid.network.ParamsProductCartNew;
import jp.welvalin.tokyocalendarandroid.network.ParamsVerifyReceipt;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithEbookId;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithId;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithMemberId;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithMemberIdOrDeviceId;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithProduct;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithProductTagId;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithRecommendProduct;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithStoryId;

import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

import app.api2.CategoryDisplayFlags;

/**
 * Each method is a Kotlin suspend function as seen from Java. The trailing Continuation marks it
 * for Retrofit, and the Object return value is the coroutine result.
 */
public interface TokyoCalendarApi {

  /**
   * バグ報告の登録
   * @param params パラメータ
   * @return メッセージ
   */
  @POST("app/regist_bug_report")
  Object registBugReport(@Body ParamsBugReport params, Continuation<? super ErrorMessage> continuation);

  /**
   * おすすめ記事取得
   * @param params パラメータ
   * @return 記事一覧
   */
  @POST("app/search_article_recommend_articles_preference")
  Object searchArticleRecommendArticlesPreference(@Body ParamsWithId params, Continuation<? super ArticlesList> continuation);

  /**
   * 新着情報
   * @param params パラメータ
   * @return 新着情報一覧
   */
  @POST("app/search_notices")
  Object searchNotices(@Body HashMap<String, String> params, Continuation<? super NoticesList> continuation);

  /**
   * PUSH通知
   * @param params パラメータ
   * @return PUSH通知一覧
   */
  @POST("app/search_notices_push")
  Object searchNoticesPush(@Body HashMap<String, String> params, Continuation<? super NoticesList> continuation);

  /**
   * 記事表示
   * @param params パラメータ
   * @return 記事内容
   */
  @POST("app/search_article_header_content")
  Object searchArticleHeaderContent(@Body Map<String, Object> params, Continuation<ArticleHeaderContent> continuation);

  /**
   * ストーリーの記事一覧
   * @param params パラメータ
   * @return 記事一覧
   */
  @POST("app/search_story_articles")
  Object searchStoryArticles(@Body HashMap<String, String> params, Continuation<? super ArticlesList> continuation);

  /**
   * 記事詳細 関連する記事
   * @param params パラメータ
   * @return 記事一覧
   */
  @POST("app/search_article_same_story_articles")
  Object searchArticleSameStoryArticles(@Body ParamsWithId params, Continuation<? super ArticlesList> continuation);

  /**
   * 動画用 関連情報
   * @param params
   * @return 関連情報一覧
   */
  @POST("app/search_movie_related_infos")
  Object searchMovieRelatedInfos(@Body ParamsMovieRelatedInfo params, Continuation<? super List<RelatedVideoInfo>> continuation);

  /**
   * 新着記事リスト
   * @param params
   * @return 記事一覧
   */
  @POST("app/search_article_new_articles")
  Object searchArticleNewArticles(@Body HashMap<String, String> params, Continuation<? super ArticlesList> continuation);

  /**
   * ランキング記事リスト取得
   * @param params
   * @return 記事一覧
   */
  @POST("app/search_article_ranking_articles_preference")
  Object searchArticleRankingArticlesPreference(@Body HashMap<String, String> params, Continuation<? super ArticlesList> continuation);

  /**
   * 認証
   * @param params
   * @return ユーザ情報
   */
  @POST("app/generate_authentication_token")
  Object generateAuthenticationToken(@Body Map<String, Object> params, Continuation<User> continuation);

  /**
   * フェイスブック認証 (FB)
   * @param params
   * @return ユーザ情報
   */
  @POST("app/generate_authentication_token_fb")
  Object generateAuthenticationTokenFb(@Body Map<String, Object> params, Continuation<User> continuation);

  /**
   * ライン認証 (LINE)
   * @param params
   * @return ユーザ情報
   */
  @POST("app/generate_authentication_token_line")
  Object generateAuthenticationTokenLine(@Body Map<String, Object> params, Continuation<User> continuation);

  /**
   * アップル認証 (APPLE)
   * @param params
   * @return ユーザ情報
   */
  @POST("app/generate_authentication_token_apple")
  Object generateAuthenticationTokenApple(@Body Map<String, Object> params, Continuation<User> continuation);

  /**
   * 認証 (Google)
   * @param params
   * @return ユーザ情報
   */
  @POST("app/generate_authentication_token_google")
  Object generateAuthenticationTokenGoogle(@Body Map<String, Object> params, Continuation<User> continuation);

  /**
   * 記事へのリアクション登録
   * @param params
   */
  @POST("app/regist_article_reaction")
  Object registArticleReaction(@Body ParamArticlePartReaction params, Continuation<? super General> continuation);

  /**
   * コメント投稿
   * @param params
   */
  // マルチパートのフォームデータで送信する
  @Multipart
  @POST("app/regist_comment")
  Object registComment(@PartMap Map<String, RequestBody> params, Continuation<General> continuation);

  /**
   * コメント一覧の取得
   * @param params
   * @return コメント一覧
   */
  @POST("app/search_article_comments")
  Object searchArticleComments(@Body Map<String, Object> params, Continuation<CommentsList> continuation);

  /**
   * コメントいいね
   * @param params
   */
  @POST("app/regist_comment_good")
  Object registCommentGood(@Body Map<String, Object> params, Continuation<General> continuation);

  /**
   * コメント報告
   * @param params
   */
  @POST("app/regist_comment_report")
  Object registCommentReport(@Body Map<String, Object> params, Continuation<General> continuation);

  /**
   * コメント削除
   * @param params
   */
  @POST("app/delete_comment")
  Object deleteComment(@Body Map<String, Object> params, Continuation<General> continuation);

  /**
   * 記事のパートの画像一覧を取得
   * @param params idに記事ヘッダーを入力
   * @return 記事パーツ一覧
   */
  @POST("app/search_article_part_images")
  Object searchArticlePartImages(@Body HashMap<String, String> params, Continuation<? super ArticlePartsInfo> continuation);

  /**
   * 記事の写真一覧を取得
   * @param params idに記事ヘッダーを入力
   * @return 記事写真一覧
   */
  @POST("app/search_article_photo")
  Object searchArticlePhoto(@Body HashMap<String, String> params, Continuation<? super ArticlePhotoList> continuation);

  /**
   * 広告取ってくる
   * @param params
   * @return 広告一覧
   */
  @POST("app/search_article_ad_banners")
  Object searchArticleAdBanners(@Body ParamsWithId params, Continuation<? super AdBannersList> continuation);

  /**
   * 指定記事IDに紐づくストーリーIDを取ってくる
   * @param params
   * @return ストーリーヘッダ情報
   */
  @POST("app/search_story")
  Object searchStory(@Body HashMap<String, String> params, Continuation<? super StoryHeader> continuation);

  /**
   * カテゴリー一覧を取得
   * @param params
   * @return カテゴリー一覧
   */
  @POST("app/search_categories_refresh")
  Object searchCategoriesRefresh(@Body CategoryDisplayFlags params, Continuation<? super CategoriesRefreshList> continuation);

  /**
   * 指定商品IDの商品情報を取ってくる
   * @param params
   * @return 商品情報
   */
  @POST("app/search_store_product_by_id")
  Object searchStoreProductById(@Body ParamsWithProduct params, Continuation<? super ProductCategory> continuation);

  /**
   * ストアのトップ情報を取得する
   * @param params might be both optional memberId & deviceId
   * @return List of store infos
   */
  @POST("app/search_store_top_info")
  Object searchStoreTopInfo(@Body ParamsWithMemberIdOrDeviceId params, Continuation<? super StoreInfos> continuation);

  /**
   * カートの小計一覧
   * @param params might be both optional memberId & deviceId
   * @return Kt Object of StoreProductCartsList
   */
  @POST("app/search_product_cart_each_subtotal")
  Object searchProductCartEachSubtotal(@Body ParamsWithMemberIdOrDeviceId params, Continuation<? super StoreProductCartsList> continuation);

  /**
   * 商品カート情報
   * @param params might be both optional memberId & deviceId
   * @return Kt Object of ProductCartInfo
   */
  @POST("app/search_product_cart")
  Object searchProductCart(@Body ParamsWithMemberIdOrDeviceId params, Continuation<? super ProductCartInfo> continuation);

  /**
   * 商品をカートに登録する
   * @param params POJO of ParamsProductCart
   */
  @POST("app/regist_product_cart")
  Object registProductCart(@Body ParamsProductCart params, Continuation<? super General> continuation);

  /**
   * 商品カート明細の削除
   * @param params POJO of ParamsProductCartNew
   */
  @POST("app/delete_product_cart_detail")
  Object deleteProductCartDetail(@Body ParamsProductCartNew params, Continuation<? super General> continuation);

  /**
   * 商品カート明細の更新
   * @param params POJO of ParamsProductCart
   */
  @POST("app/update_product_cart_detail")
  Object updateProductCartDetail(@Body ParamsProductCart params, Continuation<? super General> continuation);

  /**
   * おすすめ商品一覧を取得する
   * @param params POJO of ParamsWithRecommendProduct
   * @return POJO of ProductCategoryList
   */
  @POST("app/search_store_recommend_products")
  Object searchStoreRecommendProducts(@Body ParamsWithRecommendProduct params, Continuation<? super ProductCategoryList> continuation);

  /**
   * カテゴリ内のおすすめ商品一覧を取得する
   * @param params POJO of ParamsWithRecommendProduct
   * @return POJO of ProductCategoryList
   */
  @POST("app/search_store_recommend_products_in_category")
  Object searchStoreRecommendProductsInCategory(@Body ParamsWithRecommendProduct params, Continuation<? super ProductCategoryList> continuation);

  /**
   * バルク・ディスカウントのおすすめ商品一覧を取得する
   * @param params POJO of ParamsWithRecommendProduct
   * @return POJO of ProductCategoryList
   */
  @POST("app/search_store_recommend_products_bulk_discount")
  Object searchStoreRecommendProductsBulkDiscount(@Body ParamsWithRecommendProduct params, Continuation<? super ProductCategoryList> continuation);

  /**
   * 商品のSKU一覧を取得する
   * @param params POJO of ParamsWithProduct
   * @return POJO of ProductSkusInfo
   */
  @POST("app/search_product_sku")
  Object searchProductSku(@Body ParamsWithProduct params, Continuation<? super ProductSkusInfo> continuation);

  /**
   * お支払い注文の登録の為
   * @param params POJO of ParamsPayOrder
   * @return POJO of PayOrderResult
   */
  @POST("app/regist_product_sales_order_history")
  Object registProductSalesOrderHistory(@Body ParamsPayOrder params, Continuation<? super PayOrderResult> continuation);

  /**
   * お支払い注文を作成の為
   * @param params POJO of ParamsPayCharge
   * @return POJO of PayCheckResult
   */
  @POST("app/create_pay_charge")
  Object createPayCharge(@Body ParamsPayCharge params, Continuation<? super PayCheckResult> continuation);

  /**
   * ストーリーヘッダーIDに紐づく商品セット一覧を取得
   * @param params POJO of ParamsWithStoryId
   * @return POJO of ProductsList
   */
  @POST("app/search_store_product_by_story_header_id")
  Object searchStoreProductByStoryHeaderId(@Body ParamsWithStoryId params, Continuation<? super ProductsList> continuation);

  /**
   * 購入済みのコンテンツを取ってくる
   * @param params POJO of ParamPurchaseHistory
   * @return POJO of ProductPurchaseInfo
   */
  @POST("app/search_contents_purchase")
  Object searchContentsPurchase(@Body ParamPurchaseHistory params, Continuation<? super ProductPurchaseInfo> continuation);

  /**
   * 購買履歴
   * @param params
   * @return 注文履歴一覧
   */
  @POST("app/search_product_sales_order_history")
  Object searchProductSalesOrderHistory(@Body ParamsWithMemberId params, Continuation<? super ProductSalesOrder> continuation);

  /**
   * 指定記事に紐づくレストラン一覧を取ってくる
   * @param params
   * @return レストラン一覧
   */
  @POST("app/search_article_restaurants")
  Object searchArticleRestaurants(@Body ParamsWithId params, Continuation<? super RestaurantList> continuation);

  /**
   * タグIDに紐づく商品一覧を取得
   * @param params POJO of ParamsWithProductTagId
   * @return ProductTagProductsList
   */
  @POST("app/search_store_products_by_tag_id")
  Object searchStoreProductsByTagId(@Body ParamsWithProductTagId params, Continuation<? super ProductTagProductsList> continuation);

  /**
   * 指定記事IDに紐づく、商品セット一覧を取ってくる
   * @param params 記事ID
   * @return 商品セット一覧
   */
  @POST("app/search_store_product_by_article_id")
  Object searchStoreProductByArticleId(@Body ParamsWithId params, Continuation<? super ProductsList> continuation);

  /**
   * 電子書籍をブックマークとして登録(栞機能)
   * @param params
   * @return 電子書籍のブックマーク情報
   */
  @POST("app/regist_ebook_bookmark")
  Object registEbookBookmark(@Body ParamsEbookBookmark params, Continuation<? super EbookBookmarkInfo> continuation);

  /**
   * 登録している栞情報を削除
   * @param params
   * @return success general
   */
  @POST("app/delete_ebook_bookmark")
  Object deleteEbookBookmark(@Body ParamsEbookBookmark params, Continuation<? super General> continuation);

  /**
   * 登録してある栞データを取ってくる
   * @param params
   * @return 取ってきた電子書籍の栞情報
   */
  @POST("app/search_ebook_bookmarks")
  Object searchEbookBookmarks(@Body ParamsEbookBookmark params, Continuation<? super EbookBookmarkInfo> continuation);

  /**
   * idに紐づく電子書籍を取ってくる
   * @param params
   * @return 電子書籍のデータ
   */
  @POST("app/search_ebook_by_id")
  Object searchEbookById(@Body ParamsWithEbookId params, Continuation<? super Ebook> continuation);

  /**
   * Googleのin app purchase の検証
   * @param params
   * @return user情報
   */
  @POST("app/verify_receipt_android_in_app_non_consumable_product")
  Object verifyReceiptAndroidInAppNonConsumableProduct(@Body ParamsVerifyReceipt params, Continuation<? super User> continuation);

  /**
   * ストーリー一覧（新着・本日更新のフラグ付き）
   * @param params パラメータ（limit, offset）
   * @return ストーリー一覧
   */
  @POST("app/search_stories")
  Object searchStories(@Body HashMap<String, String> params, Continuation<? super StoriesList> continuation);

  /**
   * 電子書籍一覧（ページ単位）とバナー
   * @param params パラメータ（memberId, pageNo, pageSize, limit）
   * @return 電子書籍一覧
   */
  @POST("app/search_ebooks")
  Object searchEbooks(@Body HashMap<String, String> params, Continuation<? super EbookInfo> continuation);
}
