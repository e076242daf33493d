/*
 * Stand-in HR server (see HrServer.kt): the home screens. The dashboard's startup calls (getEmpAboutMe,
 * getDefaultShiftEmployee, initLeaveApplyCall, initMobilePunch, verifySubscription, getUserPermission),
 * the notice board (getNotices, postNoticeReaction), upcoming celebrations and holidays
 * (getUpcomingEventsAsync, getUpcomingHolidaysAsync), the team floor view (getSolteNex,
 * isEmployeeManager, getCommonConfig), the colleague card (getEmployeeCardInfo), the company
 * directory (getSubscriptionDirectory), the notification list (getNotificationList), feedback (submitFeedback)
 * and the partner (Jupiter) promotion (getJupiterOffer, getJupiterStats, getJupiterBanner, getJupiterFAndQ; tables
 * "jupiteraccounts", "jupiterassets", "jupiterfaqs").
 * Tables: "features" and "profilepermissions" (the features each master profile may use, with
 * actionid 1 full access or 2 view only), "devicepolicies" (how a shift's attendance is marked),
 * "notices" and "noticereactions" (reaction 99 acknowledges), and "notifications" ({employeeid,
 * entityid, subentityid, message: {body}, requestcode, notifiedon "yyyy-MM-dd HH:mm:ss"}), which the
 * routes raising a notification add. Shifts, punches, leave and holidays are AttendanceRoutes' and
 * LeaveRoutes' tables.
 */
package hrserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import hrserver.Call
import hrserver.HrServer
import hrserver.HrServer.Companion.ok
import hrserver.HttpError
import hrserver.Routes
import hrserver.int
import hrserver.str
import hrserver.routes.AttendanceRoutes.APPROVED
import hrserver.routes.AttendanceRoutes.now
import hrserver.routes.AttendanceRoutes.shiftDateOf
import hrserver.routes.AttendanceRoutes.shiftOn
import hrserver.routes.LeaveRoutes.isHoliday
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

object HomeRoutes : Routes {
    /** Days ahead that birthdays and work anniversaries count as upcoming. */
    private const val EVENT_DAYS = 30
    /** The reaction that acknowledges a notice. */
    private const val ACKNOWLEDGE = 99
    private const val DIRECTORY_FEATURE = 114

    override fun register(server: HrServer) = with(server) {
        // An employee's "about me" (the logged-in one's unless the body names another): the profile header.
        post("/api/employee/empaboutme") { call ->
            val me = call.employee
            val employee = call.field("employeeid")?.let { call.store.employee(it.toIntOrNull()) ?: throw HttpError(404, "E404", "Employee not found") } ?: me
            ok(listOf(JsonObject().apply {
                for (key in listOf("employeeid", "firstname", "middlename", "lastname", "preferredname", "salutationid",
                    "aboutyourself", "mythought", "hobbies", "imagepath", "departmentid", "callingcode", "primarymobile")) {
                    add(key, employee[key])
                }
                add("designationname", employee["designation"])
                add("departmentname", employee["department"])
                add("email", employee["emailid"])
                add("salutationname", employee["salutation"])
            }))
        }

        // The shifts an employee's shift planner assigns for today.
        get("/api/attendance/defaultshiftemployee/{employeeid}") { call ->
            call.employee
            ok(shiftsToday(call, call.intParam("employeeid")))
        }

        // The employee's date of joining and whether a leave policy applies.
        get("/api/leaves/initleaveapply") { call ->
            val employee = call.employee
            ok(listOf(JsonObject().apply {
                add("doj", employee["dateofjoining"])
                addProperty("isleavepolicyassigned", call.store.table("leaves").any { it.int("active") == 1 })
                // The stand-in's leave cycles never change over, so no transition is pending.
                addProperty("istransitiondone", true)
            }))
        }

        // The device policies of the employee's shifts today: how attendance is marked from the phone.
        get("/api/attendance/initmobilepunch") { call ->
            val ids = shiftsToday(call, call.employee.int("employeeid")!!).map { it.int("devicepolicyid") }
            ok(call.store.table("devicepolicies").filter { it.int("devicepolicyid") in ids })
        }

        // The company of a subdomain.
        get("/api/subscription/verifysubscription/{subdomain}") { call ->
            val company = call.store.company
            ok(listOfNotNull(company.takeIf { it.str("subdomain").equals(call.param("subdomain"), ignoreCase = true) }?.let {
                JsonObject().apply {
                    for (key in listOf("subscriptionid", "accountid", "subscriptionname", "subdomain", "logo", "currencycode", "countrytimezoneid", "dateformat")) add(key, it[key])
                }
            }))
        }

        // The features and actions the employee's profile allows.
        get("/api/subscription/getuserpermssion") { call -> ok(permissions(call, call.employee)) }

        // The notices still shown (isarchive false) or past their date (true), pinned first, newest first.
        get("/api/trackdashboard/getnotice/{isarchive}/{limit}/{offset}/{ackdatatype}") { call ->
            val employeeId = call.employee.int("employeeid")
            val archived = call.param("isarchive") == "true"
            val today = today(call).toString()
            val reactions = call.store.table("noticereactions")
            ok(call.store.table("notices")
                .filter { it.str("noticedate")!! <= today && (it.str("visibleuntil")!! < today) == archived }
                .sortedWith(compareByDescending<JsonObject> { it.str("ispinned") == "true" }.thenByDescending { it.str("noticedate") })
                .drop(call.intParam("offset")).take(call.intParam("limit"))
                .map { notice ->
                    val id = notice.int("noticeboardid")
                    val mine = reactions.filter { it.int("noticeboardid") == id }
                    notice.deepCopy().apply {
                        addProperty("addedbyname", call.store.employee(notice.int("addedby"))?.let { fullName(it) })
                        addProperty("isempack", mine.any { it.int("employeeid") == employeeId && it.int("reactionid") == ACKNOWLEDGE })
                        add("reaction", JsonArray().apply {
                            mine.groupBy { it.int("reactionid") }.forEach { (reactionId, rows) ->
                                add(JsonObject().apply {
                                    addProperty("reactionid", reactionId)
                                    addProperty("count", rows.size)
                                    addProperty("isselfreacted", rows.any { it.int("employeeid") == employeeId })
                                })
                            }
                        })
                    }
                })
        }

        // The employee's reaction to a notice (99 acknowledges it); a new one replaces the last.
        post("/api/trackdashboard/noticereaction") { call ->
            val employeeId = call.employee.int("employeeid")
            val id = call.field("noticeboardid")?.toIntOrNull()
            call.store.table("notices").firstOrNull { it.int("noticeboardid") == id } ?: throw HttpError(404, "E404", "Notice not found")
            call.store.table("noticereactions").removeAll { it.int("noticeboardid") == id && it.int("employeeid") == employeeId }
            call.store.insert("noticereactions", "noticereactionid", JsonObject().apply {
                addProperty("noticeboardid", id)
                addProperty("employeeid", employeeId)
                addProperty("reactionid", call.field("reactionid")?.toIntOrNull())
            })
            ok(listOf(JsonObject().apply { addProperty("isexecuted", true) }))
        }

        // Birthdays, work and marriage anniversaries in the next EVENT_DAYS days, each on the date it falls.
        post("/api/hrisdashboard/upcomingevent") { call ->
            call.employee
            val today = today(call)
            fun upcoming(key: String, dateKey: String, years: Int) = JsonArray().apply {
                for (employee in call.store.table("employees")) {
                    val date = employee.str(key)?.let { LocalDate.parse(it) } ?: continue
                    var next = date.withYear(today.year)
                    if (next < today) next = next.plusYears(1)
                    val days = ChronoUnit.DAYS.between(today, next)
                    if (days > EVENT_DAYS || next.year - date.year < years) continue
                    add(JsonObject().apply {
                        add("employeeid", employee["employeeid"])
                        addProperty("fullname", fullName(employee))
                        addProperty(dateKey, next.toString())
                        addProperty("count", days)
                    })
                }
            }
            ok(listOf(JsonObject().apply {
                add("birthday", upcoming("dateofbirth", "dob", 0))
                add("workanniversary", upcoming("dateofjoining", "doj", 1))
                add("marriageanniversary", upcoming("marriageanniversarydate", "marriageanniversarydate", 1))
            }))
        }

        // The employee's holidays from today on: the mandatory ones and the optional ones they chose.
        post("/api/trackdashboard/upcomingholiday") { call ->
            val id = call.employee.int("employeeid")!!
            val today = today(call)
            val (optional, mandatory) = call.store.table("holidays")
                .filter { it.str("holidaydate")!! >= today.toString() && isHoliday(call.store, id, LocalDate.parse(it.str("holidaydate"))) }
                .sortedBy { it.str("holidaydate") }
                .map { holiday ->
                    JsonObject().apply {
                        for (key in listOf("holidayid", "holidayname", "holidaydate")) add(key, holiday[key])
                        addProperty("ismandatory", holiday.str("isoptional") != "true")
                    }
                }.partition { it.str("ismandatory") == "false" }
            ok(listOf(JsonObject().apply {
                add("mandatory", HrServer.gson.toJsonTree(mandatory))
                add("optional", HrServer.gson.toJsonTree(optional))
            }))
        }

        // Whether anyone reports to the employee.
        get("/api/trackdashboard/isemployeemanager/{employeeid}") { call ->
            call.employee
            val id = call.intParam("employeeid")
            ok(listOf(JsonObject().apply {
                addProperty("ismanager", call.store.table("employees").any { it.int("reportingmanagerid") == id })
            }))
        }

        // The company's floor view settings.
        get("/api/subscription/getcommonconfig") { call ->
            call.employee
            ok(listOf(JsonObject().apply {
                for (key in listOf("isindepartment", "isdeptshowtime", "isinorganization", "isorgshowtime", "iscaldepartment", "iscalorganization")) {
                    add(key, call.store.company[key])
                }
            }))
        }

        // Today's floor: the colleagues in scope (1 direct reports, 2 my department, 3 organization)
        // who have not clocked in, are in, are out, are on leave or on an optional holiday.
        post("/api/trackdashboard/myfloordesk") { call ->
            val me = call.employee
            val scope = call.field("empfilterid")?.toIntOrNull()
            val today = today(call)
            val colleagues = call.store.table("employees").filter {
                it.int("employeeid") != me.int("employeeid") && when (scope) {
                    1 -> it.int("reportingmanagerid") == me.int("employeeid")
                    2 -> it.str("departmentid") == me.str("departmentid")
                    3 -> true
                    else -> throw HttpError(400, "E400", "Bad empfilterid")
                }
            }
            val desk = JsonObject().apply { listOf("withoutclockin", "withclockin", "withclockout", "onleave", "onoptionalholiday").forEach { add(it, JsonArray()) } }
            for (employee in colleagues) {
                val id = employee.int("employeeid")!!
                val row = JsonObject().apply {
                    add("employeeid", employee["employeeid"])
                    addProperty("fullname", fullName(employee))
                    add("imagepath", employee["imagepath"])
                }
                val leave = call.store.table("leaverequests").firstOrNull {
                    it.int("leaverequesttypeid") == LEAVE && it.int("employeeid") == id && it.int("requeststatusid") == APPROVED &&
                        it.str("fromdate")!! <= today.toString() && today.toString() <= it.str("todate")!!
                }
                val holiday = call.store.table("holidays").firstOrNull {
                    it.str("holidaydate") == today.toString() && it.str("isoptional") == "true" && isHoliday(call.store, id, today)
                }
                val shiftDate = shiftDateOf(call.store, id, now(call.store)).toString()
                val punches = call.store.table("punches").filter { it.int("employeeid") == id && it.str("shiftdate") == shiftDate }
                    .map { it.str("transactiondatetime")!! }.sorted().map { it.substringAfter(' ') }
                when {
                    leave != null -> desk.getAsJsonArray("onleave").add(row.apply {
                        add("fromdate", leave["fromdate"]); add("todate", leave["todate"])
                    })
                    holiday != null -> desk.getAsJsonArray("onoptionalholiday").add(row.apply {
                        addProperty("holidatedate", today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")))
                        add("holidayname", holiday["holidayname"])
                    })
                    punches.isEmpty() -> desk.getAsJsonArray("withoutclockin").add(row)
                    punches.size % 2 == 1 -> desk.getAsJsonArray("withclockin").add(row.apply { addProperty("intime", punches.last()) })
                    else -> desk.getAsJsonArray("withclockout").add(row.apply { addProperty("outtime", punches.last()) })
                }
            }
            ok(listOf(desk))
        }

        // A colleague's card.
        get("/api/subscription/empcardinfo/{employeeid}") { call ->
            call.employee
            ok(listOfNotNull(call.store.employee(call.intParam("employeeid"))?.let { employee ->
                JsonObject().apply {
                    add("employeeid", employee["employeeid"])
                    addProperty("fullname", fullName(employee))
                    add("designationname", employee["designation"])
                    addProperty("callingcode", employee.int("callingcode"))
                    addProperty("primarymobile", employee.str("primarymobile")?.toLongOrNull())
                    add("emailid", employee["emailid"])
                    add("departmentname", employee["department"])
                    add("imagepath", employee["imagepath"])
                }
            }))
        }

        // A page of the company directory, by name; needs the directory permission.
        post("/api/subscription/subsriptiongetdirectory") { call ->
            val me = call.employee
            if (permissions(call, me).none { it.int("featureid") == DIRECTORY_FEATURE }) throw HttpError(403, "E403", "You do not have permission to view the directory")
            val all = call.store.table("employees").sortedBy { fullName(it).lowercase() }
            val offset = call.field("offset")?.toIntOrNull() ?: 0
            val limit = call.field("limit")?.toIntOrNull() ?: all.size
            ok(all.drop(offset).take(limit).map { employee ->
                JsonObject().apply {
                    addProperty("fullcount", all.size)
                    for (key in listOf("employeeid", "employeecode", "imagepath", "departmentid", "emailid", "designationid")) add(key, employee[key])
                    addProperty("fullname", fullName(employee))
                    add("departmentname", employee["department"])
                    add("designationname", employee["designation"])
                    add("dob", employee["dateofbirth"])
                    add("doj", employee["dateofjoining"])
                    addProperty("primarymobile", employee.str("callingcode") + employee.str("primarymobile"))
                }
            })
        }

        // The partner (Jupiter) offer for the employee: their account type there (1 none, 2 savings,
        // 3 salary; table "jupiteraccounts"), the company's partner plan and offer amount.
        get("/api/jupiteroffer/jupiter-offer") { call ->
            val company = call.store.company
            ok(listOf(JsonObject().apply {
                addProperty("isexecuted", true)
                addProperty("errorcode", "")
                addProperty("accounttypeid", accountType(call, call.employee.int("employeeid")))
                add("subscriptiontypeid", company["jupitersubscriptiontypeid"])
                add("ismandate", company["isjupitermandate"])
                add("offeramount", company["jupiterofferamount"])
            }))
        }

        // How many have partner accounts: in all, salary accounts, colleagues of the employee's
        // department, and those the employee referred.
        get("/api/jupiteroffer/jupiter-stats/{accountTypeId}") { call ->
            val me = call.employee
            val accounts = call.store.table("jupiteraccounts").filter { it.int("accounttypeid")!! > 1 }
            val colleagues = call.store.table("employees").filter { it.str("departmentid") == me.str("departmentid") && it != me }.map { it.int("employeeid") }
            ok(listOf(JsonObject().apply {
                addProperty("isexecuted", true)
                addProperty("errorcode", "")
                addProperty("totalaccount", accounts.size)
                addProperty("totalcolleaguesaccount", accounts.count { it.int("employeeid") in colleagues })
                addProperty("totalsalaryaccount", accounts.count { it.int("accounttypeid") == 3 })
                addProperty("totalrefemployee", accounts.count { it.int("referredby") == me.int("employeeid") })
            }))
        }

        // The partner account's benefits and its questions and answers, for an account type and plan.
        get("/api/jupiteroffer/jupiter-banner/{accountTypeId}/{subscriptionTypeId}") { call -> ok(partnerRows(call, "jupiterassets")) }
        get("/api/jupiteroffer/jupiter-fandq/{accountTypeId}/{subscriptionTypeId}") { call -> ok(partnerRows(call, "jupiterfaqs")) }

        // The employee's feedback (drawer, Send feedback), kept in table "feedbacks".
        post("/api/superuser/feedback") { call ->
            val me = call.employee
            val feedback = call.field("feedback")?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "E400", "Feedback is required")
            call.store.insert("feedbacks", "feedbackid", JsonObject().apply {
                add("employeeid", me["employeeid"])
                addProperty("feedbacktypeid", call.field("feedbacktypeid")?.toIntOrNull())
                addProperty("usertypeid", call.field("usertypeid")?.toIntOrNull())
                addProperty("feedback", feedback)
            })
            ok(listOf(JsonObject().apply { addProperty("isexecuted", true) }))
        }

        // A page of an employee's notifications, newest first.
        get("/api/subscription/notificationlist/{offset}/{limit}/{employeeid}") { call ->
            call.employee
            val id = call.intParam("employeeid")
            val mine = call.store.table("notifications").filter { it.int("employeeid") == id }.sortedByDescending { it.str("notifiedon") }
            ok(mine.drop(call.intParam("offset")).take(call.intParam("limit")).map { notification ->
                notification.deepCopy().apply {
                    addProperty("fullcount", mine.size)
                    if (!has("addeddate")) add("addeddate", notification["notifiedon"])
                }
            })
        }
    }

    /** The leaverequesttypeid of leave (LeaveRoutes). */
    private const val LEAVE = 1

    /** The employee's partner account type: 1 (none) unless table "jupiteraccounts" holds one. */
    private fun accountType(call: Call, employeeId: Int?) =
        call.store.table("jupiteraccounts").firstOrNull { it.int("employeeid") == employeeId }?.int("accounttypeid") ?: 1

    /** The rows of a partner table for the path's account type and plan. */
    private fun partnerRows(call: Call, table: String): List<JsonObject> {
        call.employee
        return call.store.table(table).filter {
            it.int("accounttypeid") == call.intParam("accountTypeId") && it.int("subscriptiontypeid") == call.intParam("subscriptionTypeId")
        }
    }

    private fun today(call: Call): LocalDate = now(call.store).toLocalDate()

    /** The shift the employee's shift planner gives for today, as a list. */
    private fun shiftsToday(call: Call, employeeId: Int): List<JsonObject> = listOfNotNull(shiftOn(call.store, employeeId, today(call)))

    private fun fullName(employee: JsonObject) =
        listOf("firstname", "middlename", "lastname").mapNotNull { employee.str(it)?.takeIf(String::isNotBlank) }.joinToString(" ")

    /** The employee's permission rows, from their profile's grants (table "profilepermissions") and the features. */
    private fun permissions(call: Call, employee: JsonObject): List<JsonObject> {
        val profile = employee.int("masterprofileid")
        return call.store.table("profilepermissions").filter { it.int("masterprofileid") == profile }.flatMap { grant ->
            grant.getAsJsonArray("featureids").map(JsonElement::getAsInt).mapNotNull { featureId ->
                val feature = call.store.table("features").firstOrNull { it.int("featureid") == featureId } ?: return@mapNotNull null
                JsonObject().apply {
                    addProperty("profilemenuactionid", profile!! * 10000 + featureId)
                    for (key in listOf("featureid", "featurename", "parentmenuid", "iconcode", "routing", "sequenceno")) add(key, feature[key])
                    add("actionid", grant["actionid"])
                    add("actionname", grant["actionname"])
                }
            }
        }.sortedBy { it.int("sequenceno") }
    }
}
