// Stand-in for the LINE SDK's LineLoginApi (com.linecorp.linesdk.auth, not served here). LINE
// sign-in is not rebuilt: the login intent is addressed to the LINE app, which is not on the device
// here, so it is never answered with a credential. A result read back reports a cancel when the
// intent says so and an error otherwise; no sign-in ever succeeds.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.Scope;

import java.util.ArrayList;

public final class LineLoginApi {

    /** The LINE app, which would run the sign-in. */
    static final String LINE_APP_PACKAGE = "jp.naver.line.android";
    static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";
    static final String EXTRA_CHANNEL_ID = "channel_id";
    static final String EXTRA_SCOPES = "scopes";
    /** Name of a LineApiResponseCode, set by whoever answers the login intent. */
    static final String EXTRA_RESPONSE_CODE = "response_code";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        if (channelId == null || channelId.isEmpty()) {
            throw new IllegalArgumentException("channelId is empty.");
        }
        if (params.getScopes().isEmpty()) {
            throw new IllegalArgumentException("No scope is requested.");
        }
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : params.getScopes()) {
            scopes.add(scope.getCode());
        }
        return new Intent(ACTION_LOGIN)
                .setPackage(LINE_APP_PACKAGE)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putStringArrayListExtra(EXTRA_SCOPES, scopes);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null,
                    new LineApiError(-1, "Callback intent is null."));
        }
        String code = intent.getStringExtra(EXTRA_RESPONSE_CODE);
        if (LineApiResponseCode.CANCEL.name().equals(code)) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null,
                    new LineApiError(-1, "Sign-in was cancelled."));
        }
        if (code == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null,
                    new LineApiError(-1, "The intent carries no LINE sign-in result."));
        }
        // No credential can be checked with LINE here, so whatever else the intent claims, the
        // sign-in could not be completed by the LINE app.
        return new LineLoginResult(LineApiResponseCode.AUTHENTICATION_AGENT_ERROR, null,
                new LineApiError(-1, "The LINE app is not available: " + code));
    }
}
