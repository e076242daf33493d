package base

// The user-property builder of Amplitude, under the name compat.CompatBase extends.
typealias BaseComponent = com.amplitude.android.events.Identify
