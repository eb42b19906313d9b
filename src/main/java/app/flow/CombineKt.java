package app.flow;

import ag.w_2;

import androidx.lifecycle.y_2;
import androidx.lifecycle.z_2;

import ng.a_2;
import ng.l_2;
import ng.q_2;

import collections.b0_2;
import collections.d0_2;
import collections.o_2;

public abstract class CombineKt {
	public static w_2 combineSources(b0_2 source1Emitted, b0_2 source2Emitted, b0_2 source3Emitted, z_2 mediatorLiveData, q_2 function3, y_2 liveData, y_2 liveData2, y_2 liveData3) {
		return emitCombined(source1Emitted, source2Emitted, source3Emitted, mediatorLiveData, function3, liveData, liveData2, liveData3);
	}

	// Emits func(latest values) once every source has emitted at least once.
	public static final y_2 combineLatest(y_2 source1, y_2 source2, y_2 source3, q_2 func) {
		o_2.f(source1, "source1");
		o_2.f(source2, "source2");
		o_2.f(source3, "source3");
		o_2.f(func, "func");
		// Each flag is a shared holder so that the per-source lambdas and the merge step read and
		// write the same value.
		z_2 result = new z_2();
		b0_2 source1Emitted = new b0_2();
		b0_2 source2Emitted = new b0_2();
		b0_2 source3Emitted = new b0_2();
		final a_2 merge = new Combiner3(source1Emitted, source2Emitted, source3Emitted, result, func, source1, source2, source3);
		final l_2 function1 = value -> onSource1Emitted(source1Emitted, merge, value);
		// Each source is registered on result with the same two steps: set its own flag, then try
		// the merge.
		result.q(source1, value -> dispatchSource1(function1, value));
		final l_2 function12 = value -> onSource2Emitted(source2Emitted, merge, value);
		result.q(source2, value -> dispatchSource2(function12, value));
		final l_2 function13 = value -> onSource3Emitted(source3Emitted, merge, value);
		result.q(source3, value -> dispatchSource3(function13, value));
		return result;
	}

	private static final w_2 emitCombined(b0_2 $source1Emitted, b0_2 $source2Emitted, b0_2 $source3Emitted, z_2 $result, q_2 $func, y_2 $source1, y_2 $source2, y_2 $source3) {
		o_2.f($source1Emitted, "$source1EmitOnce");
		o_2.f($source2Emitted, "$source2EmitOnce");
		o_2.f($source3Emitted, "$source3EmitOnce");
		o_2.f($result, "$result");
		o_2.f($func, "$func");
		o_2.f($source1, "$source1");
		o_2.f($source2, "$source2");
		o_2.f($source3, "$source3");
		// Nothing reaches result until all three sources have emitted once. After that, any
		// emission from any source recomputes from the current values of all three.
		if (($source1Emitted.X && $source2Emitted.X) && $source3Emitted.X) {
			q_2 function3 = $func;
			Object value = $source1.f();
			o_2.c(value);
			Object value2 = $source2.f();
			o_2.c(value2);
			Object value3 = $source3.f();
			o_2.c(value3);
			// Sources that emitted earlier contribute their latest value, not a value paired with
			// this emission.
			$result.p(function3.h(value, value2, value3));
		}
		return w_2.a;
	}

	private static final w_2 onSource1Emitted(b0_2 $source1Emitted, a_2 $merge, Object it) {
		o_2.f($source1Emitted, "$source1EmitOnce");
		o_2.f($merge, "$merge");
		// The flag is set before merging so that this emission counts toward the all-emitted
		// check.
		$source1Emitted.X = true;
		$merge.c();
		return w_2.a;
	}

	private static final void dispatchSource1(l_2 $tmp0, Object p0) {
		o_2.f($tmp0, "$tmp0");
		$tmp0.invoke(p0);
	}

	private static final w_2 onSource2Emitted(b0_2 $source2Emitted, a_2 $merge, Object it) {
		o_2.f($source2Emitted, "$source2EmitOnce");
		o_2.f($merge, "$merge");
		$source2Emitted.X = true;
		$merge.c();
		return w_2.a;
	}

	private static final void dispatchSource2(l_2 $tmp0, Object p0) {
		o_2.f($tmp0, "$tmp0");
		$tmp0.invoke(p0);
	}

	private static final w_2 onSource3Emitted(b0_2 $source3Emitted, a_2 $merge, Object it) {
		o_2.f($source3Emitted, "$source3EmitOnce");
		o_2.f($merge, "$merge");
		$source3Emitted.X = true;
		$merge.c();
		return w_2.a;
	}

	private static final void dispatchSource3(l_2 $tmp0, Object p0) {
		o_2.f($tmp0, "$tmp0");
		$tmp0.invoke(p0);
	}

	// Emits the initial value until the source emits for the first time.
	public static final y_2 startWith(y_2 $this$startWith, final Object initial) {
		o_2.f($this$startWith, "<this>");
		z_2 result = new z_2();
		// Holds the placeholder source until the real source takes over. It is then set to null,
		// which is how both handlers tell that the switch already happened.
		d0_2 initial2 = new d0_2();
		initial2.X = new androidx.lifecycle.b0_2(initial);
		final l_2 function1 = value -> onFirstEmitted(initial2, result, value);
		// The real source is registered first. Its first value removes the placeholder, so an
		// initial value not yet dispatched is never forwarded.
		result.q($this$startWith, value -> dispatchFirst(function1, value));
		Object switchOn = initial2.X;
		o_2.c(switchOn);
		y_2 switchOnLiveData = (y_2) switchOn;
		final l_2 function12 = value -> onSwitchEmitted(result, initial2, value);
		result.q(switchOnLiveData, value -> dispatchSwitch(function12, value));
		return result;
	}

	/**
	 * Forwards the initial value once, then detaches the placeholder, so every later value comes
	 * only from the real source.
	 */
	private static final w_2 onSwitchEmitted(z_2 $result, d0_2 $initial, Object it) {
		o_2.f($result, "$result");
		o_2.f($initial, "$initial");
		$result.p(it);
		Object switchOn = $initial.X;
		o_2.c(switchOn);
		$result.r((y_2) switchOn);
		// Nulling the holder makes onFirstEmitted skip the removal later.
		$initial.X = null;
		return w_2.a;
	}

	private static final void dispatchSwitch(l_2 $tmp0, Object p0) {
		o_2.f($tmp0, "$tmp0");
		$tmp0.invoke(p0);
	}

	private static final w_2 onFirstEmitted(d0_2 $initial, z_2 $result, Object it) {
		o_2.f($initial, "$initial");
		o_2.f($result, "$result");
		Object switchOn = $initial.X;
		// A null here means the placeholder has already emitted and been removed.
		if (switchOn != null) {
			o_2.c(switchOn);
			$result.r((y_2) switchOn);
			$initial.X = null;
		}
		$result.p(it);
		return w_2.a;
	}

	private static final void dispatchFirst(l_2 $tmp0, Object p0) {
		o_2.f($tmp0, "$tmp0");
		$tmp0.invoke(p0);
	}
}
