package app.lifecycle;

import androidx.lifecycle.s_2;

import collections.o_2;

public final class ClearOnDestroyObserver implements androidx.lifecycle.e_2 {
    final AutoClearedValue autoClearedValue;

    ClearOnDestroyObserver(AutoClearedValue autoClearedValue) {
        this.autoClearedValue = autoClearedValue;
    }

    /**
     * Resets the value to null. Later getValue calls throw until setValue runs again.
     */
    @Override
    public void C(s_2 owner) {
        o_2.f(owner, "owner");
        AutoClearedValue.assign(this.autoClearedValue, null);
    }
}
