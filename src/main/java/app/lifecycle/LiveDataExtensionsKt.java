/*
 * Wraps a LiveData in a new MergedLiveData mediator that re-emits each non-null value from the
 * source and drops null values. mergeLiveData registers the source once. forwardNonNull does the
 * filtering, and invokeCallback passes each value to the Kotlin function. As with any
 * MediatorLiveData, the source is only observed while the mediator has active observers.
 */
package app.lifecycle;

import kotlin.Unit;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class LiveDataExtensionsKt {
    public static final MergedLiveData mergeLiveData(LiveData source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        MergedLiveData mediator = new MergedLiveData();
        Function1 onChanged = value -> forwardNonNull(mediator, value);
        mediator.addSource(source, value -> invokeCallback(onChanged, value));
        return mediator;
    }

    // Null values from the source are not passed on.
    private static final Unit forwardNonNull(MergedLiveData mediator, Object value) {
        Intrinsics.checkNotNullParameter(mediator, "$mediator");
        if (value != null) {
            mediator.setValue(value);
        }
        return Unit.INSTANCE;
    }

    private static final void invokeCallback(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
