/*
 * Lets request logic drive a view through progress, messages, errors, a Result list and refresh.
 */
package app.callbacks2

import app.contact.model2.Result

interface RequestCallbacks {
    fun showProgress()
    fun hideProgress()
    fun showMessage(tag: String, message: String)
    fun showError(message: String)
    fun setList(list: ArrayList<Result>)
    fun refresh()
}
