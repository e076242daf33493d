/*
 * Stand-in HR server (see HrServer.kt): HR Drive. Listing a folder (getEmployeeDrive), favourites
 * (markUnmarkDrive), locks (lockUnlockDrive), creating and renaming folders (createFolder), checking
 * names (checkUniqueDocumentName), adding, renaming, moving and replacing documents (uploadFiles;
 * the file itself comes through UploadRoutes' uploaddocument), deleting (deleteDriveItem), the
 * activity log (insertDriveLog), an item's details, shares and versions (getDriveInfo, restoreFiles),
 * sharing (getSharedExplorer, getExplorerShareByEmpId, getSharedDriveEmployees), tags (getDriveTags,
 * insertDriveTag) and the share pickers' business units and departments (getAllBusinessUnits,
 * getDepartmentsByBu).
 * Tables: "drivefolders" (explorertypeid 1; parentfolderid null: the owner's top level; employeeid
 * null: the company's; system folders 1 "favourite", 2 "shared" and 3 "company" list the caller's
 * favourites, what others shared with them and the company's documents), "drivedocuments"
 * (explorertypeid 2; a new version replaces its predecessor in the same chainid, only the one inused
 * is listed), "drivefavourites" ({employeeid, explorerid, explorertypeid}), "driveshares"
 * ({explorerid, explorertypeid, empshareby, sharedfortypeid 0 employees / 1 everyone / 2 business
 * units / 3 departments / 4 everyone in the locations, sharedforids, locationids, excludeempids}),
 * "drivetags", "drivelogs" (activitytypeid 4 preview, 5 download), "businessunits" and "departments".
 * A folder shared with someone opens to them with everything in it.
 */
package hrserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import hrserver.Call
import hrserver.HrServer
import hrserver.HrServer.Companion.ok
import hrserver.HttpError
import hrserver.Routes
import hrserver.Store
import hrserver.int
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.AttendanceRoutes.now
import hrserver.str
import java.time.format.DateTimeFormatter

object DriveRoutes : Routes {
    private const val FOLDER = 1
    private const val DOCUMENT = 2
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val TYPES = mapOf(1 to "Image", 2 to "Video", 3 to "Audio", 4 to "Document", 5 to "Archive")

    override fun register(server: HrServer) = with(server) {
        // A folder's folders and documents: the caller's top level (no folderid), a system folder's view, or a folder they may open.
        post("/api/drive/getempdrive") { call ->
            val me = call.employee.int("employeeid")!!
            val id = call.field("folderid")?.toIntOrNull()
            val system = id?.let { folder(call.store, it) }?.str("systemfolder")
                ?: if (call.field("isfavourite")?.toBoolean() == true) "favourite" else if (call.field("isshared")?.toBoolean() == true && id == null) "shared" else null
            val (folders, documents) = when {
                system == "favourite" -> call.store.table("drivefavourites").filter { it.int("employeeid") == me }.mapNotNull { item(call.store, it.int("explorerid"), it.int("explorertypeid")) }
                    .filter { canOpen(call.store, it.first, it.second, me) }.partition { it.second == FOLDER }.let { (f, d) -> f.map { it.first } to d.map { it.first } }
                system == "shared" -> shares(call.store).filter { it.int("empshareby") != me && me in audience(call.store, it) }
                    .mapNotNull { item(call.store, it.int("explorerid"), it.int("explorertypeid")) }.distinct()
                    .partition { it.second == FOLDER }.let { (f, d) -> f.map { it.first } to d.map { it.first } }
                id == null -> live(call.store, "drivefolders").filter { it.int("parentfolderid") == null && (it.get("issystemfolder").asBoolean || it.int("employeeid") == me) } to
                    documents(call.store).filter { it.int("folderid") == null && it.int("employeeid") == me }
                else -> {
                    val folder = folder(call.store, id) ?: throw HttpError(400, "E400", "Folder not found")
                    if (!canOpen(call.store, folder, FOLDER, me)) throw HttpError(400, "E400", "You are not allowed to open this folder")
                    live(call.store, "drivefolders").filter { it.int("parentfolderid") == id } to documents(call.store).filter { it.int("folderid") == id }
                }
            }
            ok(listOf(json("drivedata" to json("folder" to folders.map { f ->
                json("foldername" to f.str("foldername"), "folderid" to f.int("folderid"), "createddate" to f.str("createddate"), "lastmodified" to f.str("lastmodified"),
                    "empsharedby" to f.int("employeeid")?.toString(), "issumhr" to (f.str("systemfolder") == "company"),
                    "issystemfolder" to f.get("issystemfolder").asBoolean, "isfavourite" to (favourite(call.store, me, f, FOLDER) || f.str("systemfolder") == "favourite"),
                    "isshared" to (shared(call.store, f, FOLDER) || f.str("systemfolder") == "shared"), "islocked" to f.get("islocked").asBoolean)
            }, "document" to documents.map { d ->
                json("isfavourite" to favourite(call.store, me, d, DOCUMENT), "isshared" to shared(call.store, d, DOCUMENT), "islocked" to d.get("islocked").asBoolean,
                    "documenttypeid" to d.int("documenttypeid"), "empsharedby" to d.int("employeeid")?.toString(), "lastmodified" to d.str("lastmodified"),
                    "createddate" to d.str("createddate"), "documentname" to d.str("documentname"), "documentid" to d.int("documentid"),
                    "documentuuid" to d.str("documentuuid"), "documentformat" to d.str("documentformat"), "documentpath" to d.str("documentpath"),
                    "documentsize" to d.int("documentsize"))
            }))))
        }

        // Marks (isfavourite true) or unmarks items as the caller's favourites.
        post("/api/drive/markunmark") { call ->
            val me = call.employee.int("employeeid")!!
            val mark = call.field("isfavourite")?.toBoolean() ?: true
            val favourites = call.store.table("drivefavourites")
            for ((row, type) in targets(call, "favourite")) {
                if (!canOpen(call.store, row, type, me)) throw HttpError(400, "E400", "You are not allowed to open ${name(row)}")
                favourites.removeAll { it.int("employeeid") == me && it.int("explorerid") == id(row, type) && it.int("explorertypeid") == type }
                if (mark) favourites += json("employeeid" to me, "explorerid" to id(row, type), "explorertypeid" to type)
            }
            ok(listOf(json("isexecuted" to true)))
        }

        // Locks or unlocks the caller's own items: a locked item cannot be renamed, moved or deleted.
        post("/api/drive/lockunlock") { call ->
            val locked = call.field("islocked")?.toBoolean() ?: true
            val items = targets(call, "lockunlock")
            items.forEach { (row, _) -> own(call, row, unlocking = true) }
            items.forEach { (row, _) -> row.addProperty("islocked", locked); touch(call, row) }
            ok(listOf(json("isexecuted" to true)))
        }

        // Creates a folder (no folderid) in the caller's top level or one of their folders, or renames one (folderid).
        post("/api/drive/createfolder") { call ->
            val me = call.employee
            val name = call.field("foldername")?.trim()?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "E400", "Please enter the folder name")
            val id = call.field("folderid")?.toIntOrNull()
            val folder = if (id != null) {
                val folder = folder(call.store, id) ?: throw HttpError(400, "E400", "Folder not found")
                own(call, folder)
                unique(call.store, folder.int("parentfolderid"), folder.int("employeeid"), name, folder)
                folder.addProperty("foldername", name)
                touch(call, folder)
                folder
            } else {
                val parentId = call.field("parentfolderid")?.toIntOrNull()
                val parent = parentId?.let { folder(call.store, it) ?: throw HttpError(400, "E400", "Folder not found") }
                val owner = if (parent?.str("systemfolder") == "company" || (parent != null && parent.int("employeeid") == null)) {
                    if (me.int("roleid") != 1) throw HttpError(400, "E400", "Only HR can add to the company's documents")
                    null
                } else { parent?.let { own(call, it) }; me.int("employeeid") }
                if (parent?.get("issystemfolder")?.asBoolean == true && parent.str("systemfolder") != "company") throw HttpError(400, "E400", "Folders cannot be created here")
                unique(call.store, parentId, owner, name, null)
                val at = now(call.store).format(stamp)
                call.store.insert("drivefolders", "folderid", json("foldername" to name, "issystemfolder" to false, "systemfolder" to null, "parentfolderid" to parentId,
                    "employeeid" to owner, "islocked" to false, "isdeleted" to false, "createddate" to at, "lastmodified" to at))
            }
            ok(listOf(json("isexecuted" to true, "folderid" to folder.int("folderid"))))
        }

        // Whether each name is free in its folder (the document itself aside).
        post("/api/drive/checkuniquedocumentname") { call ->
            val me = call.employee.int("employeeid")!!
            val asked = array(call)
            ok(asked.map { q ->
                val folderId = q.int("folderid")
                val taken = documents(call.store).any { it.int("folderid") == folderId && (folderId != null || it.int("employeeid") == me) &&
                    it.str("documentname").equals(q.str("documentname"), true) && it.int("documentid") != q.int("documentid") }
                json("documentname" to q.str("documentname"), "isexecuted" to !taken, "errorcode" to if (taken) "Document name already exists" else "")
            })
        }

        // New documents (their files already uploaded), renames (documentid), moves (documentmoveid into folderid) and new versions (documentreplaceid).
        post("/api/drive/uploadfiles") { call ->
            val me = call.employee
            val items = array(call)
            if (items.isEmpty()) throw HttpError(400, "E400", "Please select a file")
            val at = now(call.store).format(stamp)
            for (item in items) {
                val folderId = item.int("folderid")
                val folder = folderId?.let { folder(call.store, it) ?: throw HttpError(400, "E400", "Folder not found") }
                val company = folder != null && folder.int("employeeid") == null
                if (folder?.get("issystemfolder")?.asBoolean == true && folder.str("systemfolder") != "company") throw HttpError(400, "E400", "Files cannot be added here")
                if (company && me.int("roleid") != 1) throw HttpError(400, "E400", "Only HR can add to the company's documents")
                if (folder != null && !company) own(call, folder)
                val owner = if (company) null else me.int("employeeid")
                val name = item.str("documentname")?.trim()?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "E400", "Please enter the document name")
                val moved = item.int("documentmoveid") ?: item.int("documentid")
                if (moved != null) {
                    val doc = document(call.store, moved) ?: throw HttpError(400, "E400", "Document not found")
                    own(call, doc)
                    val target = if (item.int("documentmoveid") != null) folderId else doc.int("folderid")
                    uniqueDocument(call.store, target, doc.int("employeeid"), name, doc)
                    doc.addProperty("folderid", target)
                    doc.addProperty("documentname", name)
                    touch(call, doc)
                    continue
                }
                val path = item.str("documentpath")
                if (call.store.table("uploads").none { it.str("imagepath") == path }) throw HttpError(400, "E400", "The file $name was not uploaded")
                val replaced = item.int("documentreplaceid")?.let { document(call.store, it) ?: throw HttpError(400, "E400", "Document not found") }
                if (replaced != null) { own(call, replaced); call.store.table("drivedocuments").filter { it.int("chainid") == replaced.int("chainid") }.forEach { it.addProperty("inused", false) } }
                else uniqueDocument(call.store, folderId, owner, name, null)
                val doc = call.store.insert("drivedocuments", "documentid", json("folderid" to (replaced?.int("folderid") ?: folderId),
                    "employeeid" to (replaced?.int("employeeid") ?: owner), "documentname" to name, "documentuuid" to item.str("documentuuid"),
                    "documenttypeid" to (item.int("documenttypeid") ?: typeOf(item.str("documentformat"))), "documentformat" to item.str("documentformat"),
                    "documentpath" to path, "documentsize" to (item.str("documentsize")?.toDoubleOrNull()?.toInt() ?: 0), "chainid" to replaced?.int("chainid"),
                    "documentreplaceid" to replaced?.int("documentid"), "inused" to true, "islocked" to false, "isdeleted" to false, "createddate" to at, "lastmodified" to at))
                if (replaced == null) doc.addProperty("chainid", doc.int("documentid"))
                tag(call.store, doc.int("documentid")!!, DOCUMENT, item.get("tagsList"))
            }
            ok(listOf(json("isexecuted" to true)))
        }

        // Deletes one of the caller's items (a folder with everything in it).
        post("/api/drive/delete") { call ->
            val (row, type) = item(call.store, call.field("explorerid")?.toIntOrNull(), call.field("explorertypeid")?.toIntOrNull())
                ?: throw HttpError(400, "E400", "Item not found")
            own(call, row)
            fun remove(folder: JsonObject) {
                folder.addProperty("isdeleted", true)
                documents(call.store).filter { it.int("folderid") == folder.int("folderid") }.forEach { it.addProperty("isdeleted", true) }
                live(call.store, "drivefolders").filter { it.int("parentfolderid") == folder.int("folderid") }.forEach(::remove)
            }
            if (type == FOLDER) remove(row) else call.store.table("drivedocuments").filter { it.int("chainid") == row.int("chainid") }.forEach { it.addProperty("isdeleted", true) }
            ok(listOf(json("isexecuted" to true)))
        }

        // Records a preview (4) or download (5) of an item.
        post("/api/drive/insertlog") { call ->
            val me = call.employee.int("employeeid")!!
            val (row, type) = item(call.store, call.field("explorerid")?.toIntOrNull(), call.field("explorertypeid")?.toIntOrNull()) ?: throw HttpError(400, "E400", "Item not found")
            if (!canOpen(call.store, row, type, me)) throw HttpError(400, "E400", "You are not allowed to open ${name(row)}")
            call.store.insert("drivelogs", "drivelogid", json("employeeid" to me, "explorerid" to id(row, type), "explorertypeid" to type,
                "activitytypeid" to call.field("activitytypeid")?.toIntOrNull(), "loggedon" to now(call.store).format(stamp)))
            ok(listOf(json("isexecuted" to true)))
        }

        // An item's details, who it is shared with (a page) and, for a document, its versions.
        get("/api/drive/getinfo/{explorerid}/{explorertypeid}/{offset}/{limit}") { call ->
            val me = call.employee.int("employeeid")!!
            val type = call.intParam("explorertypeid")
            val (row, _) = item(call.store, call.intParam("explorerid"), type) ?: throw HttpError(400, "E400", "Item not found")
            if (!canOpen(call.store, row, type, me)) throw HttpError(400, "E400", "You are not allowed to open ${name(row)}")
            val owner = call.store.employee(row.int("employeeid"))
            val people = shares(call.store).filter { it.int("explorerid") == id(row, type) && it.int("explorertypeid") == type }
                .flatMap { audience(call.store, it) }.distinct().mapNotNull { call.store.employee(it) }
            val info = if (type == FOLDER) json("folderid" to row.int("folderid"), "foldername" to row.str("foldername"), "issystemfolder" to row.get("issystemfolder").asBoolean,
                    "createddate" to row.str("createddate"), "lastmodified" to row.str("lastmodified"), "employeeid" to (owner?.int("employeeid") ?: 0),
                    "fullname" to (owner?.let { fullName(it) } ?: "HR"))
                else json("documentid" to row.int("documentid"), "documentname" to row.str("documentname"), "documenttypeid" to row.int("documenttypeid"),
                    "documenttype" to TYPES[row.int("documenttypeid")], "documentformat" to row.str("documentformat"), "documentsize" to (row.int("documentsize") ?: 0),
                    "createddate" to row.str("createddate"), "lastmodified" to row.str("lastmodified"), "employeeid" to owner?.int("employeeid")?.toString(),
                    "fullname" to (owner?.let { fullName(it) } ?: "HR"))
            ok(listOf(json("info" to json("shared" to employees(people, call.intParam("offset"), call.intParam("limit")), "filesinfo" to listOf(info)).apply {
                if (type == DOCUMENT) add("version", HrServer.gson.toJsonTree(call.store.table("drivedocuments").filter { it.int("chainid") == row.int("chainid") && it.get("isdeleted")?.asBoolean != true }
                    .sortedByDescending { it.int("documentid") }.map {
                        json("documentid" to it.int("documentid"), "documentname" to it.str("documentname"), "createddate" to it.str("createddate"),
                            "documentreplaceid" to it.int("documentreplaceid")?.toString(), "documentpath" to it.str("documentpath"), "inused" to it.get("inused").asBoolean)
                    }))
            })))
        }

        // Makes an earlier version of a document the one in use.
        post("/api/drive/restorefiles") { call ->
            val version = document(call.store, call.field("documentrestorid")?.toIntOrNull()) ?: throw HttpError(400, "E400", "Version not found")
            own(call, version)
            call.store.table("drivedocuments").filter { it.int("chainid") == version.int("chainid") }.forEach { it.addProperty("inused", it == version) }
            touch(call, version)
            ok(listOf(json("isexecuted" to true, "documentid" to version.int("documentid"))))
        }

        // Shares the caller's items: each entry of "share" replaces what they shared of these items before.
        post("/api/drive/sharedexplorer") { call ->
            val me = call.employee.int("employeeid")!!
            val items = targets(call, "sharedata")
            items.forEach { (row, _) -> own(call, row) }
            val entries = call.body.get("share")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
            val table = call.store.table("driveshares")
            for ((row, type) in items) {
                table.removeAll { it.int("explorerid") == id(row, type) && it.int("explorertypeid") == type && it.int("empshareby") == me }
                for (entry in entries) table += json("explorerid" to id(row, type), "explorertypeid" to type, "empshareby" to me,
                    "sharedfortypeid" to entry.int("sharedfortypeid"), "sharedforids" to ids(entry.get("sharedforids")),
                    "locationids" to ids(entry.get("locationids")), "excludeempids" to ids(entry.get("excludeempids")), "sharedon" to now(call.store).format(stamp))
            }
            ok(listOf(json("isexecuted" to true)))
        }

        // What an employee shared of an item.
        get("/api/drive/getexplorersharebyempid/{explorerid}/{explorertypeid}/{employeeid}") { call ->
            call.employee
            ok(shares(call.store).filter { it.int("explorerid") == call.intParam("explorerid") && it.int("explorertypeid") == call.intParam("explorertypeid") &&
                it.int("empshareby") == call.intParam("employeeid") }.map {
                json("explorerid" to it.int("explorerid"), "explorertypeid" to it.int("explorertypeid"), "sharedfortypeid" to it.int("sharedfortypeid"),
                    "sharedforids" to list(it, "sharedforids"), "locationids" to list(it, "locationids"), "excludeempids" to list(it, "excludeempids"))
            })
        }

        // The employees that shares (sharedfor, as the share screen would send them) or an item's shares reach, a page of them.
        post("/api/drive/getsharedemployee") { call ->
            call.employee
            val given = call.body.get("sharedfor")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }?.map {
                json("empshareby" to call.employee.int("employeeid"), "sharedfortypeid" to it.int("sharedfortypeid"), "sharedforids" to ids(it.get("sharedforids")),
                    "locationids" to ids(it.get("locationids")), "excludeempids" to ids(it.get("excludeempids")))
            } ?: shares(call.store).filter { it.int("explorerid") == call.field("explorerid")?.toIntOrNull() && it.int("explorertypeid") == call.field("explorertypeid")?.toIntOrNull() }
            val people = given.flatMap { audience(call.store, it) }.distinct().mapNotNull { call.store.employee(it) }
            ok(employees(people, call.field("offset")?.toIntOrNull() ?: 0, call.field("limit")?.toIntOrNull() ?: people.size))
        }

        // The tags of an item, or every tag in use (no explorerid).
        post("/api/drive/gettags") { call ->
            call.employee
            val id = call.field("explorerid")?.toIntOrNull()
            val type = call.field("explorertypeid")?.toIntOrNull()
            val tags = call.store.table("drivetags").filter { id == null || (it.int("explorerid") == id && it.int("explorertypeid") == type) }
            ok((if (id == null) tags.distinctBy { it.str("tag")?.lowercase() } else tags).map {
                json("explorertagid" to it.int("explorertagid"), "explorertypeid" to it.int("explorertypeid"), "tag" to it.str("tag"))
            })
        }

        // Replaces an item's tags.
        post("/api/drive/inserttag") { call ->
            val me = call.employee.int("employeeid")!!
            val type = call.field("explorertypeid")?.toIntOrNull()
            val (row, _) = item(call.store, call.field("explorerid")?.toIntOrNull(), type) ?: throw HttpError(400, "E400", "Item not found")
            if (!canOpen(call.store, row, type!!, me)) throw HttpError(400, "E400", "You are not allowed to open ${name(row)}")
            tag(call.store, id(row, type), type, call.body.get("tagsList") ?: JsonArray())
            ok(listOf(json("isexecuted" to true)))
        }

        // The company's business units, and their departments grouped by business unit (businessunitid: one id, a list, or null for all).
        post("/api/subscription/allbusinessunit") { call ->
            call.employee
            ok(call.store.table("businessunits").map { json("displayvalue" to it.int("businessunitid"), "displayname" to it.str("businessunitname")) })
        }
        post("/api/subscription/departmentbybuidwithglobal") { call ->
            call.employee
            val wanted = ids(call.body.get("businessunitid")).takeIf { it.isNotEmpty() }
            ok(call.store.table("businessunits").filter { wanted == null || it.int("businessunitid") in wanted }.map { bu ->
                json("label" to bu.str("businessunitname"), "options" to call.store.table("departments").filter { it.int("businessunitid") == bu.int("businessunitid") }
                    .map { json("value" to it.int("departmentid"), "label" to it.str("departmentname")) })
            })
        }
    }

    private fun live(store: Store, table: String) = store.table(table).filter { it.get("isdeleted")?.asBoolean != true }
    private fun documents(store: Store) = live(store, "drivedocuments").filter { it.get("inused")?.asBoolean != false }
    private fun folder(store: Store, id: Int?) = live(store, "drivefolders").firstOrNull { it.int("folderid") == id }
    private fun document(store: Store, id: Int?) = live(store, "drivedocuments").firstOrNull { it.int("documentid") == id }
    private fun item(store: Store, id: Int?, type: Int?) = (if (type == FOLDER) folder(store, id) else if (type == DOCUMENT) document(store, id) else null)?.let { it to type!! }
    private fun id(row: JsonObject, type: Int) = row.int(if (type == FOLDER) "folderid" else "documentid")!!
    private fun name(row: JsonObject) = row.str("foldername") ?: row.str("documentname")
    private fun parent(store: Store, row: JsonObject, type: Int) = folder(store, row.int(if (type == FOLDER) "parentfolderid" else "folderid"))
    private fun shares(store: Store) = store.table("driveshares")

    /** The items a request lists under key ([{explorerid, explorertypeid}]). */
    private fun targets(call: Call, key: String) = call.body.get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty().map {
        item(call.store, it.int("explorerid"), it.int("explorertypeid")) ?: throw HttpError(400, "E400", "Item not found")
    }.ifEmpty { throw HttpError(400, "E400", "Please select an item") }

    /** The caller may change the item: it is theirs (or the company's, for HR), not a system folder, and not locked. */
    private fun own(call: Call, row: JsonObject, unlocking: Boolean = false) {
        val me = call.employee
        if (row.get("issystemfolder")?.asBoolean == true) throw HttpError(400, "E400", "${name(row)} cannot be changed")
        if (row.int("employeeid") != me.int("employeeid") && !(row.int("employeeid") == null && me.int("roleid") == 1))
            throw HttpError(400, "E400", "Only the owner can change ${name(row)}")
        if (row.get("islocked")?.asBoolean == true && !unlocking) throw HttpError(400, "E400", "${name(row)} is locked")
    }

    /** The request's body when it is a JSON array of objects. */
    private fun array(call: Call) = (JsonParser.parseString(call.request.body.clone().readUtf8().ifBlank { "[]" }) as? JsonArray)?.map { it.asJsonObject }.orEmpty()

    private fun touch(call: Call, row: JsonObject) = row.addProperty("lastmodified", now(call.store).format(stamp))

    /** The caller may open the item: their own, the company's, or shared with them (it or a folder it is in). */
    private fun canOpen(store: Store, row: JsonObject, type: Int, me: Int): Boolean {
        if (row.get("issystemfolder")?.asBoolean == true || row.int("employeeid") == null || row.int("employeeid") == me) return true
        if (shares(store).any { it.int("explorerid") == id(row, type) && it.int("explorertypeid") == type && me in audience(store, it) }) return true
        return parent(store, row, type)?.let { canOpen(store, it, FOLDER, me) } ?: false
    }

    private fun favourite(store: Store, me: Int, row: JsonObject, type: Int) =
        store.table("drivefavourites").any { it.int("employeeid") == me && it.int("explorerid") == id(row, type) && it.int("explorertypeid") == type }

    private fun shared(store: Store, row: JsonObject, type: Int) = shares(store).any { it.int("explorerid") == id(row, type) && it.int("explorertypeid") == type }

    /** The employees a share reaches, less those excluded and its sharer. */
    private fun audience(store: Store, share: JsonObject): List<Int> {
        fun set(key: String) = share.getAsJsonArray(key)?.map { it.asInt }.orEmpty()
        val ids = set("sharedforids"); val locations = set("locationids"); val excluded = set("excludeempids")
        val departments = store.table("departments")
        return store.table("employees").filter { e ->
            when (share.int("sharedfortypeid")) {
                0 -> e.int("employeeid") in ids
                2 -> departments.firstOrNull { it.int("departmentid") == e.int("departmentid") }?.int("businessunitid") in ids
                3 -> e.int("departmentid") in ids
                else -> true
            } && (locations.isEmpty() || e.int("officeaddressid") in locations) && e.int("employeeid") !in excluded && e.int("employeeid") != share.int("empshareby")
        }.map { it.int("employeeid")!! }
    }

    private fun employees(people: List<JsonObject>, offset: Int, limit: Int) = people.drop(offset).take(limit).map {
        json("fullcount" to people.size.toString(), "employeeid" to it.int("employeeid"), "employeecode" to it.str("employeecode"), "empfullname" to fullName(it),
            "designationid" to it.int("designationid"), "designation" to it.str("designation"), "emailid" to it.str("emailid"),
            "primarymobile" to it.str("primarymobile"), "imagepath" to it.str("imagepath")?.takeIf { p -> p.isNotEmpty() })
    }

    /** The ids of a JSON array, a number or a comma-separated text. */
    private fun ids(value: JsonElement?): List<Int> = when {
        value == null || value.isJsonNull -> emptyList()
        value.isJsonArray -> value.asJsonArray.mapNotNull { it.asString.toIntOrNull() }
        else -> value.asString.split(",").mapNotNull { it.trim().toIntOrNull() }
    }

    private fun list(share: JsonObject, key: String) = share.getAsJsonArray(key)?.joinToString(",") { it.asString } ?: ""

    private fun unique(store: Store, parentId: Int?, owner: Int?, name: String, self: JsonObject?) {
        if (live(store, "drivefolders").any { it !== self && it.int("parentfolderid") == parentId && (parentId != null || it.int("employeeid") == owner) &&
                it.str("foldername").equals(name, true) }) throw HttpError(400, "E400", "A folder named $name already exists")
    }

    private fun uniqueDocument(store: Store, folderId: Int?, owner: Int?, name: String, self: JsonObject?) {
        if (documents(store).any { it !== self && it.int("folderid") == folderId && (folderId != null || it.int("employeeid") == owner) &&
                it.str("documentname").equals(name, true) }) throw HttpError(400, "E400", "A document named $name already exists")
    }

    private fun tag(store: Store, id: Int, type: Int, tags: JsonElement?) {
        if (tags == null || !tags.isJsonArray) return
        val table = store.table("drivetags")
        table.removeAll { it.int("explorerid") == id && it.int("explorertypeid") == type }
        tags.asJsonArray.mapNotNull { it.asString.trim().takeIf { t -> t.isNotEmpty() } }.distinctBy { it.lowercase() }
            .forEach { store.insert("drivetags", "explorertagid", json("explorerid" to id, "explorertypeid" to type, "tag" to it)) }
    }

    /** The type of a file by its extension: 1 image, 2 video, 3 audio, 5 archive, else 4 document. */
    private fun typeOf(format: String?) = when (format?.lowercase()) {
        "jpg", "jpeg", "png", "gif", "bmp", "webp" -> 1
        "mp4", "mkv", "avi", "mov", "3gp" -> 2
        "mp3", "wav", "aac", "m4a", "ogg" -> 3
        "zip", "rar", "7z", "tar", "gz" -> 5
        else -> 4
    }

    private fun fullName(employee: JsonObject) = listOfNotNull(employee.str("firstname"), employee.str("lastname")).joinToString(" ")
}
