/*
 * Stand-in for com.amplitude:analytics-android (not served by the Maven registry): analytics is a
 * service that isn't here, so events are accepted and kept in memory; nothing goes over the network.
 */
package com.amplitude.core

/** The ids that events are sent under. */
class State {
    var userId: String? = null
    var deviceId: String? = null
}
