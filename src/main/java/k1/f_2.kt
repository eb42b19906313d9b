package k1

import yg.e0_2
import yg.h1_2

/**
 * Each dispatcher is created on first request per database and then reused under a fixed key. A
 * value stored under that key must be an e0_2, or the cast fails.
 */
object f_2 {

    /**
     * A dispatcher for queries, created once and cached in the database's backing field map.
     */
    @JvmStatic
    fun a(db: r_2): e0_2 {
        val backingFieldMap = db.k()
        val key = "QueryDispatcher"
        val value = backingFieldMap[key]
        return if (value == null) {
            h1_2.a(db.o()).apply {
                backingFieldMap[key] = this
            }
        } else {
            value as e0_2
        }
    }

    /**
     * A dispatcher for transactions, created once and cached in the database's backing field map.
     */
    @JvmStatic
    fun b(db: r_2): e0_2 {
        val backingFieldMap = db.k()
        val key = "TransactionDispatcher"
        val value = backingFieldMap[key]
        return if (value == null) {
            h1_2.a(db.s()).apply {
                backingFieldMap[key] = this
            }
        } else {
            value as e0_2
        }
    }
}
