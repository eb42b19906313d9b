package app.lifecycle;

import ag.w_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.s_2;

import ng.l_2;

import collections.o_2;

import qg.b_2;

import app.model.i_2;

/**
 * A value holder that automatically clears the reference if the [Fragment]'s views are destroyed.
 */
public final class AutoClearedValue implements b_2 {
    private final Fragment fragment;
    private Object value;

    /**
     * One holder serves one fragment. The observer added here wires clearOnViewDestroy to each
     * view owner the fragment reports, so every recreated view gets its own clearing observer.
     */
    public AutoClearedValue(Fragment fragment) {
        o_2.f(fragment, "fragment");
        this.fragment = fragment;
        fragment.O().a(new androidx.lifecycle.e_2() {

            @Override
            public void e(s_2 owner) {
                o_2.f(owner, "owner");
                AutoClearedValue autoClearedValue = AutoClearedValue.this;
                l_2 onViewLifecycleOwner = viewOwner -> clearOnViewDestroy(autoClearedValue, (s_2) viewOwner);
                AutoClearedValue.this.getFragment().g0().j(AutoClearedValue.this.getFragment(), viewOwner -> dispatchToCallback(onViewLifecycleOwner, viewOwner));
            }

            // Each new view lifecycle gets an observer that drops the value when that view is destroyed.
            private static final w_2 clearOnViewDestroy(AutoClearedValue autoClearedValue, s_2 viewLifecycleOwner) {
                o_2.f(autoClearedValue, "this$0");
                // A null owner means there is no view. Nothing is registered then, and the held
                // value stays as it is.
                if (viewLifecycleOwner != null) {
                    androidx.lifecycle.k_2 lifecycle = viewLifecycleOwner.O();
                    if (lifecycle != null) {
                        lifecycle.a(new ClearOnDestroyObserver(autoClearedValue));
                    }
                }
                return w_2.a;
            }

            private static final void dispatchToCallback(l_2 callback, Object value) {
                o_2.f(callback, "$tmp0");
                callback.invoke(value);
            }
        });
    }

    // Lets the destroy observer clear the held value.
    public static final void assign(AutoClearedValue autoClearedValue, Object value) {
        autoClearedValue.value = value;
    }

    /**
     * thisRef must be a Fragment; any other receiver fails the cast.
     */
    @Override
    public Object a(Object thisRef, i_2 property) {
        return getValue((Fragment) thisRef, property);
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    public Object getValue(Fragment thisRef, i_2 property) {
        o_2.f(thisRef, "thisRef");
        o_2.f(property, "property");
        Object value = this.value;
        // Null means the value was never set or was cleared by the destroy observer. Reading
        // outside the view's lifetime throws rather than returning null.
        if (value == null) {
            throw new IllegalStateException("should never call auto-cleared-value get when it might not be available");
        }
        return value;
    }

    public void setValue(Fragment thisRef, i_2 property, Object value) {
        o_2.f(thisRef, "thisRef");
        o_2.f(property, "property");
        // setValue refuses null, so only assign, called from the destroy observer, can clear the
        // value.
        o_2.f(value, "value");
        this.value = value;
    }
}
