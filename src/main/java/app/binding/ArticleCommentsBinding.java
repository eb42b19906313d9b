/*
 * Drives a comment screen's views from six variables and an included footer binding. Each setter
 * stores its value, ORs in a dirty bit, notifies observers and requests a rebind.
 * executeBindings() later takes and clears all bits at once and updates only the views whose masks
 * match, then runs the included userView's own pass. invalidateAll() marks everything and also
 * invalidates userView, and hasPendingBindings() reports work in either binding. Changes to the
 * footer's observed field arrive through onFieldChange().
 */
package app.binding;

import android.view.View;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binds the comment screen. Pending work is a bit set in mDirtyFlags: 0x02 adapter, 0x04 loading,
 * 0x08 title, 0x10 count, 0x20 max lines, 0x40 empty, and 0x80 full rebind. executeBindings() updates a view
 * only when one of its bits is set.
 */
public class ArticleCommentsBinding extends FragmentArticleCommentBinding  {

    /**
     * Seven binding slots; the include table below records that slot 3 holds one included layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3, the view later kept as rootLayout, includes item_article_comment_footer, whose
        // binding lands in slot 5 and is passed on as userView.
        sIncludes.setIncludes(3, new String[]{"item_article_comment_footer"}, new int[]{5}, new int[]{R.layout.item_article_comment_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        // commentList has no binding expression, so it is found by id and placed in slot 6.
        sViewsWithIds.put(R.id.commentList, 6);
    }
    // views
    private final android.widget.LinearLayout footerContainer;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 so every bit is set. The constructor's call to invalidateAll() then narrows this to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ArticleCommentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and returns the 7-element array that the private
        // constructor reads by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ArticleCommentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, local id 0, which onFieldChange() routes to
        // onFooterChanged().
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (PurchaseStateBindingBase) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tag that mapBindings used to find the view; the other bound views get the
        // same treatment below.
        this.closeButton.setTag(null);
        // Registers userView as a binding contained in this one.
        setContainedBinding(this.userView);
        this.sendButton.setTag(null);
        this.footerContainer = (android.widget.LinearLayout) bindings[0];
        this.footerContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, in which every mask matches through the 0x80 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // Also invalidates userView, whose pending state hasPendingBindings() checks separately.
        this.userView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are clear, so the answer depends on the included binding alone.
        if (userView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps numeric variable ids to setters and returns false for any other id. A value of the
     * wrong type throws ClassCastException, and null for id 108 or 121 throws NullPointerException
     * when unboxed into the int parameter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (122 == variableId) {
            setAdapter((app.article.comment.ArticleCommentListener) variable);
        }
        else if (46 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (1 == variableId) {
            setCommentTitle((String) variable);
        }
        else if (108 == variableId) {
            setCommentCount((Integer) variable);
        }
        else if (121 == variableId) {
            setMaxLines((Integer) variable);
        }
        else if (71 == variableId) {
            setEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentTitle(String CommentTitle) {
        this.commentTitle = CommentTitle;
        // Each setter ORs in its own bit under the lock. executeBindings() reads and clears the whole word under
        // the same lock, so a change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of property id 1 are notified before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean isLoading) {
        // Stored in isEmpty; executeBindings() reads it back as isLoading and uses it to enable
        // the send button.
        this.isEmpty = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setEmpty(Boolean isEmpty) {
        // Stored in isLoading; executeBindings() reads it back as isEmpty for the close-button and
        // input-layout visibility.
        this.isLoading = isEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setCommentCount(int CommentCount) {
        // Stored in maxLines and read back as commentCount, which sets userView's position and
        // visibility.
        this.maxLines = CommentCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setMaxLines(int MaxLines) {
        // Stored in commentCount and read back as maxLines, which goes to userView.setCount().
        this.commentCount = MaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setAdapter(app.article.comment.ArticleCommentListener Adapter) {
        this.commentAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then works only on the copy, so bits that
        // setters add meanwhile wait for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.article.comment.ArticleCommentListener commentAdapter = this.commentAdapter;
        java.lang.Boolean isLoading = this.isEmpty;
        java.lang.String commentTitle = this.commentTitle;
        int commentCount = this.maxLines;
        int maxLines = this.commentCount;
        java.lang.Boolean isEmpty = this.isLoading;
        // safeUnbox turns a null Boolean into false, so a null loading value leaves the send
        // button disabled.
        boolean sendEnabled = (dirtyFlags & 0x84L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(isLoading) : false;
        // True only for a count above one: a count of 1 hides userView's root, and a count of 2
        // shows it.
        boolean isLineVisible = (dirtyFlags & 0x90L) != 0 && commentCount > 1;
        boolean isNotEmpty = false;
        // A null empty value unboxes to false, which makes isNotEmpty true; the 0x200 or 0x100 bit
        // records the branch on the local copy only.
        if ((dirtyFlags & 0xc8L) != 0) {
            isNotEmpty = !androidx.databinding.ViewDataBinding.safeUnbox(isEmpty);
    if((dirtyFlags & 0xc8L) != 0) {
        if(isNotEmpty) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
    }
        }
        // the close button is shown only when not empty and the title is not an empty string
        boolean isCloseVisible = (dirtyFlags & 0x200L) != 0 ? !(commentTitle != null ? commentTitle.isEmpty() : false) : false;
        // Example: setEmpty(false) with a null title gives isNotEmpty true and bit 0x200, and a
        // null title counts as not empty, so the button is shown; setEmpty(true) hides it whatever
        // the title.
        if ((dirtyFlags & 0xc8L) == 0 || !isNotEmpty) {
            isCloseVisible = false;
        }
        // 0x88 is the title bit or the full-rebind bit; the title string is handed to
        // setImageFromUrl for the close button.
        if ((dirtyFlags & 0x88L) != 0) {

            BindingAdapters.setImageFromUrl(this.closeButton, commentTitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingAdapters.setVisibleIf(this.closeButton, isCloseVisible);
        }
        // 0xa0 is the max-lines bit or full rebind.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.userView.setCount(maxLines);
        }
        // 0x90 is the count bit or full rebind, so position and visibility are always updated
        // together.
        if ((dirtyFlags & 0x90L) != 0) {

            this.userView.setPosition(commentCount);
                BindingAdapters.setVisibleIf(this.userView.getRoot(), isLineVisible);
        }
        // 0x82 is the adapter bit or full rebind; the listener is passed to userView.setState().
        if ((dirtyFlags & 0x82L) != 0) {

            this.userView.setState(commentAdapter);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.sendButton.setEnabled(sendEnabled);
        }
        // 0xc0 is the empty bit or full rebind; the boxed value is passed as it is, null included.
        if ((dirtyFlags & 0xc0L) != 0) {

            BindingAdapters.setVisibleIf(this.inputLayout, isEmpty);
        }


        // Runs the included binding's pending work last, after the setters above have marked it,
        // so one pass updates both bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.userView);
    }
    /**
     * Only field id 0 sets bit 0x1 and reports a handled change; any other id returns false.
     */
    private boolean onFooterChanged(PurchaseStateBindingBase footer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the single observed field reserved in the constructor; other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onFooterChanged((PurchaseStateBindingBase) object, fieldId);
        }
        return false;
    }
}
