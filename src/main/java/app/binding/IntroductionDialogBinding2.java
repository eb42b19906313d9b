/*
 * Binds an introduction dialog whose close button label and next button visibility follow one
 * Boolean (variable id 86). The layout holds a root ConstraintLayout, two MaterialButtons, a
 * TabLayout and a ViewPager2. Only the root and the buttons are bound; the pager and tab indicator
 * are located by id. Setting the flag marks bit 0x1 and invalidateAll marks 0x2, and
 * executeBindings recomputes both button states when either bit is set.
 */
package app.binding;

import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class IntroductionDialogBinding2 extends IntroductionDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id rather than by binding tag: view_pager fills slot 3 and
        // tab_indicator slot 4 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.view_pager, 3);
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.tab_indicator, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IntroductionDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 and 2 are the two buttons, and 3 and 4 are the pager and
        // tab indicator, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IntroductionDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // initialize views
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.nextButton.setTag(null);
        // root tag
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
            }
        requestRebind();
        }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId , Object variable)  {
        boolean variableSet = true;
        // variable id 86: introduction flag
        if (86 == variableId) {
            // A value that is not a Boolean fails the cast; null is accepted and later unboxes to
            // false.
            setIntroductionFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntroductionFlag(Boolean introductionFlag) {
        this.mIntroductionFlag = introductionFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogIntroductionIntroductionFlagDialogIntroductionStartDialogIntroductionNext = null;
        Boolean introductionFlag = mIntroductionFlag;

        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(introductionFlag)
                boolean introductionFlagJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(introductionFlag);
            if((dirtyFlags & 0x3L) != 0) {
                if(introductionFlagJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(introductionFlag) ? @string/dialog_introduction_start : @string/dialog_introduction_next
                dialogIntroductionIntroductionFlagDialogIntroductionStartDialogIntroductionNext = ((introductionFlagJavaLangObjectNull) ? (closeButton.getResources().getString(R.string.dialog_introduction_start)) : (closeButton.getResources().getString(R.string.dialog_introduction_next)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeButton, dialogIntroductionIntroductionFlagDialogIntroductionStartDialogIntroductionNext);
            // The raw Boolean, possibly null, goes to setVisibleIf, so the next button's
            // visibility tracks the same flag that picks the label.
            app.binding2.BindingAdapters.setVisibleIf(this.nextButton, introductionFlag);
        }
    }
}
