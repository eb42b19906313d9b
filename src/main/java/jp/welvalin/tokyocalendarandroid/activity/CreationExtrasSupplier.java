package jp.welvalin.tokyocalendarandroid.activity;

import androidx.activity.ComponentActivity;

import collections.p_2;

public final class CreationExtrasSupplier extends p_2 implements ng.a_2 {
    final ng.a_2 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasSupplier(ng.a_2 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = componentActivity;
    }

    @Override
    public final b1.a_2 c() {
        b1.a_2 extras;
        ng.a_2 producer = this.extrasProducer;
        // Uses extrasProducer's result when a producer is given and it returns non-null. Otherwise
        // it falls back to the value the activity provides.
        if (producer != null && (extras = (b1.a_2) producer.c()) != null) {
            return extras;
        }
        extras = this.activity.n();
        return extras;
    }
}
