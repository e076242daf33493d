/*
 * Stand-in for com.amplitude:analytics-android (not served by the Maven registry): analytics is a
 * service that isn't here, so events are accepted and kept in memory; nothing goes over the network.
 */
package com.amplitude.android

import java.util.UUID

/** The Android client: on creation the device gets a random id ("R" marks it as random). */
open class Amplitude(override val configuration: Configuration) : com.amplitude.core.Amplitude(configuration) {
    init {
        store.deviceId = UUID.randomUUID().toString() + "R"
    }
}
