package app.request;

/**
 * What a Transformer (app.image) builds from a Request. Transformer asks nothing of it but its
 * type, so it declares no members.
 */
public interface Response {
}
