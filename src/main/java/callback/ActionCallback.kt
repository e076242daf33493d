/*
 * Declares load, show, hide and error callbacks, where error carries a message.
 */
package callback

interface ActionCallback {

    fun onLoad()

    fun onShow()

    fun onHide()

    fun onError(errorMessage: String)
}
