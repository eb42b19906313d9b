/*
 * Creates SavedStateProperty delegates over a SavedStateHandle, and supports calls that leave the
 * key or default unset.
 */
package app.lifecycle;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadOnlyProperty;

public abstract class SavedStateKt {
    // Bits of mask mark arguments that fall back to null.
    public static ReadOnlyProperty savedStatePropertyWithDefaults(SavedStateHandle handle, String key, Object defaultValue, int mask, Object marker) {
        // With mask 3 both the key and the default become null, so the property is keyed by its
        // own name and has no default.
        if ((mask & 1) != 0) {
            key = null;
        }
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return savedStateProperty(handle, key, defaultValue);
    }

    public static final ReadOnlyProperty savedStateProperty(SavedStateHandle handle, String key, Object defaultValue) {
        Intrinsics.checkNotNullParameter(handle, "<this>");
        return new SavedStateProperty(handle, key, defaultValue);
    }
}
