/*
 * Stand-in for com.amplitude:analytics-android (not served by the Maven registry): analytics is a
 * service that isn't here, so events are accepted and kept in memory; nothing goes over the network.
 */
package com.amplitude.core.events

class IdentifyEvent : BaseEvent() {
    override var eventType: String = "\$identify"
}
