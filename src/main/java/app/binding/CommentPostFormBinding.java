/*
 * Drives a comment posting form: error messages on two text input layouts, a heading built from
 * the reply target, the visibility of several controls, the submit button's enabled state and two
 * fixed labels. Eight setters each store into an inherited field, set one bit from 0x1 to 0x80 and
 * request a rebind; 0x100 from invalidateAll marks a full refresh. executeBindings snapshots the
 * bits and computes values under masks that pair each input bit with 0x100. Along the way it adds
 * bit 0x200 or 0x400 to choose which heading string to load, then applies every view update in one
 * batch.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * データバインディング・クラス。
 */
public class CommentPostFormBinding extends CommentPostBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views that carry an id but no binding expression get fixed slots 11, 12 and 13, after
        // the expression-bound slots 0 to 10.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.name_edit_text, 11);
        viewsWithIds.put(R.id.content_edit_text, 12);
        viewsWithIds.put(R.id.upload_image_area, 13);
    }
    
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;

    public CommentPostFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover indices 0 to 13, including the three id-only views listed in
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private CommentPostFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout kept below. Slots 11, 12 and 13, the two edit texts and
        // the upload area, get no tag clearing because they are found by id rather than by a
        // binding tag.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
        );
        this.closeButton.setTag(null);
        this.titleView.setTag(null);
        this.counterView.setTag(null);
        this.submitButton.setTag(null);
        this.bodyLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.avatarView.setTag(null);
        this.replyArea.setTag(null);
        this.nameView.setTag(null);
        this.emojiButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 alone matches every mask in executeBindings. A full pass therefore recomputes
            // every value, and the 0x200 or 0x400 heading bit is derived again from replyId.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // For id 124, the (int) cast unboxes an Integer, so a null there throws
        // NullPointerException. Ids not listed return false.
        switch(variableId) {
            case 115 :
            {
                setUserName(((java.lang.String) variable));
                return true;
            }
            case 67 :
            {
                setErrorText(((java.lang.String) variable));
                return true;
            }
            case 29 :
            {
                setHintText(((java.lang.String) variable));
                return true;
            }
            case 124 :
            {
                setCharCount(((int) variable));
                return true;
            }
            case 125 :
            {
                setAvatarUrl(((java.lang.String) variable));
                return true;
            }
            case 95 :
            {
                setLoading(((java.lang.Boolean) variable));
                return true;
            }
            case 47 :
            {
                setEnabled(((java.lang.Boolean) variable));
                return true;
            }
            case 26 :
            {
                setPosting(((java.lang.Boolean) variable));
                return true;
            }
        }
        return false;
    }


    @Override
    public void setPosting(@Nullable java.lang.Boolean Value) {
        // The value is stored in guideVisible, which controls counterView's visibility through
        // mask 0x180.
        this.guideVisible = Value;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setHintText(@Nullable java.lang.String Value) {
        // The value is stored in contentError and shown as bodyLayout's error through mask 0x104.
        this.contentError = Value;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Value) {
        // The value is stored in submitEnabled, which is unboxed with safeUnbox later, so null
        // leaves the submit button disabled.
        this.submitEnabled = Value;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setErrorText(@Nullable java.lang.String Value) {
        // The value is stored in contentText. Its emptiness decides whether the close, avatar and
        // emoji views are shown, and it is also passed to avatarView as the image source.
        this.contentText = Value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean Value) {
        // The value is stored in postEnabled, the visibility input for replyArea.
        this.postEnabled = Value;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable java.lang.String Value) {
        // The value is stored in nameText and shown as titleLayout's error through mask 0x101.
        this.nameText = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setCharCount(int Value) {
        // The count is stored in replyId. Whether it is zero picks the heading text shown on
        // nameView.
        this.replyId = Value;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setAvatarUrl(@Nullable java.lang.String Value) {
        // The value is stored in replyTo, which becomes the start of the heading when replyId is
        // not zero.
        this.replyTo = Value;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen together under the lock, so a setter's bit is either in
        // this pass or left for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // fields
        java.lang.String nameText = this.nameText;
        java.lang.String contentText = this.contentText;
        java.lang.String contentError = this.contentError;
        int replyId = this.replyId;
        java.lang.String replyTo = this.replyTo;
        java.lang.Boolean postEnabled = this.postEnabled;
        java.lang.Boolean submitEnabled = this.submitEnabled;
        java.lang.Boolean guideVisible = this.guideVisible;
        // vars
        java.lang.String titleViewAndroidResStringTitleCommentGuideButton = null;
        java.lang.String counterViewAndroidResStringTitleCommentGuideText = null;
        java.lang.String nameViewAndroidResStringTitleCommentPostContenttextEmptyNameViewAndroidResStringTitleCommentPostReply = null;
        java.lang.String replyToNameViewAndroidResStringTitleCommentPostReply = null;
        java.lang.String nameViewAndroidResStringTitleCommentPost = null;
        boolean submitEnabledValue = false;
        boolean replyIdEqualsInteger0Contentnull = false;
        boolean replyIdEqualsInteger0Contentnull1 = false;
        boolean replyIdEqualsInteger0Inverse = false;
        if ((dirtyFlags & 0x102L) != 0) {
            // With contentText null the flag stays false, so the close button and avatar show and
            // the emoji button hides. With "" the flag is true, so close and avatar hide and emoji
            // shows. "abc" behaves the same as null.
            if (contentText != null) {
                // read contentText.isEmpty()
                replyIdEqualsInteger0Contentnull1 = contentText.isEmpty();
            }
            replyIdEqualsInteger0Contentnull = !(replyIdEqualsInteger0Contentnull1);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            if((dirtyFlags & 0x118L) != 0) {
                // read replyId.equals(0) ? title_comment_post : replyTo + title_comment_post_reply
                replyIdEqualsInteger0Inverse = replyId == 0;
                if(replyIdEqualsInteger0Inverse) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // safeUnbox turns a null Boolean into false.
            submitEnabledValue = ViewDataBinding.safeUnbox(submitEnabled);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // read title_comment_post_reply
            replyToNameViewAndroidResStringTitleCommentPostReply = replyTo + this.nameView.getResources().getString(jp.welvalin.tokyocalendarandroid.R.string.title_comment_post_reply);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // read title_comment_post
            nameViewAndroidResStringTitleCommentPost = this.nameView.getResources().getString(jp.welvalin.tokyocalendarandroid.R.string.title_comment_post);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            // The branch chosen here matches the single string that was loaded above in the same
            // pass.
            nameViewAndroidResStringTitleCommentPostContenttextEmptyNameViewAndroidResStringTitleCommentPostReply = replyIdEqualsInteger0Inverse ? nameViewAndroidResStringTitleCommentPost : replyToNameViewAndroidResStringTitleCommentPostReply;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // read title_comment_guide_button
            titleViewAndroidResStringTitleCommentGuideButton = this.titleView.getResources().getString(R.string.title_comment_guide_button);
            // read title_comment_guide_text
            counterViewAndroidResStringTitleCommentGuideText = this.counterView.getResources().getString(R.string.title_comment_guide_text);
        }
        // batch executes

        if ((dirtyFlags & 0x102L) != 0) {
            BindingAdapters.setVisibleIf(this.closeButton, replyIdEqualsInteger0Contentnull);
            BindingAdapters.setVisibleIf(this.avatarView, replyIdEqualsInteger0Contentnull);
            BindingAdapters.setImageWithOptions(this.avatarView, contentText, null, null
                                    ,null, 0, 0);
            BindingAdapters.setVisibleIf(this.emojiButton, replyIdEqualsInteger0Contentnull1);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewAndroidResStringTitleCommentGuideButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterView, counterViewAndroidResStringTitleCommentGuideText);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // guideVisible is passed to setVisibleIf as a nullable Boolean, without unboxing.
            BindingAdapters.setVisibleIf(this.counterView, guideVisible);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.submitButton.setEnabled(submitEnabledValue);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // A null contentError clears the error shown on bodyLayout.
            this.bodyLayout.setError(contentError);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // A null nameText likewise clears the error on titleLayout.
            this.titleLayout.setError(nameText);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            BindingAdapters.setVisibleIf(this.replyArea, postEnabled);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            // Mask 0x118 covers replyId (0x8), replyTo (0x10) and a full refresh, so a change to
            // either input rebuilds the heading.
            TextViewBindingAdapter.setText(this.nameView, nameViewAndroidResStringTitleCommentPostContenttextEmptyNameViewAndroidResStringTitleCommentPostReply);
        }
    }

}
