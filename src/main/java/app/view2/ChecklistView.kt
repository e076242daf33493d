/*
 * Screen contract for loading state, errors with a number, and a loaded recipient list.
 */
package app.view2

import model2.RecipientModel

interface ChecklistView {
    fun showLoading()
    fun hideLoading()
    fun onError(message: String, errorNumber: String)
    fun onRecipientsLoaded(list: ArrayList<RecipientModel>)
}
