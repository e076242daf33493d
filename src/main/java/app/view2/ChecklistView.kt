package app.view2

import model2.RecipientModel

interface ChecklistView {
    fun showProgress()
    fun hideProgress()
    fun showError(message: String, errorNumber: String)
    /**
     * Receives the complete recipient list to render.
     */
    fun showRecipients(mFilters: ArrayList<RecipientModel>)
}
