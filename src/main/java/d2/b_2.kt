package d2

typealias b_2 = com.amplitude.android.Configuration
