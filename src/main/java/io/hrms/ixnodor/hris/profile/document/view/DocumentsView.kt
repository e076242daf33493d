/*
 * Lists the callbacks the document presenter uses to drive the screen: the loading dialog, errors,
 * and both document lists.
 */
package io.hrms.ixnodor.hris.profile.document.view

import app.document.OtherDocumentModel
import model5.IdentityModel

interface DocumentsView {
    fun showDialog()
    fun dismissDialog()
    fun showError(message: String, errorNumber: String)
    fun showIdentityList(identityList: ArrayList<IdentityModel>, editFlag: Boolean)
    fun showOtherDocumentList(otherDocumentList: ArrayList<OtherDocumentModel>)
}
