/*
 * Form view contract covering progress and loading toggles, title and messages, and save and close
 * signals.
 */
package app.presenter6

interface FormCallback {
    fun showProgress()
    fun hideProgress()
    fun showTitle(s: String)
    fun hideLoading()
    fun showLoading()
    fun showMessage(s: String)
    fun onSave()
    fun onClose()
}
