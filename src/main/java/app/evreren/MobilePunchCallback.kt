/*
 * Reports whether loading mobile punch data succeeded, or failed with a message and number.
 */
package app.evreren

interface MobilePunchCallback {
    fun onInitSuccess()
    fun onInitError(error: String, number: String)
}
