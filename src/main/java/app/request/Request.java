package app.request;

/**
 * The input of a Transformer (app.image), which builds a Response from it. Transformer asks
 * nothing of it but its type, so it declares no members.
 */
public interface Request {
}
