/*
 * Wrapper whose content can be taken only once. The first consume returns the content and marks it
 * consumed, and later calls return null.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class OneOffValue<T> {
    private final T content;
    private boolean consumed;

    public OneOffValue(T content) {
        this.content = content;
    }

    public final T consume() {
        if (this.consumed) {
            // Null here cannot be told apart from a wrapper whose content was null to begin with.
            return null;
        }
        this.consumed = true;
        return this.content;
    }

    /**
     * Equality and hashCode use only the content, so a consumed wrapper equals an unconsumed one
     * with equal content.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OneOffValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, ((OneOffValue) other).content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        T t = this.content;
        if (t == null) {
            return 0;
        }
        return t.hashCode();
    }

    @Override
    public String toString() {
        return "OneOffValue(consumed=" + this.consumed + ", content=" + this.content + ")";
    }
}
