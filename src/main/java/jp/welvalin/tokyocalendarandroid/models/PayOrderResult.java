/*
 * Holds the result of a pay-order call: an error message and a list of code strings. Both are
 * required to be non-null at construction and are only read back through getters.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PayOrderResult {

    /**
     * Gson reads this field from the JSON key error_message; targetCodeList has no annotation, so
     * under Gson's default naming its key is the field name.
     */
    @SerializedName("error_message")
    private final String errorMessage;

    private final List<String> targetCodeList;

    public PayOrderResult(String errorMessage, List<String> targetCodeList) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(targetCodeList, "targetCodeList");
        this.errorMessage = errorMessage;
        this.targetCodeList = targetCodeList;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final List<String> getTargetCodeList() {
        return this.targetCodeList;
    }
}
