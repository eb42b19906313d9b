package app.lifecycle;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.k0_2;

import collections.o_2;

import qg.b_2;

import app.model.i_2;

final class SavedStateProperty implements b_2 {
    private final Object defaultValue;
    private final k0_2 handle;
    private final String key;

    /**
     * key and defaultValue may both be null; each changes which lookup a read performs.
     */
    public SavedStateProperty(k0_2 savedStateHandle, String key, Object defaultValue) {
        o_2.f(savedStateHandle, "savedStateHandle");
        this.handle = savedStateHandle;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    // Without an explicit key the property name is used.
    @Override
    public b0_2 a(Object thisRef, i_2 property) {
        b0_2 liveData;
        o_2.f(thisRef, "thisRef");
        o_2.f(property, "property");
        // The key is resolved on every read rather than stored, so one instance can back
        // differently named properties.
        String key = this.key;
        if (key == null) {
            key = property.getName();
        }
        Object defaultValue = this.defaultValue;
        // A null default takes the key-only branch, so null can never be passed on as a default
        // value.
        if (defaultValue == null) {
            liveData = this.handle.e(key);
            o_2.c(liveData);
        } else {
            liveData = this.handle.f(key, defaultValue);
            o_2.c(liveData);
        }
        return liveData;
    }
}
