package tracker

typealias Amplitude = com.amplitude.core.Amplitude
