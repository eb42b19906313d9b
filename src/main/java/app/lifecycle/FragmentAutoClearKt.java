/*
 * autoCleared returns a new AutoClearedValue bound to the given Fragment, which must be non-null.
 */
package app.lifecycle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentAutoClearKt {
    public static final AutoClearedValue autoCleared(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new AutoClearedValue(fragment);
    }
}
