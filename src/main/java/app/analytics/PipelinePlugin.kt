/*
 * Acts as a destination that hands identify, group identify, track and revenue events to a
 * Pipeline created and started in setup. setup also adds an IdentifyPlugin to this destination.
 * flush is passed straight on to the pipeline, and every handler returns its payload unchanged.
 */
package app.analytics

import app.writequeue.Destination
import app.writequeue.Pipeline
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.GroupIdentify
import com.amplitude.core.events.Identify
import com.amplitude.core.events.Revenue

class PipelinePlugin : Destination() {
    private lateinit var pipeline: Pipeline
    
    /**
     * A null receiver is ignored without logging. A non-null event is forwarded only when
     * isValid() holds; otherwise the event type is logged as a warning and the event is not
     * forwarded.
     */
    private fun BaseEvent?.forwardValidEvent() {
        if (this != null) {
            if (isValid()) {
                pipeline.forward(this)
            } else {
                amplitude.logger.warn("Event is invalid for missing information like userId and deviceId. Dropping event: ${this.eventType}")
            }
        }
    }

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
        pipeline = Pipeline(amplitude)
        // The pipeline is started before any handler can forward to it.
        pipeline.start()
        
        add(plugin = IdentifyPlugin())
    }

    override fun identify(payload: Identify): Identify {
        payload.forwardValidEvent()
        return payload
    }

    override fun groupIdentify(payload: GroupIdentify): GroupIdentify {
        payload.forwardValidEvent()
        return payload
    }

    override fun flush() {
        pipeline.flush()
    }

    override fun track(payload: BaseEvent): BaseEvent {
        payload.forwardValidEvent()
        return payload
    }

    override fun revenue(payload: Revenue): Revenue {
        payload.forwardValidEvent()
        return payload
    }
}
