package app.contract

import app.model6.AccessPermissionModel

/**
 * Screen callbacks for document access. showNoDocuments and showEmpty are separate entry points
 * for an empty state.
 */
interface DocumentContractView {
    fun showLoading()
    fun hideLoading()
    fun showNoDocuments()
    fun showPermissions(
        permissions: ArrayList<AccessPermissionModel>
    )

    fun showProgress()
    fun hideProgress()
    fun showMessage(message: String)
    fun showError(message: String, code: String)
    fun showEmpty()

    fun showDocumentDetails(
        documentId: String,
        documentName: String,
        documentPath: String
    )
}
