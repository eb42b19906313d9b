package app.support;

/**
 * Raised when an analytics payload cannot be sent, for example when Firebase is not initialised.
 * Callers log it and carry on.
 */
public final class AnalyticsException extends Exception {
    public AnalyticsException(String message) {
        super(message);
    }

    public AnalyticsException(String message, Throwable cause) {
        super(message, cause);
    }
}
