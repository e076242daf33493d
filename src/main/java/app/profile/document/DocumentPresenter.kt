/*
 * Loads a profile's identity documents and other documents through two fetchers and forwards the
 * results to a DocumentsView. Each call builds a new fetcher, registers an anonymous listener on
 * it and only then starts the fetch, so the listener is in place before any result. Every outcome
 * dismisses the view's dialog before showing a list or an error with its code.
 */
package app.profile.document

import app.approval2.CustomDataFetcher
import app.approval2.CustomDataListener
import app.approval2.OtherDocumentFetcher
import app.approval2.OtherDocumentListener
import app.document.OtherDocumentModel
import io.hrms.ixnodor.hris.profile.document.view.DocumentsView
import model5.IdentityModel
import com.google.gson.JsonObject

class DocumentPresenter(val view: DocumentsView) {

    fun loadDocuments(requestParams: JsonObject, isViewOnly: String) {
        view.showDialog()
        val customDataFetcher = CustomDataFetcher()
        customDataFetcher.setListener(object : CustomDataListener {
            // The fetcher's isIdentity flag is forwarded unchanged along with the list.
            override fun onResult(arrayListResponse: ArrayList<IdentityModel>, isIdentity: Boolean) {
                view.dismissDialog()
                view.showIdentityList(arrayListResponse, isIdentity)
            }

            override fun onError(msg: String, code: String) {
                view.dismissDialog()
                view.showError(msg, code)
            }
        })
        customDataFetcher.fetchCustomData(requestParams, isViewOnly)
    }

    /**
     * This opens no dialog itself, yet it still dismisses the dialog on each outcome. Errors reach
     * the same showError as in loadDocuments.
     */
    fun loadOtherDocuments(requestParams: JsonObject, isViewOnly: String) {
        val otherDocumentFetcher = OtherDocumentFetcher()
        otherDocumentFetcher.setListener(object : OtherDocumentListener {
            override fun onLoaded(arrayListResponse: ArrayList<OtherDocumentModel>) {
                view.dismissDialog()
                view.showOtherDocumentList(arrayListResponse)
            }

            override fun onError(msg: String, code: String) {
                view.dismissDialog()
                view.showError(msg, code)
            }
        })
        otherDocumentFetcher.fetchOtherDocumentData(requestParams, isViewOnly)

    }
}
