/*
 * Stand-in HR server (see HrServer.kt): employee requests in the request center. A new employee's
 * profile (getEmployeeProfileRequest) and the choices of the form that reviews it (initNewEmployee,
 * getDesignationsByDeptId; departments: DriveRoutes), a bank account change (getBankRequest; approved with
 * createEmpBankRequest), the status of either (updateEmployeeRequest), a probation confirmation
 * (getEmployeeProbationRequest, actionEmpProbationRequest) and an exit (resignation) request: sent
 * (ExitAssetRoutes' exitRequest, table "exitrequests"), listed (loadExitRequest), in full
 * (loadExitRequestLogs) and acted on (exitApproval).
 * Table "employeerequests" (id employeerequestid; employeerequesttypeid 1 new employee, 2 bank
 * change, 3 probation; the request center's common fields, see RequestCenterRoutes), which other
 * areas fill through raise(): a bank change carries newbankdetail (an account row), and approving
 * it makes that account the employee's default in ProfileRoutes' "employeebanks" (the one it
 * replaces kept as oldbankdetail); a probation request is raised here for each employee whose
 * probationenddate is within PROBATION_NOTICE days and who has no confirmationdate; confirming it
 * sets the employee's confirmationdate, extending it moves the probationenddate. Approving an exit
 * sets the employee's exitdate; revoking undoes either. Approving a new employee keeps the reviewed form on them; their
 * policies are then assigned (initPolicyAssignment, createPolicyAssignment; table "policyassignments").
 */
package hrserver.routes

import com.google.gson.JsonArray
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
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.AttendanceRoutes.now
import hrserver.routes.RequestCenterRoutes.Kind
import hrserver.str

object EmployeeRequestRoutes : Routes {
    private const val TABLE = "employeerequests"
    private const val ID = "employeerequestid"
    private const val NEW_EMPLOYEE = 1
    private const val BANK = 2
    private const val PROBATION = 3
    private const val EXIT = 4
    /** Days before the end of probation that its confirmation is asked for. */
    private const val PROBATION_NOTICE = 15L
    /** The policy choices of a new employee (initPolicyAssignment's keys): their table, id and name in the store. */
    private val POLICIES = mapOf("Shift" to listOf("shifts", "shiftid", "shiftname"), "DevicePolicy" to listOf("devicepolicies", "devicepolicyid", "devicepolicyname"),
        "AttendancePolicy" to listOf("attendancepolicies", "attendancepolicyid", "policyname"), "weeklyOffPolicy" to listOf("weekoffpolicies", "weekoffpolicyid", "policyname"),
        "LeavePolicy" to listOf("leavepolicies", "leavepolicyid", "policyname"), "HolidayPlan" to listOf("holidayplans", "holidayplanid", "holidayplanname"),
        "Team" to listOf("teams", "teamid", "teamname"), "Grade" to listOf("grades", "gradeid", "gradename"),
        "ApprovalWorkFlowPolicy" to listOf("approvalworkflowpolicies", "approvalworkflowpolicyid", "policyname"),
        "ExtraTimePolicy" to listOf("extratimepolicies", "extratimepolicyid", "policyname"))
    private val BANK_KEYS = listOf("accountholdername", "accountnumber", "banknameid", "codename", "accounttype", "bankname", "micrcode", "ifsccode", "branchname")

    init {
        for ((type, name) in mapOf(NEW_EMPLOYEE to "New Employee", BANK to "Bank Details", PROBATION to "Probation Confirmation", EXIT to "Exit Request"))
            RequestCenterRoutes.register(Kind(2, type, name, 4, if (type == EXIT) "exitrequests" else TABLE, if (type == EXIT) "exitrequestid" else ID,
                of = { type == EXIT || it.int("employeerequesttypeid") == type },
                extra = { store, row -> if (type == EXIT) exitFields(store, row) else if (type == PROBATION) probationFields(store, row) else JsonObject() },
                onAction = { call, row, action -> onAction(call, row, type, action) }))
        RequestCenterRoutes.generators += ::generateProbation
    }

    private fun kind(type: Int) = RequestCenterRoutes.kind(2, type)

    override fun register(server: HrServer) = with(server) {
        // A new employee's request in full.
        get("/api/requestcenter/empprofilerequest/{requestid}") { call ->
            ok(listOf(RequestCenterRoutes.detail(call, kind(NEW_EMPLOYEE), call.intParam("requestid")).apply {
                addProperty("ismanualcode", call.store.company.get("ismanualcode")?.asBoolean ?: false)
            }))
        }

        // The choices of a new employee's form (reviewing their request): business units, probation plans and employment types
        // (mastercodes ProbationPeriod, EmploymentType), offices, genders, departments and designations as the pickers group them, managers.
        post("/api/subscription/initnewemployee") { call ->
            call.employee
            val store = call.store
            fun choices(rows: List<JsonObject>, id: String, name: String) = rows.map { json("displayvalue" to it.int(id), "displayname" to it.str(name)) }
            fun codes(type: String) = choices(store.table("mastercodes").filter { it.str("codetype") == type }, "displayvalue", "displayname")
            ok(json("AllBusinessUnit" to choices(store.table("businessunits"), "businessunitid", "businessunitname"),
                "AllProbationPeriod" to codes("ProbationPeriod"), "AllOfficeAddresses" to choices(store.table("officelocations"), "officeaddressid", "officename"),
                "AllGender" to codes("Gender"), "AllEmploymentType" to codes("EmploymentType"),
                "AllDepartment" to store.table("businessunits").map { bu -> json("label" to bu.str("businessunitname"), "options" to
                    store.table("departments").filter { it.int("businessunitid") == bu.int("businessunitid") }.map { json("value" to it.int("departmentid"), "label" to it.str("departmentname")) }) },
                "AllDesignation" to designations(store, null),
                "AllManager" to store.table("employees").filter { it.str("exitdate") == null && it.get("isactive")?.asBoolean != false }
                    .map { json("displayvalue" to it.int("employeeid"), "displayname" to RequestCenterRoutes.name(it)) }))
        }

        // The designations of a department (-1: all), grouped by department.
        get("/api/subscription/designationbydeptidwithglobal/{departmentid}") { call ->
            call.employee
            ok(designations(call.store, call.param("departmentid").toIntOrNull()?.takeIf { it > 0 }))
        }

        // The policies a new employee can be given.
        get("/api/employee/initpolicyassignment") { call ->
            call.employee
            ok(json(*POLICIES.map { (key, src) -> key to call.store.table(src[0]).map { json("displayvalue" to it.int(src[1]), "displayname" to it.str(src[2])) } }.toTypedArray()))
        }

        // A new employee's policies: the ids picked (employeeassignment's entries) kept on their row of "policyassignments";
        // a shift also starts their shift plan from today (AttendanceRoutes' empshiftplanner).
        post("/api/employee/policyassignment") { call ->
            call.employee
            val id = call.store.employee(call.field("employeeid")?.toIntOrNull())?.int("employeeid") ?: throw HttpError(400, "E400", "The employee was not found")
            val row = call.store.table("policyassignments").firstOrNull { it.int("employeeid") == id } ?: call.store.insert("policyassignments", "policyassignmentid", json("employeeid" to id))
            call.body.getAsJsonObject("employeeassignment")?.getAsJsonArray("employeeassignment")?.forEach { entry ->
                entry.asJsonObject.entrySet().filter { it.key != "srno" && !it.value.isJsonNull }.forEach { row.add(it.key, it.value) }
            }
            call.body.getAsJsonObject("employeeassignment")?.getAsJsonArray("employeeassignment")?.firstOrNull()?.asJsonObject?.int("shiftid")?.let {
                call.store.insert("empshiftplanner", "empshiftplannerid", json("employeeid" to id, "shiftid" to it, "fromdate" to now(call.store).toLocalDate().toString(), "todate" to null))
            }
            ok(listOf(json("isexecuted" to true)))
        }

        // A bank account change: the account asked for and the one it replaces.
        get("/api/requestcenter/bankrequest/{requestid}") { call ->
            val detail = RequestCenterRoutes.detail(call, kind(BANK), call.intParam("requestid"))
            val row = kind(BANK).row(call.store, call.intParam("requestid"))!!
            ok(listOf(detail.apply {
                add("newbankdetail", JsonArray().apply { row.getAsJsonObject("newbankdetail")?.let { add(bank(call.store, it)) } })
                add("oldbankdetail", JsonArray().apply {
                    (row.getAsJsonObject("oldbankdetail") ?: current(call.store, row.int("employeeid")))?.let { add(bank(call.store, it)) }
                })
            }))
        }

        // Approving a bank account change.
        post("/api/requestcenter/empbankrequest") { call ->
            RequestCenterRoutes.act(call, kind(BANK), listOfNotNull(call.field("employeebankrequestid")?.toIntOrNull()), APPROVED)
        }

        // Any other change of a new employee's or a bank change request: to requeststatusid, with actionermessage.
        post("/api/employee/updateemployeerequest") { call ->
            val type = call.field("employeerequesttypeid")?.toIntOrNull() ?: throw HttpError(400, "E400", "Unknown request type")
            RequestCenterRoutes.act(call, kind(type), listOfNotNull(call.field("requestid")?.toIntOrNull()), call.field("requeststatusid")?.toIntOrNull())
        }

        // A probation confirmation request in full, with the probation's start and end.
        get("/api/requestcenter/empprobationrequest/{requestid}") { call ->
            generateProbation(call.store)
            ok(listOf(RequestCenterRoutes.detail(call, kind(PROBATION), call.intParam("requestid"))))
        }

        // Confirming (actionid 2) or, with a confirmationdate, extending a probation.
        post("/api/requestcenter/actionempprobationrequest") { call ->
            val id = call.field("empprobationrequestid")?.toIntOrNull()
            val until = day(call.field("confirmationdate"))
            if (call.field("actionid") == null && until != null) {
                val row = kind(PROBATION).row(call.store, id) ?: throw HttpError(400, "E400", "The request was not found")
                if (row.int("requeststatusid") != PENDING) throw HttpError(400, "E400", "This probation request is no longer pending")
                val employee = call.store.employee(row.int("employeeid"))!!
                if (!until.isAfter(day(employee.str("probationenddate")) ?: until.minusDays(1))) throw HttpError(400, "E400", "Please select a date after the end of probation")
                employee.addProperty("probationenddate", until.toString())
                row.addProperty("enddate", until.toString())
                row.addProperty("requpdateddate", now(call.store).toString())
                (row.getAsJsonArray("requestlogs") ?: JsonArray().also { row.add("requestlogs", it) }).add(json("requeststatusid" to PENDING,
                    "actioneremployeeid" to call.employee.int("employeeid"), "reqlogaddeddate" to now(call.store).toString(),
                    "actionermessage" to listOfNotNull("Probation extended to $until", call.field("comment")?.takeIf { it.isNotBlank() }).joinToString(": ")))
                ok(listOf(json("isexecuted" to true)))
            } else RequestCenterRoutes.act(call, kind(PROBATION), listOfNotNull(id))
        }

        // Exit requests, as the request center lists them.
        post("/api/requestcenter/loadexitrequest") { call ->
            call.body.addProperty("requestsectionid", 2)
            call.body.addProperty("employeerequesttypeid", EXIT)
            ok(RequestCenterRoutes.list(call))
        }

        // An exit request in full.
        post("/api/requestcenter/loadexitrequestlogs") { call ->
            ok(listOf(RequestCenterRoutes.detail(call, kind(EXIT), call.field("exitrequestid")?.toIntOrNull()).apply {
                // The exit screen reads a log's time after a "T", a button's label as "action", and the count.
                getAsJsonArray("requestlogs").forEach { it.asJsonObject.addProperty("reqlogaddeddate", it.asJsonObject.str("reqlogaddeddate")?.replace(' ', 'T')) }
                get("button").takeIf { it.isJsonArray }?.asJsonArray?.forEach { it.asJsonObject.addProperty("action", it.asJsonObject.str("actionname")) }
                addProperty("fullcount", 1)
            }))
        }

        post("/api/requestcenter/exitapproval") { call ->
            val ids = call.body.get("exitrequestids")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.asString.toIntOrNull() }.orEmpty()
            RequestCenterRoutes.act(call, kind(EXIT), ids)
        }
    }

    /** A new request of an employee (type 1 to 4), as other areas raise them. */
    fun raise(store: Store, type: Int, employeeId: Int, senderId: Int, fields: JsonObject): JsonObject =
        store.insert(TABLE, ID, fields.deepCopy().apply {
            addProperty("employeerequesttypeid", type); addProperty("employeeid", employeeId); addProperty("senderid", senderId)
            addProperty("requeststatusid", PENDING); addProperty("reqaddeddate", now(store).toString())
        })

    /** Raises the probation confirmation of each employee near the end of probation and not yet confirmed. */
    fun generateProbation(store: Store) {
        val today = now(store).toLocalDate()
        for (employee in store.table("employees")) {
            val end = day(employee.str("probationenddate")) ?: continue
            if (employee.str("confirmationdate") != null || today.isBefore(end.minusDays(PROBATION_NOTICE))) continue
            val id = employee.int("employeeid")!!
            if (store.table(TABLE).any { it.int("employeerequesttypeid") == PROBATION && it.int("employeeid") == id && it.int("requeststatusid") == PENDING }) continue
            raise(store, PROBATION, id, id, json("startdate" to employee.str("dateofjoining"), "enddate" to end.toString(), "sendersourceid" to 1,
                "comment" to "Probation ends on $end"))
        }
    }

    private fun onAction(call: Call, row: JsonObject, type: Int, action: Int) {
        val employee = call.store.employee(row.int("employeeid")) ?: return
        val today = now(call.store).toLocalDate().toString()
        when {
            type == BANK && action == APPROVED -> row.getAsJsonObject("newbankdetail")?.let { account ->
                current(call.store, employee.int("employeeid"))?.let { row.add("oldbankdetail", bank(call.store, it)); it.addProperty("isdefault", false) }
                call.store.insert("employeebanks", "employeebankid", bank(call.store, account).apply {
                    addProperty("employeeid", employee.int("employeeid")); addProperty("isdefault", true)
                })
            }
            type == PROBATION && action == APPROVED -> employee.addProperty("confirmationdate", today)
            type == PROBATION && action == RequestCenterRoutes.REVOKED -> employee.remove("confirmationdate")
            type == EXIT && action == APPROVED -> employee.addProperty("exitdate", row.str("expectedexitdate"))
            type == EXIT && action == RequestCenterRoutes.REVOKED -> employee.remove("exitdate")
            type == NEW_EMPLOYEE && action == APPROVED -> {
                // The reviewed form: contact, joining date, where and under whom they work.
                employee.addProperty("isactive", true)
                for (key in listOf("callingcode", "emailid", "primarymobile")) call.field(key)?.let { employee.addProperty(key, it) }
                for (key in listOf("businessunitid", "departmentid", "designationid", "officeaddressid", "genderid", "employmenttypeid", "probationperiodid"))
                    call.field(key)?.toIntOrNull()?.takeIf { it > 0 }?.let { employee.addProperty(key, it) }
                call.field("managerid")?.toIntOrNull()?.takeIf { it > 0 }?.let { employee.addProperty("reportingmanagerid", it) }
                day(call.field("doj"))?.let { employee.addProperty("dateofjoining", it.toString()) }
                call.store.table("departments").firstOrNull { it.int("departmentid") == employee.int("departmentid") }?.let { employee.addProperty("department", it.str("departmentname")) }
                call.store.table("employees").firstOrNull { it !== employee && it.int("designationid") == employee.int("designationid") }?.let { employee.addProperty("designation", it.str("designation")) }
            }
        }
    }

    /** The company's designations (those its employees hold) of [department] or all, grouped by department as the pickers show them. */
    private fun designations(store: Store, department: Int?) = store.table("departments").filter { department == null || it.int("departmentid") == department }.map { dept ->
        json("label" to dept.str("departmentname"), "options" to store.table("employees").filter { it.int("departmentid") == dept.int("departmentid") && it.int("designationid") != null }
            .distinctBy { it.int("designationid") }.map { json("value" to it.int("designationid"), "label" to it.str("designation"),
                "departmentname" to dept.str("departmentname"), "departmentid" to dept.int("departmentid")) })
    }

    /** The employee's default account (ProfileRoutes' "employeebanks"), else their latest. */
    private fun current(store: Store, employeeId: Int?) = store.table("employeebanks").filter { it.int("employeeid") == employeeId }
        .let { banks -> banks.lastOrNull { it.get("isdefault")?.asBoolean == true } ?: banks.lastOrNull() }

    private fun bank(store: Store, account: JsonObject) = JsonObject().apply { BANK_KEYS.forEach { add(it, account[it] ?: JsonNull.INSTANCE) }
        addProperty("bankname", ProfileRoutes.codeName(store, "Bank", account.str("banknameid"))) }

    private fun probationFields(store: Store, row: JsonObject) = json("startdate" to row.str("startdate"), "enddate" to row.str("enddate"))

    private fun exitFields(store: Store, row: JsonObject): JsonObject {
        val employee = store.employee(row.int("employeeid")) ?: JsonObject()
        val sender = store.employee(row.int("senderid")) ?: employee
        return json("exitrequestid" to row.int("exitrequestid"), "employeecode" to employee.str("employeecode"), "expectedexitdate" to row.str("expectedexitdate"),
            "subscriptionexitreasonid" to (row.int("subscriptionexitreasonid") ?: 0), "reasontypeid" to (row.int("reasontypeid") ?: 0),
            "reason" to row.str("reason"), "requestrevisedate" to row.str("requestrevisedate"), "addedbyname" to RequestCenterRoutes.name(sender),
            "noticeperioddays" to row.int("noticeperioddays"), "revisiontype" to if (row.get("requestrevisetype")?.asBoolean == true) 1 else 0)
    }
}
