package request.detail

/**
 * The screen that sends the refresh-token request: told when the new token is in FormState, or
 * of the error with its server number ("-1" for client-side failures).
 */
interface RequestView {
    fun onTokenSaved()
    fun onError(message: String, errorNumber: String)
}
