package app.lifecycle;

import androidx.lifecycle.MediatorLiveData;

// Mediator filled by LiveDataExtensionsKt.mergeLiveData.
public final class MergedLiveData extends MediatorLiveData {
}
