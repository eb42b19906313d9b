/*
 * Wires the back button of a photo viewer screen to a close handler. setPageAdapter stores the
 * handler. The click listener is created once in the constructor and attached to the back button
 * only on a full-rebind pass. onClick reads the handler when it runs and calls close on it. The
 * toolbar and pager are found by id and passed to the superclass without any bound values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.callback.ClickDispatcher;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ArticlePartsPhotoViewerActivity;

public class PhotoViewerBinding2 extends PhotoViewerBinding implements ClickDispatcher.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    static {
        // The toolbar and viewPager are found by their ids and stored at indexes 2 and 3 of the
        // four-slot bindings array.
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.viewPager, 3);
    }

    public PhotoViewerBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIdMap));
    }
    private PhotoViewerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (ImageButton) bindings[1]
            , (Toolbar) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and is the only bit executeBindings checks.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 59 is accepted; any other id returns false.
        if (59 == variableId) {
            setPageAdapter((ArticlePartsPhotoViewerActivity.FinishHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageAdapter(ArticlePartsPhotoViewerActivity.FinishHandler pageAdapter) {
        this.pageAdapter = pageAdapter;
        synchronized (this) {
            // Bit 0x1 changes no view: executeBindings ignores it because the handler is read in
            // onClick instead.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean presenterJavaLangObjectNull = false;
        jp.welvalin.tokyocalendarandroid.activity.ArticlePartsPhotoViewerActivity.FinishHandler presenter = pageAdapter;



        // With no handler set, a tap on the back button does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.close();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Because the listener is attached only under bit 0x2, setting a new handler needs no
            // reattachment.
            this.backButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
