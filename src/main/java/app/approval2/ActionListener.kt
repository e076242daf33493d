package app.approval2

/**
 * Reports success, or failure with a message but no error number.
 */
interface ActionListener {
    fun onSuccess()
    fun onError(message: String)
}
