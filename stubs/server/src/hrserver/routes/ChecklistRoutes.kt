/*
 * Stand-in HR server (see HrServer.kt): checklists. My checklists and the checklists shared with me
 * (getEmployeeCheckList), a checklist's activities (getChecklistById), completing or reopening an
 * activity (updateActivity), with its uploaded files (uploadChecklistActivity; the files are
 * uploaded to the HR Drive first), a shared activity (updateSharedActivity) and the colleagues a
 * dependency task is shared with (getSharedEmployees).
 * Tables: "checklists" (the company's checklists: checklistname, purpose 1 onboarding, 2
 * offboarding, 3 promotion), "empchecklists" (a checklist assigned to an employee: effectivefrom,
 * isactive, completedon) and "empchecklistactivities" (its activities: activitytypeid 1 read, 2
 * office, 3 link, 4 acknowledge, 5 upload, 6 dependency task; duedays from effectivefrom; isdone,
 * isdoneby, doneon; datapath, the uploaded files; employeeid, who does it). A dependency task (type
 * 6) is done by colleagues: each gets a shared activity (parentempchecklistactivityid and
 * parentempchecklistid point at the task), and the task is done once all of them are.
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
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.AttendanceRoutes.now
import hrserver.routes.ProfileRoutes.fullName
import hrserver.str
import java.time.format.DateTimeFormatter

object ChecklistRoutes : Routes {
    private const val UPLOAD = 5
    private const val DEPENDENCY = 6
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    override fun register(server: HrServer) = with(server) {
        // My checklists (false) or those with activities shared with me (true), by state.
        get("/api/checklist/empchecklist/{isShareCheckList}") { call ->
            val me = call.employee.int("employeeid")!!
            val shared = call.param("isShareCheckList").toBoolean()
            val groups = mapOf("isactive" to JsonArray(), "iscomplete" to JsonArray(), "inactive" to JsonArray())
            for (list in call.store.table("empchecklists")) {
                val activities = activities(call.store, list, me, shared)
                if (if (shared) activities.isEmpty() else list.int("employeeid") != me) continue
                val owner = call.store.employee(list.int("employeeid"))
                val checklist = call.store.table("checklists").firstOrNull { it.int("checklistid") == list.int("checklistid") } ?: JsonObject()
                val done = activities.count { it.get("isdone").asBoolean }
                val complete = activities.isNotEmpty() && done == activities.size
                val active = list.get("isactive").asBoolean
                groups.getValue(if (!active) "inactive" else if (complete) "iscomplete" else "isactive").add(json(
                    "empchecklistid" to list.int("empchecklistid"), "effectivefrom" to list.str("effectivefrom"),
                    "checklistid" to list.int("checklistid"), "checklistname" to checklist.str("checklistname"), "purpose" to checklist.int("purpose"),
                    "fullname" to owner?.let(::fullName), "designationname" to owner?.str("designation"), "imagepath" to owner?.str("imagepath")?.ifEmpty { null },
                    "isactive" to active, "iscomplete" to complete, "activitycount" to (activities.size - done).toString(), "totalcount" to activities.size.toString(),
                    "completedon" to if (complete) activities.mapNotNull { it.str("doneon") }.maxOrNull() else null))
            }
            ok(listOf(json("checklistdata" to JsonObject().apply { groups.forEach { (key, rows) -> add(key, rows) } })))
        }

        // The activities of one checklist: mine, or those shared with me, by due day.
        get("/api/checklist/empchecklist/{isShareCheckList}/{empchecklistid}") { call ->
            val me = call.employee.int("employeeid")!!
            val shared = call.param("isShareCheckList").toBoolean()
            val list = checklist(call.store, call.intParam("empchecklistid"))
            if (!shared && list.int("employeeid") != me) throw HttpError(400, "E400", "This checklist is not yours")
            val rows = activities(call.store, list, me, shared).sortedWith(compareBy({ it.int("duedays") }, { it.int("empchecklistactivityid") }))
                .map { activityJson(call.store, it) }
            ok(listOf(json("checklistactivity" to json("checklistactivity" to rows))))
        }

        // Completing (or reopening) one of my activities.
        put("/api/checklist/updateactivity") { call ->
            val activity = myActivity(call)
            if (activity.int("activitytypeid") == DEPENDENCY) throw HttpError(400, "E400", "This task is completed by the colleagues it is shared with")
            val done = call.body.get("isdone")?.asBoolean ?: throw HttpError(400, "E400", "isdone is required")
            if (done && activity.int("activitytypeid") == UPLOAD && (activity.getAsJsonArray("datapath")?.size() ?: 0) == 0) {
                throw HttpError(400, "E400", "Please upload the requested files")
            }
            mark(call, activity, done)
            ok(listOf(json("isexcuted" to true)))
        }

        // An upload activity's files (paths from the drive upload): the list replaces the kept one.
        post("/api/checklist/empuploadactivity") { call ->
            val activity = myActivity(call)
            val files = call.body.get("datapath")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
            var next = call.store.table("empchecklistactivities").flatMap { row -> row.getAsJsonArray("datapath")?.map { it.asJsonObject.int("empchecklistuploaddataid") ?: 0 } ?: emptyList() }
                .maxOrNull() ?: 0
            activity.add("datapath", JsonArray().apply {
                for (file in files) add(file.deepCopy().apply { if (int("empchecklistuploaddataid") == null) addProperty("empchecklistuploaddataid", ++next) })
            })
            val done = (call.body.get("isdone")?.asBoolean ?: true) && files.isNotEmpty()
            mark(call, activity, done)
            ok(listOf(json("isexcuted" to true)))
        }

        // Completing (or reopening) an activity shared with me; its dependency task follows.
        put("/api/checklist/updatesharedactivity") { call ->
            val me = call.employee.int("employeeid")
            val activity = activity(call.store, call.field("empchecklistactivityid")?.toIntOrNull())
            if (activity.int("employeeid") != me || activity.int("parentempchecklistactivityid") == null) {
                throw HttpError(400, "E400", "This activity is not shared with you")
            }
            mark(call, activity, call.body.get("isdone")?.asBoolean ?: throw HttpError(400, "E400", "isdone is required"))
            ok(listOf(json("isexcuted" to true)))
        }

        // The colleagues a dependency task is shared with (its shared activities).
        get("/api/checklist/getsharedemp") { call ->
            call.employee
            val parent = call.query("empchecklistactivityid")?.toIntOrNull() ?: throw HttpError(400, "E400", "empchecklistactivityid is required")
            ok(children(call.store, parent).map { child ->
                val employee = call.store.employee(child.int("employeeid"))
                json("empchecklistactivityid" to child.int("empchecklistactivityid"), "empchecklistid" to child.int("empchecklistid"),
                    "employeeid" to child.int("employeeid"), "fullname" to employee?.let(::fullName), "imagepath" to employee?.str("imagepath")?.ifEmpty { null })
            })
        }
    }

    /** The checklist's activities that count for me: its own (not shared) ones, or those shared with me. */
    private fun activities(store: Store, list: JsonObject, me: Int, shared: Boolean) = store.table("empchecklistactivities").filter {
        it.int("empchecklistid") == list.int("empchecklistid") &&
            if (shared) it.int("parentempchecklistactivityid") != null && it.int("employeeid") == me else it.int("parentempchecklistactivityid") == null
    }

    private fun children(store: Store, parentId: Int?) = store.table("empchecklistactivities").filter { it.int("parentempchecklistactivityid") == parentId }

    private fun checklist(store: Store, id: Int?) = store.table("empchecklists").firstOrNull { it.int("empchecklistid") == id }
        ?: throw HttpError(400, "E400", "Checklist not found")

    private fun activity(store: Store, id: Int?) = store.table("empchecklistactivities").firstOrNull { it.int("empchecklistactivityid") == id }
        ?: throw HttpError(400, "E400", "Activity not found")

    /** The activity of my own checklist the body names. */
    private fun myActivity(call: Call): JsonObject {
        val activity = activity(call.store, call.field("empchecklistactivityid")?.toIntOrNull())
        val list = checklist(call.store, activity.int("empchecklistid"))
        if (list.int("employeeid") != call.employee.int("employeeid") || activity.int("parentempchecklistactivityid") != null) {
            throw HttpError(400, "E400", "This activity is not yours")
        }
        if (!list.get("isactive").asBoolean) throw HttpError(400, "E400", "This checklist is inactive")
        return activity
    }

    /** Marks the activity done by the caller (or open again), then its dependency task and its checklist. */
    private fun mark(call: Call, activity: JsonObject, done: Boolean) {
        val at = now(call.store).format(stamp)
        fun set(row: JsonObject, isDone: Boolean, by: Int?) {
            row.addProperty("isdone", isDone)
            row.addProperty("isdoneby", if (isDone) by else null)
            row.addProperty("doneon", if (isDone) at else null)
        }
        set(activity, done, call.employee.int("employeeid"))
        activity.int("parentempchecklistactivityid")?.let { parentId ->
            val parent = activity(call.store, parentId)
            set(parent, children(call.store, parentId).all { it.get("isdone").asBoolean }, call.employee.int("employeeid"))
        }
        val list = checklist(call.store, activity.int("empchecklistid"))
        val own = activities(call.store, list, list.int("employeeid")!!, false)
        list.addProperty("completedon", if (own.all { it.get("isdone").asBoolean }) at else null)
    }

    /** An activity as the activity list reads it; fullname is who did it, else who is to do it. */
    private fun activityJson(store: Store, row: JsonObject): JsonObject {
        val person = store.employee(row.int("isdoneby") ?: row.int("employeeid"))
        return json("empchecklistid" to row.int("empchecklistid"), "empchecklistactivityid" to row.int("empchecklistactivityid"),
            "parentempchecklistactivityid" to row.int("parentempchecklistactivityid"), "parentempchecklistid" to row.int("parentempchecklistid"),
            "isdone" to row.get("isdone").asBoolean, "isdoneby" to row.int("isdoneby"), "doneon" to row.str("doneon"),
            "activitytypeid" to row.int("activitytypeid"), "checklistactivityid" to row.int("checklistactivityid"),
            "title" to row.str("title"), "message" to row.str("message"), "duedays" to row.int("duedays"),
            "fullname" to person?.let(::fullName), "datapath" to (row.getAsJsonArray("datapath") ?: JsonArray()))
    }
}
