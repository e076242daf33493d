/*
 * Stand-in HR server (see HrServer.kt): payroll requests in the request center. An IT declaration
 * (getDeclarationRequestDetails), an IT proof submission (getSubmissionRequestDetails) or an FBP
 * claim (getFbpRequestDetails) in full, and approving or rejecting it, wholly or item by item
 * (submitPayrollAction). Table "payrollrequests" (id payrollrequestid; declarationtypeid 1 IT
 * declaration, 2 IT submission, 3 FBP; the request center's common fields, see
 * RequestCenterRoutes; payrollcyclestartdate, payrollcycleenddate, declarationsubmissionid and
 * "details", the items as the detail screens read them: declarationdetails for 1, submissiondetails
 * for 2 and 3, each with its id under DETAIL_IDS' key and its own requeststatusid), which the
 * payroll routes fill when an employee submits. An action sets the request's status and each
 * item's: the approved and rejected item ids when given, else the action's.
 */
package hrserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import hrserver.Call
import hrserver.HrServer
import hrserver.HrServer.Companion.ok
import hrserver.Routes
import hrserver.Store
import hrserver.int
import hrserver.routes.AttendanceRoutes.APPROVED
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.RequestCenterRoutes.Kind
import hrserver.str
import java.time.format.DateTimeFormatter

object PayrollRequestRoutes : Routes {
    private const val TABLE = "payrollrequests"
    private const val ID = "payrollrequestid"
    /** The key of an item's id, by declarationtypeid. */
    private val DETAIL_IDS = mapOf(1 to "employeedeclarationid", 2 to "decsubmissionid", 3 to "empfbpdeclaredvalueid")

    init {
        for ((type, name) in mapOf(1 to "IT Declaration", 2 to "IT Submission", 3 to "FBP"))
            RequestCenterRoutes.register(Kind(7, type, name, 9, TABLE, ID, of = { it.int("declarationtypeid") == type },
                extra = { store, row -> fields(store, row, type) }, onAction = { call, row, action -> onAction(call, row, type, action) }))
    }

    override fun register(server: HrServer) = with(server) {
        post("/api/payroll/getdeclarationrequestdetails") { call -> ok(listOf(detail(call, 1))) }
        post("/api/payroll/getsubmissionrequestdetails") { call -> ok(listOf(detail(call, call.field("declarationtypeid")?.toIntOrNull()?.takeIf { it == 3 } ?: 2))) }
        post("/api/payroll/getfbprequestdetails") { call -> ok(listOf(detail(call, 3))) }

        post("/api/payroll/submissionaction") { call ->
            val type = call.field("declarationtypeid")?.toIntOrNull() ?: 1
            RequestCenterRoutes.act(call, RequestCenterRoutes.kind(7, type), listOfNotNull(call.field("requestid")?.toIntOrNull()))
        }
    }

    /** A request in full: the common fields, its items, its log, and its buttons as the detail screens read them (JSON text). */
    private fun detail(call: Call, type: Int): JsonObject {
        val detail = RequestCenterRoutes.detail(call, RequestCenterRoutes.kind(7, type), call.field("requestid")?.toIntOrNull())
        return detail.apply {
            addProperty("button", get("button").toString())
            addProperty("totalcount", 1)
            addProperty("levelid", 1)
        }
    }

    private fun fields(store: Store, row: JsonObject, type: Int): JsonObject {
        val employee = store.employee(row.int("employeeid")) ?: JsonObject()
        val logs = row.getAsJsonArray("requestlogs")?.mapIndexed { i, it ->
            val log = it.asJsonObject
            json("requeststatusid" to log.int("requeststatusid"), "actionermessage" to log.str("actionermessage"),
                "actionername" to RequestCenterRoutes.name(store.employee(log.int("actioneremployeeid")) ?: JsonObject()),
                "actioneremployeeid" to log.int("actioneremployeeid"), "declarationrequestlogid" to i + 1,
                "reqlogaddeddate" to AttendanceRoutes.moment(log.str("reqlogaddeddate"))?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "requeststatustypename" to listOf("", "Pending", "Approved", "Revoked", "Rejected", "Cancelled").getOrNull(log.int("requeststatusid") ?: 0),
                "declarationtypeid" to type)
        }.orEmpty()
        return json("employeecode" to (employee.str("employeecode") ?: ""), "emailid" to (employee.str("emailid") ?: ""),
            "reqemployeeid" to row.int("employeeid"), "declarationsubmissionid" to (row.int("declarationsubmissionid") ?: 0),
            "declarationtypeid" to type, "requestsectionid" to 7, "payrollcyclestartdate" to (row.str("payrollcyclestartdate") ?: ""),
            "payrollcycleenddate" to (row.str("payrollcycleenddate") ?: ""), "log" to logs).apply {
            add(if (type == 1) "declarationdetails" else "submissiondetails", row.getAsJsonArray("details") ?: JsonArray())
        }
    }

    private fun onAction(call: Call, row: JsonObject, type: Int, action: Int) {
        fun ids(key: String) = call.body.get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.asString.toIntOrNull() }
        val approved = ids("approveddecsubmissiondetailsids")
        val rejected = ids("rejecteddecsubmissiondetailsids")
        for (item in row.getAsJsonArray("details")?.map { it.asJsonObject }.orEmpty()) {
            val id = item.int(DETAIL_IDS.getValue(type))
            item.addProperty("requeststatusid", when {
                approved != null && id in approved -> APPROVED
                rejected != null && id in rejected -> RequestCenterRoutes.REJECTED
                else -> action
            })
        }
    }
}
