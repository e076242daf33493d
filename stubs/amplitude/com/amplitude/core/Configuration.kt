/*
 * Stand-in for com.amplitude:analytics-android (not served by the Maven registry): analytics is a
 * service that isn't here, so events are accepted and kept in memory; nothing goes over the network.
 */
package com.amplitude.core

open class Configuration(
    val apiKey: String,
    var instanceName: String = DEFAULT_INSTANCE,
) {
    companion object {
        const val DEFAULT_INSTANCE = "\$default_instance"
    }
}
