/*
 * Stand-in HR server (see HrServer.kt): leave and holidays. The leave cycles
 * (getSubscriptionLeaveCycle) and the balance of each leave in a cycle (getLeaveBalance), applying
 * for leave by the day or by the hour (applyLeave), gifting leave to a colleague (applyObraVo), the
 * approvers of a request (getLeaveApprovalRecipients), the colleagues to pick from (listEmployees,
 * getEmployeeList), the holiday list (getEmployeeHolidays), choosing optional holidays
 * (initEmployeeOptionalHoliday, createEmployeeOptionalHoliday, createOptionalHolidayRequest) and the
 * upcoming leave of the attendance home (getUpcomingLeave).
 * Tables: "leaves" (the company's leaves; leavetypeid 3 is leave by the hour, counted in minutes,
 * the others in days; allotted per cycle), "leavecycles", "holidays", "holidayplans",
 * "employeeoptionalholidays" ({employeeid, holidayid, holidayyear}: optional holidays chosen
 * directly) and "leaverequests", every request: leaverequesttypeid 1 leave, 2 optional holidays,
 * 3 gift; requeststatusid 1 pending, 2 approved (any other status counts for nothing); leavecount
 * its days or minutes. Balances and chosen holidays are computed from these rows, so a request
 * approved in the request center (requeststatusid set to 2) counts at once.
 */
package hrserver.routes

import com.google.gson.JsonArray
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
import hrserver.routes.AttendanceRoutes.isOff
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.AttendanceRoutes.moment
import hrserver.routes.AttendanceRoutes.now
import hrserver.routes.AttendanceRoutes.subject
import hrserver.str
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

object LeaveRoutes : Routes {
    private const val HOURLY = 3
    private const val LEAVE = 1
    private const val OPTIONAL_HOLIDAYS = 2
    private const val GIFT = 3

    override fun register(server: HrServer) = with(server) {
        // The company's leave cycles, one duration per year from its first year to this one.
        get("/api/leaves/subscriptionleavecycle") { call ->
            call.employee
            ok(call.store.table("leavecycles").flatMap { cycle ->
                (cycle.int("firstyear")!!..now(call.store).year).map { year ->
                    val span = span(cycle, year)
                    json("leavecycledurationid" to year, "leavecycleid" to cycle.int("leavecycleid"),
                        "leavecyclestartdate" to span.start.toString(), "leavecycleenddate" to span.endInclusive.toString(),
                        "year" to year, "leavecycletypeid" to cycle.int("leavecycletypeid"),
                        "displayname" to "${month(span.start)} - ${month(span.endInclusive)}")
                }
            })
        }

        // Each leave's balance as on tilldate in the cycle duration asked for (or the one holding tilldate).
        post("/api/leaves/leavebalance") { call ->
            val employee = call.subject()
            val till = day(call.field("tilldate")) ?: now(call.store).toLocalDate()
            val cycle = cycleOf(call.store, call.field("leavecycledurationid")?.toIntOrNull(), till)
                ?: throw HttpError(400, "E400", "No leave cycle found for $till")
            ok(call.store.table("leaves").map { leave ->
                val (count, expected) = balance(call.store, employee, leave, cycle.second, till)
                val served = ChronoUnit.DAYS.between(joined(employee), till)
                json("active" to leave.int("active"), "leaveid" to leave.int("leaveid"), "leavename" to leave.str("leavename"),
                    "leavetypeid" to leave.int("leavetypeid"), "leavecategoryid" to leave.int("leavecategoryid"),
                    "leavepolicyid" to leave.int("leavepolicyid"), "leavecycledurationid" to cycle.first,
                    "leavecount" to number(count), "expectedcount" to number(expected), "displaycount" to number(count).toString(),
                    "isgiftallowed" to (leave.get("isgiftallowed")?.asBoolean ?: false), "isdisable" to (expected <= 0),
                    "isrestrictinprobation" to (served < (leave.int("probationdays") ?: 0)),
                    "isinsufficientexperience" to (served < (leave.int("minexperiencedays") ?: 0)))
            })
        }

        // A leave request (by the day, or by the hour for leavetypeid 3), pending until approved.
        post("/api/leaves/applyleave") { call ->
            val employee = call.subject()
            val id = employee.int("employeeid")!!
            val leave = leave(call.store, call.field("leaveid"))
            val from = moment(call.field("fromdatetime")) ?: throw HttpError(400, "E400", "Please select the from date")
            val to = moment(call.field("todatetime")) ?: throw HttpError(400, "E400", "Please select the to date")
            val startType = call.field("leavestarttypeid")?.toIntOrNull() ?: 1
            val endType = call.field("leaveendtypeid")?.toIntOrNull() ?: 1
            val hourly = leave.int("leavetypeid") == HOURLY
            if (to.toLocalDate().isBefore(from.toLocalDate())) throw HttpError(400, "E400", "From date cannot be greater than To date")
            val count = if (hourly) Duration.between(from, to).toMinutes().toDouble()
                else leaveDays(call.store, id, from.toLocalDate(), to.toLocalDate(), startType, endType)
            if (count <= 0) throw HttpError(400, "E400", if (hourly) "To time must be after From time" else "The selected days are holidays or weekly offs")
            val served = ChronoUnit.DAYS.between(joined(employee), from.toLocalDate())
            if (served < (leave.int("probationdays") ?: 0)) throw HttpError(400, "E400", "${leave.str("leavename")} cannot be taken during probation")
            if (served < (leave.int("minexperiencedays") ?: 0)) throw HttpError(400, "E400", "You are not yet eligible for ${leave.str("leavename")}")
            val (start, end) = if (hourly) from to to else period(from.toLocalDate(), to.toLocalDate(), startType, endType)
            call.store.table("leaverequests").firstOrNull {
                it.int("leaverequesttypeid") == LEAVE && it.int("employeeid") == id && it.int("requeststatusid") in listOf(PENDING, APPROVED) &&
                    moment(it.str("periodstart"))!!.isBefore(end) && start.isBefore(moment(it.str("periodend")))
            }?.let { throw HttpError(400, "E400", "You have already applied for leave from ${it.str("fromdatetime")} to ${it.str("todatetime")}") }
            val cycle = cycleOf(call.store, null, from.toLocalDate()) ?: throw HttpError(400, "E400", "No leave cycle found for ${from.toLocalDate()}")
            val available = balance(call.store, employee, leave, cycle.second, from.toLocalDate()).second
            if (count > available) throw HttpError(400, "E400", "Insufficient ${leave.str("leavename")} balance: ${number(available)} ${if (hourly) "minutes" else "days"} available")
            val request = call.store.insert("leaverequests", "leaverequestid", json(
                "leaverequesttypeid" to LEAVE, "employeeid" to id, "senderid" to call.employee.int("employeeid"),
                "sendersourceid" to call.field("sendersourceid"), "leaveid" to leave.int("leaveid"), "leavename" to leave.str("leavename"),
                "leavetypeid" to leave.int("leavetypeid"), "leavecategoryid" to leave.int("leavecategoryid"), "leavepolicyid" to leave.int("leavepolicyid"),
                "fromdatetime" to from.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "todatetime" to to.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "fromdate" to from.toLocalDate().toString(), "todate" to to.toLocalDate().toString(),
                "periodstart" to start.toString(), "periodend" to end.toString(),
                "leavestarttypeid" to startType, "leaveendtypeid" to endType, "leavecount" to number(count),
                "comment" to call.field("comment"), "attachmenturl" to call.field("attachmenturl"), "recipient" to call.body.get("recipient"),
                "additionalrecipient" to call.field("additionalrecipient"), "requeststatusid" to PENDING,
                "reqaddeddate" to now(call.store).toString()))
            ok(listOf(json("leaverequestid" to request.int("leaverequestid"), "isexecuted" to true)))
        }

        // Gifting leave to a colleague: leavecount days of the giver's leave, pending until approved.
        post("/api/leaves/applygiftleave") { call ->
            val giver = call.employee
            val id = giver.int("employeeid")!!
            val taker = call.store.employee(call.field("employeeid")?.toIntOrNull()) ?: throw HttpError(400, "E400", "Please select employee")
            if (taker.int("employeeid") == id) throw HttpError(400, "E400", "You cannot gift leave to yourself")
            val leave = leave(call.store, call.field("giftedbyleaveid"))
            if (leave.get("isgiftallowed")?.asBoolean != true) throw HttpError(400, "E400", "${leave.str("leavename")} cannot be gifted")
            val count = call.field("leavecount")?.toDoubleOrNull()?.takeIf { it > 0 } ?: throw HttpError(400, "E400", "Please enter a valid leave count")
            val today = now(call.store).toLocalDate()
            val cycle = cycleOf(call.store, null, today) ?: throw HttpError(400, "E400", "No leave cycle found for $today")
            val available = balance(call.store, giver, leave, cycle.second, today).second
            if (count > available) throw HttpError(400, "E400", "Insufficient ${leave.str("leavename")} balance: ${number(available)} days available")
            val request = call.store.insert("leaverequests", "leaverequestid", json(
                "leaverequesttypeid" to GIFT, "employeeid" to taker.int("employeeid"), "giftedbyempid" to id,
                "senderid" to id, "sendersourceid" to call.field("sendersourceid"), "leaveid" to leave.int("leaveid"),
                "leavename" to leave.str("leavename"), "leavetypeid" to leave.int("leavetypeid"), "leavecategoryid" to leave.int("leavecategoryid"),
                "leavepolicyid" to leave.int("leavepolicyid"), "leavecount" to number(count), "fromdate" to today.toString(),
                "gifteddate" to call.field("gifteddate"), "comment" to call.field("comment"), "recipient" to call.body.get("recipient"),
                "requeststatusid" to PENDING, "reqaddeddate" to now(call.store).toString()))
            ok(listOf(json("isexecuted" to true, "leaverequestid" to request.int("leaverequestid"))))
        }

        // The approvers of the employee's requests: the reporting managers upwards, then (withadmin) the admins.
        post("/api/leaves/employeeapprovalrecipients") { call ->
            val employee = call.subject()
            val chain = mutableListOf<JsonObject>()
            var manager = call.store.employee(employee.int("reportingmanagerid"))
            while (manager != null && manager !in chain && manager != employee) {
                chain += manager
                manager = call.store.employee(manager.int("reportingmanagerid"))
            }
            if (call.body.get("withadmin")?.asBoolean == true) {
                val admins = call.store.table("employees").filter { it.int("roleid") == 1 && it !in chain }
                chain += admins.filter { it != employee }.ifEmpty { if (chain.isEmpty()) admins else emptyList() }
            }
            ok(chain.mapIndexed { i, e ->
                json("employeeid" to e.int("employeeid"), "employeename" to name(e), "employeecode" to e.str("employeecode"),
                    "imagepath" to e.str("imagepath"), "callingcode" to e.str("callingcode"), "primarymobile" to e.str("primarymobile"),
                    "designationid" to e.int("designationid"), "designationname" to e.str("designation"), "levelid" to i + 1)
            })
        }

        // The company's employees by name, as pickers list them (displayvalue = employeeid).
        post("/api/subscription/getemployeelist") { call ->
            call.employee
            ok(call.store.table("employees").sortedBy { name(it) }.map { json("displayvalue" to it.int("employeeid"), "displayname" to name(it)) })
        }

        // This year's holidays: mandatory (status 1) or optional (status 2, isselected = chosen by the employee).
        post("/api/leaves/getemployeeholiday/{status}") { call ->
            val id = call.employee.int("employeeid")!!
            val optional = call.param("status") == "2"
            val year = now(call.store).year
            val plan = call.store.table("holidayplans").firstOrNull()
            val chosen = chosenHolidays(call.store, id, year)
            ok(holidays(call.store, year).filter { it.optional == optional }.map {
                json("holidayid" to it.id, "holidayname" to it.row.str("holidayname"), "holidaydate" to it.date.toString(),
                    "holidayplanid" to plan?.int("holidayplanid"), "holidayyear" to year, "ismandatory" to !it.optional,
                    "isselected" to (!it.optional || it.id in chosen))
            })
        }

        // The holiday plan's rules for choosing this year's optional holidays.
        post("/api/leaves/initemployeeoptionalholiday") { call ->
            val employee = call.employee
            val year = now(call.store).year
            ok(call.store.table("holidayplans").take(1).map {
                json("holidayplanid" to it.int("holidayplanid"), "holidayyear" to year, "maxoptlimit" to it.int("maxoptlimit"),
                    "dayfornewemp" to it.int("dayfornewemp"), "doj" to employee.str("dateofjoining"),
                    "lastdateexistingemp" to "$year-${it.str("lastdateexistingemp")}")
            })
        }

        // Changing the optional holidays directly, open until the plan's last date.
        post("/api/leaves/createemployeeoptionalholiday") { call ->
            val employee = call.employee
            val id = employee.int("employeeid")!!
            val (year, plan) = planOf(call)
            val joined = joined(employee)
            val lastDate = day("$year-${plan.str("lastdateexistingemp")}")!!.let {
                if (joined.year == year) maxOf(it, joined.plusDays((plan.int("dayfornewemp") ?: 0).toLong())) else it
            }
            if (now(call.store).toLocalDate().isAfter(lastDate)) throw HttpError(400, "E400", "The last date to change optional holidays was $lastDate, please send a request")
            val (add, delete) = change(call, id, year, plan)
            val rows = call.store.table("employeeoptionalholidays")
            rows.removeAll { it.int("employeeid") == id && it.int("holidayyear") == year && it.int("holidayid") in delete }
            add.filter { h -> rows.none { it.int("employeeid") == id && it.int("holidayid") == h } }
                .forEach { rows += json("employeeid" to id, "holidayid" to it, "holidayyear" to year) }
            ok(listOf(json("isexecuted" to true)))
        }

        // A request to change the optional holidays after the last date, pending until approved.
        post("/api/leaves/createoptionalholidayrequest") { call ->
            val employee = call.employee
            val id = employee.int("employeeid")!!
            val (year, plan) = planOf(call)
            if (call.store.table("leaverequests").any { it.int("leaverequesttypeid") == OPTIONAL_HOLIDAYS && it.int("employeeid") == id &&
                    it.int("holidayyear") == year && it.int("requeststatusid") == PENDING })
                throw HttpError(400, "E400", "Your optional holiday request for $year is already pending")
            val (add, delete) = change(call, id, year, plan)
            val request = call.store.insert("leaverequests", "leaverequestid", json(
                "leaverequesttypeid" to OPTIONAL_HOLIDAYS, "employeeid" to id, "senderid" to id, "sendersourceid" to call.field("sendersourceid"),
                "holidayplanid" to plan.int("holidayplanid"), "holidayyear" to year, "addholidayids" to add, "deleteholidayids" to delete,
                "recipient" to call.body.get("recipientjson"), "requeststatusid" to PENDING, "reqaddeddate" to now(call.store).toString()))
            ok(listOf(json("isexecuted" to true, "leaverequestid" to request.int("leaverequestid"))))
        }

        // The employee's pending and approved leave that has not ended yet, soonest first.
        post("/api/trackdashboard/upcomingleave") { call ->
            val id = call.subject().int("employeeid")!!
            val today = now(call.store).toLocalDate()
            ok(call.store.table("leaverequests").filter {
                it.int("leaverequesttypeid") == LEAVE && it.int("employeeid") == id && it.int("requeststatusid") in listOf(PENDING, APPROVED) &&
                    !day(it.str("todate"))!!.isBefore(today)
            }.sortedBy { it.str("periodstart") }.map {
                json("leaverequestid" to it.int("leaverequestid"), "leaveid" to it.int("leaveid"), "leavename" to it.str("leavename"),
                    "leavetypeid" to it.int("leavetypeid"), "leavepolicyid" to it.int("leavepolicyid"),
                    "fromdatetime" to it.str("fromdatetime"), "todatetime" to it.str("todatetime"))
            })
        }
    }

    /** The name of the approved leave the employee is on that date (with "(half day)" for half a day), if any. */
    fun approvedLeaveOn(store: Store, employeeId: Int, date: LocalDate): String? = store.table("leaverequests").firstOrNull {
        it.int("leaverequesttypeid") == LEAVE && it.int("employeeid") == employeeId && it.int("requeststatusid") == APPROVED &&
            date in day(it.str("fromdate"))!!..day(it.str("todate"))!!
    }?.let {
        val half = it.int("leavetypeid") != HOURLY && ((date.toString() == it.str("fromdate") && it.int("leavestarttypeid") in 2..3) ||
            (date.toString() == it.str("todate") && it.int("leaveendtypeid") == 2))
        it.str("leavename") + if (it.int("leavetypeid") == HOURLY) " (hours)" else if (half) " (half day)" else ""
    }

    /** Whether the date is a mandatory holiday or an optional one the employee chose. */
    fun isHoliday(store: Store, employeeId: Int, date: LocalDate): Boolean = holidays(store, date.year).any {
        it.date == date && (!it.optional || it.id in chosenHolidays(store, employeeId, date.year))
    }

    private class Holiday(val row: JsonObject) {
        val id = row.int("holidayid")!!
        val date = day(row.str("holidaydate"))!!
        val optional = row.get("isoptional")?.asBoolean ?: false
    }

    private fun holidays(store: Store, year: Int) = store.table("holidays").map { Holiday(it) }.filter { it.date.year == year }.sortedBy { it.date }

    /** The optional holidays the employee chose for the year: the direct choices, then each approved request in turn. */
    private fun chosenHolidays(store: Store, employeeId: Int, year: Int): Set<Int> {
        val chosen = store.table("employeeoptionalholidays")
            .filter { it.int("employeeid") == employeeId && it.int("holidayyear") == year }.map { it.int("holidayid")!! }.toMutableSet()
        store.table("leaverequests").filter {
            it.int("leaverequesttypeid") == OPTIONAL_HOLIDAYS && it.int("employeeid") == employeeId && it.int("holidayyear") == year &&
                it.int("requeststatusid") == APPROVED
        }.forEach { request ->
            chosen -= request.getAsJsonArray("deleteholidayids").map { it.asInt }.toSet()
            chosen += request.getAsJsonArray("addholidayids").map { it.asInt }
        }
        return chosen
    }

    /** The year and holiday plan a choice of optional holidays is for. */
    private fun planOf(call: Call): Pair<Int, JsonObject> {
        val year = call.field("holidayyear")?.toIntOrNull() ?: now(call.store).year
        val plan = call.store.table("holidayplans").firstOrNull { it.int("holidayplanid") == call.field("holidayplanid")?.toIntOrNull() }
            ?: throw HttpError(400, "E400", "Holiday Plan is not assigned")
        return year to plan
    }

    /** The holidays to add and delete, checked: optional holidays of the year, no more than the plan allows in the end. */
    private fun change(call: Call, employeeId: Int, year: Int, plan: JsonObject): Pair<List<Int>, List<Int>> {
        fun ids(key: String) = (call.body.get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()).map { it.asInt }
        val add = ids("addholidayids"); val delete = ids("deleteholidayids")
        val optional = holidays(call.store, year).filter { it.optional }.map { it.id }
        if (!optional.containsAll(add + delete)) throw HttpError(400, "E400", "Only optional holidays of $year can be chosen")
        val limit = plan.int("maxoptlimit") ?: 0
        if ((chosenHolidays(call.store, employeeId, year) - delete.toSet() + add).size > limit)
            throw HttpError(400, "E400", "You can select only $limit optional holidays")
        return add to delete
    }

    private fun leave(store: Store, leaveId: String?) = store.table("leaves").firstOrNull { it.int("leaveid") == leaveId?.toIntOrNull() }
        ?: throw HttpError(400, "E400", "Please select a leave")

    private fun span(cycle: JsonObject, year: Int): ClosedRange<LocalDate> {
        val start = LocalDate.of(year, cycle.int("startmonth") ?: 1, 1)
        return start..start.plusYears(1).minusDays(1)
    }

    /** The cycle duration (its id and dates) with this id, or else the one holding the date. */
    private fun cycleOf(store: Store, durationId: Int?, date: LocalDate): Pair<Int, ClosedRange<LocalDate>>? {
        val cycle = store.table("leavecycles").firstOrNull() ?: return null
        val year = durationId ?: (if (date.monthValue >= (cycle.int("startmonth") ?: 1)) date.year else date.year - 1)
        return year to span(cycle, year)
    }

    /**
     * The leave's balance in the cycle as on a date: allotted, plus gifts received, less leave
     * taken by then and gifts given (count); and that less what is pending or later (expected).
     */
    private fun balance(store: Store, employee: JsonObject, leave: JsonObject, cycle: ClosedRange<LocalDate>, till: LocalDate): Pair<Double, Double> {
        val id = employee.int("employeeid")
        var count = leave.get("allotted").asDouble
        var later = 0.0
        for (request in store.table("leaverequests")) {
            val status = request.int("requeststatusid")
            val on = day(request.str("fromdate")) ?: continue
            if ((status != PENDING && status != APPROVED) || on !in cycle || request.int("leaveid") != leave.int("leaveid")) continue
            val n = request.get("leavecount").asDouble
            when (request.int("leaverequesttypeid")) {
                LEAVE -> if (request.int("employeeid") == id) { if (status == APPROVED && !on.isAfter(till)) count -= n else later += n }
                GIFT -> if (request.int("giftedbyempid") == id) { if (status == APPROVED) count -= n else later += n }
                    else if (request.int("employeeid") == id && status == APPROVED) count += n
            }
        }
        return count to count - later
    }

    /** Working days from one date to another; a half day (start type 2 or 3 alone, 3 at the start, 2 at the end) counts 0.5. */
    private fun leaveDays(store: Store, employeeId: Int, from: LocalDate, to: LocalDate, startType: Int, endType: Int) =
        generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.filter { !isOff(store, employeeId, it) }.sumOf {
            when {
                it == from && from == to && startType in 2..3 -> 0.5
                it == from && startType == 3 -> 0.5
                it == to && endType == 2 -> 0.5
                else -> 1.0
            }
        }

    /** The time a day leave takes: its first day from noon for a second half, its last day to noon for a first half. */
    private fun period(from: LocalDate, to: LocalDate, startType: Int, endType: Int) =
        from.atStartOfDay().plusHours(if (startType == 3) 12 else 0) to
            to.atStartOfDay().plusHours(if (endType == 2 || (from == to && startType == 2)) 12 else 24)

    /** "Jan 2026". */
    private fun month(date: LocalDate) = date.month.name.take(3).lowercase().replaceFirstChar { it.uppercase() } + " " + date.year

    private fun number(value: Double): Number = if (value % 1.0 == 0.0) value.toLong() else value

    private fun name(employee: JsonObject) = listOfNotNull(employee.str("firstname"), employee.str("lastname")).joinToString(" ")

    private fun joined(employee: JsonObject) = day(employee.str("dateofjoining")) ?: LocalDate.MIN
}
