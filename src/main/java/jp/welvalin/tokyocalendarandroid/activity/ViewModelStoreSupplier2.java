package jp.welvalin.tokyocalendarandroid.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import collections.p_2;

/**
 * Supplies this activity's ViewModelStore to ViewModelLazy, so the view model lives as long as
 * that store does.
 */
public final class ViewModelStoreSupplier2 extends p_2 implements ng.a_2 {
    final ComponentActivity activity;

    public ViewModelStoreSupplier2(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore c() {
        ViewModelStore store = this.activity.u();
        return store;
    }
}
