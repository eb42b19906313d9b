// Stand-in for the LINE SDK's LineApiError (com.linecorp.linesdk, not served here): why a LINE call
// failed, as an HTTP-like code and a message.
package com.linecorp.linesdk;

public final class LineApiError {

    private final int httpResponseCode;
    private final String message;

    public LineApiError(int httpResponseCode, String message) {
        this.httpResponseCode = httpResponseCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LineApiError{httpResponseCode=" + httpResponseCode + ", message='" + message + "'}";
    }
}
