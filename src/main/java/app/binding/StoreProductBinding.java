/*
 * Holds no views and declares no setters, only two nullable protected fields, a store product tag
 * and a tag click handler, which start null and are never assigned in the code shown here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ProductTagAdapter;
import jp.welvalin.tokyocalendarandroid.models.StoreProductTag;

public abstract class StoreProductBinding extends ViewDataBinding {

    protected StoreProductBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    protected StoreProductTag storeProductTag;
    @Nullable
    protected ProductTagAdapter.TagClickHandler item;
}
