/*
 * LiveData helpers built on MediatorLiveData. combineLatest gives each of three sources an
 * observer that sets that source's flag and runs one shared Combiner3, which reaches emitCombined
 * through combineSources. Once all three flags are set, each later emission from any source
 * recomputes func over the sources' current values. startWith returns a mediator that first relays
 * a MutableLiveData holding the initial value, then follows the real source from its first
 * emission on. The state shared between callbacks lives in Ref holders captured by the lambdas.
 */
package app.flow;

import kotlin.Unit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public abstract class CombineKt {
	/**
	 * Package-visible bridge that lets Combiner3 reach the private emitCombined with the state
	 * captured by combineLatest.
	 */
	public static Unit combineSources(Ref.BooleanRef source1Emitted, Ref.BooleanRef source2Emitted, Ref.BooleanRef source3Emitted, MediatorLiveData mediatorLiveData, Function3 function3, LiveData liveData, LiveData liveData2, LiveData liveData3) {
		return emitCombined(source1Emitted, source2Emitted, source3Emitted, mediatorLiveData, function3, liveData, liveData2, liveData3);
	}

	// Emits func(latest values) once every source has emitted at least once.
	public static final LiveData combineLatest(LiveData source1, LiveData source2, LiveData source3, Function3 func) {
		// The returned LiveData emits only after every source has emitted at least once; from then
		// on, any source's emission produces a new combined value.
		Intrinsics.checkNotNullParameter(source1, "source1");
		Intrinsics.checkNotNullParameter(source2, "source2");
		Intrinsics.checkNotNullParameter(source3, "source3");
		Intrinsics.checkNotNullParameter(func, "func");
		// A MediatorLiveData subscribes to its sources only while it has active observers, so
		// nothing is combined until the returned LiveData is observed.
		MediatorLiveData result = new MediatorLiveData();
		// Each flag starts false, turns true on its source's first emission and is never reset.
		Ref.BooleanRef source1Emitted = new Ref.BooleanRef();
		Ref.BooleanRef source2Emitted = new Ref.BooleanRef();
		Ref.BooleanRef source3Emitted = new Ref.BooleanRef();
		// One Combiner3 instance is shared by all three observers, so each of them checks the same
		// three flags.
		final Function0 merge = new Combiner3(source1Emitted, source2Emitted, source3Emitted, result, func, source1, source2, source3);
		final Function1 function1 = value -> onSource1Emitted(source1Emitted, merge, value);
		// A source that already holds a value delivers it when the mediator becomes active, so a
		// value set before this call still counts as an emission.
		result.addSource(source1, value -> dispatchSource1(function1, value));
		final Function1 function12 = value -> onSource2Emitted(source2Emitted, merge, value);
		result.addSource(source2, value -> dispatchSource2(function12, value));
		final Function1 function13 = value -> onSource3Emitted(source3Emitted, merge, value);
		result.addSource(source3, value -> dispatchSource3(function13, value));
		return result;
	}

	private static final Unit emitCombined(Ref.BooleanRef $source1Emitted, Ref.BooleanRef $source2Emitted, Ref.BooleanRef $source3Emitted, MediatorLiveData $result, Function3 $func, LiveData $source1, LiveData $source2, LiveData $source3) {
		Intrinsics.checkNotNullParameter($source1Emitted, "$source1EmitOnce");
		Intrinsics.checkNotNullParameter($source2Emitted, "$source2EmitOnce");
		Intrinsics.checkNotNullParameter($source3Emitted, "$source3EmitOnce");
		Intrinsics.checkNotNullParameter($result, "$result");
		Intrinsics.checkNotNullParameter($func, "$func");
		Intrinsics.checkNotNullParameter($source1, "$source1");
		Intrinsics.checkNotNullParameter($source2, "$source2");
		Intrinsics.checkNotNullParameter($source3, "$source3");
		// Example: source1 emits A, giving flags true, false, false, so nothing happens. source2
		// emits B, and still nothing. source3 emits C, so the result becomes func(A, B, C). A
		// later emission A2 from source1 gives func(A2, B, C).
		if (($source1Emitted.element && $source2Emitted.element) && $source3Emitted.element) {
			Function3 function3 = $func;
			Object value = $source1.getValue();
			// The flags record that a source emitted, not that its value is non-null, so a source
			// that emitted null makes this check throw once all flags are set.
			Intrinsics.checkNotNull(value);
			Object value2 = $source2.getValue();
			Intrinsics.checkNotNull(value2);
			Object value3 = $source3.getValue();
			Intrinsics.checkNotNull(value3);
			// setValue must run on the main thread, which is where mediator source callbacks are
			// delivered.
			$result.setValue(function3.invoke(value, value2, value3));
		}
		return Unit.INSTANCE;
	}

	private static final Unit onSource1Emitted(Ref.BooleanRef $source1Emitted, Function0 $merge, Object it) {
		Intrinsics.checkNotNullParameter($source1Emitted, "$source1EmitOnce");
		Intrinsics.checkNotNullParameter($merge, "$merge");
		// The flag is set before merge runs, so this very emission can be the one that completes
		// the set.
		$source1Emitted.element = true;
		$merge.invoke();
		return Unit.INSTANCE;
	}

	/**
	 * Adapts the observer callback to the Function1 built above; the three dispatch methods differ
	 * only in which function they forward to.
	 */
	private static final void dispatchSource1(Function1 $tmp0, Object p0) {
		Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
		$tmp0.invoke(p0);
	}

	private static final Unit onSource2Emitted(Ref.BooleanRef $source2Emitted, Function0 $merge, Object it) {
		Intrinsics.checkNotNullParameter($source2Emitted, "$source2EmitOnce");
		Intrinsics.checkNotNullParameter($merge, "$merge");
		$source2Emitted.element = true;
		$merge.invoke();
		return Unit.INSTANCE;
	}

	private static final void dispatchSource2(Function1 $tmp0, Object p0) {
		Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
		$tmp0.invoke(p0);
	}

	private static final Unit onSource3Emitted(Ref.BooleanRef $source3Emitted, Function0 $merge, Object it) {
		Intrinsics.checkNotNullParameter($source3Emitted, "$source3EmitOnce");
		Intrinsics.checkNotNullParameter($merge, "$merge");
		$source3Emitted.element = true;
		$merge.invoke();
		return Unit.INSTANCE;
	}

	private static final void dispatchSource3(Function1 $tmp0, Object p0) {
		Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
		$tmp0.invoke(p0);
	}

	// Emits the initial value until the source emits for the first time.
	public static final LiveData startWith(LiveData $this$startWith, final Object initial) {
		// The initial value is shown only until the receiver first emits; every emission of the
		// receiver is relayed after that.
		Intrinsics.checkNotNullParameter($this$startWith, "<this>");
		MediatorLiveData result = new MediatorLiveData();
		// The initial-value LiveData sits in a shared Ref so that whichever callback fires first
		// can detach it and clear the Ref.
		Ref.ObjectRef initial2 = new Ref.ObjectRef();
		initial2.element = new androidx.lifecycle.MutableLiveData(initial);
		final Function1 function1 = value -> onFirstEmitted(initial2, result, value);
		// The real source is added first. When the mediator becomes active, sources are plugged in
		// insertion order, so a real source that already holds a value wins, and the initial value
		// is removed before it is delivered.
		result.addSource($this$startWith, value -> dispatchFirst(function1, value));
		Object switchOn = initial2.element;
		Intrinsics.checkNotNull(switchOn);
		LiveData switchOnLiveData = (LiveData) switchOn;
		final Function1 function12 = value -> onSwitchEmitted(result, initial2, value);
		result.addSource(switchOnLiveData, value -> dispatchSwitch(function12, value));
		return result;
	}

	/**
	 * Relays the initial value once, then detaches its LiveData and clears the Ref, so it cannot
	 * fire again.
	 */
	private static final Unit onSwitchEmitted(MediatorLiveData $result, Ref.ObjectRef $initial, Object it) {
		Intrinsics.checkNotNullParameter($result, "$result");
		Intrinsics.checkNotNullParameter($initial, "$initial");
		$result.setValue(it);
		Object switchOn = $initial.element;
		Intrinsics.checkNotNull(switchOn);
		$result.removeSource((LiveData) switchOn);
		$initial.element = null;
		return Unit.INSTANCE;
	}

	private static final void dispatchSwitch(Function1 $tmp0, Object p0) {
		Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
		$tmp0.invoke(p0);
	}

	private static final Unit onFirstEmitted(Ref.ObjectRef $initial, MediatorLiveData $result, Object it) {
		Intrinsics.checkNotNullParameter($initial, "$initial");
		Intrinsics.checkNotNullParameter($result, "$result");
		Object switchOn = $initial.element;
		// The Ref is null once the initial value has been relayed and removed; only the first real
		// emission that finds it still set needs to detach it.
		if (switchOn != null) {
			Intrinsics.checkNotNull(switchOn);
			$result.removeSource((LiveData) switchOn);
			$initial.element = null;
		}
		// Example: initial 0 and the source emits 5 before 0 was delivered. The initial source is
		// removed, the result becomes 5, and 0 is never seen.
		$result.setValue(it);
		return Unit.INSTANCE;
	}

	private static final void dispatchFirst(Function1 $tmp0, Object p0) {
		Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
		$tmp0.invoke(p0);
	}
}
