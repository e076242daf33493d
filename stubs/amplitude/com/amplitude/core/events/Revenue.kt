/*
 * Stand-in for com.amplitude:analytics-android (not served by the Maven registry): analytics is a
 * service that isn't here, so events are accepted and kept in memory; nothing goes over the network.
 */
package com.amplitude.core.events

open class Revenue {
    var productId: String? = null
    var quantity: Int = 1
    var price: Double? = null
    var revenueType: String? = null
}
