/*
 * Callback pair for refresh outcomes: success without data, or message plus code.
 */
package app.approval2

interface RefreshTokenListener {
    fun onSuccess()
    fun onError(message: String, code: String)
}
