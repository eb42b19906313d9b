package app.lifecycle;

import androidx.lifecycle.z_2;

// Mediator filled by LiveDataExtensionsKt.mergeLiveData.
public final class MergedLiveData extends z_2 {
}
