/*
 * Fieldless marker type; extending Throwable directly means catch (Exception) blocks do not catch
 * it.
 */
package app.support;

public final class ReviewCancelException extends Throwable {
}
