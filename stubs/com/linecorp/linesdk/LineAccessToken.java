// Stand-in for the LINE SDK's LineAccessToken (com.linecorp.linesdk, not served here): the access
// token a LINE sign-in hands back.
package com.linecorp.linesdk;

public final class LineAccessToken {

    private final String tokenString;

    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
