/*
 * Gson request body with the keys folderid, documentid, employeeid and documentname. The folder
 * and document ids may be null, while the employee id and document name may not.
 */
package document

import com.google.gson.annotations.SerializedName

data class CheckUniqueDocumentNameRequest(
    @SerializedName("folderid")
    private val folderId: Int?,

    @SerializedName("documentid")
    private val documentId: Int?,

    @SerializedName("employeeid")
    private val employeeId: Int,

    @SerializedName("documentname")
    private val documentName: String,

    ) {
    override fun toString() =
        "CheckUniqueDocumentNameRequestParser(folderID=$folderId, documentID=$documentId, employeeID=$employeeId, documentName=$documentName)"
}
