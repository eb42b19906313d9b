/*
 * Property delegate that holds a value for a Fragment only while the fragment's view exists. The
 * constructor adds an observer to the fragment's lifecycle. When that observer gets onCreate, it
 * starts watching the fragment's view-lifecycle-owner LiveData, and each non-null view owner gets
 * a ClearOnDestroyObserver. When that view is destroyed, the observer sets the value to null
 * through assign. Reads throw until setValue stores a new value, so the value must be set after
 * each view is created.
 */
package app.lifecycle;

import kotlin.Unit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

/**
 * A value holder that automatically clears the reference if the [Fragment]'s views are destroyed.
 */
public final class AutoClearedValue implements ReadOnlyProperty {
    private final Fragment fragment;
    /**
     * A null value means it was never set or the last view was destroyed; getValue throws in that
     * state.
     */
    private Object value;

    public AutoClearedValue(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        fragment.getLifecycle().addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {

            @Override
            public void onCreate(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                AutoClearedValue autoClearedValue = AutoClearedValue.this;
                Function1 onViewLifecycleOwner = viewOwner -> clearOnViewDestroy(autoClearedValue, (LifecycleOwner) viewOwner);
                // The fragment itself is the LiveData owner, so this observation lasts as long as
                // the fragment and not just one view.
                AutoClearedValue.this.getFragment().getViewLifecycleOwnerLiveData().observe(AutoClearedValue.this.getFragment(), viewOwner -> dispatchToCallback(onViewLifecycleOwner, viewOwner));
            }

            // Each new view lifecycle gets an observer that drops the value when that view is destroyed.
            private static final Unit clearOnViewDestroy(AutoClearedValue autoClearedValue, LifecycleOwner viewLifecycleOwner) {
                Intrinsics.checkNotNullParameter(autoClearedValue, "this$0");
                // Null owners published by the LiveData are skipped; only a real view lifecycle
                // gets a clearing observer.
                if (viewLifecycleOwner != null) {
                    androidx.lifecycle.Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.addObserver(new ClearOnDestroyObserver(autoClearedValue));
                    }
                }
                return Unit.INSTANCE;
            }

            private static final void dispatchToCallback(Function1 callback, Object value) {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
            }
        });
    }

    // Lets the destroy observer clear the held value.
    public static final void assign(AutoClearedValue autoClearedValue, Object value) {
        autoClearedValue.value = value;
    }

    /**
     * Untyped entry point from ReadOnlyProperty; casting thisRef to Fragment throws
     * ClassCastException for any other receiver.
     */
    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return getValue((Fragment) thisRef, property);
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    public Object getValue(Fragment thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object value = this.value;
        if (value == null) {
            throw new IllegalStateException("should never call auto-cleared-value get when it might not be available");
        }
        return value;
    }

    /**
     * A null value is rejected by checkNotNullParameter, so clearing happens only through assign.
     */
    public void setValue(Fragment thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
