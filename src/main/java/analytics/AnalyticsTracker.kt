package analytics

/** The analytics client the FAQ list reports to: Amplitude. */
typealias AnalyticsTracker = com.amplitude.android.Amplitude
