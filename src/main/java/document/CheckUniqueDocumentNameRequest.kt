package document

import t7.c_2

/**
 * Folder and document ids may be null; employee id and document name are always supplied.
 */
data class CheckUniqueDocumentNameRequest(
    @c_2("folderid")
    private val folderId: Int?,

    @c_2("documentid")
    private val documentId: Int?,

    @c_2("employeeid")
    private val employeeId: Int,

    @c_2("documentname")
    private val documentName: String,

    ) {
    override fun toString() =
        "CheckUniqueDocumentNameRequestParser(folderID=$folderId, documentID=$documentId, employeeID=$employeeId, documentName=$documentName)"
}
