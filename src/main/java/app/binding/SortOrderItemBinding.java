/*
 * Binds a row of three sort choices. setCount stores the current sort value and recolors the three
 * texts, and setItem stores the CommentHeaderItem that taps report to. Each text has a
 * ClickDispatcher whose id picks the value sent to onSortSelected. The value a text sends is the
 * same count that gives it bTextDark2, so subtitleText, dateText and statusText pair with 10, 20
 * and 30. The dirty bits are count 0x1, item 0x2 and full invalidate 0x4.
 */
package app.binding;

import android.view.View;

import app.callback.ClickDispatcher;
import app.comment.CommentHeaderItem;

public class SortOrderItemBinding extends InfoTextsBinding implements ClickDispatcher.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the two border views are mapped by id; they are passed to the superclass with slots
        // 1 to 3.
        viewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.sortOrderBorder1, 4);
        viewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.sortOrderBorder2, 5);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public SortOrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private SortOrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slots in the order 4, 5, 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is tested by both view-writing blocks (masks 0x5 and 0x4), so the first pass
                // sets both the colors and the listeners.
                mDirtyFlags = 0x4L;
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
        boolean __flag = true;
        if (151 == variableId) {
            setCount((Integer) variable);
        }
        else if (152 == variableId) {
            setItem((CommentHeaderItem) variable);
        }
        else {
            __flag = false;
        }
        return __flag;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * The item's 0x2 bit triggers no view update; onClick reads the field at tap time.
     */
    @Override
    public void setItem(CommentHeaderItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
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

                CommentHeaderItem callbackArg0 = this.item;

                boolean result = false;
                result = (callbackArg0 != null);
                if (result) {
                    callbackArg0.onSortSelected(30);
                }
                break;
            }
            case 2: {

                CommentHeaderItem callbackArg0 = this.item;

                boolean result = false;
                result = (callbackArg0 != null);
                if (result) {
                    callbackArg0.onSortSelected(20);
                }
                break;
            }
            case 3: {

                CommentHeaderItem callbackArg0 = this.item;

                boolean result = false;
                result = (callbackArg0 != null);
                if (result) {
                    callbackArg0.onSortSelected(10);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = this.count;
        boolean JavaLangStringCount10 = false;
        boolean JavaLangStringCount20 = false;
        boolean JavaLangStringCount30 = false;
        int count10 = 0;
        int count20 = 0;
        int count30 = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // the selected sort order is drawn in the highlight color
                JavaLangStringCount10 = count == 10;
                JavaLangStringCount20 = count == 20;
                JavaLangStringCount30 = count == 30;
            if((dirtyFlags & 0x5L) != 0) {
                if(JavaLangStringCount10) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(JavaLangStringCount20) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(JavaLangStringCount30) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // Example: count 20 gives only dateText bTextDark2 and the other two bTextDark. A
                // count matching none of 10, 20 and 30, such as 0, leaves all three bTextDark.
                count10 = ((JavaLangStringCount10) ? (androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, jp.welvalin.tokyocalendarandroid.R.color.bTextDark2)) : (androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, jp.welvalin.tokyocalendarandroid.R.color.bTextDark)));
                count20 = ((JavaLangStringCount20) ? (androidx.databinding.ViewDataBinding.getColorFromResource(dateText, jp.welvalin.tokyocalendarandroid.R.color.bTextDark2)) : (androidx.databinding.ViewDataBinding.getColorFromResource(dateText, jp.welvalin.tokyocalendarandroid.R.color.bTextDark)));
                count30 = ((JavaLangStringCount30) ? (androidx.databinding.ViewDataBinding.getColorFromResource(statusText, jp.welvalin.tokyocalendarandroid.R.color.bTextDark2)) : (androidx.databinding.ViewDataBinding.getColorFromResource(statusText, jp.welvalin.tokyocalendarandroid.R.color.bTextDark)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.subtitleText.setTextColor(count10);
            this.dateText.setTextColor(count20);
            this.statusText.setTextColor(count30);
        }
        // Listeners are set only on a full invalidate, because the ClickDispatcher instances never
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.subtitleText.setOnClickListener(mCallback3);
            this.dateText.setOnClickListener(mCallback2);
            this.statusText.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
