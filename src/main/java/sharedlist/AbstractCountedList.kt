/*
 * Routes size to elementCount() and removeAt to removeElementAt, both final, so subclasses supply
 * those two methods instead.
 */
package sharedlist

import java.util.AbstractList

public abstract class AbstractCountedList<E> protected
constructor() : AbstractList<E>(), MutableList<E> {

    public abstract fun elementCount(): Int

    public final override fun removeAt(index: Int): E {
        return removeElementAt(index)
    }

    public final override val size: Int
        get() = elementCount()

    public abstract fun removeElementAt(index: Int): E
}
