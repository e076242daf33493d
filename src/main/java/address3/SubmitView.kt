/*
 * Callbacks a screen implements for submit results, messages, progress, form clearing and an
 * AddressModel list.
 */
package address3

import address2.AddressModel

interface SubmitView {
    fun onResult(message: String, id: Int, messageType: String)
    fun showMessage(message: String)
    fun showProgress()
    fun hideProgress()
    fun onSuccess()
    fun onFailure()
    fun clearForm()
    fun showList(items: ArrayList<AddressModel>)
}
