/*
 * Returns the activity's default view model factory on each call, the same as
 * ViewModelFactorySupplier. It is used for EbookBookmarksListActivity's view model.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier2 extends Lambda implements Function0 {
    final ComponentActivity activity;

    public ViewModelFactorySupplier2(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
