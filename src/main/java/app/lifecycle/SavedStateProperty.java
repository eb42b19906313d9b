/*
 * Read-only delegate that returns a SavedStateHandle's MutableLiveData on each read. The entry is
 * keyed by the explicit key or, when that is null, by the property's name. If a default value was
 * given, it goes to the handle's getLiveData(key, default), which seeds the value only when the
 * handle has no entry for that key.
 */
package app.lifecycle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

final class SavedStateProperty implements ReadOnlyProperty {
    private final Object defaultValue;
    private final SavedStateHandle handle;
    private final String key;

    public SavedStateProperty(SavedStateHandle savedStateHandle, String key, Object defaultValue) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.handle = savedStateHandle;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    // Without an explicit key the property name is used.
    @Override
    public MutableLiveData getValue(Object thisRef, KProperty property) {
        MutableLiveData liveData;
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String key = this.key;
        if (key == null) {
            key = property.getName();
        }
        Object defaultValue = this.defaultValue;
        if (defaultValue == null) {
            // With no default, the LiveData holds whatever the handle already stores under the
            // key, which may be nothing.
            liveData = this.handle.getLiveData(key);
            // The handle's getLiveData result is asserted non-null, so the delegate never returns
            // null.
            Intrinsics.checkNotNull(liveData);
        } else {
            liveData = this.handle.getLiveData(key, defaultValue);
            Intrinsics.checkNotNull(liveData);
        }
        return liveData;
    }
}
