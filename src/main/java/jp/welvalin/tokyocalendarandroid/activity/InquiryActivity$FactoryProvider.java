/*
 * Yields the activity's default ViewModelProvider.Factory, read on each invoke rather than at
 * construction, so the view model lazy fetches it only when it first builds the view model.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class InquiryActivity$FactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public InquiryActivity$FactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
