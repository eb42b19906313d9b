package app.support;

/**
 * Thrown when a purchase fails with the API error code E301. Like the other app errors it extends
 * Throwable, not Exception.
 */
public final class ErrorCodeException extends Throwable {
}
