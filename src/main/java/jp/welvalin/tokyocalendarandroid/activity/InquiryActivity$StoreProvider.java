/*
 * Gives the view model lazy this activity's ViewModelStore, so the view model lives in that store
 * for the activity's lifetime, across configuration changes included.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class InquiryActivity$StoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public InquiryActivity$StoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
