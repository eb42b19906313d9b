/*
 * Supplies the CreationExtras for a view model: the producer's result when a producer exists and
 * returns non-null, otherwise the activity's default extras.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class InquiryActivity$CreationExtrasProvider extends Lambda implements Function0 {
    final ComponentActivity activity;
    final Function0 producer;

    public InquiryActivity$CreationExtrasProvider(Function0 clickCallback, ComponentActivity componentActivity) {
        super(0);
        this.producer = clickCallback;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 clickCallback = this.producer;
        // A null producer and a producer that returns null both fall back to the activity default;
        // InquiryActivity passes null, so it gets the default.
        if (clickCallback != null && (creationExtras = (CreationExtras) clickCallback.invoke()) != null) {
            return creationExtras;
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
