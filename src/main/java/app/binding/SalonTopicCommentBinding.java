package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * activity_salon_topic_comment: a salon topic's comments, the list header (list mode) or the
 * single-comment panel, and the post button. Variable 166 is the user's salon member id: 0 turns
 * the post button into the salon sign-up prompt. The navigation variable is the screen's
 * SalonTopicCommentActivity.Extras.
 */
public class SalonTopicCommentBinding extends PlainViewBinding {
    public static final int VARIABLE_SALON_MEMBER_ID = 166;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final LinearLayout listHeader;
    @NonNull
    public final LinearLayout singleCommentPanel;
    @NonNull
    public final Button postButton;
    @Nullable
    private Object navigation;
    private int salonMemberId;

    public SalonTopicCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.commentList = root.findViewById(R.id.commentList);
        this.listHeader = root.findViewById(R.id.listHeader);
        this.singleCommentPanel = root.findViewById(R.id.singleCommentPanel);
        this.postButton = root.findViewById(R.id.postButton);
        // The screen pages with a LinearEndlessScrollListener, which needs a LinearLayoutManager.
        this.commentList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public void setNavigation(@Nullable Object navigation) {
        this.navigation = navigation;
    }

    @Nullable
    public Object getNavigation() {
        return navigation;
    }

    public int getSalonMemberId() {
        return salonMemberId;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != VARIABLE_SALON_MEMBER_ID) {
            return false;
        }
        salonMemberId = variable == null ? 0 : (Integer) variable;
        postButton.setText(salonMemberId != 0 ? R.string.salon_comment_post : R.string.salon_regist_member_to_comment);
        return true;
    }
}
