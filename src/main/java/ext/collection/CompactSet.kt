package ext.collection

/**
 * A small set of distinct values in the order they were added; count is the number held.
 */
class CompactSet<E> : LinkedHashSet<E>() {
    val count: Int
        get() = size
}
