package events

typealias GroupIdentify = com.amplitude.core.events.GroupIdentify
