/*
 * Generic immutable wrapper around one API payload of type T, carrying the response's action
 * string and an integer total alongside the data.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response;

public final class BaseSingleApiResponse<T> {
    private final String action;
    private final T data;
    private final int total;

    /**
     * Arguments come in the order action, total, data, which differs from the field declaration
     * order.
     */
    public BaseSingleApiResponse(String action, int total, T data) {
        this.action = action;
        this.total = total;
        this.data = data;
    }

    public final String getAction() {
        return this.action;
    }

    public final T getData() {
        return this.data;
    }

    public final int getTotal() {
        return this.total;
    }
}
