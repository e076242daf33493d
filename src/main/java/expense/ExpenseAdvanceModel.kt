/*
 * Holds one expense request, with Int ids, Double amounts in actualCurrencyCode, buttons as a raw
 * JSONArray and a mutable ArrayList of RequestLog entries.
 */
package expense

import org.json.JSONArray

/**
 * Status and type ids are Int here but String in RequestLog, so comparing them needs a conversion.
 */
data class ExpenseAdvanceModel(
    val reqaddeddate: String,
    val requpdateddate: String,
    val expenserequestid: Int,
    val employeeid: Int,
    val employeeName: String,
    val imagePath: String,
    val senderid: Int,
    val sendername: String,
    val sendersourceid: Int,
    val sendersourcename: String,
    val expenserequesttypeid: Int,
    val requestTypeName: String,
    val totalAmount: Double,
    val compensateamount: Double,
    val requeststatusid: Int,
    val comment: String,
    val actualCurrencyCode: String,
    val button: JSONArray,
    val requestLogs: ArrayList<RequestLog>
)
