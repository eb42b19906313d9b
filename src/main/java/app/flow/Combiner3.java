/*
 * A Function0 that holds the flags, result, combine function and sources from one combineLatest
 * call. Whenever a source's observer invokes it, it passes them to CombineKt.combineSources, which
 * sets a new result only when all three sources have emitted.
 */
package app.flow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref;

public final class Combiner3 implements Function0 {
	/**
	 * The flags are the same Ref objects the observers update, not copies, so changes made by the
	 * observers are visible here.
	 */
	public final Ref.BooleanRef source1Emitted;
	public final Ref.BooleanRef source2Emitted;
	public final Ref.BooleanRef source3Emitted;
	public final MediatorLiveData result;
	public final Function3 func;
	public final LiveData source1;
	public final LiveData source2;
	public final LiveData source3;

	public Combiner3(Ref.BooleanRef booleanRef, Ref.BooleanRef booleanRef2, Ref.BooleanRef booleanRef3, MediatorLiveData mediatorLiveData, Function3 function3, LiveData liveData, LiveData liveData2, LiveData liveData3) {
		this.source1Emitted = booleanRef;
		this.source2Emitted = booleanRef2;
		this.source3Emitted = booleanRef3;
		this.result = mediatorLiveData;
		this.func = function3;
		this.source1 = liveData;
		this.source2 = liveData2;
		this.source3 = liveData3;
	}

	@Override
	public final Object invoke() {
		// Returns Unit; any new combined value is delivered by setting it on result, not through
		// this return value.
		return CombineKt.combineSources(this.source1Emitted, this.source2Emitted, this.source3Emitted, this.result, this.func, this.source1, this.source2, this.source3);
	}
}
