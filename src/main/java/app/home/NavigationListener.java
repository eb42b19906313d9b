/*
 * Callback a host implements so a child screen can ask to close.
 */
package app.home;

public interface NavigationListener {
    void close();
}
