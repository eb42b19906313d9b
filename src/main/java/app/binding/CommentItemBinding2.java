/*
 * Binds one comment row. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind: listener 0x1, position 0x2, comment 0x4, index 0x8, expanded 0x10, and invalidateAll
 * sets 0x20. executeBindings takes and clears those bits under the lock, derives text, drawables,
 * margins and visibilities from the comment, and writes only the views whose inputs changed. Eight
 * ClickDispatcher listeners send taps to onClick with source ids 1 to 8. onClick reads the current
 * fields at tap time and forwards to the CommentActionListener, so the listener, position and
 * index never need a view update.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding2.BindingAdapters;
import app.callback.ClickDispatcher;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.Comment;
import app.movie.CommentActionListener;

/**
 * Implements ClickCallback so that each ClickDispatcher created with this instance calls back into
 * onClick with its own source id.
 */
public class CommentItemBinding2 extends CommentItemBinding implements ClickDispatcher.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps three view ids to binding slots 18, 19 and 20; in this class those views are only
     * passed to the superclass constructor and have no bound values.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.comment_item_separater, 18);
        viewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.topic_comment_delete, 19);
        viewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.ogp_title, 20);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView ogpUrlDomainText;
    private final android.widget.TextView contentsText;
    private final android.widget.TextView showAllButton;
    private final android.widget.TextView commentDateText;
    private final android.widget.TextView replyCountText;
    private final android.widget.ImageView commentImage;
    private final android.widget.TextView ogpTitleText;
    /**
     * Listeners are kept as fields so that executeBindings attaches the same instances each time;
     * the number in each name is the source id it passes to onClick.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;

    public CommentItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the root's view tree into a 21-slot array, indices 0 to 20, which the private
        // constructor then reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }
    private CommentItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slots become the superclass view fields (avatarImage, cardView and the rest) used
        // below by those names; a slot holding a different view type would fail its cast with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            );
        // Tags are cleared once each view is captured, both for the superclass views here and for
        // the locally held views below.
        this.avatarImage.setTag(null);
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.menuIcon.setTag(null);
        this.timeText.setTag(null);
        // Slots 1, 6, 9 to 13 and 17 are views that only this class updates, so it holds them in
        // its own fields.
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.ogpUrlDomainText = (android.widget.TextView) bindings[10];
        this.ogpUrlDomainText.setTag(null);
        this.contentsText = (android.widget.TextView) bindings[11];
        this.contentsText.setTag(null);
        this.showAllButton = (android.widget.TextView) bindings[12];
        this.showAllButton.setTag(null);
        this.commentDateText = (android.widget.TextView) bindings[13];
        this.commentDateText.setTag(null);
        this.replyCountText = (android.widget.TextView) bindings[17];
        this.replyCountText.setTag(null);
        this.commentImage = (android.widget.ImageView) bindings[6];
        this.commentImage.setTag(null);
        this.ogpTitleText = (android.widget.TextView) bindings[9];
        this.ogpTitleText.setTag(null);
        this.mediaLayout.setTag(null);
        this.mediaImage.setTag(null);
        this.likeText.setTag(null);
        this.replyText.setTag(null);
        this.newCommentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback8 = new ClickDispatcher(this, 8);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback7 = new ClickDispatcher(this, 7);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback2 = new ClickDispatcher(this, 2);
        // invalidateAll sets bit 0x20, so the first executeBindings fills every view and attaches
        // all click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every block that writes views tests a mask
                // containing 0x20 (0x24, 0x20, 0x34 or 0x30).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any bit from a setter or from invalidateAll is still waiting for
        // executeBindings to clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean __flag = true;
        if (60 == variableId) {
            setCommentActionListener((CommentActionListener) variable);
        }
        else if (9 == variableId) {
            setPosition((Integer) variable);
        }
        else if (25 == variableId) {
            setComment((jp.welvalin.tokyocalendarandroid.models.Comment) variable);
        }
        else if (27 == variableId) {
            setCommentIndex((Integer) variable);
        }
        else if (68 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            __flag = false;
        }
        return __flag;
    }

    /**
     * Position feeds only onClick cases 4, 5 and 8. No block in executeBindings tests its 0x2 bit,
     * so setting it changes no view.
     */
    public void setPosition(int position) {
        this.commentPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * The 0x4 bit drives every comment-derived value in executeBindings through the masks 0x24 and
     * 0x34.
     */
    public void setComment(jp.welvalin.tokyocalendarandroid.models.Comment comment) {
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {

                // Fired by likeText. Only the listener is checked, so onCommentMenuClick can
                // receive a null comment.
                CommentActionListener callbackArg0 = this.commentActionListener;
                jp.welvalin.tokyocalendarandroid.models.Comment callbackArg1 = this.comment;

                boolean result = false;
                result = (callbackArg0 != null);
                if (result) {
                    callbackArg0.onCommentMenuClick(callbackArg1);
                }
                break;
            }
            case 2: {

                // Fired by commentImage. Both the listener and the comment must be non-null,
                // because the image path is read from the comment before onUrlClick.
                CommentActionListener callbackArg0 = this.commentActionListener;
                jp.welvalin.tokyocalendarandroid.models.Comment callbackArg_1 = this.comment;

                boolean result = (callbackArg0 != null) && (callbackArg_1 != null);
                boolean callbackArg1 = result;
                if (callbackArg1) {
                    java.lang.String result1 = callbackArg_1.getCommentImagePath();
                    callbackArg0.onUrlClick(result1);
                }
                break;
            }
            case 3: {

                // Fired by mediaLayout; only the listener is checked, so the comment passed on may
                // be null.
                CommentActionListener callbackArg0 = this.commentActionListener;
                jp.welvalin.tokyocalendarandroid.models.Comment callbackArg1 = this.comment;

                boolean result = false;
                result = (callbackArg0 != null);
                if (result) {
                    callbackArg0.onCommentClick(callbackArg1);
                }
                break;
            }
            case 4: {

                // Fired by showAllButton; it passes the stored position and commentIndex without
                // looking at the comment.
                int callbackArg1 = this.commentPosition;
                CommentActionListener callbackArg0 = this.commentActionListener;
                int callbackArg2 = this.commentIndex;

                boolean result = false;
                result = (callbackArg0 != null);
                if (result) {
                    callbackArg0.onPageChanged(callbackArg1, callbackArg2);
                }
                break;
            }
            case 5: {

                // Fired by timeText. It passes position, index and the comment, which may be null.
                int callbackArg1 = this.commentPosition;
                CommentActionListener callbackArg0 = this.commentActionListener;
                int callbackArg2 = this.commentIndex;
                jp.welvalin.tokyocalendarandroid.models.Comment callbackArg3 = this.comment;

                boolean result = false;
                result = (callbackArg0 != null);
                if (result) {
                    callbackArg0.onCommentAction(callbackArg1, callbackArg2, callbackArg3);
                }
                break;
            }
            case 6: {

                // Cases 6 and 7, from nameText and menuIcon, share this toggle. An ownGoodFlag of
                // 0 sends reaction 10 and any other value sends 0; for example, a tap when
                // ownGoodFlag is 10 sends 0.
                CommentActionListener callbackArg0 = this.commentActionListener;
                jp.welvalin.tokyocalendarandroid.models.Comment callbackArg_1 = this.comment;

                boolean result = (callbackArg0 != null) && (callbackArg_1 != null);
                boolean callbackArg1 = result;
                if (callbackArg1) {
                    // toggle the good reaction
                    if (callbackArg_1.getOwnGoodFlag() == 0) {
                        callbackArg0.onCommentReaction(callbackArg_1, 10);
                    } else {
                        callbackArg0.onCommentReaction(callbackArg_1, 0);
                    }
                }
                break;
            }
            case 7: {

                CommentActionListener callbackArg0 = this.commentActionListener;
                jp.welvalin.tokyocalendarandroid.models.Comment callbackArg_1 = this.comment;

                boolean result = (callbackArg0 != null) && (callbackArg_1 != null);
                boolean callbackArg1 = result;
                if (callbackArg1) {
                    // toggle the good reaction
                    if (callbackArg_1.getOwnGoodFlag() == 0) {
                        callbackArg0.onCommentReaction(callbackArg_1, 10);
                    } else {
                        callbackArg0.onCommentReaction(callbackArg_1, 0);
                    }
                }
                break;
            }
            case 8: {

                // Fired by replyCountText, with the same onPageChanged arguments as case 4.
                int callbackArg1 = this.commentPosition;
                CommentActionListener callbackArg0 = this.commentActionListener;
                int callbackArg2 = this.commentIndex;

                boolean result = false;
                result = (callbackArg0 != null);
                if (result) {
                    callbackArg0.onPageChanged(callbackArg1, callbackArg2);
                }
                break;
            }
        }
    }
    /**
     * Like position, the index is read only by onClick, so its 0x8 bit drives no view update.
     */
    public void setCommentIndex(int CommentIndex) {
        this.commentIndex = CommentIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * The 0x1 bit is tested nowhere in executeBindings. The listener is looked up on each tap
     * instead, so a replacement takes effect from the next tap.
     */
    public void setCommentActionListener(CommentActionListener CommentActionListener) {
        this.commentActionListener = CommentActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 0x10 decides which contents text is shown, whether showAllButton is visible and whether
     * replyCountText is visible.
     */
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = this.comment;
        boolean expanded = this.expanded;
        // This mask is nonzero when setComment (0x4) or invalidateAll (0x20) has run.
        long commentFlags = dirtyFlags & 0x24L;
        String commentImagePath;
        String replyCntText;
        boolean isTopLevel;
        boolean imagePathEmpty;
        Drawable goodDrawable;
        int ownerVisibility;
        int ownCommentVisibility;
        int ogpVisibility;
        String ogpImage;
        String ogpUrlDomain;
        int newCommentVisibility;
        String goodCntText;
        String name;
        String ogpTitle;
        String commentAt;
        String imagePath;
        if (commentFlags != 0L) {
            int parentCommentId;
            boolean ifExistOgp;
            boolean newCommentFlag;
            int goodCnt;
            int ownGoodFlag;
            int ownerFlag;
            int ownCommentFlag;
            // A null comment yields null strings and zero flags. These later hide the OGP block,
            // newCommentLayout, avatarImage and likeText, and make the count text "0".
            if (comment != null) {
                parentCommentId = comment.getParentCommentId();
                ogpImage = comment.getOgpImage();
                ogpUrlDomain = comment.getOgpUrlDomain();
                ifExistOgp = comment.getIfExistOgp();
                newCommentFlag = comment.getNewCommentFlag();
                name = comment.getName();
                goodCnt = comment.getGoodCnt();
                commentImagePath = comment.getCommentImagePath();
                ownGoodFlag = comment.getOwnGoodFlag();
                ogpTitle = comment.getOgpTitle();
                ownerFlag = comment.getOwnerFlag();
                commentAt = comment.getCommentAt();
                imagePath = comment.getCommentImagePath();
                ownCommentFlag = comment.getOwnCommentFlag();
                replyCntText = comment.getReplyCntText();
            } else {
                replyCntText = null;
                commentImagePath = null;
                ogpImage = null;
                ogpUrlDomain = null;
                name = null;
                ogpTitle = null;
                commentAt = null;
                imagePath = null;
                ownCommentFlag = 0;
                ownerFlag = 0;
                parentCommentId = 0;
                ifExistOgp = false;
                newCommentFlag = false;
                goodCnt = 0;
                ownGoodFlag = 0;
            }
            if (commentFlags != 0L) {
                dirtyFlags |= ifExistOgp ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= newCommentFlag ? 512L : 256L;
            }
            // parentCommentId 0 marks a top-level comment. imagePathEmpty is true only for an
            // empty string; a null path is handled through hideImage below.
            isTopLevel = parentCommentId == 0;
            ogpVisibility = ifExistOgp ? View.VISIBLE : View.GONE;
            newCommentVisibility = newCommentFlag ? View.VISIBLE : View.GONE;
            goodCntText = String.valueOf(goodCnt);
            imagePathEmpty = "".equals(commentImagePath);
            boolean notGood = ownGoodFlag == 0;
            // The owner and own-comment flags count only when exactly 10; any other value,
            // including 0 from a null comment, gives View.GONE.
            boolean isOwner = ownerFlag == 10;
            boolean isOwnComment = ownCommentFlag == 10;
            if ((dirtyFlags & 0x24L) != 0L) {
                // A top-level comment adds 0x200080 and a reply adds 0x100040. The reply's 0x40
                // and 0x100000 bits make the block under the 0x130840 test compute its margin and
                // time visibility.
                if (isTopLevel) {
                    dirtyFlags |= 0x200080L;
                } else {
                    dirtyFlags |= 0x100040L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                // Bit 0x1000, meaning the path is not empty, lets hideImage go on to test the path
                // for null.
                if (imagePathEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= notGood ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= isOwner ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= isOwnComment ? 134217728L : 67108864L;
            }
            // The drawable is resolved with menuIcon's context: good when ownGoodFlag is 0,
            // good_fill otherwise.
            goodDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.menuIcon.getContext(), notGood ? R.drawable.good : R.drawable.good_fill);
            ownerVisibility = isOwner ? View.VISIBLE : View.GONE;
            ownCommentVisibility = isOwnComment ? View.VISIBLE : View.GONE;
        } else {
            // Without bit 0x4 or 0x20 these are placeholders, since the 0x24 block that writes
            // them does not run.
            goodDrawable = null;
            replyCntText = null;
            commentImagePath = null;
            ogpImage = null;
            ogpUrlDomain = null;
            goodCntText = null;
            name = null;
            ogpTitle = null;
            commentAt = null;
            imagePath = null;
            ownCommentVisibility = 0;
            ownerVisibility = 0;
            isTopLevel = false;
            imagePathEmpty = false;
            ogpVisibility = 0;
            newCommentVisibility = 0;
        }
        // Adds the expanded bit 0x10 to the comment mask, so this block runs when either changes.
        long expandedFlags = dirtyFlags & 0x34L;
        int replyCountVisibility;
        if (expandedFlags != 0L) {
            if (expandedFlags != 0L) {
                // 133120 is 0x20800, which requests the short text (0x20000) and the
                // isContentsShort check (0x800). 66560 is 0x10400, which requests the full
                // contents (0x10000). Only the chosen branch's getters are called later.
                dirtyFlags |= expanded ? 133120L : 66560L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= expanded ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                // replyCountText is shown only while expanded.
                replyCountVisibility = expanded ? View.VISIBLE : View.GONE;
            } else {
                replyCountVisibility = 0;
            }
        } else {
            replyCountVisibility = 0;
        }
        // Bit 0x1000 is set only when the path is not the empty string. This is therefore true
        // when the path is null, including for a null comment; the empty-string case is added
        // further down.
        boolean hideImage = (dirtyFlags & 0x1000L) != 0L && commentImagePath == null;
        float margin = 0.0F;
        String contentsShortText;
        float childMargin;
        int timeTextVisibility;
        boolean contentsShort;
        String contents;
        // 0x130840 combines the bits for the short text, the full text, isContentsShort and the
        // reply layout, so comment getters run only when a later value needs them.
        if ((dirtyFlags & 0x130840L) != 0L) {
            contentsShortText = (dirtyFlags & 0x20000L) != 0L && comment != null ? comment.getContentsShort() : null;
            if ((dirtyFlags & 0x100040L) != 0L) {
                // a reply without a second-level parent is indented as a child, otherwise as a grandchild
                boolean isChild = comment == null || comment.getParent2CommentId() == 0;
                if ((dirtyFlags & 0x40L) != 0L) {
                    dirtyFlags |= isChild ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x100000L) != 0L) {
                    dirtyFlags |= isChild ? 8589934592L : 4294967296L;
                }
                // Example: parent2CommentId 0 gives comment_margin_child with timeText visible.
                // Any other value gives comment_margin_grandchild and timeText INVISIBLE, which
                // still keeps its space.
                childMargin = (dirtyFlags & 0x40L) != 0L
                        ? rootLayout.getResources()
                        .getDimension(isChild ? R.dimen.comment_margin_child : R.dimen.comment_margin_grandchild)
                        : 0.0F;
                timeTextVisibility = (dirtyFlags & 0x100000L) != 0L && !isChild ? View.INVISIBLE : View.VISIBLE;
            } else {
                timeTextVisibility = 0;
                childMargin = 0.0F;
            }
            // isContentsShort is asked only when bit 0x800 was requested, which happens only while
            // expanded; otherwise the value is false.
            if ((dirtyFlags & 0x800L) != 0L && comment != null) {
                contentsShort = comment.isContentsShort();
            } else {
                contentsShort = false;
            }
            if ((dirtyFlags & 0x10000L) != 0L && comment != null) {
                contents = comment.getContents();
            } else {
                contents = null;
            }
        } else {
            contents = null;
            contentsShortText = null;
            timeTextVisibility = 0;
            contentsShort = false;
            childMargin = 0.0F;
        }
        // Top-level rows take the parent margin and always show the time; replies keep the margin
        // and visibility computed above.
        long layoutFlags = dirtyFlags & 0x24L;
        int imageVisibility;
        if (layoutFlags != 0L) {
            if (isTopLevel) {
                margin = rootLayout.getResources().getDimension(R.dimen.comment_margin_parent);
            } else {
                margin = childMargin;
            }
            // Together with the earlier hideImage test, this hides commentImage for a null or
            // empty path. For example, a path of "" makes imagePathEmpty true and gives View.GONE.
            if (imagePathEmpty) {
                hideImage = true;
            }
            if (isTopLevel) {
                timeTextVisibility = View.VISIBLE;
            }
            if (layoutFlags != 0L) {
                dirtyFlags |= hideImage ? 536870912L : 268435456L;
            }
            imageVisibility = hideImage ? View.GONE : View.VISIBLE;
        } else {
            imageVisibility = 0;
            timeTextVisibility = 0;
        }
        long contentsFlags = dirtyFlags & 0x34L;
        int showAllVisibility;
        String displayContents;
        // When not expanded, showAllButton is hidden and contentsText gets the full contents. When
        // expanded, it gets getContentsShort, and showAllButton appears only if isContentsShort is
        // true.
        if (contentsFlags != 0L) {
            if (!expanded) {
                contentsShort = false;
            }
            displayContents = expanded ? contentsShortText : contents;
            if (contentsFlags != 0L) {
                dirtyFlags |= contentsShort ? 2147483648L : 1073741824L;
            }
            showAllVisibility = contentsShort ? View.VISIBLE : View.GONE;
        } else {
            displayContents = null;
            showAllVisibility = 0;
        }
        // All comment-derived values are written together. nameText shows the good count,
        // replyText shows the name, avatarImage follows the owner flag and likeText follows the
        // own-comment flag.
        if ((dirtyFlags & 0x24L) != 0L) {
            this.avatarImage.setVisibility(ownerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, goodCntText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.menuIcon, goodDrawable);
            this.timeText.setVisibility(timeTextVisibility);
            // Indentation is applied as start padding on rootLayout, using the pixel size returned
            // by getDimension.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.rootLayout, margin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ogpUrlDomainText, ogpUrlDomain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentDateText, commentAt);
            BindingAdapters.setLinkText(this.replyCountText, replyCntText);
            this.commentImage.setVisibility(imageVisibility);
            BindingAdapters.setImageFromPath(this.commentImage, imagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ogpTitleText, ogpTitle);
            this.mediaLayout.setVisibility(ogpVisibility);
            BindingAdapters.setImageOrNoImage(this.mediaImage, ogpImage);
            this.likeText.setVisibility(ownCommentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, name);
            this.newCommentLayout.setVisibility(newCommentVisibility);
        }
        // Listeners and the fixed showAllButton label are set only on a full invalidate, because
        // none of them depend on the variables.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.nameText.setOnClickListener(mCallback6);
            this.menuIcon.setOnClickListener(mCallback7);
            this.timeText.setOnClickListener(mCallback5);
            this.showAllButton.setOnClickListener(mCallback4);
            BindingAdapters.setLinkText(this.showAllButton, showAllButton.getResources().getString(R.string.title_comment_all_contents));
            this.replyCountText.setOnClickListener(mCallback8);
            this.commentImage.setOnClickListener(mCallback2);
            this.mediaLayout.setOnClickListener(mCallback3);
            this.likeText.setOnClickListener(mCallback1);
        }
        // Runs when the comment or the expanded state changes, or on a full invalidate.
        if ((dirtyFlags & 0x34L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentsText, displayContents);
            this.showAllButton.setVisibility(showAllVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.replyCountText.setVisibility(replyCountVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
