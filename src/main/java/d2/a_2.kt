package d2

typealias a_2 = com.amplitude.android.Amplitude
