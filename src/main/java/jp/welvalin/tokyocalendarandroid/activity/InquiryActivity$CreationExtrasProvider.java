package jp.welvalin.tokyocalendarandroid.activity;

import androidx.activity.ComponentActivity;

import viewmodel.CreationExtras;

import collections.Lambda;

import functions.ClickCallback;

/**
 * Uses the producer's extras when the producer exists and returns non-null. A null producer, as
 * InquiryActivity passes, or a null result falls back to the activity defaults.
 */
public final class InquiryActivity$CreationExtrasProvider extends Lambda implements ClickCallback {
    final ComponentActivity activity;
    final ClickCallback producer;

    public InquiryActivity$CreationExtrasProvider(ClickCallback clickCallback, ComponentActivity componentActivity) {
        super(0);
        this.producer = clickCallback;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        ClickCallback clickCallback = this.producer;
        if (clickCallback != null && (creationExtras = (CreationExtras) clickCallback.invoke()) != null) {
            return creationExtras;
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
