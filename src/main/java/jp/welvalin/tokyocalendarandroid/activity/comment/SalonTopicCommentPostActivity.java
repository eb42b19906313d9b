/*
 * Salon topic variant of the comment-post screen: it shows the salon layout in place of the
 * default one and sends the radio-button selections as a topic comment.
 */
package jp.welvalin.tokyocalendarandroid.activity.comment;

import java.util.HashMap;

import jf.SalonCommentSender;

import rh.RadioButtonItem;

import kotlin.jvm.internal.Intrinsics;

public final class SalonTopicCommentPostActivity extends CommentNavigation {

    @Override
    public void sendComment(HashMap<String, RadioButtonItem> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "rbMap");
        // The target id and send callback both come from CommentNavigation.
        SalonCommentSender.sendTopicComment(hashMap, getTargetId(), getSendCallback());
    }

    @Override
    public void setupViews() {
        // 8 is View.GONE and 0 is View.VISIBLE, so only the salon section remains on screen.
        getBinding().defaultLayout.setVisibility(8);
        getBinding().salonLayout.setVisibility(0);
    }
}
