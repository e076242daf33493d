package core

typealias Amplitude = com.amplitude.core.Amplitude
