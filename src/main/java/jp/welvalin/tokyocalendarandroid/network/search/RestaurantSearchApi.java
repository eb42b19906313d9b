package jp.welvalin.tokyocalendarandroid.network.search;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

import jp.welvalin.tokyocalendarandroid.models.UpdateRestaurantBookmark;
import jp.welvalin.tokyocalendarandroid.models.search.AreaOrPlace;
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo;
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantResultInfo;
import jp.welvalin.tokyocalendarandroid.models.search.SituationArchive;
import jp.welvalin.tokyocalendarandroid.network.ParamsRestaurantBookmark;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The restaurant search calls of the app API. Each POSTs its Params object
 * (appkey, android and the call's own fields) as a JSON body and answers once.
 */
public interface RestaurantSearchApi {

    /** The options of the search screen (genres, budgets, seats, sorts, pickups, themes, banner). */
    @POST("app/search_restaurant_options")
    Single<SearchRestaurantOptionInfo> searchRestaurantOptions(@Body ParamsSearchAreaWithKeyword params);

    /** Areas, stations and landmarks whose name holds the keyword; all areas for an empty one. */
    @POST("app/search_restaurant_areas")
    Single<List<AreaOrPlace>> searchRestaurantAreas(@Body ParamsSearchAreaWithKeyword params);

    /** Every recommended situation (theme) for the situation archive. */
    @POST("app/search_restaurant_situation_archive")
    Single<SituationArchive> searchRestaurantSituationArchive(@Body ParamsSearchAreaWithKeyword params);

    @POST("app/search_restaurants")
    Single<SearchRestaurantResultInfo> searchRestaurants(@Body ParamsSearchRestaurant params);

    @POST("app/search_restaurants_by_ids")
    Single<SearchRestaurantResultInfo> searchRestaurantsByIds(@Body ParamsWithRestaurantIds params);

    /** Bookmarks a restaurant as "wish to visit" or "visited" (bookmarkRestaurantKindCode). */
    @POST("app/regist_restaurant_bookmark")
    Single<UpdateRestaurantBookmark> registRestaurantBookmark(@Body ParamsRestaurantBookmark params);

    /** Changes a bookmark (bookmarkedFlg 1) or removes it (bookmarkedFlg 0). */
    @POST("app/update_restaurant_bookmark")
    Single<UpdateRestaurantBookmark> updateRestaurantBookmark(@Body ParamsRestaurantBookmark params);

    /** The recommended situations (title and situations) of the restaurant search's bottom sheet. */
    @POST("app/search_restaurant_recommend_situation")
    Single<jp.welvalin.tokyocalendarandroid.models.RecommendSituation> searchRestaurantRecommendSituation(@Body ParamsSearchAreaWithKeyword params);
}
