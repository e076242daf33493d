/*
 * Holds one attachment's path, id and selection flag, with value equality over all three fields
 * and a hash built from the same fields in the same order.
 */
package app.model4

class AttachmentModel(
    val documentPath: String,
    val documentId: Int,
    val isUserSelected: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentModel) return false

        if (documentPath != other.documentPath) return false
        if (documentId != other.documentId) return false
        return isUserSelected == other.isUserSelected
    }

    override fun hashCode(): Int {
        var result = documentPath.hashCode()
        result = 31 * result + documentId
        // Example: with a path hash h, id 5 and selected true, the result is (31*h + 5)*31 + 1.
        result = 31 * result + (if (isUserSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AttachmentModel(documentpath=$documentPath, documentId=$documentId, isUserSelected=$isUserSelected)"
    }
}
