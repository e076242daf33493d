/*
 * Declared as a Before-type plugin, it sends an IDENTIFY bridge event for each event that carries
 * a userId, then returns the same event unchanged.
 */
package app.analytics

import app.writequeue.Plugin
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import eventbridge.BridgeEventType
import eventbridge.EventBridge
import eventbridge.EventBridgeBuilder

class IdentifyPlugin : Plugin {
    override lateinit var amplitude: Amplitude
    override val type: Plugin.Type = Plugin.Type.Before

    private lateinit var eventBridge: EventBridge

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
        // setup must run before execute, because execute reads the lateinit eventBridge, which is
        // built here from the API key.
        eventBridge = EventBridgeBuilder.create(amplitude.configuration.apiKey).build()
    }

    override fun execute(event: BaseEvent): BaseEvent? {
        if (event.userId != null) {
            eventBridge.send(BridgeEventType.IDENTIFY, event.toBridgeEvent())
        }
        return event
    }
}
