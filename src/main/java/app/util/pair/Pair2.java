/*
 * Mutable two-value holder whose equality and hash depend on both fields, and either field may be
 * null.
 */
package app.util.pair;

public class Pair2 {
    public Object first;
    public Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * True when both are null or the same object, or when a equals b.
     */
    private boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public boolean equals(Object other) {
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 otherPair = (Pair2) other;
        return objectsEqual(otherPair.first, this.first) && objectsEqual(otherPair.second, this.second);
    }

    /**
     * XOR of the two hashes, with null counting as 0: hashes 5 and 3 give 6, and swapping the
     * fields gives the same value. The fields are public and mutable, so changing one while the
     * pair is a hash key changes this value.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = this.first == null ? 0 : this.first.hashCode();
        if (this.second != null) {
            i = this.second.hashCode();
        }
        return hashCode ^ i;
    }

    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
