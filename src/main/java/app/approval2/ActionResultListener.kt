/*
 * Reports an action's success, or its failure with a message and status code.
 */
package app.approval2

interface ActionResultListener {
    fun onSuccess()
    fun onError(message: String, statusCode: String)
}
