package app.lifecycle;

import androidx.fragment.app.Fragment;

import collections.o_2;

public abstract class FragmentAutoClearKt {
    /**
     * Each call creates a new holder registered on the given fragment.
     */
    public static final AutoClearedValue autoCleared(Fragment fragment) {
        o_2.f(fragment, "<this>");
        return new AutoClearedValue(fragment);
    }
}
