/*
 * Stand-in HR server (see HrServer.kt): attendance. Punching in and out from the phone
 * (submitMobilePunch*), the current shift date (getCurrentShift, getEmployeeCurrentShift), a day's
 * shift and its policies (getActualNorriRix*), a day's punches (*DorraNixByEmpId), the attendance
 * log of a period (getAttendanceLog), a day's shift with its clock-in and clock-out
 * (getEmpAttendanceByShift), the work request types (getWorkRequest), clock-in, regularization and
 * work requests (createAttendanceLog), the attendance stats of the month (getEmployeeStat), the
 * attendance policy document (getHrmsPolicyDocument) and the mail about a punch without an address
 * (insertMail).
 * Tables: "shifts" (a shift with its cut-offs, weekly offs and policies), "devicepolicies" (how and
 * where a shift's punches may be made: ismobiledevice; within radius metres of latitude/longitude
 * when isgpsrestricted and not ispunchoutofradius), "empshiftplanner" (which shift an employee
 * works from fromdate to todate), "punches" (each punch, with the shift date it counts for;
 * transactiondatetime "yyyy-MM-dd HH:mm:ss"), "devices" (the serial numbers punched from), "workrequesttypes",
 * "attendancerequests" (requesttypeid 2 clock-in, 3 regularization, 4 work request;
 * requeststatusid 1 pending, 2 approved) and "mails". A day's attendance is computed from the
 * punches, the approved requests, the approved leave and the holidays, so an approval counts at once.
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
import hrserver.routes.LeaveRoutes.approvedLeaveOn
import hrserver.routes.LeaveRoutes.isHoliday
import hrserver.str
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object AttendanceRoutes : Routes {
    const val PENDING = 1
    const val APPROVED = 2
    private val dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val time = DateTimeFormatter.ofPattern("HH:mm:ss")

    override fun register(server: HrServer) = with(server) {
        // The shift date the employee's punches count for now.
        get("/api/attendance/empcurrentshift") { call ->
            val id = call.employee.int("employeeid")!!
            val date = shiftDateOf(call.store, id, now(call.store))
            val shift = shiftOn(call.store, id, date)
            val current = if (shift == null) emptyList() else listOf(json(
                "shiftdate" to "${date}T00:00:00", "shifttiminigid" to shift.int("shifttimingid"), "shiftid" to shift.int("shiftid")))
            ok(listOf(json("currentshift" to current)))
        }

        // The shift of a day with its punch window (fromdate to todate) and its policies.
        post("/api/attendance/actualshifttiming") { call ->
            val employee = call.subject()
            val date = day(call.field("shiftdate")) ?: throw HttpError(400, "E400", "Please select the shift date")
            val plan = planOn(call.store, employee.int("employeeid")!!, date)
            val shift = plan?.let { shift(call.store, it.int("shiftid")) }
            val policy = shift?.let { devicePolicy(call.store, it) } ?: JsonObject()
            ok(if (plan == null || shift == null) emptyList() else listOf(json(
                "empshiftplannerid" to plan.int("empshiftplannerid"),
                "fromdate" to window(shift, date).start.format(dateTime), "todate" to window(shift, date).endInclusive.format(dateTime),
                "shiftbegintime" to begin(shift, date).format(dateTime), "shiftendtime" to end(shift, date).format(dateTime),
                "shiftid" to shift.int("shiftid"), "shiftname" to shift.str("shiftname"),
                "devicepolicyid" to shift.int("devicepolicyid"), "devicepolicyname" to policy.str("devicepolicyname"),
                "attendancepolicyid" to shift.int("attendancepolicyid"), "attendancepolicyname" to shift.str("attendancepolicyname"),
                "weekoffpolicyid" to shift.int("weekoffpolicyid"), "weekoffpolicyname" to shift.str("weekoffpolicyname"),
                "iswebdevice" to policy.flag("iswebdevice"), "isbiometricdevice" to policy.flag("isbiometricdevice"),
                "ismobiledevice" to policy.flag("ismobiledevice"), "clockinmodeid" to shift.int("clockinmodeid"))))
        }

        // The punches of a shift date, oldest first.
        post("/api/attendance/allpunchlogbyempid") { call ->
            val date = day(call.field("shiftdate")) ?: throw HttpError(400, "E400", "Please select the shift date")
            ok(punches(call.store, call.subject().int("employeeid")!!, date))
        }

        // A punch from the phone: now, or at transactiondatetime when the app replays an offline punch.
        post("/api/subscription/mobilepunch") { call ->
            val id = call.employee.int("employeeid")!!
            // A punch kept offline comes with its time in UTC (AppUtils.getCurrentUtcDateTime): stored in company time.
            val at = moment(call.field("transactiondatetime"))?.atZone(ZoneOffset.UTC)
                ?.withZoneSameInstant(call.store.zone)?.toLocalDateTime() ?: now(call.store)
            val date = shiftDateOf(call.store, id, at)
            val shift = shiftOn(call.store, id, date) ?: throw HttpError(400, "E400", "No shift is assigned to you on $date")
            val policy = devicePolicy(call.store, shift) ?: JsonObject()
            if (!policy.flag("ismobiledevice")) throw HttpError(400, "E400", "Your device policy does not allow punching from the mobile app")
            val latitude = call.field("latitude")?.toDoubleOrNull()
            val longitude = call.field("longitude")?.toDoubleOrNull()
            val radius = policy.str("radius")?.toDoubleOrNull()
            if (policy.flag("isgpsrestricted") && !policy.flag("ispunchoutofradius") && radius != null) {
                if (latitude == null || longitude == null) throw HttpError(400, "E400", "Your location is needed to punch")
                if (metres(latitude, longitude, policy.str("latitude")!!.toDouble(), policy.str("longitude")!!.toDouble()) > radius)
                    throw HttpError(400, "E400", "You are outside the area you may punch from")
            }
            val serial = call.field("deviceserialnumber") ?: ""
            val device = call.store.table("devices").firstOrNull { it.str("deviceserialnumber") == serial }
                ?: call.store.insert("devices", "deviceid", json("deviceserialnumber" to serial))
            val inOut = if (punches(call.store, id, date).size % 2 == 0) 1 to "IN" else 2 to "OUT"
            val punch = call.store.insert("punches", "transactionid", json(
                "deviceid" to device.int("deviceid"), "employeeid" to id, "deviceserialnumber" to serial,
                "sourceid" to 2, "sourcename" to "Mobile", "ipaddress" to "",
                "latitude" to (latitude ?: 0.0), "longitude" to (longitude ?: 0.0),
                "transactionlocation" to (call.field("transactionlocation") ?: ""),
                "devicedirectionid" to inOut.first, "devicedirection" to inOut.second, "transactionstateid" to 1,
                "transactiondatetime" to at.format(dateTime), "attendancelogid" to logId(id, date),
                "shiftdate" to date.toString(), "shifttimingid" to shift.int("shifttimingid")))
            // The app reads this time after the 'T' of the ISO form (MarkAttendanceActivity.showCheckInSuccess).
            ok(listOf(json("transactionid" to punch.int("transactionid"), "transactiondatetime" to at.withNano(0).toString(),
                "devicedirection" to inOut.second)))
        }

        // The mail the server sends when a punch came without an address: kept in table "mails".
        post("/api/subscription/insertmail") { call ->
            call.store.insert("mails", "mailid", json("employeeid" to call.employee.int("employeeid"), "templetcode" to call.field("templetcode"),
                "referencedata" to call.body.get("referencedata"), "sentat" to now(call.store).format(dateTime)))
            ok(listOf(json("isexecuted" to true)))
        }

        // One row per shift date from fromdate to todate (not after today, not before joining).
        post("/api/attendance/getattendancelog") { call ->
            val employee = call.subject()
            val today = now(call.store).toLocalDate()
            val from = maxOf(day(call.field("fromdate")) ?: throw HttpError(400, "E400", "Please select the period"), joined(employee))
            val to = minOf(day(call.field("todate")) ?: throw HttpError(400, "E400", "Please select the period"), today)
            if (from.plusYears(1).isBefore(to)) throw HttpError(400, "E400", "Please select a period of at most one year")
            val logs = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }
                .mapNotNull { dayLog(call.store, employee, it, today)?.toJson() }.toList()
            ok(listOf(json("employeeattendancelog" to logs)))
        }

        // A day's shift with the employee's clock-in and clock-out, for the request and hourly leave screens.
        post("/api/attendance/empattendancebyshift") { call ->
            val employee = call.subject()
            val date = day(call.field("shiftdate")) ?: throw HttpError(400, "E400", "Please select the shift date")
            val log = dayLog(call.store, employee, date, now(call.store).toLocalDate())
                ?: throw HttpError(400, "E400", "No shift is assigned on $date")
            val shift = log.shift
            ok(listOf(json("shiftdate" to date.toString(), "shiftid" to shift.int("shiftid"), "shifttimingid" to shift.int("shifttimingid"),
                "shiftname" to shift.str("shiftname"), "shiftbegintime" to shift.str("shiftbegintime"), "shiftendtime" to shift.str("shiftendtime"),
                "isdaynight" to shift.flag("isdaynight"), "earlycutoff" to shift.str("earlycutoff"), "endcutoff" to shift.str("endcutoff"),
                "indate" to log.inAt?.toLocalDate()?.toString(), "intime" to log.inAt?.format(time),
                "outdate" to log.outAt?.toLocalDate()?.toString(), "outtime" to log.outAt?.format(time))))
        }

        // The work request types (work from home, on duty...).
        post("/api/attendance/getworkrequest") { call ->
            call.employee
            ok(call.store.table("workrequesttypes").map {
                json("displayvalue" to it.int("workrequesttypeid"), "displayname" to it.str("workrequesttypename"))
            })
        }

        // A clock-in (2), regularization (3) or work (4) request, pending until approved in the request center.
        post("/api/attendance/createattendancelog") { call ->
            val employee = call.subject()
            val id = employee.int("employeeid")!!
            val type = call.field("requesttypeid")?.toIntOrNull()
            val items = call.body.get("attendancerequest")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
            if (items.size() == 0) throw HttpError(400, "E400", "Please add the attendance to request")
            val today = now(call.store).toLocalDate()
            for (item in items.map { it.asJsonObject }) when (type) {
                2, 3 -> {
                    val date = day(item.str("shiftdate")) ?: throw HttpError(400, "E400", "Please select the shift date")
                    if (date.isAfter(today)) throw HttpError(400, "E400", "You cannot request attendance for a future date")
                    if (shiftOn(call.store, id, date) == null) throw HttpError(400, "E400", "No shift is assigned on $date")
                    if (clock(item.str("intime")) == null) throw HttpError(400, "E400", "Please select the clock-in time")
                    if (requests(call.store, id, PENDING).any { r -> items(r).any { day(it.str("shiftdate")) == date } })
                        throw HttpError(400, "E400", "A request for $date is already pending")
                }
                4 -> {
                    val from = day(item.str("fromshiftdate")) ?: throw HttpError(400, "E400", "Please select the from date")
                    val to = day(item.str("toshiftdate")) ?: throw HttpError(400, "E400", "Please select the to date")
                    if (to.isBefore(from)) throw HttpError(400, "E400", "From date cannot be greater than To date")
                    if (workType(call.store, item.int("workrequesttypeid")) == null) throw HttpError(400, "E400", "Please select the work type")
                }
                else -> throw HttpError(400, "E400", "Unknown request type")
            }
            val request = call.store.insert("attendancerequests", "requestid", json(
                "employeeid" to id, "senderid" to call.employee.int("employeeid"), "sendersourceid" to call.field("sendersourceid"),
                "requesttypeid" to type, "requeststatusid" to PENDING, "attendancerequest" to items,
                "recipient" to call.body.get("recipient"), "reqaddeddate" to now(call.store).format(dateTime)))
            ok(listOf(json("isexecuted" to true, "requestid" to request.int("requestid"))))
        }

        // This month's attendance in numbers: present-day streak, late marks, overtime, pending requests.
        post("/api/trackdashboard/employeestat/") { call ->
            val employee = call.subject()
            val id = employee.int("employeeid")!!
            val today = now(call.store).toLocalDate()
            var streak = 0; var late = 0; var lateMinutes = 0L
            var overtime = 0; var overtimeMinutes = 0L; var offWork = 0; var offWorkMinutes = 0L
            for (date in generateSequence(maxOf(today.withDayOfMonth(1), joined(employee))) { it.plusDays(1) }.takeWhile { !it.isAfter(today) }) {
                val log = dayLog(call.store, employee, date, today) ?: continue
                val worked = if (log.inAt != null && log.outAt != null) Duration.between(log.inAt, log.outAt).toMinutes() else 0L
                if (!log.working) {
                    if (worked > 0) { offWork++; offWorkMinutes += worked }
                    continue
                }
                val begin = begin(log.shift, date); val end = end(log.shift, date)
                if (log.worked) streak++ else if (date != today) streak = 0
                if (log.inAt != null && log.inAt.isAfter(begin)) { late++; lateMinutes += Duration.between(begin, log.inAt).toMinutes() }
                if (log.outAt != null && log.outAt.isAfter(end)) { overtime++; overtimeMinutes += Duration.between(end, log.outAt).toMinutes() }
            }
            val pending = requests(call.store, id, PENDING).size +
                call.store.table("leaverequests").count { it.int("employeeid") == id && it.int("requeststatusid") == PENDING }
            ok(listOf(json("employeeid" to id, "consistentstreak" to streak, "latemarkcount" to late, "latemarkminute" to lateMinutes,
                "workingdayovertimecount" to overtime, "workingdayovertimeminute" to overtimeMinutes,
                "nonworkingdayovertimecount" to offWork, "nonworkingdayovertimeminute" to offWorkMinutes,
                "pendingrequestcount" to pending, "lastupdatedat" to now(call.store).format(dateTime))))
        }

        // The path of the attendance policy document of the employee's shift on that date.
        post("/api/belritor/hrmspolicydocument") { call ->
            val employee = call.subject()
            if (call.field("documenttype") != "attpolicy") throw HttpError(404, "E404", "No such policy document")
            val date = day(call.field("date")) ?: now(call.store).toLocalDate()
            val shift = shiftOn(call.store, employee.int("employeeid")!!, date) ?: throw HttpError(400, "E400", "No shift is assigned on $date")
            ok(shift.str("attendancepolicydocument") ?: throw HttpError(404, "E404", "No attendance policy document has been uploaded"))
        }
    }

    /** A day of an employee's attendance: in and out, whether it is a working day, whether worked (punched or on a work request), its status text. */
    class DayLog(val employeeId: Int, val date: LocalDate, val shift: JsonObject, val inAt: LocalDateTime?, val outAt: LocalDateTime?,
                 val working: Boolean, val worked: Boolean, val status: String) {
        fun toJson() = json("attendancelogid" to logId(employeeId, date), "shiftdate" to date.toString(), "statusstring" to status,
            "shiftid" to shift.int("shiftid"), "shifttimingid" to shift.int("shifttimingid")).apply {
            if (inAt != null) addProperty("intime", inAt.format(time))
            if (outAt != null) addProperty("outtime", outAt.format(time))
        }
    }

    /** The day's attendance from the punches and approved requests, leave and holidays; null without a shift. */
    fun dayLog(store: Store, employee: JsonObject, date: LocalDate, today: LocalDate): DayLog? {
        val id = employee.int("employeeid")!!
        val shift = shiftOn(store, id, date) ?: return null
        val punched = punches(store, id, date).mapNotNull { moment(it.str("transactiondatetime")) }
        var inAt = punched.firstOrNull()
        var outAt = punched.drop(1).lastOrNull()
        var work: String? = null
        for (request in requests(store, id, APPROVED)) for (item in items(request)) {
            if (request.int("requesttypeid") == 4) {
                val from = day(item.str("fromshiftdate")); val to = day(item.str("toshiftdate"))
                if (from != null && to != null && date in from..to) work = workType(store, item.int("workrequesttypeid"))?.str("workrequesttypename")
            } else if (day(item.str("shiftdate")) == date) {
                clock(item.str("intime"))?.let { inAt = (day(item.str("indate")) ?: date).atTime(it) }
                clock(item.str("outtime"))?.let { outAt = (day(item.str("outdate")) ?: date).atTime(it) }
            }
        }
        val leave = approvedLeaveOn(store, id, date)
        val holiday = isHoliday(store, id, date)
        val weekOff = isWeekOff(shift, date)
        val status = when {
            leave != null -> leave
            inAt != null -> "Present"
            work != null -> work
            holiday -> "Holiday"
            weekOff -> "Weekly Off"
            date.isBefore(today) -> "Absent"
            else -> "Not marked yet"
        }
        return DayLog(id, date, shift, inAt, outAt, leave == null && !holiday && !weekOff, inAt != null || work != null, status)
    }

    /** Whether the employee has no work on that date: a holiday, a weekly off or no shift. */
    fun isOff(store: Store, employeeId: Int, date: LocalDate): Boolean {
        val shift = shiftOn(store, employeeId, date) ?: return true
        return isHoliday(store, employeeId, date) || isWeekOff(shift, date)
    }

    private fun isWeekOff(shift: JsonObject, date: LocalDate) =
        shift.getAsJsonArray("weekoffdays")?.any { it.asInt == date.dayOfWeek.value } == true

    private fun planOn(store: Store, employeeId: Int, date: LocalDate) = store.table("empshiftplanner").lastOrNull {
        it.int("employeeid") == employeeId && day(it.str("fromdate"))?.isAfter(date) == false &&
            (day(it.str("todate"))?.isBefore(date) != true)
    }

    private fun shift(store: Store, shiftId: Int?) = store.table("shifts").firstOrNull { it.int("shiftid") == shiftId }

    /** The shift's device policy (table "devicepolicies"): where and how attendance may be marked. */
    private fun devicePolicy(store: Store, shift: JsonObject) = store.table("devicepolicies").firstOrNull { it.int("devicepolicyid") == shift.int("devicepolicyid") }

    /** The distance in metres between two points on the earth. */
    fun metres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val a = sin(Math.toRadians(lat2 - lat1) / 2).pow(2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(Math.toRadians(lon2 - lon1) / 2).pow(2)
        return 2 * 6371000 * asin(sqrt(a))
    }

    /** The shift the employee works on that date, from the shift planner. */
    fun shiftOn(store: Store, employeeId: Int, date: LocalDate): JsonObject? = planOn(store, employeeId, date)?.let { shift(store, it.int("shiftid")) }

    private fun begin(shift: JsonObject, date: LocalDate) = date.atTime(clock(shift.str("shiftbegintime"))!!)
    private fun end(shift: JsonObject, date: LocalDate) =
        (if (shift.flag("isdaynight")) date.plusDays(1) else date).atTime(clock(shift.str("shiftendtime"))!!)

    /** "H:mm" as a duration. */
    private fun cutoff(text: String?): Duration = text?.split(":")?.let { Duration.ofHours(it[0].toLong()).plusMinutes(it.getOrElse(1) { "0" }.toLong()) } ?: Duration.ZERO

    /** When punches count for the shift of that date: from the early cut-off before it starts to the end cut-off after it ends. */
    private fun window(shift: JsonObject, date: LocalDate) =
        begin(shift, date).minus(cutoff(shift.str("earlycutoff")))..end(shift, date).plus(cutoff(shift.str("endcutoff")))

    /** The shift date a moment counts for: the previous day's while in its window (a night shift), else its own date. */
    fun shiftDateOf(store: Store, employeeId: Int, at: LocalDateTime): LocalDate {
        val previous = at.toLocalDate().minusDays(1)
        return if (shiftOn(store, employeeId, previous)?.let { at in window(it, previous) } == true) previous else at.toLocalDate()
    }

    private fun punches(store: Store, employeeId: Int, date: LocalDate) = store.table("punches")
        .filter { it.int("employeeid") == employeeId && it.str("shiftdate") == date.toString() }
        .sortedBy { it.str("transactiondatetime") }

    private fun requests(store: Store, employeeId: Int, status: Int) = store.table("attendancerequests")
        .filter { it.int("employeeid") == employeeId && it.int("requeststatusid") == status }

    private fun items(request: JsonObject) = request.getAsJsonArray("attendancerequest").map { it.asJsonObject }

    private fun workType(store: Store, id: Int?) = store.table("workrequesttypes").firstOrNull { it.int("workrequesttypeid") == id }

    private fun logId(employeeId: Int, date: LocalDate) = "$employeeId${date.toString().replace("-", "")}"

    private fun joined(employee: JsonObject) = day(employee.str("dateofjoining")) ?: LocalDate.MIN

    private fun JsonObject.flag(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

    // Shared with LeaveRoutes.

    /** Now in the company's time zone. */
    fun now(store: Store): LocalDateTime = LocalDateTime.now(store.zone)

    /** The date of "2026-1-5", "2026-01-05", "2026-01-05 10:00:00" or "2026-01-05T00:00:00". */
    fun day(text: String?): LocalDate? = text?.trim()?.split(' ', 'T')?.first()?.split("-")?.takeIf { it.size == 3 }
        ?.let { runCatching { LocalDate.of(it[0].toInt(), it[1].toInt(), it[2].toInt()) }.getOrNull() }

    /** The time of "9:30", "09:30:00" or "09:30:00.000". */
    fun clock(text: String?): LocalTime? = text?.trim()?.substringBefore('.')?.split(":")?.takeIf { it.size in 2..3 }
        ?.let { runCatching { LocalTime.of(it[0].toInt(), it[1].toInt(), it.getOrElse(2) { "0" }.toInt()) }.getOrNull() }

    /** The date and time of "2026-01-05 10:00:00"; a date alone is its midnight. */
    fun moment(text: String?): LocalDateTime? = day(text)?.let { date ->
        date.atTime(clock(text!!.trim().split(' ', 'T').getOrNull(1)) ?: LocalTime.MIDNIGHT)
    }

    /** A JSON object of these keys and values (null values stay as JSON null). */
    fun json(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, HrServer.gson.toJsonTree(v)) } }

    /** The employee the request names (employeeid), else the caller. */
    fun Call.subject(): JsonObject {
        val caller = employee
        val id = field("employeeid")?.toIntOrNull() ?: return caller
        return store.employee(id) ?: throw HttpError(404, "E404", "Employee not found")
    }
}
