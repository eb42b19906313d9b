/*
 * Installs a click listener that forwards a view click to the given function only when
 * ViewPostGate.postOnce returns true for that view, so clicks the gate rejects are dropped.
 */
package app.cardinput2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewClickKt {
    public static final void setOnValidClick(View view, Function1 click) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(click, "click");
        view.setOnClickListener(v -> onValidClick(click, v));
    }

    private static final void onValidClick(Function1 click, View view) {
        Intrinsics.checkNotNullParameter(click, "$click");
        ViewPostGate gate = ViewPostGate.INSTANCE;
        Intrinsics.checkNotNull(view);
        if (gate.postOnce(view)) {
            click.invoke(view);
        }
    }

}
