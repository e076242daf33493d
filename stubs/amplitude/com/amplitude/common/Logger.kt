/*
 * Stand-in for com.amplitude:analytics-android (not served by the Maven registry): analytics is a
 * service that isn't here, so events are accepted and kept in memory; nothing goes over the network.
 */
package com.amplitude.common

interface Logger {
    fun debug(message: String)
    fun error(message: String)
    fun info(message: String)
    fun warn(message: String)
}
