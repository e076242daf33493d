package events

typealias Revenue = com.amplitude.core.events.Revenue
