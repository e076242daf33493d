package session

/**
 * Holds the last OTP read from an SMS for the OTP screens, so a screen that comes back to the
 * front can fill it in again; it is cleared when the user leaves a login screen.
 */
object AnalyticsTracker {
    var otp: String = ""
}
