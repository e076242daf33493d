/*
 * Stand-in HR server (see HrServer.kt): resignation and own assets. Whether the profile offers
 * applying for exit (isExitActionAllowed), the employee's exit policy (getEmployeePrivaTia), the
 * exit reasons (getExitReason), applying for exit (exitRequest) and the assets assigned to an
 * employee (getEmployeeAssets), and the asset requests the request center lists (section 9): an
 * asset given to an employee, who acknowledges it (loadAssetRequest, actionAssetRequest).
 * Tables: "exitpolicies" ({exitpolicyid, policyname, noticeperioddays, isnoticechangeallowed}),
 * "empexitpolicies" (the policy each employee is on), "exitreasons" (reasontypeid 1 or 2, the two
 * tabs of the reason picker), "exitrequests" (id exitrequestid, also its requestid; employeeid,
 * senderid, sendersourceid, subscriptionexitreasonid, reason, reasontypeid, comment,
 * requestrevisetype, requestrevisedate, noticeperioddays, exitpolicyid, workflowfortypeid,
 * expectedexitdate "yyyy-MM-dd", reqaddeddate "yyyy-MM-dd HH:mm:ss", requeststatusid 1 pending,
 * 2 approved, others closed: the request center's exit approvals act on these rows) and
 * "employeeassets" (an assignment with its attributes, as the assets screen reads it) and
 * "assetrequests" (id assetrequestid; employeeid, who receives the asset and acts on the request;
 * senderid, who gives it; the asset's fields as "employeeassets" keeps them, with description,
 * warrantydate and warrantydetails; requeststatusid, reqaddeddate). Approving one assigns the asset.
 */
package hrserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import hrserver.HrServer
import hrserver.HrServer.Companion.ok
import hrserver.HttpError
import hrserver.Routes
import hrserver.Store
import hrserver.int
import hrserver.routes.AttendanceRoutes.APPROVED
import hrserver.routes.AttendanceRoutes.PENDING
import hrserver.routes.AttendanceRoutes.day
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.AttendanceRoutes.now
import hrserver.routes.AttendanceRoutes.subject
import hrserver.str
import java.time.format.DateTimeFormatter

object ExitAssetRoutes : Routes {
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private const val ADMIN_ROLE = 1
    private val ASSET_KEYS = listOf("assetdataid", "assetname", "assetcode", "description", "warrantydate", "warrantydetails")

    // The request's author is its sender; the employee receiving the asset is its recipient, who approves it.
    private val ASSET = RequestCenterRoutes.Kind(9, 1, "Asset", 5, "assetrequests", "assetrequestid",
        owner = { it.int("senderid") },
        data = { _, row -> JsonObject().apply { ASSET_KEYS.forEach { add(it, row[it]) } } },
        // The asset screens read the buttons as a JSON text; only the receiving employee acts on a pending request.
        extra = { _, row -> json("assetname" to row.str("assetname"), "assetdataid" to row.int("assetdataid"),
            "button" to if (row.int("requeststatusid") != PENDING) null else JsonArray().apply {
                add(json("actionid" to APPROVED, "actionname" to "Approve")); add(json("actionid" to 4, "actionname" to "Reject")) }.toString()) },
        onAction = { call, row, action -> if (action == APPROVED) call.store.insert("employeeassets", "employeeassetid", json(
            "employeeid" to row.int("employeeid"), "assetstatusid" to 1, "status" to "Assigned", "isunderwarranty" to (row.str("warrantydate") != null),
            "effectivefrom" to now(call.store).toLocalDate().toString(), "assignconditionid" to "1").apply {
            listOf("assetdataid", "assetcode", "assettypeid", "assetname", "categoryname").forEach { add(it, row[it]) }
            add("assetattribute", JsonArray()) }) })

    init {
        RequestCenterRoutes.register(ASSET)
    }

    override fun register(server: HrServer) = with(server) {
        // Whether the exit action shows on a profile: the employee has a policy and no open or
        // approved exit request, and the caller is the employee, their manager or an admin.
        get("/api/exit/isexitactionallowed/{employeeid}") { call ->
            val caller = call.employee
            val employee = call.param("employeeid").toIntOrNull()?.takeIf { it > 0 }?.let { call.store.employee(it) } ?: caller
            val policy = policyOf(call.store, employee.int("employeeid")!!)
            val mayAct = employee === caller || caller.int("roleid") == ADMIN_ROLE || employee.int("reportingmanagerid") == caller.int("employeeid")
            ok(if (policy == null) emptyList() else listOf(json("exitpolicyid" to policy.int("exitpolicyid"),
                "isallowed" to (mayAct && openRequest(call.store, employee.int("employeeid")!!) == null))))
        }

        // The exit policy of the employee the body names (else the caller).
        post("/api/exit/employeeexitpolicy") { call ->
            val id = call.subject().int("employeeid")!!
            val assignment = call.store.table("empexitpolicies").firstOrNull { it.int("employeeid") == id }
            val policy = policyOf(call.store, id)
            ok(if (assignment == null || policy == null) emptyList() else listOf(json("empexitpolicyid" to assignment.int("empexitpolicyid"),
                "exitpolicyid" to policy.int("exitpolicyid"), "isnoticechangeallowed" to policy.get("isnoticechangeallowed").asBoolean,
                "employeeid" to id, "noticeperioddays" to policy.int("noticeperioddays"), "policyname" to policy.str("policyname"))))
        }

        // The company's exit reasons (the active ones when isactive is asked), with how often each was given.
        post("/api/exit/getreason") { call ->
            call.employee
            val active = call.body.get("isactive")?.asBoolean
            ok(call.store.table("exitreasons").filter { active == null || it.get("isactive").asBoolean == active }.map { reason ->
                reason.deepCopy().apply {
                    addProperty("timesused", call.store.table("exitrequests").count { it.int("subscriptionexitreasonid") == reason.int("subscriptionexitreasonid") })
                }
            })
        }

        // An exit request, pending in the request center until approved. The employee leaves at the
        // end of the notice period, or on the date asked for where the policy lets it be changed.
        post("/api/requestcenter/exitrequest") { call ->
            val employee = call.subject()
            val id = employee.int("employeeid")!!
            val policy = policyOf(call.store, id) ?: throw HttpError(400, "E400", "No exit policy is assigned to you")
            openRequest(call.store, id)?.let { throw HttpError(400, "E400", "An exit request is already ${if (it.int("requeststatusid") == PENDING) "pending" else "approved"}") }
            val reason = call.store.table("exitreasons").firstOrNull { it.int("subscriptionexitreasonid") == call.field("subscriptionexitreasonid")?.toIntOrNull() }
                ?: throw HttpError(400, "E400", "Please select reason")
            if (call.field("comment").isNullOrBlank()) throw HttpError(400, "E400", "Please enter message")
            val today = now(call.store).toLocalDate()
            val noticeEnd = today.plusDays(policy.int("noticeperioddays")!!.toLong())
            val revise = call.body.get("requestrevisetype")?.asBoolean == true
            val exitDate = if (revise) {
                if (policy.get("isnoticechangeallowed")?.asBoolean != true) throw HttpError(400, "E400", "Your exit policy does not allow changing the notice period")
                val asked = day(call.field("requestrevisedate")) ?: throw HttpError(400, "E400", "Please select date")
                if (asked.isBefore(today) || asked.isAfter(noticeEnd)) throw HttpError(400, "E400", "Please select a date between $today and $noticeEnd")
                asked
            } else noticeEnd
            val row = call.store.insert("exitrequests", "exitrequestid", json("employeeid" to id, "senderid" to call.employee.int("employeeid"),
                "sendersourceid" to call.field("sendersourceid"), "subscriptionexitreasonid" to reason.int("subscriptionexitreasonid"),
                "reason" to reason.str("reason"), "reasontypeid" to (call.field("reasontypeid")?.toIntOrNull() ?: reason.int("reasontypeid")),
                "comment" to call.field("comment"), "requestrevisetype" to revise, "requestrevisedate" to if (revise) exitDate.toString() else null,
                "noticeperioddays" to policy.int("noticeperioddays"), "exitpolicyid" to policy.int("exitpolicyid"),
                "workflowfortypeid" to call.field("workflowfortypeid")?.toIntOrNull(), "expectedexitdate" to exitDate.toString(),
                "requeststatusid" to PENDING, "reqaddeddate" to now(call.store).format(stamp)))
            row.add("requestid", row["exitrequestid"])
            ok(json("rows" to listOf(json("isexecuted" to true, "exitrequestid" to row.int("exitrequestid")))))
        }

        // The assets assigned to an employee, a page at a time.
        get("/api/asset/getemployeeasset/{empid}/{limit}/{offset}") { call ->
            call.employee
            val id = call.intParam("empid")
            ok(call.store.table("employeeassets").filter { it.int("employeeid") == id }
                .drop(call.intParam("offset")).take(call.intParam("limit")))
        }

        // An asset request in full, and the recipient's approval (acknowledgement) or rejection of it.
        post("/api/requestcenter/loadassetrequest") { call ->
            ok(listOf(RequestCenterRoutes.detail(call, ASSET, call.field("assetrequestid")?.toIntOrNull())))
        }
        post("/api/requestcenter/actionasset") { call ->
            val ids = call.body.get("assetrequest")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.asJsonObject.int("assetrequestid") }.orEmpty()
            RequestCenterRoutes.act(call, ASSET, ids)
        }
    }

    /** The employee's latest exit request with this status, or null. */
    fun exitRequest(store: Store, employeeId: Int, status: Int): JsonObject? =
        store.table("exitrequests").lastOrNull { it.int("employeeid") == employeeId && it.int("requeststatusid") == status }

    private fun openRequest(store: Store, employeeId: Int) = exitRequest(store, employeeId, PENDING) ?: exitRequest(store, employeeId, APPROVED)

    private fun policyOf(store: Store, employeeId: Int): JsonObject? {
        val assignment = store.table("empexitpolicies").firstOrNull { it.int("employeeid") == employeeId } ?: return null
        return store.table("exitpolicies").firstOrNull { it.int("exitpolicyid") == assignment.int("exitpolicyid") }
    }
}
