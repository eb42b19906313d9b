// Stand-in for the LINE SDK's LineCredential (com.linecorp.linesdk, not served here): what a
// successful LINE sign-in carries.
package com.linecorp.linesdk;

public final class LineCredential {

    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
