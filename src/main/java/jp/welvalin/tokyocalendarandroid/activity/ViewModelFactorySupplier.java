package jp.welvalin.tokyocalendarandroid.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import collections.p_2;

/**
 * Supplies the factory ViewModelLazy uses to build the view model, read from the given activity on
 * each call.
 */
public final class ViewModelFactorySupplier extends p_2 implements ng.a_2 {
    final ComponentActivity activity;

    public ViewModelFactorySupplier(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory c() {
        ViewModelProvider.Factory factory = this.activity.l();
        return factory;
    }
}
