/*
 * A screen for exit reasons: it shows submit results, errors, progress, an empty state and reason
 * lists, and handles submit and cancel clicks.
 */
package app.exitview

import app.contact.ContactModel
import java.util.ArrayList

interface ExitReasonView {
    fun showSubmitResult(title: String, action: Int, message: String)
    fun showError(error: String)
    fun showProgress()
    fun hideProgress()

    fun showEmptyState()
    fun onSubmitClicked()
    fun onCancelClicked()

    fun showReasonList(contactList: ArrayList<ContactModel>)
}
