package app.analytics

import com.amplitude.core.events.BaseEvent
import eventbridge.BridgeEvent

/**
 * Helper function to map the BaseEvent class to the BridgeEvent data type
 */
fun BaseEvent.toBridgeEvent() =
    BridgeEvent(
        eventType = eventType,
        eventProperties = eventProperties,
        userId = userId,
        deviceId = deviceId,
        userProperties = userProperties
    )
