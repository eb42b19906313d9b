/*
 * Supplies the CreationExtras used when a view model is created. It uses the given producer's
 * result when a producer exists and returns non-null; otherwise it returns the activity's default
 * extras. With a null producer, as ArticlePartsPhotoViewerActivity passes, it always yields the
 * defaults.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasSupplier(Function0 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
