/*
 * Callback pair for reporting a dependent edit's success or its failure message.
 */
package app.approval2

interface DependentEditBinding {

    fun onSuccess()

    fun onError(msg: String)

}
