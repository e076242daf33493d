/*
 * Maps one notice attachment's filename and filepath from JSON, with equality and hashing over
 * both nullable fields.
 */
package noticeboard

import com.google.gson.annotations.SerializedName

class NoticeAttachment {
    @SerializedName("filename")
    val fileName: String? = null

    @SerializedName("filepath")
    val filePath: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoticeAttachment) return false
        if (fileName != other.fileName) return false
        if (filePath != other.filePath) return false
        return true
    }

    /**
     * A null field counts as 0, so an attachment with both fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = fileName?.hashCode() ?: 0
        result = 31 * result + (filePath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AttachmentNoticeBoard(fileName=$fileName, filePath=$filePath)"
    }
}
