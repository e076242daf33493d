/*
 * Request payload whose four fields Gson writes under the lower-case keys in the annotations. Two
 * instances are equal when all four fields match, and the hash uses the same fields.
 */
package request

import com.google.gson.annotations.SerializedName

class RequestDetails(
    @SerializedName("requestcode") private val requestCode: String,
    @SerializedName("actionid") private val actionId: Int?,
    @SerializedName("comment") private val comment: String?,
    @SerializedName("controllid") private val controlId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestDetails) return false

        if (requestCode != other.requestCode) return false
        if (actionId != other.actionId) return false
        if (comment != other.comment) return false
        if (controlId != other.controlId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with the multiplier 31, and each null optional contributes 0. controlId
        // is added last as its raw value, so two objects differing only by controlId 1 versus 2
        // get hashes exactly one apart.
        var result = requestCode.hashCode()
        result = 31 * result + (actionId?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + controlId
        return result
    }

    override fun toString(): String {
        return "RequestDetailsRequestParser(requestCode=$requestCode, actionId=$actionId, comment=$comment, controlId=$controlId)"
    }
}
