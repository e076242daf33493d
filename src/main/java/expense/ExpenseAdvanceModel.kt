package expense

import org.json.JSONArray

/**
 * Ids here are Int, unlike RequestLog's String ids; copy() shares button and the mutable
 * requestlogs list.
 */
data class ExpenseAdvanceModel(
    val reqaddeddate: String,
    val requpdateddate: String,
    val expenserequestid: Int,
    val employeeid: Int,
    val employeename: String,
    val imagepath: String,
    val senderid: Int,
    val sendername: String,
    val sendersourceid: Int,
    val sendersourcename: String,
    val expenserequesttypeid: Int,
    val requesttypename: String,
    val totalamount: Double,
    val compensateamount: Double,
    val requeststatusid: Int,
    val comment: String,
    val actualcurrencycode: String,
    val button: JSONArray,
    val requestlogs: ArrayList<RequestLog>
)
