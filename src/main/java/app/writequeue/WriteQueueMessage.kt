/*
 * Pairs a write-queue message type with an optional Amplitude event.
 */
package app.writequeue

import com.amplitude.core.events.BaseEvent

data class WriteQueueMessage(
    val type: WriteQueueMessageType,
    val event: BaseEvent?
)
