package app.support;

/**
 * Thrown when the API answers 403 Forbidden for the user's token. Like the other app errors it
 * extends Throwable, not Exception.
 */
public final class ForbiddenException extends Throwable {
}
