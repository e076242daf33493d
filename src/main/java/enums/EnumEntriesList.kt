package enums

import java.io.Serializable

/**
 * Wraps the given array as-is; the array is not copied, so later writes to it show through this
 * list.
 */
internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override fun contains(element: T): Boolean {
        return containsEntry(element)
    }

    override val size: Int get() = entries.size

    // an entry belongs to this list only if it sits at its own ordinal
    fun containsEntry(element: T): Boolean {
        return entries.getOrNull(element.ordinal) === element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("Index $index out of bounds for size ${entries.size}")
        }
        return entries[index]
    }

    /**
     * Constant-time lookup by ordinal. Returns -1 when that ordinal is past the end or its slot
     * holds a different constant.
     */
    fun indexOfEntry(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) !== element) -1 else ordinal
    }

    // entries are unique, so the last index is the same as the first one
    fun lastIndexOfEntry(element: T): Int {
        return indexOf(element)
    }

    override fun indexOf(element: T): Int {
        return indexOfEntry(element)
    }

    override fun lastIndexOf(element: T): Int {
        return lastIndexOfEntry(element)
    }
}
