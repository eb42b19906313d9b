/*
 * Holds the result of a payment check: customer and payment ids, an error message and the list of
 * payments found.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 支払い確認の結果
 */
public final class PayCheckResult {
    /**
     * Only errorMessage carries a SerializedName. This field and the others are bound by the field
     * naming of whatever Gson instance reads them.
     */
    private final String payCustomerId;

    public final String getPayCustomerId() {
        return payCustomerId;
    }

    private final String payPaymentId;

    public final String getPayPaymentId() {
        return payPaymentId;
    }

    /**
     * エラーメッセージ
     */
    @SerializedName("error_message")
    private final String errorMessage;

    public final String getErrorMessage() {
        return errorMessage;
    }

    private final List<PayInfo> payInfoList;

    public final List<PayInfo> getPayInfoList() {
        return payInfoList;
    }

    public PayCheckResult(String payCustomerId, String payPaymentId, String errorMessage, List<PayInfo> payInfoList) {
        this.payCustomerId = payCustomerId;
        this.payPaymentId = payPaymentId;
        this.errorMessage = errorMessage;
        this.payInfoList = payInfoList;
    }
}
