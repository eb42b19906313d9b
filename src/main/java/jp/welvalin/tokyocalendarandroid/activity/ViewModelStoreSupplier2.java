/*
 * Returns the activity's ViewModelStore, the same as ViewModelStoreSupplier. It is used for
 * EbookBookmarksListActivity's lazily created view model.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier2 extends Lambda implements Function0 {
    final ComponentActivity activity;

    public ViewModelStoreSupplier2(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        return store;
    }
}
