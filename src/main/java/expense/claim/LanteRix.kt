/*
 * Represents one whole expense request. It holds the request's dates, employee, sender, request
 * type, amounts and status. It also holds the action buttons as raw JSON, the ExpenseDetail line
 * items and the RequestLog history. Unlike the line items it is not Parcelable. equals and
 * hashCode cover all nineteen properties and delegate to the nested lists and their elements.
 */
package expense.claim

import org.json.JSONArray

/**
 * Every property is non-null, so equals and hashCode need no null guards. The lists and the
 * JSONArray are still mutable containers.
 */
class LanteRix(
    val reqAddedDate: String,
    val reqUpdatedDate: String,
    val expenseRequestId: Int,
    val employeeId: Int,
    val employeeName: String,
    val imagePath: String,
    val senderId: Int,
    val senderName: String,
    val senderSourceId: Int,
    val senderSourceName: String,
    val expenseRequestTypeId: Int,
    val requestTypeName: String,
    val actualCurrencyCode: String,
    val totalAmount: Double,
    val compensateAmount: Double,
    val requestStatusId: Int,
    val button: JSONArray,
    val detail: ArrayList<ExpenseDetail>,
    val requestLogs: ArrayList<RequestLog>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanteRix) return false

        if (reqAddedDate != other.reqAddedDate) return false
        if (reqUpdatedDate != other.reqUpdatedDate) return false
        if (expenseRequestId != other.expenseRequestId) return false
        if (employeeId != other.employeeId) return false
        if (employeeName != other.employeeName) return false
        if (imagePath != other.imagePath) return false
        if (senderId != other.senderId) return false
        if (senderName != other.senderName) return false
        if (senderSourceId != other.senderSourceId) return false
        if (senderSourceName != other.senderSourceName) return false
        if (expenseRequestTypeId != other.expenseRequestTypeId) return false
        if (requestTypeName != other.requestTypeName) return false
        if (actualCurrencyCode != other.actualCurrencyCode) return false
        // Amounts compare with compareTo, so NaN matches NaN and 0.0 differs from -0.0, consistent
        // with the Double.hashCode used in hashCode.
        if (totalAmount.compareTo(other.totalAmount) != 0) return false
        if (compensateAmount.compareTo(other.compensateAmount) != 0) return false
        if (requestStatusId != other.requestStatusId) return false
        // button is compared through JSONArray's own equals and hashCode, not element by element
        // in this class.
        if (button != other.button) return false
        // The lists compare in order by element equals. Reordering details or logs therefore makes
        // two requests unequal. Flipping isSelected on any ExpenseDetail inside changes both
        // equality and this request's hash.
        if (detail != other.detail) return false
        if (requestLogs != other.requestLogs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reqAddedDate.hashCode()
        result = 31 * result + reqUpdatedDate.hashCode()
        result = 31 * result + expenseRequestId
        result = 31 * result + employeeId
        result = 31 * result + employeeName.hashCode()
        result = 31 * result + imagePath.hashCode()
        result = 31 * result + senderId
        result = 31 * result + senderName.hashCode()
        result = 31 * result + senderSourceId
        result = 31 * result + senderSourceName.hashCode()
        result = 31 * result + expenseRequestTypeId
        result = 31 * result + requestTypeName.hashCode()
        result = 31 * result + actualCurrencyCode.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + compensateAmount.hashCode()
        result = 31 * result + requestStatusId
        result = 31 * result + button.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + requestLogs.hashCode()
        return result
    }

    override fun toString(): String {
        return "LanteRixModel(reqaddeddate=$reqAddedDate, requpdateddate=$reqUpdatedDate, expenserequestid=$expenseRequestId, employeeid=$employeeId, employeename=$employeeName, imagepath=$imagePath, senderid=$senderId, sendername=$senderName, sendersourceid=$senderSourceId, sendersourcename=$senderSourceName, expenserequesttypeid=$expenseRequestTypeId, requesttypename=$requestTypeName, actualcurrencycode=$actualCurrencyCode, totalamount=$totalAmount, compensateamount=$compensateAmount, requeststatusid=$requestStatusId, button=$button, detail=$detail, requestlogs=$requestLogs)"
    }
}
