/*
 * Keeps an article action row in step with an ActionModel and a shared flag: a label showing the
 * comment-count text, a copy icon and a share icon. Each setter stores its value in an inherited
 * field, ORs one bit into dirtyFlags and requests a rebind. executeBindings later takes those bits
 * under the lock and updates only the views whose inputs changed. Bit 0x1 tracks the model, 0x2
 * tracks the flag, and 0x4, set by invalidateAll, forces every view to refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import app.article2.ActionModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * データバインディング・クラス。
 */
public class ArticleActionsBinding extends ArticleShareButtonBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;

    public ArticleActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views under root into an array of 4 slots indexed by
        // tag. The private constructor picks them out by index, so the 4 must cover the highest
        // index it reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ArticleActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 go to the inherited titleText, shareIcon and copyIcon. Slot 0 is the
        // root ConstraintLayout, which is kept only in this class.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
        );
        // The tags held only the binding index mapBindings matched on, so they are cleared once
        // the views are captured.
        this.titleText.setTag(null);
        this.shareIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.copyIcon.setTag(null);
        setRootTag(root);
        // This runs while dirtyFlags still holds -1L from its initializer. It replaces every set
        // bit with just 0x4, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are dropped. That is
            // fine because 0x4 alone already matches every mask in executeBindings (0x5, 0x4 and
            // 0x6).
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x4 from invalidateAll, means executeBindings still has work
            // to do.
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
        // Ids other than 110 and 77 return false, telling the caller this binding has no such
        // variable. A value of the wrong type throws ClassCastException at the cast, and a null
        // for 77 throws NullPointerException when it is unboxed to boolean.
        switch(variableId) {
            case 110 :
            {
                setShareTarget(((ActionModel) variable));
                return true;
            }
            case 77 :
            {
                setShared(((Boolean) variable));
                return true;
            }
        }
        return false;
    }


    @Override
    public void setShared(boolean Value) {
        // The flag is stored in the inherited highlighted field. Only bit 0x2 is marked, so the
        // next pass redraws just the share icon and its tint.
        this.highlighted = Value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setShareTarget(@Nullable ActionModel Value) {
        // A null model is allowed. executeBindings then leaves the label text null and both
        // visibility flags false, which hides the label and the copy icon.
        this.article = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A setter that runs during this pass
        // sets its bit on the cleared field, so the following pass picks it up and the change is
        // not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // fields
        ActionModel article = this.article;
        boolean highlighted = this.highlighted;
        // vars
        java.lang.String titleTextCommentCountText = null;
        boolean articleIsAvailableToAll = false;
        int shareIconViewR = 0;
        android.graphics.drawable.Drawable drawableShareIconColorFilterColor = null;
        boolean articleIsCommentVisible = false;
        // Mask 0x5 matches when the model changed (0x1) or a full refresh (0x4) is due.
        if ((dirtyFlags & 0x5L) != 0) {
            if (article != null) {
                // read article.getCommentCountText()
                titleTextCommentCountText = article.getCommentCountText();
                // read article.isAvailableToAll()
                articleIsAvailableToAll = article.isAvailableToAll();
                // read article.isCommentVisible()
                articleIsCommentVisible = article.isCommentVisible();
            }
        }
        // Mask 0x6 matches when the flag changed (0x2) or a full refresh is due. With highlighted
        // true the icon becomes icon_favorite_fill tinted bBackRed; otherwise it becomes
        // icon_favorite tinted textGray1.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(highlighted) {
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }
            }
            shareIconViewR = ViewDataBinding.getColorFromResource(this.shareIcon, highlighted ? R.color.bBackRed : R.color.textGray1);
            drawableShareIconColorFilterColor = highlighted?AppCompatResources.getDrawable(shareIcon.getContext(), R.drawable.icon_favorite_fill) : AppCompatResources.getDrawable(shareIcon.getContext(), R.drawable.icon_favorite);
        }
        // batch executes

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextCommentCountText);
            BindingAdapters.setVisibleIf(this.titleText, articleIsCommentVisible);
            BindingAdapters.setVisibleIf(this.copyIcon, articleIsAvailableToAll);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The comment drawable, sized by article_action_icon_size, depends on no variable, so
            // it is applied only on a full refresh.
            BindingAdapters.setStartDrawable(this.titleText, AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.comment), this.titleText.getResources().getDimension(R.dimen.article_action_icon_size));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.shareIcon, drawableShareIconColorFilterColor);
            BindingAdapters.setImageTintCompat(this.shareIcon, shareIconViewR);
        }
    }

}
