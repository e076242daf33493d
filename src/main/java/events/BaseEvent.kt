package events

typealias BaseEvent = com.amplitude.core.events.BaseEvent
