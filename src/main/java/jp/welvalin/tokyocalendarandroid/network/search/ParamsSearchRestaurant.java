/*
 * Collects the filters of a restaurant search in one object: location (current position, area,
 * station or landmark), list filters such as opening hours, genres, budgets, seat types and
 * situations, free and restaurant words, sort code, page and page size. The first constructor
 * takes primitive numbers, so its coordinates, location ids and term are never null, and it leaves
 * magazines and characters null. The second takes boxed numbers that may be null and also sets
 * magazines and characters. Both copy the app key from AppConfig and set android to "true", and
 * setters let callers change single filters afterwards.
 */
package jp.welvalin.tokyocalendarandroid.network.search;

import config.AppConfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * レストラン検索
 */
public final class ParamsSearchRestaurant {

    /**
     * アプリキー
     */
    private String appkey;


    /**
     * Androidからのリクエストであることを示す値
     */
    private String android;

    /**
     * メンバーID
     */
    private int memberId;

    /**
     * プレミアムメンバーかどうか
     */
    private boolean isPremiumMember;

    /**
     * 取得ページ
     */
    private int pageNo;

    /**
     * 現在地周辺　フラグ
     */
    private boolean isNearBy;

    /**
     * 現在地周辺 緯度
     */
    private Double latitude;
    /**
     * 現在地周辺 経度
     */
    private Double longitude;
    /**
     * エリアID
     */
    private Integer areaId;

    /**
     * 駅ID
     */
    private Integer railwayStationId;

    /**
     * ランドマークID
     */
    private Integer landmarkId;

    /**
     * 営業時間
     */
    private List<Integer> openingHours;

    /**
     * ジャンル
     */
    private List<Integer> parentGenres;


    /**
     * 予算
     */
    private List<Integer> budgets;

    /**
     * 席タイプ
     */
    private List<Integer> seatPreferences;

    /**
     * 今宵のご希望
     */
    private List<Integer> situations;


    /**
     * Boxed so it can hold null. The first constructor boxes an int here, while the second stores
     * whatever Integer it receives, null included.
     */
    private Integer term;

    /**
     * フリーワード
     */
    private String freeWord;

    /**
     * レストランワード
     */
    private String restaurantWord;

    /**
     * ソート順
     */
    private int sortCode;

    /**
     * 取得件数
     */
    private int perPageLimit;

    /**
     * 掲載誌
     */
    private List<Integer> magazines;
    /**
     * 特徴
     */
    private List<Integer> characters;

    /**
     * Because the coordinates and ids are primitives here, a caller cannot mark them unset with
     * null and must pass some number. For example, a latitude of 0.0 is stored as Double 0.0, not
     * null. magazines and characters are not parameters and stay null.
     */
    public ParamsSearchRestaurant(int member_id, boolean is_premium_member, int pageNo, boolean is_near_by, double latitude, double longitude, int area_id, int railway_station_id, int landmark_id, List<Integer> opening_hours, List<Integer> parent_genres, List<Integer> budgets,
                                  List<Integer> seat_preferences, List<Integer> situations, int term, String free_word, String restaurant_word, int sort_code, int per_page_limit) {
        // Each check throws on null before any field is assigned. Empty lists and empty strings
        // pass.
        Intrinsics.checkNotNullParameter(opening_hours, "openingHours");
        Intrinsics.checkNotNullParameter(parent_genres, "parentGenres");
        Intrinsics.checkNotNullParameter(budgets, "budgets");
        Intrinsics.checkNotNullParameter(seat_preferences, "seatPreferences");
        Intrinsics.checkNotNullParameter(situations, "situations");
        Intrinsics.checkNotNullParameter(free_word, "freeWord");
        Intrinsics.checkNotNullParameter(restaurant_word, "restaurantWord");


        // The cast throws ClassCastException if the configured "appkey" value is not a String.
        this.appkey = (String) AppConfig.getValues().get("appkey");
        this.android = "true";

        this.memberId = member_id;
        this.isPremiumMember = is_premium_member;
        this.pageNo = pageNo;
        this.isNearBy = is_near_by;
        // Autoboxing turns each primitive argument into a non-null Double or Integer.
        this.latitude = latitude;
        this.longitude = longitude;
        this.areaId = area_id;
        this.railwayStationId = railway_station_id;
        this.landmarkId = landmark_id;
        // The lists are stored by reference, not copied, so later changes the caller makes to them
        // show through the getters.
        this.openingHours = opening_hours;
        this.parentGenres = parent_genres;
        this.budgets = budgets;
        this.seatPreferences = seat_preferences;
        this.situations = situations;
        this.term = term;
        this.freeWord = free_word;
        this.restaurantWord = restaurant_word;
        this.sortCode = sort_code;
        this.perPageLimit = per_page_limit;

    }

    /**
     * Accepts null for latitude, longitude, areaId, railwayStationId, landmarkId and term, and
     * stores magazines and characters as given.
     */
    public ParamsSearchRestaurant(int member_id, boolean is_premium_member, int pageNo, boolean is_near_by, Double latitude, Double longitude, Integer area_id, Integer railway_station_id, Integer landmark_id, List<Integer> opening_hours, List<Integer> parent_genres, List<Integer> budgets,
                                  List<Integer> seat_preferences, List<Integer> situations, List<Integer> magazines, List<Integer> characters, Integer term, String free_word, String restaurant_word, int sort_code, int per_page_limit) {
        // Only six arguments are checked. situations, magazines and characters are not, so any of
        // them may be null here, whereas the first constructor rejects a null situations list.
        Intrinsics.checkNotNullParameter(opening_hours, "openingHours");
        Intrinsics.checkNotNullParameter(parent_genres, "parentGenres");
        Intrinsics.checkNotNullParameter(budgets, "budgets");
        Intrinsics.checkNotNullParameter(seat_preferences, "seatPreferences");
        Intrinsics.checkNotNullParameter(free_word, "freeWord");
        Intrinsics.checkNotNullParameter(restaurant_word, "restaurantWord");


        this.appkey = (String) AppConfig.getValues().get("appkey");
        this.android = "true";

        this.memberId = member_id;
        this.isPremiumMember = is_premium_member;
        this.pageNo = pageNo;
        this.isNearBy = is_near_by;
        this.latitude = latitude;
        this.longitude = longitude;
        this.areaId = area_id;
        this.railwayStationId = railway_station_id;
        this.landmarkId = landmark_id;
        this.openingHours = opening_hours;
        this.parentGenres = parent_genres;
        this.budgets = budgets;
        this.seatPreferences = seat_preferences;
        this.situations = situations;
        this.magazines = magazines;
        this.characters = characters;
        this.term = term;
        this.freeWord = free_word;
        this.restaurantWord = restaurant_word;
        this.sortCode = sort_code;
        this.perPageLimit = per_page_limit;

    }

    public final String getAndroid() {
        return this.android;
    }

    public final String getAppkey() {
        return this.appkey;
    }

    public final Integer getAreaId() {
        return this.areaId;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's budget
     * filter.
     */
    public final List<Integer> getBudgets() {
        return this.budgets;
    }

    public final List<Integer> getCharacters() {
        return this.characters;
    }

    public final String getFreeWord() {
        return this.freeWord;
    }

    public final Integer getLandmarkId() {
        return this.landmarkId;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final List<Integer> getMagazines() {
        return this.magazines;
    }

    public final int getMemberId() {
        return this.memberId;
    }

    public final List<Integer> getOpeningHours() {
        return this.openingHours;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final List<Integer> getParentGenres() {
        return this.parentGenres;
    }

    public final int getPerPageLimit() {
        return this.perPageLimit;
    }

    public final Integer getRailwayStationId() {
        return this.railwayStationId;
    }

    public final String getRestaurantWord() {
        return this.restaurantWord;
    }

    public final List<Integer> getSeatPreferences() {
        return this.seatPreferences;
    }

    public final List<Integer> getSituations() {
        return this.situations;
    }

    public final int getSortCode() {
        return this.sortCode;
    }

    /**
     * Null only when term was set through the second constructor, or through setTerm with null.
     */
    public final Integer getTerm() {
        return this.term;
    }

    public final boolean isNearBy() {
        return this.isNearBy;
    }

    public final boolean isPremiumMember() {
        return this.isPremiumMember;
    }

    /**
     * The setters that call checkNotNullParameter throw on null: android, budgets, freeWord,
     * openingHours, parentGenres, restaurantWord and seatPreferences. The others accept null,
     * including setCharacters, setMagazines and setSituations.
     */
    public final void setAndroid(String android) {
        Intrinsics.checkNotNullParameter(android, "<set-?>");
        this.android = android;
    }

    public final void setAppkey( String appkey) {
        this.appkey = appkey;
    }

    public final void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public final void setBudgets(List<Integer> budgets) {
        Intrinsics.checkNotNullParameter(budgets, "<set-?>");
        this.budgets = budgets;
    }

    public final void setCharacters(List<Integer> characters) {
        this.characters = characters;
    }

    public final void setFreeWord(String freeWord) {
        Intrinsics.checkNotNullParameter(freeWord, "<set-?>");
        this.freeWord = freeWord;
    }

    public final void setLandmarkId(Integer landmarkId) {
        this.landmarkId = landmarkId;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setMagazines(List<Integer> magazines) {
        this.magazines = magazines;
    }

    public final void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public final void setNearBy(boolean isNearBy) {
        this.isNearBy = isNearBy;
    }

    public final void setOpeningHours(List<Integer> openingHours) {
        Intrinsics.checkNotNullParameter(openingHours, "<set-?>");
        this.openingHours = openingHours;
    }

    /**
     * pageNo and perPageLimit are plain ints with no range check, so zero or negative values are
     * stored as given.
     */
    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final void setParentGenres(List<Integer> parentGenres) {
        Intrinsics.checkNotNullParameter(parentGenres, "<set-?>");
        this.parentGenres = parentGenres;
    }

    public final void setPerPageLimit(int perPageLimit) {
        this.perPageLimit = perPageLimit;
    }

    public final void setPremiumMember(boolean isPremiumMember) {
        this.isPremiumMember = isPremiumMember;
    }

    public final void setRailwayStationId(Integer railwayStationId) {
        this.railwayStationId = railwayStationId;
    }

    public final void setRestaurantWord(String restaurantWord) {
        Intrinsics.checkNotNullParameter(restaurantWord, "<set-?>");
        this.restaurantWord = restaurantWord;
    }

    public final void setSeatPreferences(List<Integer> seatPreferences) {
        Intrinsics.checkNotNullParameter(seatPreferences, "<set-?>");
        this.seatPreferences = seatPreferences;
    }

    public final void setSituations(List<Integer> situations) {
        this.situations = situations;
    }

    public final void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    /**
     * Accepts null, which is the only way to make term null on an object built by the first
     * constructor.
     */
    public final void setTerm(Integer term) {
        this.term = term;
    }
}
