/*
 * Stand-in for com.amplitude:analytics-android (not served by the Maven registry): analytics is a
 * service that isn't here, so events are accepted and kept in memory; nothing goes over the network.
 */
package com.amplitude.core.events

open class EventOptions {
    var userId: String? = null
    var deviceId: String? = null
    var timestamp: Long? = null
    var insertId: String? = null

    /** Takes each option that is set in options. */
    fun mergeEventOptions(options: EventOptions) {
        options.userId?.let { userId = it }
        options.deviceId?.let { deviceId = it }
        options.timestamp?.let { timestamp = it }
        options.insertId?.let { insertId = it }
    }
}
