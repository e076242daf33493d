/*
 * Records one entry in an expense request's history: the status and request type, who acted, their
 * message and image path, and when the entry was added. It is a plain value holder with
 * field-by-field equals, hashCode and toString. LanteRix keeps a list of these, and comparing that
 * list relies on these methods.
 */
package expense.claim

/**
 * All ten properties, ids included, are non-null Strings, so comparisons are textual: "5" and "05"
 * are different ids, and hashCode needs no null handling.
 */
class RequestLog(
    val expenseRequestLogId: String,
    val requestStatusId: String,
    val requestStatusTypeName: String,
    val expenseRequestTypeId: String,
    val requestTypeName: String,
    val actionerEmployeeId: String,
    val actionerName: String,
    val actionerMessage: String,
    val imagePath: String,
    val reqLogAddedDate: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestLog) return false

        if (expenseRequestLogId != other.expenseRequestLogId) return false
        if (requestStatusId != other.requestStatusId) return false
        if (requestStatusTypeName != other.requestStatusTypeName) return false
        if (expenseRequestTypeId != other.expenseRequestTypeId) return false
        if (requestTypeName != other.requestTypeName) return false
        if (actionerEmployeeId != other.actionerEmployeeId) return false
        if (actionerName != other.actionerName) return false
        if (actionerMessage != other.actionerMessage) return false
        if (imagePath != other.imagePath) return false
        if (reqLogAddedDate != other.reqLogAddedDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Each string hash is folded in with a multiplier of 31, in the same order that equals
        // checks the fields. The sum may overflow and wrap, which hashing tolerates.
        var result = expenseRequestLogId.hashCode()
        result = 31 * result + requestStatusId.hashCode()
        result = 31 * result + requestStatusTypeName.hashCode()
        result = 31 * result + expenseRequestTypeId.hashCode()
        result = 31 * result + requestTypeName.hashCode()
        result = 31 * result + actionerEmployeeId.hashCode()
        result = 31 * result + actionerName.hashCode()
        result = 31 * result + actionerMessage.hashCode()
        result = 31 * result + imagePath.hashCode()
        result = 31 * result + reqLogAddedDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "RequestLog(expenserequestlogid=$expenseRequestLogId, requeststatusid=$requestStatusId, requeststatustypename=$requestStatusTypeName, expenserequesttypeid=$expenseRequestTypeId, requesttypename=$requestTypeName, actioneremployeeid=$actionerEmployeeId, actionername=$actionerName, actionermessage=$actionerMessage, imagepath=$imagePath, reqlogaddeddate=$reqLogAddedDate)"
    }
}
