/*
 * Lifecycle observer placed on one fragment view lifecycle. When that lifecycle is destroyed, it
 * clears the linked AutoClearedValue through AutoClearedValue.assign.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ClearOnDestroyObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    final AutoClearedValue autoClearedValue;

    ClearOnDestroyObserver(AutoClearedValue autoClearedValue) {
        this.autoClearedValue = autoClearedValue;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        AutoClearedValue.assign(this.autoClearedValue, null);
    }
}
