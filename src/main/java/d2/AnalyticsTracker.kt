package d2

/** The analytics client the screens hold: Amplitude. */
typealias AnalyticsTracker = com.amplitude.android.Amplitude
