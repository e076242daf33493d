/*
 * Callbacks a screen implements to toggle a loader and dialog, and to show other-document lists,
 * messages, an empty state and per-position results.
 */
package app.listeners

import app.model5.LanguageModel
import java.util.ArrayList

interface OtherDocumentView {

    fun showLoader()

    fun hideLoader()

    fun showOtherDocuments(arrayListExpenseDetailsData: ArrayList<LanguageModel>)


    fun showEmptyState()


    fun showItemsView()
    fun showResult(result: String, position: Int, requestModuleId: String)


    fun hideDialog()
    fun showMessage(message: String)

}
