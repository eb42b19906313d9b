package app.threading;

/**
 * Marks a key under which values are held per scope (ThreadLocalHolder keeps one identity map per
 * thread). Implementations decide equality themselves; the interface asks for no members.
 */
public interface ScopedKey {
}
