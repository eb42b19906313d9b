/*
 * Binds a layout of a toolbar, a progress bar and a web view, all found by id and handed to the
 * superclass. No variables are bound, so the class only keeps a pending flag that invalidateAll
 * sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public class WebViewBinding2 extends WebPageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 to 3 are filled by these ids, and slot 0 is the root layout.
        viewIdMap.put(R.id.toolBar, 1);
        viewIdMap.put(R.id.progressBar, 2);
        viewIdMap.put(R.id.webView, 3);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 1; this
     * object's lock guards all access.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;


    public WebViewBinding2(final DataBindingComponent bindings, final View view) {
        this(bindings, view, mapBindings(bindings, view, 4, includedLayouts, viewIdMap));
    }


    private WebViewBinding2(final DataBindingComponent bindings,
                           final View view,
                           Object[] viewBindings) {
        super(bindings, view
                , 0
                , (ProgressBar) viewBindings[2]
                , (Toolbar) viewBindings[1]
                , (WebView) viewBindings[3]);

        rootLayout = (LinearLayout) viewBindings[0];
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and the value is ignored, since no binding reads variables.
        return true;
    }


    @Override
    protected void executeBindings() {
        // No bound variables; only the pending state is cleared.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
