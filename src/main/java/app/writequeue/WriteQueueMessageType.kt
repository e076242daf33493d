/*
 * Two write-queue message kinds, EVENT and FLUSH, used as WriteQueueMessage.type.
 */
package app.writequeue

enum class WriteQueueMessageType {
    EVENT,
    FLUSH
}
