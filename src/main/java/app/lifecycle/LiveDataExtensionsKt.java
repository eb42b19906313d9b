package app.lifecycle;

import ag.w_2;

import androidx.lifecycle.y_2;

import ng.l_2;

import collections.o_2;

public abstract class LiveDataExtensionsKt {
    /**
     * Each call returns a new mediator whose only input is source. Values reach it only through
     * forwardNonNull, so observers never receive null.
     */
    public static final MergedLiveData mergeLiveData(y_2 source) {
        o_2.f(source, "<this>");
        MergedLiveData mediator = new MergedLiveData();
        l_2 onChanged = value -> forwardNonNull(mediator, value);
        mediator.q(source, value -> invokeCallback(onChanged, value));
        return mediator;
    }

    // Null values from the source are not passed on.
    private static final w_2 forwardNonNull(MergedLiveData mediator, Object value) {
        o_2.f(mediator, "$mediator");
        if (value != null) {
            mediator.p(value);
        }
        return w_2.a;
    }

    private static final void invokeCallback(l_2 callback, Object value) {
        o_2.f(callback, "$tmp0");
        callback.invoke(value);
    }
}
