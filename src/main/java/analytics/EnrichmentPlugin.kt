/*
 * Bridges an Amplitude instance and the connector registered under the same instance name, in both
 * directions. Events handed over by the connector's event bridge are rebuilt and tracked, and
 * enrichEvent, on the Before timeline, merges an outgoing event's map-valued properties into the
 * connector's identity. setup must run before enrichEvent, because it initialises the connector
 * that enrichEvent uses.
 */
package analytics

import app.writequeue.Plugin
import connect.AmplitudeConnector
import events.Event
import com.amplitude.core.Amplitude

/**
 * Plugin that tracks the events it receives from the connector and passes
 * the map-valued properties of outgoing events to the connector's identity.
 */
internal class EnrichmentPlugin : Plugin {
    companion object

    override lateinit var amplitude: Amplitude
    private lateinit var connector: AmplitudeConnector

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
        // The connector is looked up by the instance's configured name, so the plugin is paired
        // with the connector of that one instance.
        connector = AmplitudeConnector.get(amplitude.configuration.instanceName)
        connector.eventBridge.setEventReceiver { (eventType, eventProperties, userProperties) ->
            val event = Event()
            event.eventType = eventType
            // Each property map is copied with toMap, and a null map stays null rather than
            // becoming an empty map.
            event.eventProperties = if (eventProperties == null) null else eventProperties.toMap()
            event.userProperties = if (userProperties == null) null else userProperties.toMap()
            amplitude.track(event)
        }

    }

    override fun getTimeline(): Plugin.Timeline {
        return Plugin.Timeline.Before
    }

    override fun enrichEvent(event: Event): Event? {
        val userProperties = event.eventProperties
        // Events with null or empty properties, and $exposure events, pass through without any
        // change to the identity.
        if (userProperties != null && userProperties.isNotEmpty() && event.eventType != "\$exposure") {
            // only entries whose value is itself a map are passed on
            val copy: MutableMap<String, Map<String, Any>> = hashMapOf()
            for ((key, value) in userProperties) {
                try {
                    if (value is Map<*, *>) {
                        copy[key] = value as Map<String, Any>
                    }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }
            // All collected maps go into one edit with a single commit, which still runs with an
            // empty map when no value was a map.
            connector.identityStore
                    .editIdentity()
                    .updateUserProperties(copy)
                    .commit()
        }
        // The same event object is returned on every path, so this step never filters events out.
        return event
    }
}
