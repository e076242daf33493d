/*
 * Callbacks a screen implements to show loading, spinner items, request results, an error message
 * or an empty list.
 */
package app.listeners

import java.util.ArrayList
import app.contact.model2.Result
import spinner.SpinnerModel

interface DocumentListView {

    fun showLoader()
    fun hideLoader()
    fun showItems(arrayListLanguageDetails: ArrayList<SpinnerModel>)

    fun showRequests(result: ArrayList<Result>)
    fun showError(errorMessage: String)
    fun showEmptyState()
}
