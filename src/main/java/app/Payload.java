package app;

/**
 * What a Selectable hands back when it is opened or asked for its id. Selectable asks nothing of it
 * but its type, so it declares no members.
 */
public interface Payload {
}
