/*
 * Parameter names used by QueryBuilder; getValue gives the exact key string written into the
 * request map.
 */
package app.api;

enum QueryKey {
    APP_KEY("appkey"),
    ID("id"),
    AUTHENTICATION_TOKEN("authenticationToken"),
    DEVICE_TOKEN("deviceToken"),
    PAGE_NO("pageNo"),
    SORT_ORDER("sortOrder");

    private final String value;

    QueryKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
