/*
 * Stand-in HR server (see HrServer.kt): 360° reviews. The review cycles (getSubPerformCycle), the
 * rating scales (getRatingScale; the form statuses are the master code ReviewFormStatus: 1 open, 2
 * released), my review forms and those about a colleague (getEmployeeReview), a form to fill
 * (getFeedbackForm) and filling it (submitFeedbackForm: a draft, or submitted), the colleagues I
 * review (getUnderReviewListByParticipant), a form's participants (getFormParticipants), a form's
 * responses, votes and comments (getFormDetailedView, getSeeAllVotes, seeAllComments), its section
 * ratings (getSectionChart) and who gives me feedback as what (getEmployeePreference: my manager,
 * reportees and peers, from the reporting lines).
 * Tables: "performcycles", "ratingscales", "reviewforms" (a form with its "question" list; a choice or paragraph
 * question, questioninputtypeid 2 or 3, has no rating scale: ratingscaletypeid and ratingtypeid 0, so the responses
 * show a choice's options),
 * "empreviewforms" (a form about an employee in a cycle: opendate, actualclosedate, closedate,
 * formstatusid 1 open, 4 released), "empreviewdetails" (a participant's part in it:
 * participanttypeid 1 self, 2 manager, 3 reportee, 4 peer, 5 external; statusid 1 open, 2 draft,
 * 3 submitted) and "reviewfeedbacks" (an answer: rating, questioninputoptionid, feedback). Only
 * submitted answers count in the responses.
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
import hrserver.routes.AttendanceRoutes.day
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.AttendanceRoutes.now
import hrserver.routes.ProfileRoutes.person
import hrserver.str

object ReviewRoutes : Routes {
    private const val RELEASED = 4
    private const val DRAFT = 2
    private const val SUBMITTED = 3
    private const val ADMIN_ROLE = 1
    private val TYPES = mapOf(1 to "Self", 2 to "Manager", 3 to "Reportee", 4 to "Peer", 5 to "External")

    override fun register(server: HrServer) = with(server) {
        get("/api/perform/getsubperformcycle") { call ->
            call.employee
            ok(call.store.table("performcycles").sortedByDescending { it.str("cyclestartdate") })
        }
        get("/api/perform/getratingscale") { call -> call.employee; ok(call.store.table("ratingscales")) }

        // Review forms of a cycle: mine to fill (tab 1), or those about a colleague (tab 2) that I
        // take part in (or all of them, for admin access 2); statusid 1 open forms, 2 released ones.
        post("/api/perform/getemployeereview") { call ->
            val me = call.employee
            val cycle = call.field("performcycledurationid")?.toIntOrNull()
            val released = call.field("statusid")?.toIntOrNull() == 2
            val about = call.field("employeeid")?.toIntOrNull()
            val all = call.field("accesstypeid") == "2" && me.int("roleid") == ADMIN_ROLE
            val rows = call.store.table("empreviewdetails").mapNotNull { detail ->
                val form = form(call.store, detail.int("empreviewformid"))
                val mine = detail.int("participantemployeeid") == me.int("employeeid")
                val ok = form.int("performcycledurationid") == cycle && (form.int("formstatusid") == RELEASED) == released &&
                    if (call.field("tabtypeid") == "2") form.int("employeeid") == about && (mine || all) else mine
                if (ok) reviewJson(call.store, form, detail) else null
            }
            ok(rows.drop(call.field("offset")?.toIntOrNull() ?: 0).take(call.field("limit")?.toIntOrNull() ?: rows.size))
        }

        // A participant's form with the questions and the answers given so far.
        get("/api/perform/getfeedbackform/{empReviewDetailID}") { call ->
            val detail = detail(call.store, call.intParam("empReviewDetailID"))
            val form = form(call.store, detail.int("empreviewformid"))
            if (!maySee(call, form, detail)) throw HttpError(400, "E400", "This form is not shared with you")
            val template = template(call.store, form)
            val reviewee = call.store.employee(form.int("employeeid"))
            val self = call.store.table("empreviewdetails").firstOrNull { it.int("empreviewformid") == form.int("empreviewformid") && it.int("participanttypeid") == 1 }
            ok(listOf(json("empreviewdetailid" to detail.int("empreviewdetailid"), "empreviewformid" to form.int("empreviewformid"),
                "reviewformid" to form.int("reviewformid"), "participantemployeeid" to detail.int("participantemployeeid"),
                "participanttypeid" to detail.int("participanttypeid"), "formstatusid" to formStatus(form, detail),
                "skiprating" to (template.get("skiprating")?.asBoolean ?: false), "employeeid" to form.int("employeeid"),
                "statusid" to detail.int("statusid"), "performcycledurationid" to form.int("performcycledurationid"),
                "formtitle" to template.str("formtitle"), "reviewstructureid" to template.int("reviewstructureid"),
                "fullname" to reviewee?.let(ProfileRoutes::fullName), "designationid" to reviewee?.int("designationid"),
                "designationname" to reviewee?.str("designation"), "isviewafter" to detail.get("isviewafter").asBoolean,
                "isviewduring" to detail.get("isviewduring").asBoolean, "selfempreviewdetailid" to self?.int("empreviewdetailid"),
                // The form's header (its title and whom it is about) and the question position and rating the app's form
                // locks as taken: none (-1), every question stays open to answer.
                "fieldname" to "${template.str("formtitle")} - ${reviewee?.let(ProfileRoutes::fullName)}", "typeid" to -1,
                "question" to questions(template).map { question ->
                    val answer = answers(call.store, detail).firstOrNull { it.int("reviewquestionid") == question.int("reviewquestionid") }
                    question.deepCopy().apply {
                        addProperty("reviewformid", form.int("reviewformid"))
                        add("questionevaluationid", question["reviewquestionid"])
                        add("feedback", answer?.let { json("reviewfeedbackid" to it.int("reviewfeedbackid"), "feedback" to it.str("feedback"),
                            "rating" to it.int("rating"), "questioninputoptionid" to it.int("questioninputoptionid")) })
                    }
                })))
        }

        // My answers to a form, kept as a draft or submitted (then they count and can't change).
        post("/api/perform/submitfeedbackform") { call ->
            val detail = detail(call.store, call.field("empreviewdetailid")?.toIntOrNull())
            val form = form(call.store, detail.int("empreviewformid"))
            if (detail.int("participantemployeeid") != call.employee.int("employeeid")) throw HttpError(400, "E400", "This form is not yours to fill")
            if (detail.int("statusid") == SUBMITTED || form.int("formstatusid") == RELEASED) throw HttpError(400, "E400", "This form is already submitted")
            val today = now(call.store).toLocalDate()
            if (today.isBefore(day(form.str("opendate"))) || today.isAfter(day(form.str("closedate")))) throw HttpError(400, "E400", "This form is closed")
            val draft = call.body.get("isdraft")?.asBoolean ?: true
            val template = template(call.store, form)
            val given = (call.body.get("feedback")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()).map { it.asJsonObject }
            if (!draft && template.get("skiprating")?.asBoolean != true) {
                questions(template).filter { it.int("questioninputtypeid") in 1..2 }.forEach { question ->
                    val answer = given.firstOrNull { it.int("reviewquestionid") == question.int("reviewquestionid") }
                    if (answer?.int("rating") == null && answer?.int("questioninputoptionid") == null) {
                        throw HttpError(400, "E400", "Please answer: ${question.str("question")}")
                    }
                }
            }
            for (answer in given) {
                val question = questions(template).firstOrNull { it.int("reviewquestionid") == answer.int("reviewquestionid") } ?: continue
                val fields = json("empreviewdetailid" to detail.int("empreviewdetailid"), "empreviewformid" to form.int("empreviewformid"),
                    "reviewquestionid" to question.int("reviewquestionid"), "reviewsectionid" to question.int("reviewsectionid"),
                    "rating" to answer.int("rating"), "ratingscaletypeid" to question.int("ratingscaletypeid"),
                    "questioninputoptionid" to answer.int("questioninputoptionid"), "feedback" to answer.str("comment")?.takeIf(String::isNotBlank))
                val kept = answers(call.store, detail).firstOrNull { it.int("reviewquestionid") == question.int("reviewquestionid") }
                if (kept == null) call.store.insert("reviewfeedbacks", "reviewfeedbackid", fields)
                else fields.entrySet().forEach { (key, value) -> kept.add(key, value) }
            }
            detail.addProperty("statusid", if (draft) DRAFT else SUBMITTED)
            ok(listOf(json("isexecuted" to true)))
        }

        // The colleagues whose forms in the cycle I take part in.
        post("/api/perform/employeeunderreviewlistbyparticipant") { call ->
            val me = call.employee.int("employeeid")
            val cycle = call.field("performcycledurationid")?.toIntOrNull()
            ok(call.store.table("empreviewdetails").filter { it.int("participantemployeeid") == me }
                .map { form(call.store, it.int("empreviewformid")) }
                .filter { it.int("performcycledurationid") == cycle && it.int("employeeid") != me }
                .mapNotNull { it.int("employeeid") }.distinct()
                .map { person(call.store.employee(it)) })
        }

        // A form's participants, a page at a time.
        post("/api/perform/getformparticipant") { call ->
            call.employee
            val form = form(call.store, call.field("empreviewformid")?.toIntOrNull())
            val people = participants(call.store, form)
            ok(people.drop(call.field("offset")?.toIntOrNull() ?: 0).take(call.field("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: people.size)
                .map { it.apply { addProperty("fullcount", people.size.toString()) } })
        }

        // A form's responses: each question with its votes by rating or option, and its comment count.
        get("/api/perform/getformdetailedview/{empReviewFormID}/{reviewFormID}") { call ->
            val form = results(call, call.intParam("empReviewFormID"))
            val answers = submitted(call.store, form)
            ok(questions(template(call.store, form)).map { question ->
                val mine = answers.filter { it.int("reviewquestionid") == question.int("reviewquestionid") }
                question.deepCopy().apply {
                    addProperty("reviewformid", form.int("reviewformid"))
                    add("votescount", JsonArray().apply {
                        mine.filter { it.int("rating") != null || it.int("questioninputoptionid") != null }
                            .groupBy { it.int("rating") to it.int("questioninputoptionid") }
                            .forEach { (key, votes) -> add(json("rating" to key.first, "count" to votes.size, "questioninputoptionid" to key.second)) }
                    })
                    addProperty("commentscount", mine.count { !it.str("feedback").isNullOrBlank() }.toString())
                }
            })
        }
        get("/api/perform/seeallvotes/{empReviewFormID}/{reviewQuestionID}") { call ->
            val form = results(call, call.intParam("empReviewFormID"))
            ok(answersTo(call, form).filter { it.first.int("rating") != null || it.first.int("questioninputoptionid") != null }.map { (answer, who) ->
                who.apply {
                    add("reviewfeedbackid", answer["reviewfeedbackid"]); add("rating", answer["rating"])
                    add("ratingscaletypeid", answer["ratingscaletypeid"]); add("questioninputoptionid", answer["questioninputoptionid"])
                }
            })
        }
        get("/api/perform/seeallcomment/{empReviewFormID}/{reviewQuestionID}") { call ->
            val form = results(call, call.intParam("empReviewFormID"))
            ok(answersTo(call, form).filter { !it.first.str("feedback").isNullOrBlank() }.map { (answer, who) ->
                who.apply {
                    add("reviewfeedbackid", answer["reviewfeedbackid"]); add("feedback", answer["feedback"])
                    add("questioninputoptionid", answer["questioninputoptionid"])
                }
            })
        }

        // Each section's average rating from each participant who submitted, then over all of them.
        get("/api/perform/sectionchart/{empReviewFormID}/{reviewFormID}") { call ->
            val form = results(call, call.intParam("empReviewFormID"))
            val answers = submitted(call.store, form).filter { it.int("rating") != null }
            val sections = questions(template(call.store, form)).distinctBy { it.int("reviewsectionid") }
            ok(sections.flatMap { section ->
                val inSection = answers.filter { it.int("reviewsectionid") == section.int("reviewsectionid") }
                if (inSection.isEmpty()) return@flatMap emptyList()
                val average = inSection.map { it.get("rating").asDouble }.average()
                inSection.groupBy { it.int("empreviewdetailid") }.map { (detailId, rows) ->
                    val detail = detail(call.store, detailId)
                    val who = call.store.employee(detail.int("participantemployeeid"))
                    json("reviewsectionid" to section.int("reviewsectionid"), "sectionname" to section.str("sectionname"),
                        "participantemployeeid" to who?.int("employeeid"), "participanttypeid" to detail.str("participanttypeid"),
                        "fullname" to who?.let(ProfileRoutes::fullName), "imagepath" to who?.str("imagepath"),
                        "rating" to rows.map { it.get("rating").asDouble }.average(), "averagerating" to average, "isaverage" to false)
                } + json("reviewsectionid" to section.int("reviewsectionid"), "sectionname" to section.str("sectionname"),
                    "participantemployeeid" to null, "participanttypeid" to null, "fullname" to null, "imagepath" to null,
                    "rating" to average, "averagerating" to average, "isaverage" to true)
            })
        }

        // Who gives me (or the employee named) feedback, by participant type, from the reporting lines.
        post("/api/perform/getemployeepreference") { call ->
            val employee = call.field("employeeid")?.toIntOrNull()?.let { call.store.employee(it) } ?: call.employee
            val types = call.body.get("participanttype")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt } ?: TYPES.keys.toList()
            val everyone = call.store.table("employees")
            val manager = employee.int("reportingmanagerid")
            ok(types.filter { it in TYPES }.map { type ->
                val people = when (type) {
                    1 -> listOf(employee)
                    2 -> everyone.filter { it.int("employeeid") == manager }
                    3 -> everyone.filter { it.int("reportingmanagerid") == employee.int("employeeid") }
                    4 -> everyone.filter { manager != null && it.int("reportingmanagerid") == manager && it !== employee }
                    else -> emptyList()
                }
                json("ispreferenceaction" to false, "participanttypeid" to type, "participanttypename" to TYPES[type],
                    "preference" to people.map { person(it).apply { add(relations(call.store, employee, it, type)) } })
            })
        }
    }

    private fun form(store: Store, id: Int?) = store.table("empreviewforms").firstOrNull { it.int("empreviewformid") == id }
        ?: throw HttpError(400, "E400", "Review form not found")

    private fun detail(store: Store, id: Int?) = store.table("empreviewdetails").firstOrNull { it.int("empreviewdetailid") == id }
        ?: throw HttpError(400, "E400", "Review form not found")

    private fun template(store: Store, form: JsonObject) = store.table("reviewforms").first { it.int("reviewformid") == form.int("reviewformid") }

    private fun questions(template: JsonObject) = template.getAsJsonArray("question").map { it.asJsonObject }

    private fun answers(store: Store, detail: JsonObject) = store.table("reviewfeedbacks").filter { it.int("empreviewdetailid") == detail.int("empreviewdetailid") }

    private fun details(store: Store, form: JsonObject) = store.table("empreviewdetails").filter { it.int("empreviewformid") == form.int("empreviewformid") }

    /** The answers of the participants who submitted. */
    private fun submitted(store: Store, form: JsonObject): List<JsonObject> {
        val done = details(store, form).filter { it.int("statusid") == SUBMITTED }.map { it.int("empreviewdetailid") }
        return store.table("reviewfeedbacks").filter { it.int("empreviewdetailid") in done }
    }

    /** A form's status as a participant sees it: released, else their own progress. */
    private fun formStatus(form: JsonObject, detail: JsonObject) = if (form.int("formstatusid") == RELEASED) RELEASED else detail.int("statusid")

    /** Its participant, an admin, or (once released) the employee it is about. */
    private fun maySee(call: Call, form: JsonObject, detail: JsonObject): Boolean {
        val me = call.employee
        return detail.int("participantemployeeid") == me.int("employeeid") || me.int("roleid") == ADMIN_ROLE ||
            (form.int("employeeid") == me.int("employeeid") && form.int("formstatusid") == RELEASED)
    }

    /** The form whose responses the caller asks for: the employee it is about sees them once released, participants who may view and admins always. */
    private fun results(call: Call, empReviewFormId: Int): JsonObject {
        val me = call.employee
        val form = form(call.store, empReviewFormId)
        val released = form.int("formstatusid") == RELEASED
        val participant = details(call.store, form).firstOrNull { it.int("participantemployeeid") == me.int("employeeid") && it.int("participanttypeid") != 1 }
        val allowed = me.int("roleid") == ADMIN_ROLE || (form.int("employeeid") == me.int("employeeid") && released) ||
            (participant != null && (participant.get("isviewduring").asBoolean || (released && participant.get("isviewafter").asBoolean)))
        if (!allowed) throw HttpError(400, "E400", "The responses are not released yet")
        return form
    }

    /** The submitted answers to the question in the path, each with who gave it (no name when anonymous). */
    private fun answersTo(call: Call, form: JsonObject): List<Pair<JsonObject, JsonObject>> {
        val question = call.intParam("reviewQuestionID")
        return submitted(call.store, form).filter { it.int("reviewquestionid") == question }.map { answer ->
            val detail = detail(call.store, answer.int("empreviewdetailid"))
            val anonymous = detail.get("isfeedbackanonymous").asBoolean
            val who = call.store.employee(detail.int("participantemployeeid"))
            answer to json("participantemployeeid" to if (anonymous) 0 else who?.int("employeeid"),
                "fullname" to if (anonymous) "" else who?.let(ProfileRoutes::fullName), "imagepath" to if (anonymous) null else who?.str("imagepath"),
                "isfeedbackanonymous" to anonymous)
        }
    }

    private fun participants(store: Store, form: JsonObject): List<JsonObject> {
        val reviewee = store.employee(form.int("employeeid")) ?: return emptyList()
        return details(store, form).map { detail ->
            val who = store.employee(detail.int("participantemployeeid"))
            person(who).apply {
                addProperty("participanttypeid", detail.int("participanttypeid"))
                if (who != null) add(relations(store, reviewee, who, detail.int("participanttypeid")))
                for (key in listOf("issharefeedback", "isfeedbackanonymous", "isviewduring", "isviewafter", "isadhocparticipant")) add(key, detail[key])
            }
        }
    }

    /** How a participant stands to the employee reviewed. */
    private fun relations(store: Store, reviewee: JsonObject, who: JsonObject, type: Int?) = json(
        "participanttypeid" to type, "participanttypename" to TYPES[type],
        "isprimarymanager" to (reviewee.int("reportingmanagerid") == who.int("employeeid") && who.int("employeeid") != null),
        "issecondarymanager" to false,
        "ismanagersmanager" to (store.employee(reviewee.int("reportingmanagerid"))?.int("reportingmanagerid").let { it != null && it == who.int("employeeid") }),
        "issecondarymanagerreportee" to false)

    private fun JsonObject.add(other: JsonObject) = other.entrySet().forEach { (key, value) -> add(key, value) }

    /** A form row of the review lists. */
    private fun reviewJson(store: Store, form: JsonObject, detail: JsonObject): JsonObject {
        val template = template(store, form)
        val reviewee = store.employee(form.int("employeeid"))
        val answered = answers(store, detail).count { it.int("rating") != null || it.int("questioninputoptionid") != null || !it.str("feedback").isNullOrBlank() }
        return json("empreviewformid" to form.int("empreviewformid"), "reviewformid" to form.int("reviewformid"),
            "formtitle" to template.str("formtitle"), "reviewstructureid" to template.int("reviewstructureid"),
            "employeeid" to form.int("employeeid"), "fullname" to reviewee?.let(ProfileRoutes::fullName), "imagepath" to reviewee?.str("imagepath"),
            "empreviewdetailid" to detail.int("empreviewdetailid"), "participantemployeeid" to detail.int("participantemployeeid"),
            "participanttypeid" to detail.int("participanttypeid"), "opendate" to form.str("opendate"),
            "actualclosedate" to form.str("actualclosedate"), "closedate" to form.str("closedate"),
            "frequencytypeid" to form.int("frequencytypeid"), "formstatusid" to formStatus(form, detail), "statusid" to detail.int("statusid"),
            "reviewperiodtypeid" to form.int("reviewperiodtypeid"), "openid" to form.int("openid"),
            "formbar" to json("totalquestion" to questions(template).size.toString(), "totalfeedback" to answered.toString()),
            "participant" to participants(store, form), "actions" to "")
    }
}
