package app.writequeue

import app.event.Event

/**
 * event is nullable, so consumers must handle a message without one.
 */
data class WriteQueueMessage(
    val type: WriteQueueMessageType,
    val event: Event?
)
