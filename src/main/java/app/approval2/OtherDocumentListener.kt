/*
 * Receives the parsed list of other documents, or an error message and code.
 */
package app.approval2

import app.document.OtherDocumentModel

interface OtherDocumentListener {
    fun onLoaded(documentList: ArrayList<OtherDocumentModel>)
    fun onError(message: String, errorCode: String)
}
