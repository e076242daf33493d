/*
 * Stand-in HR server (see HrServer.kt): the employee profile. The profile header's completeness
 * (getProfileConfigPercentage), privacy (getProfilePrivacy) and the request to review a completed
 * profile (sendProspectRequest); about me (insertUpdateEmployeeAboutMe; the read is HomeRoutes'
 * empaboutme), bio-data (getAllPersonal, insertUpdateEmployeePersonal) and important dates
 * (getAllPersonalDates, updateEmpPersonalDates), all kept on the employee's row; the profile's
 * lists, each listed, saved (insert, or update when the body carries the row's id) and deleted
 * the same way: addresses, contacts, dependents, medical conditions, bank accounts, languages,
 * skills, education, past employment, interests, books, movies, music and other documents; the
 * current employment, work details and reporting offices (getAllCurrentExperience,
 * updateEmpWorkDetail, updateReportingOffice); identity numbers
 * (insertUpdateEmployeeIdentification); custom data sections (getCustomDataList,
 * getCustomDataById, getEmployeeCustomData, configEmployeeCustomData); and the lookups the forms
 * fill their pickers from: master codes (getmastercode/{code}, getgender, getallmasterlanguage,
 * sydeza, allbankmaster: table "mastercodes", {codetype, displayvalue, displayname}), countries,
 * states and cities, the page labels (getLanguageLabels) and whether salary accounts must be at
 * the partner bank (getJupiterMandate: the company's isjupitermandate).
 * Tables: one per list (employeeaddresses, employeecontacts, employeedependents, employeemedical,
 * employeebanks, employeelanguages, employeeskills, employeeeducation, employeeexperience,
 * employeeinterests, employeebooks, employeemovies, employeemusic, employeefiles), each row with
 * its employeeid and the fields as the app sends them; the names the lists show are looked up from
 * the ids when listed. Also "employeeworkdetails", "empreportingoffices", "profileprivacy"
 * ({employeeid, privacymenuid, modeid, isprivacy}), "employeeidentifications",
 * "customdatasections" (a section with its "field" definitions), "employeecustomdata" (an
 * employee's values of a section), "prospectrequests" (requeststatusid 1 pending), "countries",
 * "states", "cities" and "languagelabels". The work details' resignation dates come from the
 * employee's exit request (ExitAssetRoutes). An employee's change of an existing default bank account
 * is a request ("employeerequests" of EmployeeRequestRoutes, newbankdetail) until approved.
 */
package hrserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import hrserver.Call
import hrserver.HrServer
import hrserver.HrServer.Companion.ok
import hrserver.HttpError
import hrserver.Routes
import hrserver.Store
import hrserver.int
import hrserver.routes.AttendanceRoutes.PENDING
import hrserver.routes.AttendanceRoutes.day
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.AttendanceRoutes.now
import hrserver.routes.AttendanceRoutes.subject
import hrserver.str
import java.time.format.DateTimeFormatter

object ProfileRoutes : Routes {
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private const val ADMIN_ROLE = 1
    /** EmployeeRequestRoutes' employeerequesttypeid of a bank details change. */
    private const val BANK_CHANGE = 2

    /** One list of the profile: its table, the key of its rows' ids, and the names its list shows beside the ids. */
    private class Section(val table: String, val id: String, val names: (Store, JsonObject) -> Unit = { _, _ -> })

    private val ADDRESSES = Section("employeeaddresses", "employeeaddressid") { store, row ->
        row.add("addressid", row["employeeaddressid"])
        places(store, row)
        row.addProperty("addresstypename", codeName(store, "HomeAddressType", row.str("addresstypeid")))
    }
    private val CONTACTS = Section("employeecontacts", "employeecontactid") { store, row ->
        row.addProperty("contacttypename", codeName(store, "ContactType", row.str("contacttypeid")))
        row.addProperty("contacttagname", codeName(store, "ContactTag", row.str("contacttagid")))
    }
    private val DEPENDENTS = Section("employeedependents", "employeedependentid") { store, row ->
        row.addProperty("relationship", codeName(store, "RelationshipType", row.str("relationshipid")))
    }
    private val MEDICAL = Section("employeemedical", "employeemedicalconditionid")
    private val BANKS = Section("employeebanks", "employeebankid") { store, row ->
        row.add("bankid", row["banknameid"])
        row.addProperty("bankname", codeName(store, "Bank", row.str("banknameid")))
        if (!row.has("micrcode")) row.add("micrcode", JsonNull.INSTANCE)
    }
    private val LANGUAGES = Section("employeelanguages", "employeelanguageid") { store, row ->
        // A language picked from the master list is named from it; one typed in keeps its text.
        codeName(store, "Language", row.str("languageid"))?.let { row.addProperty("language", it) }
        if (!row.has("languageid")) row.add("languageid", JsonNull.INSTANCE)
        row.addProperty("fluencytype", codeName(store, "FluencyType", row.str("fluencyid")))
    }
    /** The form sends a skill's star rating as "4.0"; it is listed as a whole number of stars, as the list reads it. */
    private val SKILLS = Section("employeeskills", "employeeskillid") { _, row ->
        row.str("rating")?.toDoubleOrNull()?.let { row.addProperty("rating", it.toInt().toString()) }
    }
    /** As for past employment: an empty todate (an entry still going on) is kept as null. */
    private val EDUCATION = Section("employeeeducation", "employeeeducationid") { store, row ->
        row.addProperty("educationgradename", codeName(store, "EducationGrade", row.str("educationgradeid")))
        if (row.str("todate").isNullOrEmpty()) row.add("todate", JsonNull.INSTANCE)
    }
    // The form sends an empty separationdate for no end month; a date column keeps that as null.
    private val EXPERIENCE = Section("employeeexperience", "employeeexperienceid") { store, row ->
        places(store, row)
        if (row.str("separationdate").isNullOrEmpty()) row.add("separationdate", JsonNull.INSTANCE)
    }
    private val INTERESTS = Section("employeeinterests", "employeeinterestid") { store, row ->
        row.addProperty("interesttypename", codeName(store, "InterestType", row.str("interesttypeid")))
    }
    private val BOOKS = Section("employeebooks", "employeebookid") { store, row ->
        row.addProperty("bookgenrename", codeName(store, "BookGenre", row.str("bookgenreid")))
    }
    private val MOVIES = Section("employeemovies", "employeemovieid") { store, row ->
        row.addProperty("moviegenrename", codeName(store, "MovieGenre", row.str("moviegenreid")))
    }
    private val MUSIC = Section("employeemusic", "employeemusicid") { store, row ->
        row.addProperty("musicgenrename", codeName(store, "MusicGenre", row.str("musicgenreid")))
    }
    private val FILES = Section("employeefiles", "employeefileid") { store, row ->
        row.addProperty("fullname", store.employee(row.int("employeeid"))?.let(::fullName))
        row.addProperty("filetagname", codeName(store, "FileTagType", row.str("filetagtypeid")))
    }

    /** The sections whose filling counts towards the profile's completeness, besides bio-data and important dates. */
    private val COUNTED = listOf(ADDRESSES, CONTACTS, DEPENDENTS, BANKS, LANGUAGES, SKILLS, EDUCATION, EXPERIENCE)

    override fun register(server: HrServer) = with(server) {
        fun listRoute(path: String, section: Section) = post(path) { call -> ok(rows(call.store, section, call.subject().int("employeeid"))) }
        fun saveRoute(path: String, section: Section) = post(path) { call ->
            val row = save(call, section, call.body)
            ok(listOf(json("isexecuted" to true, section.id to row.int(section.id))))
        }
        fun deleteRoute(path: String, section: Section, idParam: String, method: String = "DELETE") {
            val handler = { call: Call -> remove(call, section, call.intParam(idParam)); ok(listOf(json("isexecuted" to true))) }
            if (method == "DELETE") delete(path, handler) else post(path, handler)
        }

        listRoute("/api/employee/getempalladdress", ADDRESSES)
        saveRoute("/api/employee/insertupdateempaddress", ADDRESSES)
        deleteRoute("/api/employee/deleteempaddress/{employeeaddressid}/{addressid}", ADDRESSES, "employeeaddressid")
        listRoute("/api/employee/getempallcontact", CONTACTS)
        saveRoute("/api/employee/insertUpdateempcontact", CONTACTS)
        deleteRoute("/api/employee/deleteempcontact/{id}", CONTACTS, "id")
        listRoute("/api/employee/getempalldependent", DEPENDENTS)
        saveRoute("/api/employee/insertupdateempdependent", DEPENDENTS)
        deleteRoute("/api/employee/deleteempdependent/{id}", DEPENDENTS, "id")
        listRoute("/api/employee/getempallmedical", MEDICAL)
        saveRoute("/api/employee/insertupdateempmedical", MEDICAL)
        deleteRoute("/api/employee/deleteempmedical/{id}", MEDICAL, "id")
        listRoute("/api/employee/getempallbankdetail", BANKS)
        deleteRoute("/api/employee/deleteempbankdetail/{id}", BANKS, "id")
        listRoute("/api/employee/getempalllanguage", LANGUAGES)
        saveRoute("/api/employee/insertupdateemplanguage", LANGUAGES)
        deleteRoute("/api/employee/emplanguage/{id}", LANGUAGES, "id", "POST")
        listRoute("/api/employee/getempallskill", SKILLS)
        saveRoute("/api/employee/insertupdateempskill", SKILLS)
        deleteRoute("/api/employee/empskill/{id}", SKILLS, "id", "POST")
        listRoute("/api/employee/getempalleducation", EDUCATION)
        saveRoute("/api/employee/insertupdateempeducation", EDUCATION)
        deleteRoute("/api/employee/deleteempeducation/{id}", EDUCATION, "id", "POST")
        listRoute("/api/employee/getempallexperience", EXPERIENCE)
        saveRoute("/api/employee/insertupdateempexperience", EXPERIENCE)
        deleteRoute("/api/employee/deleteempexperience/{id}", EXPERIENCE, "id", "POST")
        listRoute("/api/employee/getempallinterest", INTERESTS)
        saveRoute("/api/employee/insertupdateempinterest", INTERESTS)
        deleteRoute("/api/employee/deleteempinterest/{id}", INTERESTS, "id")
        listRoute("/api/employee/getempallbook", BOOKS)
        saveRoute("/api/employee/insertupdateempbook", BOOKS)
        deleteRoute("/api/employee/deleteempbook/{id}", BOOKS, "id")
        listRoute("/api/employee/getempallmovie", MOVIES)
        saveRoute("/api/employee/insertupdateempmovie", MOVIES)
        deleteRoute("/api/employee/deleteempmovie/{id}", MOVIES, "id")
        listRoute("/api/employee/getempallmusic", MUSIC)
        saveRoute("/api/employee/insertupdateempmusic", MUSIC)
        deleteRoute("/api/employee/deleteempmusic/{id}", MUSIC, "id")
        listRoute("/api/employee/getemployeefile", FILES)

        // A bank account; the one saved as default becomes the only default. An employee (not an
        // admin) who already has a default account asks for the change: it waits in the request
        // center as a bank change request (EmployeeRequestRoutes) and is saved once approved.
        post("/api/employee/insertupdateempbankdetail") { call ->
            val employee = call.subject()
            val id = employee.int("employeeid")!!
            val hasDefault = call.store.table(BANKS.table).any { it.int("employeeid") == id && it.get("isdefault")?.asBoolean == true }
            if (hasDefault && call.employee.int("roleid") != ADMIN_ROLE) {
                if (call.store.table("employeerequests").any { it.int("employeeid") == id && it.int("employeerequesttypeid") == BANK_CHANGE && it.int("requeststatusid") == PENDING }) {
                    throw HttpError(400, "E400", "A bank details change is already waiting for approval")
                }
                val account = call.body.deepCopy().apply { addProperty("bankname", codeName(call.store, "Bank", call.field("banknameid"))) }
                val request = EmployeeRequestRoutes.raise(call.store, BANK_CHANGE, id, call.employee.int("employeeid")!!,
                    json("newbankdetail" to account, "sendersourceid" to 2))
                return@post ok(listOf(json("isexecuted" to true, "employeerequestid" to request.int("employeerequestid"))))
            }
            val row = save(call, BANKS, call.body)
            if (row.get("isdefault")?.asBoolean == true) {
                call.store.table(BANKS.table).filter { it.int("employeeid") == row.int("employeeid") && it !== row }
                    .forEach { it.addProperty("isdefault", false) }
            }
            ok(listOf(json("isexecuted" to true, BANKS.id to row.int(BANKS.id))))
        }

        // Other documents: each file of filedata.filedata saved (its path from the upload before), then listed.
        post("/api/employee/insertupdateemployeefile") { call ->
            val files = call.body.getAsJsonObject("filedata")?.getAsJsonArray("filedata")
                ?: throw HttpError(400, "E400", "Please select a file")
            val document = call.field("documentid")?.toIntOrNull()
            val saved = files.map { file ->
                val row = save(call, FILES, file.asJsonObject.deepCopy().apply { add("employeeid", call.body["employeeid"]) })
                row.addProperty("documentid", document ?: row.int(FILES.id))
                row
            }
            ok(saved.map { json("isexecuted" to true, FILES.id to it.int(FILES.id)) })
        }
        post("/api/employee/deleteemployeefile") { call ->
            val ids = call.body.get("employeefileid")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt }
                ?: throw HttpError(400, "E400", "Please select a document")
            ids.forEach { remove(call, FILES, it) }
            ok(listOf(json("isexecuted" to true)))
        }

        // About me, bio-data and important dates: fields of the employee's own row.
        post("/api/employee/insertupdateempaboutme") { call ->
            val employee = call.subject()
            if (call.field("firstname").isNullOrBlank()) throw HttpError(400, "E400", "First name is required")
            for (key in listOf("firstname", "middlename", "lastname", "preferredname", "aboutyourself", "salutationid")) employee.add(key, call.body[key])
            employee.addProperty("salutation", codeName(call.store, "SalutationType", employee.str("salutationid")))
            ok(listOf(json("isexecuted" to true)))
        }
        post("/api/employee/getempallpersonal") { call ->
            val employee = call.subject()
            ok(listOf(json("employeeid" to employee.int("employeeid"),
                "bloodgroupid" to employee.str("bloodgroupid"), "bloodgroupname" to codeName(call.store, "BloodGroupType", employee.str("bloodgroupid")),
                "maritalstatusid" to employee.str("maritalstatusid"), "maritalstatusname" to codeName(call.store, "MaritalStatus", employee.str("maritalstatusid")),
                "genderid" to employee.str("genderid"), "gendername" to codeName(call.store, "Gender", employee.str("genderid")),
                "genderpronoun" to employee.str("genderpronoun"), "partnername" to employee.str("partnername"), "challenged" to employee.str("challenged"))))
        }
        post("/api/employee/insertupdateemppersonal") { call ->
            val employee = call.subject()
            for (key in listOf("genderid", "bloodgroupid", "maritalstatusid", "genderpronoun", "partnername", "challenged")) {
                employee.add(key, call.body[key]?.takeUnless { it.isJsonPrimitive && it.asString == "-1" } ?: JsonNull.INSTANCE)
            }
            ok(listOf(json("isexecuted" to true)))
        }
        post("/api/employee/getempallpersonaldates") { call ->
            val employee = call.subject()
            ok(listOf(json("dob" to employee.str("dateofbirth"), "marriageanniversarydate" to employee.str("marriageanniversarydate"),
                "partnerdob" to employee.str("partnerdob"))))
        }
        post("/api/employee/updateemppersonaldates") { call ->
            val employee = call.subject()
            employee.addProperty("dateofbirth", date(call.field("dob")) ?: throw HttpError(400, "E400", "Please select the date of birth"))
            employee.addProperty("marriageanniversarydate", date(call.field("marriageanniversarydate")))
            employee.addProperty("partnerdob", date(call.field("partnerdob")))
            ok(listOf(json("isexecuted" to true)))
        }

        // The current job: this company, from the joining date to the resignation (or "Present").
        post("/api/employee/getempallcurrentexperience") { call ->
            val employee = call.subject()
            val exit = ExitAssetRoutes.exitRequest(call.store, employee.int("employeeid")!!, AttendanceRoutes.APPROVED)
            ok(listOf(json("companyname" to call.store.company.str("subscriptionname"), "designationname" to employee.str("designation"),
                "fromdate" to employee.str("dateofjoining"), "todate" to (exit?.str("expectedexitdate") ?: "Present"))))
        }
        // Work details: joining, the end of probation and the confirmation (the employee's
        // probationenddate and confirmationdate, which probation requests change), and the
        // resignation of an exit request.
        post("/api/employee/empworkdetail") { call ->
            val employee = call.subject()
            val id = employee.int("employeeid")!!
            val work = call.store.table("employeeworkdetails").firstOrNull { it.int("employeeid") == id } ?: JsonObject()
            val resigned = ExitAssetRoutes.exitRequest(call.store, id, AttendanceRoutes.APPROVED)
            val pending = ExitAssetRoutes.exitRequest(call.store, id, PENDING)
            val stage = when {
                resigned != null -> if (day(resigned.str("expectedexitdate"))!!.isAfter(now(call.store).toLocalDate())) "Notice period" else "Resigned"
                employee.str("confirmationdate") != null -> "Confirmed"
                else -> "Probation"
            }
            ok(listOf(json("doj" to employee.str("dateofjoining"), "stage" to stage,
                "employmenttype" to work.str("employmenttype"), "grade" to work.str("grade"), "selfservice" to work.str("selfservice"),
                "dateofprobation" to employee.str("probationenddate"), "dateofconfirmation" to employee.str("confirmationdate"),
                "resigneddate" to resigned?.str("reqaddeddate")?.take(10),
                "expectedresignationdate" to (resigned ?: pending)?.str("expectedexitdate"))))
        }
        // The offices the employee reports (or reported) to; iscurrent true keeps the current one.
        post("/api/employee/empreportingoffice") { call ->
            val id = call.subject().int("employeeid")
            val currentOnly = call.body.get("iscurrent")?.asBoolean == true
            ok(call.store.table("empreportingoffices").filter { it.int("employeeid") == id && (!currentOnly || it.get("iscurrent").asBoolean) }
                .map { it.deepCopy().also { row -> places(call.store, row) } })
        }

        post("/api/employee/insertupdateempidentification") { call ->
            save(call, Section("employeeidentifications", "employeeidentificationid"), call.body)
            ok(listOf(json("isexecuted" to true)))
        }

        // The header: completeness, privacy, and sending a completed profile for review.
        post("/api/employee/getempprofileconfigpercentage") { call ->
            val employee = call.subject()
            val id = employee.int("employeeid")
            val filled = COUNTED.count { section -> call.store.table(section.table).any { it.int("employeeid") == id } } +
                listOf("genderid", "dateofbirth").count { employee.str(it) != null }
            ok(listOf(json("configpercentage" to (filled * 100 / (COUNTED.size + 2)).toString())))
        }
        get("/api/users/empprofileprivacy/{empid}") { call ->
            call.employee
            val id = call.intParam("empid")
            ok(call.store.table("profileprivacy").filter { it.int("employeeid") == id })
        }
        post("/api/subscription/sendprospectrequest") { call ->
            val employee = call.subject()
            val id = employee.int("employeeid")!!
            if (call.store.table("prospectrequests").any { it.int("employeeid") == id && it.int("requeststatusid") == PENDING }) {
                throw HttpError(400, "E400", "Your profile has already been sent for review")
            }
            call.store.insert("prospectrequests", "requestid", json("employeeid" to id, "senderid" to call.employee.int("employeeid"),
                "sendersourceid" to call.field("sendersourceid"), "requeststatusid" to PENDING,
                "reqaddeddate" to now(call.store).format(stamp)))
            ok(listOf(json("isexecuted" to true)))
        }

        // Custom data: the sections to pick from, one section's fields, an employee's values, saving them.
        post("/api/subscription/getemployeecustomdatalist") { call ->
            call.employee
            val identity = call.body.get("isidentity")?.asBoolean
            ok(sections(call.store).filter { identity == null || it.get("isidentity").asBoolean == identity }
                .map { json("subcustomdataid" to it.int("subcustomdataid"), "sectionname" to it.str("sectionname")) })
        }
        get("/api/subscription/getcustomdatabyid/{subcustomdataid}") { call ->
            call.employee
            val id = call.intParam("subcustomdataid")
            ok(sections(call.store).filter { it.int("subcustomdataid") == id })
        }
        post("/api/subscription/getemployeecustomdata") { call ->
            val employee = call.subject()
            val identity = call.body.get("isidentity")?.asBoolean
            val sections = sections(call.store).filter { identity == null || it.get("isidentity").asBoolean == identity }
            val values = call.store.table("employeecustomdata").filter { it.int("employeeid") == employee.int("employeeid") }
            val canAdd = sections.any { section -> values.none { it.int("subcustomdataid") == section.int("subcustomdataid") } }
            val rows = values.mapNotNull { value ->
                val section = sections.firstOrNull { it.int("subcustomdataid") == value.int("subcustomdataid") } ?: return@mapNotNull null
                section.deepCopy().apply {
                    addProperty("employeecustomdataid", value.int("employeecustomdataid"))
                    addProperty("editbutton", section.int("editrighttypeid") == 1)
                    addProperty("addbutton", canAdd)
                    add("attachment", value.get("attachment") ?: JsonArray())
                    add("field", JsonArray().apply {
                        for (field in section.getAsJsonArray("field")) {
                            val saved = value.getAsJsonArray("field").map { it.asJsonObject }
                                .firstOrNull { it.int("subcustomdatafieldid") == field.asJsonObject.int("subcustomdatafieldid") }
                            add(field.asJsonObject.deepCopy().apply {
                                addProperty("employeecustomdataid", value.int("employeecustomdataid"))
                                addProperty("subcustomdataid", value.int("subcustomdataid"))
                                add("employeecustomdatafieldid", saved?.get("employeecustomdatafieldid") ?: JsonPrimitive(0))
                                add("fieldvalue", saved?.get("fieldvalue") ?: JsonNull.INSTANCE)
                                add("fieldoptionid", saved?.get("fieldoptionid") ?: JsonNull.INSTANCE)
                            })
                        }
                    })
                }
            }
            ok(rows + json("addbutton" to canAdd))
        }
        post("/api/subscription/configemployeecustomdata") { call ->
            val employee = call.subject()
            val section = sections(call.store).firstOrNull { it.int("subcustomdataid") == call.field("subcustomdataid")?.toIntOrNull() }
                ?: throw HttpError(400, "E400", "Please select a section")
            val fields = (call.body.get("field")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()).map { it.asJsonObject.deepCopy() }
            for (definition in section.getAsJsonArray("field").map { it.asJsonObject }) {
                val value = fields.firstOrNull { it.int("subcustomdatafieldid") == definition.int("subcustomdatafieldid") }
                if (definition.get("isrequired").asBoolean && value?.str("fieldvalue").isNullOrBlank() && value?.str("fieldoptionid") == null) {
                    throw HttpError(400, "E400", "${definition.str("fieldname")} is required")
                }
            }
            val id = call.field("employeecustomdataid")?.toIntOrNull()
            val row = if (id != null) {
                call.store.table("employeecustomdata").firstOrNull { it.int("employeecustomdataid") == id && it.int("employeeid") == employee.int("employeeid") }
                    ?: throw HttpError(400, "E400", "Record not found")
            } else {
                call.store.insert("employeecustomdata", "employeecustomdataid", json("employeeid" to employee.int("employeeid"),
                    "subcustomdataid" to section.int("subcustomdataid"), "attachment" to JsonArray()))
            }
            fields.forEachIndexed { i, field -> field.addProperty("employeecustomdatafieldid", row.int("employeecustomdataid")!! * 100 + i + 1) }
            row.add("field", JsonArray().apply { fields.forEach(::add) })
            row.add("filetagtypeid", call.body["filetagtypeid"])
            ok(listOf(json("isexecuted" to true, "employeecustomdataid" to row.int("employeecustomdataid"))))
        }

        // Lookups.
        get("/api/superuser/getmastercode/{code}") { call -> call.employee; ok(codes(call.store, call.param("code"))) }
        get("/api/superuser/getgender") { call -> call.employee; ok(codes(call.store, "Gender")) }
        get("/api/superuser/getallmasterlanguage") { call -> call.employee; ok(codes(call.store, "Language")) }
        get("/api/superuser/sydeza") { call -> call.employee; ok(codes(call.store, "WorkRole")) }
        post("/api/superuser/allbankmaster") { call -> call.employee; ok(codes(call.store, "Bank")) }
        get("/api/superuser/allcountry") { call ->
            call.employee
            ok(call.store.table("countries").map { json("displayvalue" to it.int("countryid"), "displayname" to it.str("countryname")) })
        }
        get("/api/superuser/statebycountryid/{countryid}") { call ->
            call.employee
            val country = call.intParam("countryid")
            ok(call.store.table("states").filter { it.int("countryid") == country }
                .map { json("displayvalue" to it.int("stateid"), "displayname" to it.str("statename")) })
        }
        get("/api/superuser/citybystateid/{stateid}") { call ->
            call.employee
            val state = call.intParam("stateid")
            ok(call.store.table("cities").filter { it.int("stateid") == state }
                .map { json("displayvalue" to it.int("cityid"), "displayname" to it.str("cityname")) })
        }
        get("/api/language/{pagename}/{lang}") { call ->
            val page = call.param("pagename")
            val labels = call.store.table("languagelabels").firstOrNull { it.str("pagename") == page && it.str("lang") == call.param("lang") }
                ?: call.store.table("languagelabels").firstOrNull { it.str("pagename") == page }
                ?: throw HttpError(404, "E404", "No labels for $page")
            ok(json(page to labels["labels"]))
        }
        get("/api/jupiteroffer/jupiter-mandate") { call ->
            call.employee
            ok(listOf(json("ismandate" to (call.store.company.get("isjupitermandate")?.asBoolean ?: false))))
        }
    }

    /** The section's rows of the employee, with the names their ids stand for. */
    private fun rows(store: Store, section: Section, employeeId: Int?) =
        store.table(section.table).filter { it.int("employeeid") == employeeId }.map { it.deepCopy().also { row -> section.names(store, row) } }

    /**
     * Saves a row of the section for the employee the body names (else the caller): a new row when
     * the body carries no id of it (absent, empty, 0 or -1), else the employee's row with that id,
     * updated with the body's fields. Dates sent as "2026-1-5" are kept as "2026-01-05".
     */
    private fun save(call: Call, section: Section, body: JsonObject): JsonObject {
        val employeeId = (body.get("employeeid")?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull() ?: call.employee.int("employeeid"))!!
        call.store.employee(employeeId) ?: throw HttpError(404, "E404", "Employee not found")
        val fields = JsonObject()
        for ((key, value) in body.entrySet()) {
            val asDate = if (value.isJsonPrimitive && DATE.matches(value.asString)) date(value.asString) else null
            fields.add(key, if (asDate != null) JsonPrimitive(asDate) else value)
        }
        fields.addProperty("employeeid", employeeId)
        val id = body.get(section.id)?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull()?.takeIf { it > 0 }
        fields.remove(section.id)
        if (id == null) return call.store.insert(section.table, section.id, fields)
        val row = call.store.table(section.table).firstOrNull { it.int(section.id) == id && it.int("employeeid") == employeeId }
            ?: throw HttpError(400, "E400", "Record not found")
        for ((key, value) in fields.entrySet()) row.add(key, value)
        return row
    }

    private fun remove(call: Call, section: Section, id: Int) {
        call.employee
        if (!call.store.table(section.table).removeIf { it.int(section.id) == id }) throw HttpError(400, "E400", "Record not found")
    }

    private val DATE = Regex("""\d{4}-\d{1,2}-\d{1,2}""")

    /** "2026-1-5" (or a date-time) as "2026-01-05"; null when blank or not a date. */
    private fun date(text: String?): String? = day(text)?.toString()

    /** The master code values of a code (e.g. "BloodGroupType"), as the pickers read them. */
    fun codes(store: Store, code: String) = store.table("mastercodes").filter { it.str("codetype") == code }
        .map { json("displayvalue" to it.int("displayvalue"), "displayname" to it.str("displayname")) }

    /** The name of a master code value, or null. */
    fun codeName(store: Store, code: String, value: String?): String? =
        store.table("mastercodes").firstOrNull { it.str("codetype") == code && it.str("displayvalue") == value }?.str("displayname")

    /** Adds countryname, statename and cityname for the row's ids. */
    private fun places(store: Store, row: JsonObject) {
        fun name(table: String, key: String, name: String) =
            row.addProperty(name, store.table(table).firstOrNull { it.int(key) == row.int(key) && row.int(key) != null }?.str(name))
        name("countries", "countryid", "countryname")
        name("states", "stateid", "statename")
        name("cities", "cityid", "cityname")
    }

    private fun sections(store: Store) = store.table("customdatasections").filter { it.get("isactive").asBoolean }

    fun fullName(employee: JsonObject) =
        listOf("firstname", "middlename", "lastname").mapNotNull { employee.str(it)?.takeIf(String::isNotBlank) }.joinToString(" ")

    /** Employee rows as the review and checklist lists show a person. */
    fun person(employee: JsonObject?): JsonObject = json("employeeid" to employee?.int("employeeid"),
        "fullname" to employee?.let(::fullName), "imagepath" to employee?.str("imagepath"), "emailid" to employee?.str("emailid"),
        "primarymobile" to employee?.str("primarymobile"), "designationid" to employee?.int("designationid"),
        "designationname" to employee?.str("designation"), "doj" to employee?.str("dateofjoining"))
}
