/*
 * Parcelable contract for comment types: ids, OGP URL and author name.
 */
package jp.welvalin.tokyocalendarandroid.models;

import android.os.Parcelable;

public interface CommentInterface extends Parcelable {
    int getCommentId();
    int getParentCommentId();
    String getOgpUrl();
    String getName();
}
