/*
 * Contract that maps a Request to a Response through apply.
 */
package app.image;

import app.request.Request;
import app.request.Response;

public interface Transformer {
    Response apply(Request request);
}
