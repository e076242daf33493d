package events

typealias Identify = com.amplitude.core.events.Identify
