package app.support;

/**
 * Called once when the action a sheet or dialog offers has finished, such as a completed purchase.
 */
@FunctionalInterface
public interface ClickCallback {
    void invoke();
}
