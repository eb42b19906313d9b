// Stand-in for the card-payment SDK's ApiError (jp.velnelin.android.model, not served here): the
// error of an error answer of the payment service, filled by Moshi from its JSON fields.
package jp.velnelin.android.model;

public final class ApiError {

    private String type;
    private String code;
    private String message;
    private Integer status;

    @Override
    public String toString() {
        return "ApiError(type=" + type + ", code=" + code + ", message=" + message + ", status=" + status + ")";
    }
}
