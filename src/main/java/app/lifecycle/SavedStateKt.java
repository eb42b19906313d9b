package app.lifecycle;

import androidx.lifecycle.k0_2;

import collections.o_2;

import qg.b_2;

public abstract class SavedStateKt {
    // Bits of mask mark arguments that fall back to null.
    public static b_2 savedStatePropertyWithDefaults(k0_2 handle, String key, Object defaultValue, int mask, Object marker) {
        // Example: mask 3 clears both key and defaultValue, so the property name becomes the key
        // and no default applies.
        if ((mask & 1) != 0) {
            key = null;
        }
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return savedStateProperty(handle, key, defaultValue);
    }

    public static final b_2 savedStateProperty(k0_2 handle, String key, Object defaultValue) {
        o_2.f(handle, "<this>");
        return new SavedStateProperty(handle, key, defaultValue);
    }
}
