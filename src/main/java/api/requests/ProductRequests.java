/*
 * Turns comment- and reaction-style arguments into builder objects and hands each to one
 * RequestFlows method, returning that flow unchanged. Each method creates a new builder from its
 * arguments, so the class holds no state beyond its singleton. submitOrder takes five nullable
 * extras, and submitOrder$default nulls four of them by bitmask before delegating.
 */
package api.requests;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import okhttp3.RequestBody;
import app.api.CommentParams;
import app.api.CommentPostBuilder;
import app.api.MemberParams;
import app.api.QueryBuilder;
import app.api.ReactionParams;
import app.api3.RequestFlows;
import jp.welvalin.tokyocalendarandroid.models.CommentsList;
import jp.welvalin.tokyocalendarandroid.models.General;

public final class ProductRequests {
    public static final ProductRequests INSTANCE = new ProductRequests();

    private ProductRequests() {
    }

    public final Flow<General> fetchDetail(int commentId) {
        // Only the comment id is set on CommentParams, and the result comes from listFlow.
        CommentParams productId = new CommentParams().setCommentId(commentId);
        RequestFlows requestFlows = RequestFlows.INSTANCE;
        return requestFlows.listFlow(productId);
    }

    public final Flow<CommentsList> checkout(int id, int pageNo, int sortOrder, String deviceToken, String authenticationToken) {
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");
        // Sets id, page number, sort order and both tokens on a QueryBuilder. The resulting Flow
        // carries CommentsList from detailFlow.
        QueryBuilder productDetailBuilder = new QueryBuilder()
                .setId(id)
                .setPageNo(pageNo)
                .setSortOrder(sortOrder)
                .setAuthenticationToken(authenticationToken)
                .setDeviceToken(deviceToken);
        RequestFlows requestFlows = RequestFlows.INSTANCE;
        return requestFlows.detailFlow(productDetailBuilder);
    }

    public final Flow<General> updateCart(String deviceToken, int commentId, int goodFlag, String authenticationToken) {
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");
        // ReactionParams carries the device token, comment id, good flag and authentication token,
        // and is sent through commentFlow.
        ReactionParams reactionDetailBuilder = new ReactionParams()
                .setDeviceToken(deviceToken)
                .setCommentId(commentId)
                .setGoodFlag(goodFlag)
                .setAuthenticationToken(authenticationToken);
        RequestFlows requestFlows = RequestFlows.INSTANCE;
        return requestFlows.commentFlow(reactionDetailBuilder);
    }

    public final Flow<General> removeFromCart(int commentId) {
        // Here MemberParams carries only the comment id, which is passed to userFlow.
        MemberParams commentDetailBuilder = new MemberParams().setCommentId(commentId);
        RequestFlows requestFlows = RequestFlows.INSTANCE;
        return requestFlows.userFlow(commentDetailBuilder);
    }

    // Replaces the optional arguments whose bits are set in mask with null.
    public static Flow<General> submitOrder$default(ProductRequests productRequests, String deviceToken, String authenticationToken, int parentCommentId, int parent2CommentId, String contents, RequestBody image, String name, Integer articleHeaderId, Integer topicId, Integer meetUpId, int mask, Object marker) {
        // Bits 64, 128, 256 and 512 map to name, articleHeaderId, topicId and meetUpId. Lower bits
        // are not tested, so image and the required arguments always pass through. Example: mask
        // 192 sends a null name and a null articleHeaderId but keeps topicId and meetUpId.
        return productRequests.submitOrder(deviceToken, authenticationToken, parentCommentId, parent2CommentId, contents, image, 
            (mask & 64) != 0 ? null : name,
            (mask & 128) != 0 ? null : articleHeaderId,
            (mask & 256) != 0 ? null : topicId,
            (mask & 512) != 0 ? null : meetUpId);
    }

    public final Flow<General> submitOrder(String deviceToken, String authenticationToken, int parentCommentId, int parent2CommentId, String contents, RequestBody image, String name, Integer articleHeaderId, Integer topicId, Integer meetUpId) {
        // Only these three strings are required. A null throws NullPointerException naming the
        // parameter before the builder exists.
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");
        Intrinsics.checkNotNullParameter(contents, "contents");
        CommentPostBuilder commentPostBuilder = new CommentPostBuilder()
                .setDeviceToken(deviceToken)
                .setAuthenticationToken(authenticationToken)
                .setParentCommentId(parentCommentId)
                .setParent2CommentId(parent2CommentId)
                .setContents(contents);
        // Each optional value is set only when it is non-null; otherwise the matching setter is
        // never called, rather than being called with null.
        if (name != null) {
            commentPostBuilder.setName(name);
        }
        if (articleHeaderId != null) {
            // Boxed ids are unboxed with intValue only after the null test, which keeps unboxing
            // from throwing NullPointerException.
            commentPostBuilder.setArticleHeaderId(articleHeaderId.intValue());
        }
        if (image != null) {
            commentPostBuilder.setImage(image);
        }
        if (topicId != null) {
            commentPostBuilder.setTopicId(topicId.intValue());
        }
        if (meetUpId != null) {
            commentPostBuilder.setMeetUpId(meetUpId.intValue());
        }
        RequestFlows requestFlows = RequestFlows.INSTANCE;
        // The finished builder goes to statsFlow, whose flow is returned as is.
        return requestFlows.statsFlow(commentPostBuilder);
    }
}
