/*
 * Packs a content type, content id and price id into a ContentRequestBuilder, then passes it with
 * the authentication token to ParamsRequests and returns that Flow as is.
 */
package api.requests;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import app.support.ArticleType;
import app.api2.ContentRequestBuilder;
import app.api3.ParamsRequests;

public final class ContentRequests {
    public static final ContentRequests INSTANCE = new ContentRequests();

    private ContentRequests() {
    }

    public final Flow uploadContent(String authenticationToken, ArticleType contentType, int contentId, int contentPriceId) {
        // Only the two reference arguments are checked. A null throws NullPointerException naming
        // the parameter before any builder is made, and the int ids pass through as given.
        Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        ContentRequestBuilder contentRequestBuilder = new ContentRequestBuilder()
                .setContentType(contentType)
                .putContentId(contentId)
                .putContentPriceId(contentPriceId);
        ParamsRequests paramsRequests = ParamsRequests.INSTANCE;
        Flow requestWithParams = paramsRequests.requestWithParams(authenticationToken, contentRequestBuilder);
        return requestWithParams;
    }
}
