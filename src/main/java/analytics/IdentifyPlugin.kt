package analytics

import app.writequeue.AbstractPlugin
import connect.AmplitudeConnector
import connect.UserEvent
import com.amplitude.core.Amplitude

/**
 * Plugin that passes the user and device ids of an instance to the
 * identity of the connector registered under the same instance name.
 */
internal class IdentifyPlugin : AbstractPlugin() {
    override lateinit var amplitude: Amplitude
    /**
     * Because this is lateinit, calling setUserId or setDeviceId before setup throws.
     */
    private lateinit var connector: AmplitudeConnector

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
        connector = AmplitudeConnector.get(amplitude.configuration.instanceName)
        // The identity is seeded from the ids already stored, so later single-field edits start
        // from current values.
        connector.identityStore.setIdentity(UserEvent(
                amplitude.store.userId,
                amplitude.store.deviceId))
    }

    override fun setUserId(s: String?) {
        connector.identityStore
                .editIdentity()
                .setUserId(s)
                .commit()
    }

    override fun setDeviceId(s: String?) {
        connector.identityStore
                .editIdentity()
                .setDeviceId(s)
                .commit()
    }
}
