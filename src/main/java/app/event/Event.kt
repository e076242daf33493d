package app.event

// The code imports Amplitude's event class as app.event.Event (WriteQueueMessage).
typealias Event = com.amplitude.core.events.BaseEvent
