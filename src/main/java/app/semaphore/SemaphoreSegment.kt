/*
 * One fixed-size segment of slots used by a semaphore's list of segments; its size comes from
 * SEMAPHORE.SEGMENT_SIZE().
 */
package app.semaphore

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import concurrent.Segment

internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    val slots: AtomicReferenceArray<Any> = AtomicReferenceArray<Any>(SEMAPHORE.SEGMENT_SIZE())
    public override fun getMaxSlots(): Int {
        return SEMAPHORE.SEGMENT_SIZE()
    }

    public override fun onCancellation(index: Int, cause: Throwable, context: CoroutineContext) {
        // On cancellation the slot is overwritten with the TAKEN marker, and the base segment is
        // then told that the slot is cleaned.
        slots.set(index, SEMAPHORE.TAKEN())
        onSlotCleaned()
    }

    override fun toString(): String {
        return "SemaphoreSegment[id=$id, hashCode=" + hashCode() + ']'
    }
}
