/*
 * Holds one expense request as a list entry, with its requester, sender, type, currency and
 * totals. Its line items are a list of DetailsData, and button keeps raw JSON as an org.json
 * JSONArray. Several fields are private and show up only in toString.
 */
package app.expense.data

import java.util.ArrayList
import org.json.JSONArray

data class ExpenseResult(
    private val totalCount: String,

    val reqAddedDate: String,

    private val reqUpdatedDate: String,

    val expenseRequestId: Int,

    val employeeId: Int,

    val employeeName: String,

    val imagePath: String,

    val senderId: Int,

    val senderName: String,

    private val senderSourceId: Int,

    private val senderSourceName: String,

    val expenseRequestTypeId: Int,

    val requestTypeName: String,

    val actualCurrencyCode: String,

    val totalAmount: Double,

    val compensateAmount: Double,

    val button: JSONArray,

    val detail: ArrayList<DetailsData>
) {
    /**
     * The text starts with "Result(" rather than the class name. button is printed through
     * JSONArray's own toString, and each detail entry is printed through DetailsData.toString.
     */
    override fun toString(): String {
        return "Result(totalcount=$totalCount, reqaddeddate=$reqAddedDate, requpdateddate=$reqUpdatedDate" +
            ", expenserequestid=$expenseRequestId, employeeid=$employeeId, employeename=$employeeName" +
            ", imagepath=$imagePath, senderid=$senderId, sendername=$senderName, sendersourceid=$senderSourceId" +
            ", sendersourcename=$senderSourceName, expenserequesttypeid=$expenseRequestTypeId" +
            ", requesttypename=$requestTypeName, actualcurrencycode=$actualCurrencyCode, totalamount=$totalAmount" +
            ", compensateamount=$compensateAmount, button=$button, detail=$detail)"
    }
}
