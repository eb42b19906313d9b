package app.cardinput2;

import android.view.View;

import ng.l_2;

import collections.o_2;

public abstract class ViewClickKt {
    public static final void setOnValidClick(View view, l_2 click) {
        o_2.f(view, "<this>");
        o_2.f(click, "click");
        view.setOnClickListener(v -> onValidClick(click, v));
    }

    /**
     * The click runs only when the gate's postOnce accepts this view; otherwise the tap is
     * dropped.
     */
    private static final void onValidClick(l_2 click, View view) {
        o_2.f(click, "$click");
        ViewPostGate gate = ViewPostGate.INSTANCE;
        o_2.c(view);
        if (gate.postOnce(view)) {
            click.invoke(view);
        }
    }

}
