/*
 * An empty checked Throwable subtype that adds no state or behavior.
 */
package app.support;

public final class AppException extends Throwable {
}
