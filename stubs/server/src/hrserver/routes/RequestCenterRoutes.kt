/*
 * Stand-in HR server (see HrServer.kt): the request center. The subscription's products
 * (getCommodityByTypeId), the approvals dashboard (getRequestDashboard), the request lists of each
 * module (emprequestlist: listEmpRequests, getEmpRequestList, fetchEmpRequestList), a leave,
 * optional-holiday or gift request (loadLeaveRequest, actionLeaveRequest), an attendance request
 * (loadAttendanceRequest, actionAttendanceRequest), an auto request (loadAutoRequest,
 * actionAutoRequest), the request a notification names (loadRequestByRequestCode) and the filters'
 * locations and departments (getAllCompanyLocation, getCompanyLocations, getAllDepartments).
 *
 * The request center keeps no requests of its own: each Kind reads the rows its area's routes write
 * ("leaverequests" of LeaveRoutes, "attendancerequests" of AttendanceRoutes, "autorequests" made
 * here from the attendance log, and the tables of EmployeeRequestRoutes, PayrollRequestRoutes and
 * the expense and asset routes). Every row carries employeeid, senderid, reqaddeddate and
 * requeststatusid (1 pending, 2 approved, 3 revoked, 4 rejected, 5 cancelled: an action sets the
 * status of its id), optionally "recipient" ([{approveremployeeid}]); the request center adds
 * requpdateddate and "requestlogs" ([{requeststatusid, actioneremployeeid, actionermessage,
 * reqlogaddeddate}]) and raises a notification ({employeeid, entityid 1, subentityid, message,
 * requestcode, notifiedon}) for the employee. Approvers are the recipients, the reporting managers
 * upwards and the admins (roleid 1); a pending request can be approved or rejected by them and
 * cancelled by its employee, an approved one revoked by them. Other tables: "commodities" (the
 * products, commodityid 1 attendance and leave, 2 expense and payroll, 13 employees and assets) and
 * "officelocations"; departments are "departments".
 */
package hrserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import hrserver.Call
import hrserver.HrServer
import hrserver.HrServer.Companion.ok
import hrserver.HttpError
import hrserver.Routes
import hrserver.Store
import hrserver.int
import hrserver.routes.AttendanceRoutes.APPROVED
import hrserver.routes.AttendanceRoutes.PENDING
import hrserver.routes.AttendanceRoutes.day
import hrserver.routes.AttendanceRoutes.dayLog
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.AttendanceRoutes.moment
import hrserver.routes.AttendanceRoutes.now
import hrserver.str
import java.time.format.DateTimeFormatter

object RequestCenterRoutes : Routes {
    const val REVOKED = 3
    const val REJECTED = 4
    const val CANCELLED = 5
    private val STATUS = mapOf(PENDING to "Pending", APPROVED to "Approved", REVOKED to "Revoked", REJECTED to "Rejected", CANCELLED to "Cancelled")
    private val ACTION = mapOf(APPROVED to "Approve", REVOKED to "Revoke", REJECTED to "Reject", CANCELLED to "Cancel")
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** The dashboard's sections: id and name. */
    private val SECTIONS = listOf(1 to "Auto Request", 2 to "Employees", 3 to "Attendance", 4 to "Leaves", 5 to "Expense", 7 to "Payroll", 9 to "Asset")

    /**
     * One kind of request: its dashboard section and type, the module a request code opens it in,
     * the table and id of its rows, which rows are of this kind, whose request a row is (owner), what
     * it asks for (requesteddata), the keys its lists read beside the common ones (extra), and what
     * approving or undoing it changes beyond its status (onAction).
     */
    class Kind(
        val section: Int, val type: Int, val name: String, val module: Int, val table: String, val idKey: String,
        val of: (JsonObject) -> Boolean = { true },
        val owner: (JsonObject) -> Int? = { it.int("employeeid") },
        val data: (Store, JsonObject) -> JsonElement = { _, _ -> JsonNull.INSTANCE },
        val previous: (Store, JsonObject) -> JsonElement = { _, _ -> JsonNull.INSTANCE },
        val extra: (Store, JsonObject) -> JsonObject = { _, _ -> JsonObject() },
        val comment: (JsonObject) -> String? = { it.str("comment") },
        val onAction: (Call, JsonObject, Int) -> Unit = { _, _, _ -> },
    ) {
        fun rows(store: Store) = store.table(table).filter(of)
        fun row(store: Store, id: Int?) = rows(store).firstOrNull { it.int(idKey) == id }
        val code get() = "RC$section-$type-"
    }

    /** Every kind the request center shows; other areas' routes add theirs with [register]. */
    val kinds = mutableListOf<Kind>()

    /** What raises requests by itself (auto requests, probation confirmations): run before requests are counted or listed. */
    val generators = mutableListOf<(Store) -> Unit>(AutoRequests::generate)

    fun register(kind: Kind) {
        kinds.removeAll { it.section == kind.section && it.type == kind.type }
        kinds += kind
    }

    private val LEAVE_TYPES = mapOf(1 to "Leave", 2 to "Optional Holiday", 3 to "Gift Leave")
    private val ATTENDANCE_TYPES = mapOf(1 to "Punch Logs", 2 to "Clock-In", 3 to "Regularize", 4 to "Work Request")
    private val HALVES = mapOf(1 to "Full Day", 2 to "First Half", 3 to "Second Half")

    init {
        // Leave: requests of LeaveRoutes (leaverequesttypeid 1 leave, 2 optional holidays, 3 gift).
        for ((type, name) in LEAVE_TYPES) register(Kind(4, type, name, 1, "leaverequests", "leaverequestid",
            of = { it.int("leaverequesttypeid") == type },
            owner = { if (type == 3) it.int("giftedbyempid") else it.int("employeeid") },
            data = { store, row -> when (type) { 1 -> leaveData(store, row); 2 -> holidayData(store, row); else -> giftData(store, row) } },
            extra = { _, row -> json("leaverequesttypeid" to type, "leaverequesttypename" to name, "leaverequestid" to row.int("leaverequestid"),
                "leavetypeid" to row.int("leavetypeid"), "leavetypename" to leaveTypeName(row), "leavecategoryid" to row.int("leavecategoryid"),
                "leavecategoryname" to row.str("leavecategoryname"), "leaveid" to row.int("leaveid"), "leavename" to row.str("leavename")) }))
        // Attendance: requests of AttendanceRoutes (requesttypeid 1 punch logs, 2 clock-in, 3 regularize, 4 work).
        for ((type, name) in ATTENDANCE_TYPES) register(Kind(3, type, name, 2, "attendancerequests", "requestid",
            of = { it.int("requesttypeid") == type },
            data = { store, row -> attendanceData(store, row, type) },
            previous = { store, row -> if (type in 2..3 && row.int("requeststatusid") == PENDING) attendanceBefore(store, row) else JsonNull.INSTANCE },
            extra = { _, row -> json("shiftdate" to (item(row).str("shiftdate") ?: item(row).str("fromshiftdate"))) },
            comment = { row -> row.str("comment") ?: item(row).str("comment") }))
        // Auto requests: made here from the attendance log (1 attendance update, 2 leave deduction).
        for ((type, name) in AutoRequests.TYPES) register(Kind(1, type, name, 3, "autorequests", "autorequestid",
            of = { it.int("requesttypeid") == type },
            data = { _, row -> row.getAsJsonObject("requesteddata") },
            extra = { _, row -> json("subrequesttypeid" to row.int("subrequesttypeid"), "subrequesttypename" to row.str("subrequesttypename"),
                "leaveid" to row.getAsJsonObject("requesteddata").int("leaveid"), "leavetypeid" to row.getAsJsonObject("requesteddata").int("leavetypeid"),
                "leavecategoryid" to row.getAsJsonObject("requesteddata").int("leavecategoryid")) },
            onAction = AutoRequests::onAction))
    }

    init {
        // Expense: claims (1) and advances (2) of the expense routes, table "expenserequests".
        for ((type, name) in mapOf(1 to "Expense Claim", 2 to "Expense Advance")) register(Kind(5, type, name, 7, "expenserequests", "expenserequestid",
            of = { it.int("expenserequesttypeid") == type },
            extra = { _, row -> json("expenserequestid" to row.int("expenserequestid"), "expenserequesttypeid" to type,
                "actualcurrencycode" to row.str("actualcurrencycode"), "totalamount" to (row.get("totalamount")?.asDouble ?: 0.0),
                "compensateamount" to (row.get("compensateamount")?.takeUnless { it.isJsonNull }?.asDouble ?: row.get("totalamount")?.asDouble ?: 0.0)).apply {
                add("detail", row.getAsJsonArray("detail") ?: JsonArray())
            } },
            onAction = ::onExpenseAction))
    }

    /** An expense action: the amount granted (compensatamount) and, for a claim, each item's status and amount (requestdetail). */
    private fun onExpenseAction(call: Call, row: JsonObject, action: Int) {
        if (action != APPROVED) return
        call.field("compensatamount")?.toDoubleOrNull()?.let { row.addProperty("compensateamount", it) }
        val decided = call.body.get("requestdetail")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        for (item in row.getAsJsonArray("detail")?.map { it.asJsonObject }.orEmpty()) {
            val decision = decided.firstOrNull { it.int("expenserequestdetailid") == item.int("expenserequestdetailid") }
            item.addProperty("requeststatusid", decision?.int("requeststatusid") ?: action)
            decision?.get("compensatamount")?.takeUnless { it.isJsonNull }?.let { item.add("compensatamount", it) }
        }
    }

    override fun register(server: HrServer) = with(server) {
        // An expense claim or advance in full.
        get("/api/requestcenter/loadexpenserequest/{expenserequestid}/{expenserequesttypeid}") { call ->
            ok(listOf(detail(call, kind(5, call.intParam("expenserequesttypeid")), call.intParam("expenserequestid"))))
        }

        post("/api/requestcenter/actionexpenserequest") { call ->
            act(call, kind(5, call.field("expenserequesttypeid")?.toIntOrNull() ?: 1), listOfNotNull(call.field("expenserequestid")?.toIntOrNull()))
        }

        // The products of the subscription of a commodity type (country 0: any country).
        get("/api/superuser/getcommoditybycommoditytypeid/{countryid}/{commoditytypeid}/{subscriptionid}") { call ->
            call.employee
            val country = call.intParam("countryid")
            val type = call.intParam("commoditytypeid")
            ok(call.store.table("commodities").filter { it.int("commoditytypeid") == type && (country == 0 || it.int("countryid") in listOf(null, 0, country)) }
                .map { json("commodityid" to it.int("commodityid"), "commodityname" to it.str("commodityname"), "description" to it.str("description"),
                    "actualprice" to (it.get("actualprice")?.asDouble ?: 0.0), "discountedprice" to (it.get("discountedprice")?.asDouble ?: 0.0),
                    "active" to it.int("active")) })
        }

        // The number of requests of each section and kind with the status asked for, the caller's own or to act on.
        post("/api/requestcenter/dashboard") { call ->
            val me = call.employee.int("employeeid")!!
            val status = call.field("requeststatusid")?.toIntOrNull() ?: PENDING
            val mine = call.body.get("ismyrequest")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
            generators.forEach { it(call.store) }
            ok(JsonObject().apply {
                for ((section, name) in SECTIONS) {
                    val data = kinds.filter { it.section == section }.sortedBy { it.type }.map { kind ->
                        json("displayname" to kind.name, "displayvalue" to kind.type,
                            "count" to visible(call.store, kind, me, mine).count { it.int("requeststatusid") == status })
                    }
                    add(name, json("displayname" to name, "displayvalue" to section, "count" to data.sumOf { it.int("count")!! }).apply {
                        add("Data", JsonArray().apply { data.forEach(::add) })
                    })
                }
            })
        }

        // A page of one kind's requests with a status, newest first, the caller's own or to act on, filtered.
        post("/api/requestcenter/emprequestlist") { call -> ok(list(call)) }

        post("/api/requestcenter/loadleaverequest") { call ->
            val type = call.field("leaverequesttypeid")?.toIntOrNull() ?: 1
            ok(listOf(detail(call, kind(4, type), call.field("requestid")?.toIntOrNull())))
        }

        post("/api/requestcenter/loadattendancerequest") { call ->
            val id = call.field("requestid")?.toIntOrNull()
            val type = call.field("requesttypeid")?.toIntOrNull()
                ?: call.store.table("attendancerequests").firstOrNull { it.int("requestid") == id }?.int("requesttypeid") ?: 3
            ok(listOf(detail(call, kind(3, type), id)))
        }

        post("/api/requestcenter/loadautorequest") { call ->
            ok(listOf(detail(call, kind(1, call.field("requesttypeid")?.toIntOrNull() ?: 1), call.field("requestid")?.toIntOrNull())))
        }

        // Leave: leaverequest is [{leaverequestid}] for leave, {optionalholidayrequestid: "1,2"} or {empgiftedleaveids: "1,2"}.
        post("/api/requestcenter/actionleaverequest") { call ->
            val type = call.field("leaverequesttypeid")?.toIntOrNull() ?: 1
            val target = call.body.get("leaverequest")
            val ids = when {
                target == null || target.isJsonNull -> emptyList()
                target.isJsonArray -> target.asJsonArray.mapNotNull { it.asJsonObject.int("leaverequestid") }
                else -> listOf("optionalholidayrequestid", "empgiftedleaveids", "leaverequestid")
                    .firstNotNullOfOrNull { target.asJsonObject.str(it) }.orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }
            }
            act(call, kind(4, type), ids)
        }

        post("/api/requestcenter/actionattendancerequest") { call ->
            val ids = ids(call, "attendancerequestids")
            val type = call.store.table("attendancerequests").firstOrNull { it.int("requestid") == ids.firstOrNull() }?.int("requesttypeid")
                ?: call.field("requesttypeid")?.toIntOrNull() ?: 3
            act(call, kind(3, type), ids)
        }

        post("/api/requestcenter/actionautorequest") { call ->
            act(call, kind(1, call.field("requesttypeid")?.toIntOrNull() ?: 1), ids(call, "autorequestids"))
        }

        // The requests named by request codes (as notifications carry them), in the form the notification screens open them.
        post("/api/requestcenter/loadrequestbyrequestcode") { call ->
            val me = call.employee.int("employeeid")!!
            val codes = call.body.getAsJsonArray("requestcodes")?.mapNotNull { it.asJsonObject.str("requestcode") }.orEmpty()
            ok(codes.mapNotNull { code ->
                val kind = kinds.firstOrNull { code.startsWith(it.code) } ?: return@mapNotNull null
                val row = kind.row(call.store, code.removePrefix(kind.code).toIntOrNull()) ?: return@mapNotNull null
                common(call.store, kind, row, me, null).apply {
                    addProperty("requestmoduleid", kind.module)
                    addProperty("declarationtypeid", if (kind.section == 7) kind.type else null)
                    if (kind.section == 5) { addProperty("expenserequestid", row.int(kind.idKey)); addProperty("expenserequesttypeid", kind.type) }
                    if (kind.section == 5) add("totalamount", row["totalamount"])
                    add("requesteddata", kind.data(call.store, row).takeIf { it.isJsonObject } ?: JsonNull.INSTANCE)
                }
            }.ifEmpty { throw HttpError(400, "E400", "The request was not found") })
        }

        // Who a request goes to (requestmoduleid as the dashboard's lists send it): each approver, whether they acted, and how.
        post("/api/requestcenter/getrequestrecipientlist") { call ->
            call.employee
            val section = mapOf(1 to 1, 2 to 3, 3 to 2, 4 to 4, 5 to 5, 7 to 7, 9 to 9)[call.field("requestmoduleid")?.toIntOrNull()]
                ?: throw HttpError(400, "E400", "Unknown request module")
            val kind = kind(section, call.field("requesttypeid")?.toIntOrNull() ?: 1)
            val row = kind.row(call.store, call.field("requestid")?.toIntOrNull()) ?: throw HttpError(400, "E400", "The request was not found")
            val approvers = approvers(call.store, kind, row).mapNotNull { call.store.employee(it) }
            val acted = row.getAsJsonArray("requestlogs")?.map { it.asJsonObject }.orEmpty()
            ok(approvers.mapIndexed { i, e ->
                val last = acted.lastOrNull { it.int("actioneremployeeid") == e.int("employeeid") }
                json("fullcount" to approvers.size, "employeeid" to e.int("employeeid"), "imagepath" to e.str("imagepath"), "fullname" to name(e),
                    "employeecode" to e.str("employeecode"), "emailid" to e.str("emailid"), "primarymobile" to e.str("primarymobile"),
                    "designationid" to e.int("designationid"), "designationname" to e.str("designation"), "doj" to e.str("dateofjoining"),
                    "isvisible" to true, "isprocessed" to (last != null), "requeststatusid" to (last?.int("requeststatusid") ?: row.int("requeststatusid")),
                    "levelid" to i + 1)
            })
        }

        // Filters: the company's office locations and departments.
        post("/api/subscription/allcompanylocation") { call ->
            call.employee
            ok(call.store.table("officelocations").map { json("displayvalue" to it.int("officeaddressid"), "displayname" to it.str("officename")) })
        }
        post("/api/subscription/alldepartment") { call ->
            call.employee
            ok(call.store.table("departments").map { json("displayvalue" to it.int("departmentid"), "displayname" to it.str("departmentname")) })
        }
    }

    // Lists, details and actions

    /** The kind of a section and type. */
    fun kind(section: Int, type: Int): Kind = kinds.firstOrNull { it.section == section && it.type == type }
        ?: throw HttpError(400, "E400", "Unknown request type $type")

    private fun ids(call: Call, key: String): List<Int> =
        call.body.get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.asString.toIntOrNull() }.orEmpty()

    /** emprequestlist: a page of requests of a kind (requestsectionid, employeerequesttypeid) with the status asked for. */
    fun list(call: Call): List<JsonObject> {
        val me = call.employee.int("employeeid")!!
        val section = call.field("requestsectionid")?.toIntOrNull() ?: throw HttpError(400, "E400", "Please select the request section")
        val kind = kind(section, call.field("employeerequesttypeid")?.toIntOrNull() ?: 1)
        val status = call.field("requeststatusid")?.toIntOrNull() ?: PENDING
        val mine = call.body.get("ismyrequest")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
        fun idSet(key: String) = call.field(key)?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.toSet()
        val employees = idSet("employeeids"); val departments = idSet("departmentids"); val locations = idSet("officeaddressids")
        val from = day(call.field("fromdate")); val to = day(call.field("todate"))
        generators.forEach { it(call.store) }
        val rows = visible(call.store, kind, me, mine).filter { row ->
            val employee = call.store.employee(kind.owner(row))
            val added = day(row.str("reqaddeddate"))
            row.int("requeststatusid") == status && (employees == null || kind.owner(row) in employees) &&
                (departments == null || employee?.int("departmentid") in departments) &&
                (locations == null || employee?.int("officeaddressid") in locations) &&
                (from == null || added == null || !added.isBefore(from)) && (to == null || added == null || !added.isAfter(to))
        }.sortedByDescending { moment(it.str("requpdateddate") ?: it.str("reqaddeddate")) }
        val offset = call.field("offset")?.toIntOrNull() ?: 0
        val limit = call.field("limit")?.toIntOrNull() ?: rows.size
        return rows.drop(offset).take(limit).map { row ->
            common(call.store, kind, row, me, mine).apply {
                addProperty("totalcount", rows.size)
                addProperty("fullcount", rows.size)
                add("requesteddata", kind.data(call.store, row))
            }
        }
    }

    /** A request in full, with what it asks for, what it replaces and its log. */
    fun detail(call: Call, kind: Kind, id: Int?): JsonObject {
        val me = call.employee.int("employeeid")!!
        val row = kind.row(call.store, id) ?: throw HttpError(400, "E400", "The request was not found")
        if (me != kind.owner(row) && me != row.int("senderid") && me !in approvers(call.store, kind, row))
            throw HttpError(400, "E400", "You are not allowed to see this request")
        return common(call.store, kind, row, me, null).apply {
            add("requesteddata", kind.data(call.store, row))
            add("previousdata", kind.previous(call.store, row))
            add("requestlogs", logs(call.store, kind, row))
        }
    }

    /** Carries out actionid (2 approve, 3 revoke, 4 reject, 5 cancel) with comment on each request of the ids. */
    fun act(call: Call, kind: Kind, ids: List<Int>, actionId: Int? = call.field("actionid")?.toIntOrNull()): hrserver.Reply {
        val me = call.employee
        val meId = me.int("employeeid")!!
        val action = actionId?.takeIf { it in ACTION } ?: throw HttpError(400, "E400", "Unknown action")
        if (ids.isEmpty()) throw HttpError(400, "E400", "Please select a request")
        val rows = ids.map { kind.row(call.store, it) ?: throw HttpError(400, "E400", "The request $it was not found") }
        for (row in rows) if (buttons(call.store, kind, row, meId, null).none { it.asJsonObject.int("actionid") == action })
            throw HttpError(400, "E400", "This ${kind.name.lowercase()} request cannot be ${STATUS[action]!!.lowercase()} by you")
        val at = now(call.store).format(stamp)
        val comment = (call.field("comment") ?: call.field("actionermessage") ?: call.field("message"))?.trim()?.takeIf { it.isNotEmpty() }
        for (row in rows) {
            kind.onAction(call, row, action)
            row.addProperty("requeststatusid", action)
            row.addProperty("requpdateddate", at)
            (row.getAsJsonArray("requestlogs") ?: JsonArray().also { row.add("requestlogs", it) }).add(json(
                "requeststatusid" to action, "actioneremployeeid" to meId, "actionermessage" to comment, "reqlogaddeddate" to at))
            val owner = kind.owner(row)
            if (owner != null && owner != meId) call.store.insert("notifications", "notificationid", json(
                "employeeid" to owner, "entityid" to 1, "subentityid" to kind.module,
                "message" to json("body" to "Your ${kind.name.lowercase()} request has been ${STATUS[action]!!.lowercase()} by ${name(me)}"),
                "requestcode" to kind.code + row.int(kind.idKey), "notifiedon" to at))
        }
        return ok(listOf(json("isexecuted" to true)))
    }

    /** The fields every request center row carries. mine: asked as the caller's own (true), to act on (false) or either (null). */
    fun common(store: Store, kind: Kind, row: JsonObject, me: Int, mine: Boolean?): JsonObject {
        val employee = store.employee(kind.owner(row)) ?: JsonObject()
        val sender = store.employee(row.int("senderid")) ?: employee
        val added = moment(row.str("reqaddeddate"))?.format(stamp) ?: ""
        val updated = moment(row.str("requpdateddate"))?.format(stamp) ?: added
        val source = row.str("sendersourceid")?.toIntOrNull() ?: 2
        return json("requestid" to row.int(kind.idKey), "reqaddeddate" to added, "requpdateddate" to updated, "requpdateddatetime" to updated,
            "addeddate" to added, "employeeid" to employee.int("employeeid"), "employeename" to name(employee),
            "callingcode" to employee.str("callingcode"), "primarymobile" to employee.str("primarymobile"), "emailid" to employee.str("emailid"),
            "imagepath" to employee.str("imagepath"), "senderid" to sender.int("employeeid"), "sendername" to name(sender),
            "sendersourceid" to source, "sendersourcename" to if (source == 1) "Web" else "Mobile",
            "requesttypeid" to kind.type, "requesttypename" to kind.name, "employeerequesttypeid" to kind.type, "employeerequesttypename" to kind.name,
            "requeststatusid" to row.int("requeststatusid"), "requeststatustypename" to STATUS[row.int("requeststatusid")],
            "comment" to kind.comment(row), "controlls" to null, "previousdata" to null).apply {
            // Payroll's lists read the buttons into a list, which must be there.
            add("button", buttons(store, kind, row, me, mine).takeIf { it.size() > 0 || kind.section == 7 } ?: JsonNull.INSTANCE)
            kind.extra(store, row).entrySet().forEach { (k, v) -> add(k, v) }
        }
    }

    /** The log of a request: its sending, then each action, oldest first. */
    private fun logs(store: Store, kind: Kind, row: JsonObject): JsonArray {
        val entries = listOf(json("requeststatusid" to PENDING, "actioneremployeeid" to (row.int("senderid") ?: kind.owner(row)),
            "actionermessage" to kind.comment(row), "reqlogaddeddate" to row.str("reqaddeddate"))) +
            (row.getAsJsonArray("requestlogs")?.map { it.asJsonObject } ?: emptyList())
        val extra = kind.extra(store, row)
        return JsonArray().apply {
            entries.forEachIndexed { i, log ->
                val actioner = store.employee(log.int("actioneremployeeid")) ?: JsonObject()
                val status = log.int("requeststatusid")
                val statusName = if (i == 0) "Requested" else STATUS[status]
                add(json("requeststatusid" to status, "requeststatustypename" to statusName, "autorequeststatusid" to status,
                    "autorequeststatustypename" to statusName, "attendancerequestlogid" to i + 1, "leaverequestlogid" to i + 1,
                    "autorequestlogid" to i + 1, "exitrequestlogid" to i + 1, "expenserequestlogid" to i + 1, "requestlogid" to i + 1, "requesttypeid" to kind.type, "requesttypename" to kind.name,
                    "actioneremployeeid" to actioner.int("employeeid"), "employeeid" to actioner.int("employeeid"), "actionername" to name(actioner),
                    "actionermessage" to log.str("actionermessage"), "imagepath" to actioner.str("imagepath"),
                    "reqlogaddeddate" to (moment(log.str("reqlogaddeddate"))?.format(stamp) ?: "")).apply {
                    extra.entrySet().forEach { (k, v) -> if (!has(k)) add(k, v) }
                })
            }
        }
    }

    /** The actions the caller may take on a request: cancel their own pending one; approve or reject, or revoke once approved, as an approver. */
    private fun buttons(store: Store, kind: Kind, row: JsonObject, me: Int, mine: Boolean?): JsonArray {
        val own = me == kind.owner(row) || me == row.int("senderid")
        val approver = me in approvers(store, kind, row)
        val status = row.int("requeststatusid")
        val actions = when {
            status == PENDING && own && mine != false -> listOf(CANCELLED)
            status == PENDING && approver && mine != true -> listOf(APPROVED, REJECTED)
            status == APPROVED && approver && mine != true -> listOf(REVOKED)
            else -> emptyList()
        }
        return JsonArray().apply { actions.forEach { add(json("actionid" to it, "actionname" to ACTION[it])) } }
    }

    /** Who may act on a request: its recipients, the employee's reporting managers upwards and the admins; never the employee. */
    fun approvers(store: Store, kind: Kind, row: JsonObject): Set<Int> {
        val owner = kind.owner(row)
        val ids = mutableSetOf<Int>()
        row.get("recipient")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { r ->
            if (r.isJsonObject) r.asJsonObject.let { it.int("approveremployeeid") ?: it.int("employeeid") }?.let(ids::add)
        }
        var manager = store.employee(store.employee(owner)?.int("reportingmanagerid"))
        while (manager != null && ids.add(manager.int("employeeid")!!)) manager = store.employee(manager.int("reportingmanagerid"))
        store.table("employees").filter { it.int("roleid") == 1 }.forEach { ids += it.int("employeeid")!! }
        return ids - setOfNotNull(owner)
    }

    /** The requests of a kind the caller sees: their own (mine) or those they may act on. */
    private fun visible(store: Store, kind: Kind, me: Int, mine: Boolean) = kind.rows(store).filter { row ->
        if (mine) me == kind.owner(row) || me == row.int("senderid") else me != kind.owner(row) && me in approvers(store, kind, row)
    }

    fun name(employee: JsonObject) = listOfNotNull(employee.str("firstname"), employee.str("lastname")).joinToString(" ")

    // Leave

    private fun leaveTypeName(row: JsonObject) = row.int("leavetypeid")?.let { if (it == 3) "Hourly" else "Daily" }

    private fun leaveData(store: Store, row: JsonObject): JsonObject {
        val leave = store.table("leaves").firstOrNull { it.int("leaveid") == row.int("leaveid") } ?: JsonObject()
        val hourly = row.int("leavetypeid") == 3
        val count = row.get("leavecount")?.asDouble ?: 0.0
        return json("attachmenturl" to row.str("attachmenturl"), "leaveid" to row.int("leaveid"), "leavename" to row.str("leavename"),
            "parentleaveid" to leave.int("parentleaveid"), "leavetypeid" to row.int("leavetypeid"), "leavetypename" to leaveTypeName(row),
            "leavecategoryid" to row.int("leavecategoryid"), "leavecategoryname" to leave.str("leavecategoryname"),
            "fromdatetime" to row.str("fromdatetime"), "todatetime" to row.str("todatetime"),
            "totaldaycount" to if (hourly) null else number(count),
            "totaltime" to if (hourly) "%02d:%02d".format(count.toInt() / 60, count.toInt() % 60) else null,
            "leavestarttypeid" to row.int("leavestarttypeid"), "leavestarttypename" to HALVES[row.int("leavestarttypeid")],
            "leaveendtypeid" to row.int("leaveendtypeid"), "leaveendtypename" to HALVES[row.int("leaveendtypeid")],
            "isunpaid" to (leave.get("isunpaid")?.asBoolean ?: false))
    }

    private fun holidayData(store: Store, row: JsonObject): JsonObject {
        fun holidays(key: String) = JsonArray().apply {
            row.getAsJsonArray(key)?.map { it.asInt }?.forEach { id ->
                store.table("holidays").firstOrNull { it.int("holidayid") == id }?.let {
                    add(json("holidayid" to id, "holidaydate" to it.str("holidaydate"), "holidayname" to it.str("holidayname"),
                        "ismandatory" to !(it.get("isoptional")?.asBoolean ?: false)))
                }
            }
        }
        return json("holidayplanid" to row.int("holidayplanid"), "holidayyear" to row.int("holidayyear")).apply {
            add("addedholiday", holidays("addholidayids"))
            add("deleteholiday", holidays("deleteholidayids"))
        }
    }

    private fun giftData(store: Store, row: JsonObject): JsonObject {
        val taker = store.employee(row.int("employeeid")) ?: JsonObject()
        return json("employeeid" to row.int("employeeid"), "seekername" to name(taker), "giftedbyleaveid" to row.int("leaveid"),
            "giftedbyleavepolicyid" to row.int("leavepolicyid"), "giftedbyleavetypeid" to row.int("leavetypeid"),
            "gifteddate" to (row.str("gifteddate") ?: row.str("fromdate")), "leavecount" to row["leavecount"],
            "leavename" to row.str("leavename"), "leavetypename" to leaveTypeName(row), "monthid" to day(row.str("fromdate"))?.monthValue)
    }

    private fun number(value: Double): Number = if (value % 1.0 == 0.0) value.toLong() else value

    // Attendance

    private fun item(row: JsonObject): JsonObject = row.getAsJsonArray("attendancerequest")?.firstOrNull()?.asJsonObject ?: JsonObject()

    private fun attendanceData(store: Store, row: JsonObject, type: Int): JsonObject {
        val item = item(row)
        val workType = store.table("workrequesttypes").firstOrNull { it.int("workrequesttypeid") == item.int("workrequesttypeid") }
        return json("shiftdate" to (item.str("shiftdate") ?: item.str("fromshiftdate")), "intime" to item.str("intime"), "indate" to item.str("indate"),
            "outtime" to item.str("outtime"), "outdate" to item.str("outdate"), "fromshiftdate" to item.str("fromshiftdate"),
            "toshiftdate" to item.str("toshiftdate"), "workrequesttypeid" to workType?.int("workrequesttypeid"),
            "workrequesttypename" to workType?.str("workrequesttypename"), "comment" to (item.str("comment") ?: row.str("comment"))).apply {
            if (type == 1) for (key in listOf("insert", "deletedata", "update")) add(key, item[key] ?: JsonNull.INSTANCE)
        }
    }

    /** The day's attendance as it stands without the request: the clock-in and clock-out it replaces. */
    private fun attendanceBefore(store: Store, row: JsonObject): JsonElement {
        val date = day(item(row).str("shiftdate")) ?: return JsonNull.INSTANCE
        val employee = store.employee(row.int("employeeid")) ?: return JsonNull.INSTANCE
        val log = dayLog(store, employee, date, now(store).toLocalDate()) ?: return JsonNull.INSTANCE
        val time = DateTimeFormatter.ofPattern("HH:mm:ss")
        return json("shiftdate" to date.toString(), "intime" to log.inAt?.format(time), "indate" to log.inAt?.toLocalDate()?.toString(),
            "outtime" to log.outAt?.format(time), "outdate" to log.outAt?.toLocalDate()?.toString(),
            "workrequesttypeid" to null, "workrequesttypename" to null)
    }
}

/**
 * Auto requests (table "autorequests", part of the request center): for each working day of the
 * last [DAYS] days before today, the attendance log raises an attendance update (type 1) for a
 * day clocked in but not out, proposing the shift's end, and a leave deduction (type 2) for a day
 * absent, proposing a day of the first daily leave; a day already asked for (leave or attendance
 * request pending or approved) raises none, and each day raises each type once. Approving one
 * adds the approved attendance request or leave it proposes, so the attendance log and the leave
 * balance follow; revoking it revokes that again.
 */
object AutoRequests {
    val TYPES = mapOf(1 to "Attendance Update", 2 to "Leave Deduction")
    private const val DAYS = 7L
    private val time = DateTimeFormatter.ofPattern("HH:mm:ss")

    fun generate(store: Store) {
        val today = now(store).toLocalDate()
        for (employee in store.table("employees")) {
            val id = employee.int("employeeid")!!
            val joined = day(employee.str("dateofjoining")) ?: today
            for (date in generateSequence(maxOf(today.minusDays(DAYS), joined)) { it.plusDays(1) }.takeWhile { it.isBefore(today) }) {
                val log = dayLog(store, employee, date, today) ?: continue
                if (!log.working || asked(store, id, date)) continue
                val type = when {
                    log.inAt != null && log.outAt == null -> 1
                    log.inAt == null && !log.worked -> 2
                    else -> continue
                }
                if (store.table("autorequests").any { it.int("employeeid") == id && it.str("shiftdate") == date.toString() && it.int("requesttypeid") == type }) continue
                val data = if (type == 1) {
                    val out = date.atTime(AttendanceRoutes.clock(log.shift.str("shiftendtime"))).let { if (log.shift.get("isdaynight")?.asBoolean == true) it.plusDays(1) else it }
                    json("shiftdate" to date.toString(), "fromdate" to date.toString(), "todate" to date.toString(),
                        "intime" to log.inAt!!.format(time), "indate" to log.inAt.toLocalDate().toString(),
                        "outtime" to out.format(time), "outdate" to out.toLocalDate().toString())
                } else {
                    val leave = store.table("leaves").filter { it.int("active") == 1 && it.int("leavetypeid") != 3 }.minByOrNull { it.int("leaveid")!! }
                    json("shiftdate" to date.toString(), "fromdate" to date.toString(), "todate" to date.toString(), "rawvalue" to 1,
                        "leaveid" to leave?.int("leaveid"), "leavename" to leave?.str("leavename"), "leavetypeid" to leave?.int("leavetypeid"),
                        "leavetypename" to "Daily", "leavecategoryid" to leave?.int("leavecategoryid"), "leavecategoryname" to leave?.str("leavecategoryname"),
                        "leavepolicyid" to leave?.int("leavepolicyid"))
                }
                for (key in listOf("intime", "outtime", "indate", "outdate", "rawvalue", "leaveid", "leavename", "leavetypeid", "leavetypename",
                        "leavecategoryid", "leavecategoryname", "etcreditcompoffid", "compoffrequestdata")) if (!data.has(key)) data.add(key, JsonNull.INSTANCE)
                store.insert("autorequests", "autorequestid", json("employeeid" to id, "senderid" to id, "sendersourceid" to 1,
                    "requesttypeid" to type, "subrequesttypeid" to type, "subrequesttypename" to if (type == 1) "Missing clock-out" else "Absent",
                    "shiftdate" to date.toString(), "requesteddata" to data, "requeststatusid" to PENDING,
                    "comment" to if (type == 1) "No clock-out on $date" else "No attendance on $date",
                    "reqaddeddate" to date.plusDays(1).atStartOfDay().toString()))
            }
        }
    }

    /** Whether a leave or attendance request pending or approved already covers the day. */
    private fun asked(store: Store, employeeId: Int, date: java.time.LocalDate) =
        store.table("leaverequests").any {
            it.int("leaverequesttypeid") == 1 && it.int("employeeid") == employeeId && it.int("requeststatusid") in listOf(PENDING, APPROVED) &&
                day(it.str("fromdate"))?.let { from -> !date.isBefore(from) } == true && day(it.str("todate"))?.let { to -> !date.isAfter(to) } == true
        } || store.table("attendancerequests").any { r ->
            r.int("employeeid") == employeeId && r.int("requeststatusid") in listOf(PENDING, APPROVED) &&
                r.getAsJsonArray("attendancerequest").any { day(it.asJsonObject.str("shiftdate")) == date }
        }

    fun onAction(call: Call, row: JsonObject, action: Int) {
        val store = call.store
        val data = row.getAsJsonObject("requesteddata")
        val at = now(store).toString()
        when (action) {
            APPROVED -> {
                val applied = if (row.int("requesttypeid") == 1) store.insert("attendancerequests", "requestid", json(
                    "employeeid" to row.int("employeeid"), "senderid" to call.employee.int("employeeid"), "sendersourceid" to 2,
                    "requesttypeid" to 3, "requeststatusid" to APPROVED, "reqaddeddate" to at, "comment" to row.str("comment"),
                    "attendancerequest" to listOf(json("shiftdate" to data.str("shiftdate"), "intime" to data.str("intime"), "indate" to data.str("indate"),
                        "outtime" to data.str("outtime"), "outdate" to data.str("outdate"), "comment" to row.str("comment"))))).let { "attendancerequests" to it.int("requestid") }
                else {
                    val date = day(data.str("shiftdate"))!!
                    if (data.int("leaveid") == null) throw HttpError(400, "E400", "No leave to deduct")
                    store.insert("leaverequests", "leaverequestid", json("leaverequesttypeid" to 1, "employeeid" to row.int("employeeid"),
                        "senderid" to call.employee.int("employeeid"), "sendersourceid" to 2, "leaveid" to data.int("leaveid"),
                        "leavename" to data.str("leavename"), "leavetypeid" to data.int("leavetypeid"), "leavecategoryid" to data.int("leavecategoryid"),
                        "leavepolicyid" to data.int("leavepolicyid"), "fromdatetime" to "$date 00:00:00", "todatetime" to "$date 00:00:00",
                        "fromdate" to date.toString(), "todate" to date.toString(), "periodstart" to date.atStartOfDay().toString(),
                        "periodend" to date.plusDays(1).atStartOfDay().toString(), "leavestarttypeid" to 1, "leaveendtypeid" to 1, "leavecount" to 1,
                        "comment" to row.str("comment"), "requeststatusid" to APPROVED, "reqaddeddate" to at)).let { "leaverequests" to it.int("leaverequestid") }
                }
                row.addProperty("appliedtable", applied.first)
                row.addProperty("appliedid", applied.second)
            }
            RequestCenterRoutes.REVOKED -> row.str("appliedtable")?.let { table ->
                val key = if (table == "leaverequests") "leaverequestid" else "requestid"
                store.table(table).firstOrNull { it.int(key) == row.int("appliedid") }?.addProperty("requeststatusid", RequestCenterRoutes.REVOKED)
            }
        }
    }
}
