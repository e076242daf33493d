/*
 * Stand-in for com.amplitude:analytics-android (not served by the Maven registry): analytics is a
 * service that isn't here, so events are accepted and kept in memory; nothing goes over the network.
 */
package com.amplitude.core

import android.util.Log
import com.amplitude.common.Logger
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.EventOptions
import com.amplitude.core.events.Identify
import com.amplitude.core.events.IdentifyEvent
import java.util.UUID

open class Amplitude(open val configuration: Configuration) {
    val store = State()
    val logger: Logger = object : Logger {
        override fun debug(message: String) { Log.d(TAG, message) }
        override fun error(message: String) { Log.e(TAG, message) }
        override fun info(message: String) { Log.i(TAG, message) }
        override fun warn(message: String) { Log.w(TAG, message) }
    }

    /** The events accepted so far, in order: this stand-in's substitute for the upload queue. */
    private val events = mutableListOf<BaseEvent>()

    /**
     * Fills in the ids, time and insert id the event lacks; an event with neither a user id nor a
     * device id is dropped, the others are kept.
     */
    fun track(event: BaseEvent, options: EventOptions? = null): Amplitude {
        options?.let { event.mergeEventOptions(it) }
        if (event.userId == null) event.userId = store.userId
        if (event.deviceId == null) event.deviceId = store.deviceId
        if (event.timestamp == null) event.timestamp = System.currentTimeMillis()
        if (event.insertId == null) event.insertId = UUID.randomUUID().toString()
        if (event.isValid()) {
            synchronized(events) { events.add(event) }
        } else {
            logger.warn("Event is invalid for missing information like userId and deviceId. Dropping event: ${event.eventType}")
        }
        return this
    }

    fun track(eventType: String, eventProperties: Map<String, Any?>? = null, options: EventOptions? = null): Amplitude {
        val event = BaseEvent()
        event.eventType = eventType
        event.eventProperties = eventProperties?.toMutableMap()
        return track(event, options)
    }

    /** Sends the user property operations of identify as an "$identify" event. */
    fun identify(identify: Identify, options: EventOptions? = null): Amplitude {
        val event = IdentifyEvent()
        event.userProperties = identify.properties
        return track(event, options)
    }

    private companion object {
        const val TAG = "Amplitude"
    }
}
