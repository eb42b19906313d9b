/*
 * Builds the key-value parameter map for general API requests, with the app key seeded in the
 * constructor. Each setter copies the inherited map, puts one entry under its QueryKey name,
 * stores the copy with setParams and returns this for chaining, so repeating a setter replaces the
 * earlier value.
 */
package app.api;

import kotlin.collections.MapsKt;

import java.util.Map;

import app.api2.RequestBuilder;

public final class QueryBuilder extends RequestBuilder {
    /**
     * 汎用的な共通リクエストパラメータクラス。
     * ヘルパーメソッドを用いてパラメータを設定してからリクエストを送信する。
     */
    public QueryBuilder() {
        Map<String, Object> map = MapsKt.toMutableMap(getRequestParams());
        map.put(QueryKey.APP_KEY.getValue(), "YOUR_APP_KEY");
        setParams(map);
    }

    public final QueryBuilder setId(int id) {
        Map<String, Object> map = MapsKt.toMutableMap(getRequestParams());
        // Int values are boxed to Integer and kept as numbers, unlike CommentPostBuilder, which
        // turns them into text parts.
        Integer value = id;
        map.put(QueryKey.ID.getValue(), value);
        setParams(map);
        return this;
    }

    public final QueryBuilder setAuthenticationToken(String authenticationToken) {
        Map<String, Object> map = MapsKt.toMutableMap(getRequestParams());
        map.put(QueryKey.AUTHENTICATION_TOKEN.getValue(), authenticationToken);
        setParams(map);
        return this;
    }

    public final QueryBuilder setDeviceToken(String deviceToken) {
        Map<String, Object> map = MapsKt.toMutableMap(getRequestParams());
        map.put(QueryKey.DEVICE_TOKEN.getValue(), deviceToken);
        setParams(map);
        return this;
    }

    public final QueryBuilder setPageNo(int pageNo) {
        Map<String, Object> map = MapsKt.toMutableMap(getRequestParams());
        Integer value = pageNo;
        map.put(QueryKey.PAGE_NO.getValue(), value);
        setParams(map);
        return this;
    }

    public final QueryBuilder setSortOrder(int sortOrder) {
        Map<String, Object> map = MapsKt.toMutableMap(getRequestParams());
        Integer value = sortOrder;
        map.put(QueryKey.SORT_ORDER.getValue(), value);
        setParams(map);
        return this;
    }

}
