/*
 * Screen contract for a contact directory: loading state, paged list display, errors, alerts and
 * form reset after saving.
 */
package app.contact.view

import app.contact.model.DirectoryModel

interface ContactView {

    fun showLoading()

    fun hideLoading()

    fun showContactList(contacts: ArrayList<DirectoryModel>, canLoadMore: Boolean)

    fun showError(message: String)

    fun showEmptyState()

    fun showAlert(title: String, message: String)

    fun onContactSaved()

    fun clearFields()
}
