/*
 * Copies a collection's elements into an Array<Any?>, following the iterator rather than trusting
 * size(), so a collection whose element count changes during iteration still gives exactly the
 * elements seen. Both overloads share the same loop: fill, grow by about half when full and more
 * elements remain, and trim when the iterator stops early. The second overload reuses the caller's
 * array when it is large enough and writes a null just after the last element.
 */
package og

object CollectionToArray {
    private val EMPTY: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // An empty collection gets the one shared zero-length array, so no allocation happens.
        if (size == 0) return EMPTY
        val iterator = collection.iterator()
        // Covers a collection that reports a nonzero size but yields nothing.
        if (!iterator.hasNext()) return EMPTY
        var i = 0
        var array = arrayOfNulls<Any?>(size)
        while (true) {
            array[i++] = iterator.next()
            if (i >= array.size) {
                if (!iterator.hasNext()) {
                    return array
                }
                // Grow by about half, capped just below Int.MAX_VALUE
                var cap = i * 3 + 1 ushr 1
                if (cap <= i) {
                    cap = 2147483645
                    if (i >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                }
                array = array.copyOf<Any?>(cap)
            } else if (!iterator.hasNext()) {
                break
            }
        }
        // The iterator ended before the array filled: a size of 5 with 3 elements yields a
        // length-3 copy.
        array = array.copyOf<Any?>(i)
        return array
    }

    @JvmStatic
    fun toArray(collection: Collection<*>, spare: Array<Any?>?): Array<Any?> {
        // A null spare array throws NullPointerException here.
        var spare = spare!!
        val size = collection.size
        var i = 0
        if (size == 0) {
            if (spare.size > 0) {
                // A null in slot 0 marks that no elements were written.
                spare[0] = null
            }
            return spare
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (spare.size > 0) {
                spare[0] = null
            }
            return spare
        }
        val array = if (size <= spare.size)
            spare
        else
            java.lang.reflect.Array.newInstance(spare.javaClass.getComponentType(), size) as Array<Any?>
        var array2 = array
        while (true) {
            array2[i] = iterator.next()
            if (++i >= array2.size) {
                if (!iterator.hasNext()) {
                    // An exactly filled array is returned as is, with no room for a trailing null.
                    return array2
                }
                // Grow by about half, capped just below Int.MAX_VALUE
                var cap = i * 3 + 1 ushr 1
                if (cap <= i) {
                    cap = 2147483645
                    if (i >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                }
                array2 = array2.copyOf(cap)
            } else if (!iterator.hasNext()) {
                break
            }
        }
        // The caller's array was big enough: mark the end with a null
        if (array2 === spare) {
            // The loop breaks only when i is below the array length, so this index is in range.
            spare[i] = null
            return spare
        }
        // A grown or newly made array is trimmed to the i elements actually read.
        spare = array2.copyOf(i)
        return spare
    }
}
