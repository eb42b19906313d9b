package app.flow;

import androidx.lifecycle.y_2;
import androidx.lifecycle.z_2;

import ng.a_2;
import ng.q_2;

import collections.b0_2;

/**
 * Bundles the three emitted flags, the result and the sources so each source's observer can rerun
 * the same merge step. The flag objects are shared with those observers, so every emission sees
 * the same state.
 */
public final class Combiner3 implements a_2 {
	public final b0_2 source1Emitted;
	public final b0_2 source2Emitted;
	public final b0_2 source3Emitted;
	public final z_2 result;
	public final q_2 func;
	public final y_2 source1;
	public final y_2 source2;
	public final y_2 source3;

	public Combiner3(b0_2 booleanRef, b0_2 booleanRef2, b0_2 booleanRef3, z_2 mediatorLiveData, q_2 function3, y_2 liveData, y_2 liveData2, y_2 liveData3) {
		this.source1Emitted = booleanRef;
		this.source2Emitted = booleanRef2;
		this.source3Emitted = booleanRef3;
		this.result = mediatorLiveData;
		this.func = function3;
		this.source1 = liveData;
		this.source2 = liveData2;
		this.source3 = liveData3;
	}

	/**
	 * Called after every source emission, not only the first one.
	 */
	@Override
	public final Object c() {
		return CombineKt.combineSources(this.source1Emitted, this.source2Emitted, this.source3Emitted, this.result, this.func, this.source1, this.source2, this.source3);
	}
}
