/*
 * Stand-in for com.amplitude:analytics-android (not served by the Maven registry): analytics is a
 * service that isn't here, so events are accepted and kept in memory; nothing goes over the network.
 */
package com.amplitude.core.events

import android.util.Log

/**
 * User property operations; properties maps each operation ("$set") to its properties. A
 * property takes one operation only: later ones on it are ignored.
 */
open class Identify {
    private val propertySet = mutableSetOf<String>()
    val properties = mutableMapOf<String, Any?>()

    fun set(property: String, value: Boolean): Identify = setUserProperty(SET, property, value)
    fun set(property: String, value: Double): Identify = setUserProperty(SET, property, value)
    fun set(property: String, value: Int): Identify = setUserProperty(SET, property, value)
    fun set(property: String, value: Long): Identify = setUserProperty(SET, property, value)
    fun set(property: String, value: String): Identify = setUserProperty(SET, property, value)

    private fun setUserProperty(operation: String, property: String, value: Any): Identify {
        if (property.isEmpty()) {
            Log.w("Amplitude", "Attempting to perform operation $operation with a null or empty string property, ignoring")
            return this
        }
        if (!propertySet.add(property)) {
            Log.w("Amplitude", "Already used property $property in previous operation, ignoring operation $operation")
            return this
        }
        @Suppress("UNCHECKED_CAST")
        val operationMap = properties.getOrPut(operation) { mutableMapOf<String, Any>() } as MutableMap<String, Any>
        operationMap[property] = value
        return this
    }

    private companion object {
        const val SET = "\$set"
    }
}
