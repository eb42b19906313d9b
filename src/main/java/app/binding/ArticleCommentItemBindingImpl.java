/*
 * Binds one ArticleCommentModel and a showReplies flag to the views of item_article_comment. Each
 * setter stores its value, sets its dirty bit and asks for a rebind. executeBindings then takes
 * and clears the bits under the lock and writes only the views whose inputs changed. The name,
 * date, text and like count follow the comment, and the reply count row follows both the comment
 * and the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.models.ArticleCommentModel;
import jp.welvalin.tokyocalendarandroid.BR;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for item_article_comment: shows the comment's author, date, text and counts, and the
 * reply count only while showReplies is set.
 */
public class ArticleCommentItemBindingImpl extends ArticleCommentItemBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // index 0 is the tagged root; each bound view is found by its id
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.dateText, 3);
        sViewsWithIds.put(R.id.nameText, 4);
        sViewsWithIds.put(R.id.bodyText, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.likeCountText, 7);
        sViewsWithIds.put(R.id.replyCountText, 8);
        sViewsWithIds.put(R.id.timeText, 9);
        sViewsWithIds.put(R.id.menuText, 10);
    }

    // one dirty bit per variable, and the last bit for invalidateAll
    private long mDirtyFlags = -1L;

    public ArticleCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 and the ten views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ArticleCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 sets the comment bit 0x1, the showReplies bit 0x2 and the all bit 0x4, so the
            // next pass rewrites every bound view.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the comment can be set by id; showReplies has to go through its setter.
        if (BR.comment == variableId) {
            setComment((ArticleCommentModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setComment(ArticleCommentModel comment) {
        this.comment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    public void setShowReplies(boolean showReplies) {
        this.showReplies = showReplies;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Because the flags are copied and cleared under the lock, a setter that runs during the
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ArticleCommentModel comment = this.comment;
        boolean showReplies = this.showReplies;
        // Mask 0x5 is the comment bit or the all bit, so a showReplies change alone skips these
        // views: flags 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            nameText.setText(comment != null ? comment.getName() : null);
            dateText.setText(comment != null ? comment.getCommentAt() : null);
            bodyText.setText(comment != null ? comment.getContents() : null);
            // A null comment clears all four texts.
            likeCountText.setText(comment != null ? String.valueOf(comment.getGoodCount()) : null);
        }
        // Mask 0x7 matches any bit, since the reply row depends on both inputs.
        if ((dirtyFlags & 0x7L) != 0) {
            String replies = comment != null ? comment.getReplyCountText() : null;
            replyCountText.setText(replies);
            // The count shows only when the flag is set and the text is non-null: showReplies true
            // with a null reply text keeps the row GONE.
            replyCountText.setVisibility(showReplies && replies != null ? View.VISIBLE : View.GONE);
        }
    }
}
