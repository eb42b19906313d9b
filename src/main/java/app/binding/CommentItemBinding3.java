/*
 * Binds one comment row. Each setter records its value (highlighted flag, position or comment),
 * marks a dirty bit and requests a rebind. executeBindings later reads those bits and writes only
 * the affected values into the views. mDirtyFlags is the shared state, and every read and write of
 * it happens inside synchronized(this). invalidateAll sets the full-rebind bit, which every mask
 * in executeBindings includes, so the first pass after construction updates all views. The comment
 * drives texts, visibility, images and the row's start margin, the flag drives the like icon, and
 * the position drives the like count text.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.OgpData;
import jp.welvalin.tokyocalendarandroid.models.RefactorComment;

import app.binding2.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CommentItemBinding3 extends ArticleCommentItemBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 12, 13 and 14 of the bindings array so that mapBindings can
     * place those views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.more_options_button, 12);
        sViewsWithIds.put(R.id.comment_reply_text, 13);
        sViewsWithIds.put(R.id.comment_item_separator, 14);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the layout's views into a 15-slot array (indexes 0 to 14) and hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public CommentItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CommentItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order. A local field
        // count of 0 matches onFieldChange, which handles no fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        // Every view that executeBindings writes to has its tag reset to null; the id-mapped views
        // in slots 12 to 14 are left as they are.
        this.bodyText.setTag(null);
        this.ownCommentText.setTag(null);
        this.likeCountText.setTag(null);
        this.commentImageView.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.urlDomainText.setTag(null);
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.ogpTitleText.setTag(null);
        this.ownerBadgeImage.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x8. Because 0x8 lies inside the 0x9,
                // 0xa and 0xc masks, the next pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (80 == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (57 == variableId) {
            setPosition((Integer) variable);
        }
        else if (25 == variableId) {
            setComment((RefactorComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(RefactorComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean highlighted = mHighlighted;
        int position = mPosition;
        RefactorComment comment = mComment;
        // Mask 0x9 is the flag bit plus full rebind. For example, after invalidateAll, 0x8 & 0x9 =
        // 0x8, so the drawable is resolved.
        long highlightedDirty = dirtyFlags & 9L;
        Drawable goodDrawable;
        if (highlightedDirty != 0L) {
            if (highlightedDirty != 0L) {
                // Bits 0x40 and 0x80 only record which branch was taken; nothing later in this
                // method tests them.
                dirtyFlags |= highlighted ? 128L : 64L;
            }
            Context context;
            int drawableId;
            if (highlighted) {
                context = this.likeCountText.getContext();
                drawableId = R.drawable.good_fill;
            } else {
                context = this.likeCountText.getContext();
                drawableId = R.drawable.good;
            }
            // Loads good_fill when highlighted and good otherwise, using the like count view's
            // context. goodDrawable stays null when neither bit is set, and then it is not
            // applied.
            goodDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            goodDrawable = null;
        }
        String positionText = (dirtyFlags & 0xaL) != 0L ? String.valueOf(position) : null;
        // Mask 0xc is the comment bit plus full rebind. A null comment yields zero flags, no OGP
        // data and null texts, so the bound views are cleared.
        long commentDirty = dirtyFlags & 0xcL;
        int noGrandparent = 1;
        boolean existOgpData;
        int isParent;
        boolean isOwner;
        boolean isOwnComment;
        String urlDomain;
        boolean hasCommentImage;
        String contents;
        String image;
        String name;
        String commentImagePath;
        String title;
        String commentAt;
        if (commentDirty != 0L) {
            int parentCommentId;
            OgpData ogp;
            int ownerFlag;
            int ownCommentFlag;
            if (comment != null) {
                existOgpData = comment.getExistOgpData();
                parentCommentId = comment.getParentCommentId();
                name = comment.getName();
                commentImagePath = comment.getCommentImagePath();
                ownerFlag = comment.getOwnerFlag();
                commentAt = comment.getCommentAt();
                ownCommentFlag = comment.getOwnCommentFlag();
                contents = comment.getContents();
                ogp = comment.getOgp();
            } else {
                ownCommentFlag = 0;
                ownerFlag = 0;
                existOgpData = false;
                parentCommentId = 0;
                contents = null;
                name = null;
                commentImagePath = null;
                commentAt = null;
                ogp = null;
            }
            // isParent is 1 only when parentCommentId is 0, and that selects the parent margin
            // below.
            if (parentCommentId == 0) {
                isParent = 1;
            } else {
                isParent = 0;
            }
            // The owner badge and the own-comment label show only when their flag equals 10; any
            // other value, including 0 for a null comment, hides them.
            isOwner = ownerFlag == 10;
            isOwnComment = ownCommentFlag == 10;
            // Bit 0x20 marks a parent row and 0x10 a child row. Only 0x10 is read again, to decide
            // whether the child margin is computed.
            if (commentDirty != 0L) {
                if (isParent != 0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Only a non-null empty path hides the comment image. A null path leaves
            // commentImagePathEmpty false, so hasCommentImage is true.
            boolean commentImagePathEmpty = commentImagePath != null ? commentImagePath.isEmpty() : false;
            if (ogp != null) {
                title = ogp.getTitle();
                urlDomain = ogp.getUrlDomain();
                image = ogp.getImage();
            } else {
                image = null;
                urlDomain = null;
                title = null;
            }
            hasCommentImage = !commentImagePathEmpty;
        } else {
            isOwnComment = false;
            hasCommentImage = false;
            isOwner = false;
            existOgpData = false;
            isParent = 0;
            name = null;
            title = null;
            urlDomain = null;
            commentImagePath = null;
            image = null;
            commentAt = null;
            contents = null;
        }
        long childDirty = dirtyFlags & 0x10L;
        float noMargin = 0.0F;
        float childMargin;
        if (childDirty != 0L) {
            // A nonzero grandparentCommentId selects the grandchild margin and otherwise the child
            // margin is used. Bits 0x100 and 0x200 record the choice and are not read later.
            if (comment != null && comment.getGrandparentCommentId() != 0) {
                noGrandparent = 0;
            }
            if (childDirty != 0L) {
                dirtyFlags |= noGrandparent != 0 ? 512L : 256L;
            }
            childMargin = noGrandparent != 0 ? mboundView0.getResources().getDimension(R.dimen.comment_margin_child)
                    : mboundView0.getResources().getDimension(R.dimen.comment_margin_grandchild);
        } else {
            childMargin = 0.0F;
        }
        long commentBindDirty = 0xcL & dirtyFlags;
        // For example, parentCommentId 0 gives comment_margin_parent, parentCommentId 5 with
        // grandparentCommentId 0 gives comment_margin_child, and parentCommentId 5 with
        // grandparentCommentId 7 gives comment_margin_grandchild. The 0 value is never applied,
        // because the margin is set only when the comment is dirty.
        float startMargin = commentBindDirty != 0L
                ? isParent != 0 ? mboundView0.getResources().getDimension(R.dimen.comment_margin_parent) : childMargin
                : noMargin;

        // Every comment-driven view is rewritten together, including the OGP container's
        // visibility and the avatar, which receives the OGP image value.
        if (commentBindDirty != 0L) {
            TextViewBindingAdapter.setText(this.bodyText, contents);
            BindingAdapters.setVisibleIf(this.ownCommentText, isOwnComment);
            BindingAdapters.setImageFromSecondarySource(this.commentImageView, commentImagePath);
            BindingAdapters.setVisibleIf(this.commentImageView, hasCommentImage);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.dateText, commentAt);
            BindingAdapters.setViewMarginStart(this.mboundView0, startMargin);
            TextViewBindingAdapter.setText(this.urlDomainText, urlDomain);
            BindingAdapters.setImageOrNoImage(this.avatar, image);
            BindingAdapters.setVisibleIf(this.container, existOgpData);
            TextViewBindingAdapter.setText(this.ogpTitleText, title);
            BindingAdapters.setVisibleIf(this.ownerBadgeImage, isOwner);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.likeCountText, positionText);
        }
        // The flag bit or the full-rebind bit sets the start drawable, sized by
        // comment_good_icon_size from the view's resources.
        if ((dirtyFlags & 0x9L) != 0) {
            TextView likeCountText = this.likeCountText;
            BindingAdapters.setStartDrawable(likeCountText, goodDrawable, likeCountText.getResources().getDimension(R.dimen.comment_good_icon_size));
        }
    }
    // bits: 0x1 highlighted, 0x2 position, 0x4 comment, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
