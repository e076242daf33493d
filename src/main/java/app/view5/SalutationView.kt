/*
 * Declares what a salutation screen must handle: the list, a selected position, loading, errors
 * and save outcomes.
 */
package app.view5

import app.model.DocumentEntry

interface SalutationView {

    fun showSalutations(list: ArrayList<DocumentEntry>)
    fun setSelectedPosition(position: Int)
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    fun onSaveSuccess()
    fun onSaveFailure()
}
