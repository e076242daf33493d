/*
 * Stand-in for com.amplitude:analytics-android (not served by the Maven registry): analytics is a
 * service that isn't here, so events are accepted and kept in memory; nothing goes over the network.
 */
package com.amplitude.core.events

open class BaseEvent : EventOptions() {
    open lateinit var eventType: String
    var eventProperties: MutableMap<String, Any?>? = null
    var userProperties: MutableMap<String, Any?>? = null

    /** An event needs a user id or a device id. */
    fun isValid(): Boolean = userId != null || deviceId != null
}
