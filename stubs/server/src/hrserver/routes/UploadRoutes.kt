/*
 * Stand-in HR server (see HrServer.kt): the file uploads (multipart/form-data, the file in the part
 * "file") for profile photos, leave and expense attachments, HR Drive files and employee documents,
 * and the stored files served back at the path each answer gives (GET /uploads/<area>/<name>).
 * Each upload is kept in table "uploads": the file, its form fields and the request it belongs to.
 */
package hrserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import hrserver.Call
import hrserver.HrServer
import hrserver.HrServer.Companion.ok
import hrserver.HttpError
import hrserver.Reply
import hrserver.Routes
import hrserver.int
import hrserver.str
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.ResponseBody.Companion.asResponseBody
import java.util.Base64
import java.util.UUID

object UploadRoutes : Routes {
    override fun register(server: HrServer) = with(server) {
        // A profile photo (the profile screen and the new employee's screen): it becomes the employee's picture.
        post("/api/employee/profile/{accountid}/{subscriptionid}/{employeeid}/{timezoneid}") { call ->
            val employee = call.store.employee(call.intParam("employeeid"))
                ?: throw HttpError(404, "E404", "Employee not found")
            val file = store(call, "profile")
            employee.add("imagepath", file["imagepath"])
            ok(listOf(JsonObject().apply {
                addProperty("isexecuted", true)
                // The picture as sent, then as the employee's profile picture.
                add("imagesArray", JsonArray().apply {
                    add(file.deepCopy().apply { addProperty("kind", "original") })
                    add(file.deepCopy().apply { addProperty("kind", "profile") })
                })
            }))
        }

        // A leave request's attachment, sent once the request is saved: it becomes its attachmenturl.
        post("/api/subscription/leavesupload/{leaverequestid}") { call ->
            val id = call.intParam("leaverequestid")
            val leave = call.store.table("leaverequests").firstOrNull { it.int("leaverequestid") == id }
                ?: throw HttpError(404, "E404", "Leave request not found")
            val file = store(call, "leave")
            leave.add("attachmenturl", file["imagepath"])
            ok(listOf(file))
        }

        // An expense attachment, sent before the claim, which then carries its imagepath.
        post("/api/expense/uploadrequestattachment") { call -> ok(listOf(store(call, "expense"))) }

        // An HR Drive file (also a checklist's upload), added to the drive by the call that follows with its path.
        post("/api/drive/uploaddocument/{subscriptionid}/{employeeid}") { call -> ok(listOf(store(call, "drive"))) }

        // An employee document, saved by the call that follows with its path.
        post("/api/employee/uploademployeefiles") { call -> ok(listOf(store(call, "documents"))) }

        // A stored file, as the app downloads or shows it.
        get("/uploads/{area}/{name}") { call ->
            val path = "uploads/${call.param("area")}/${call.param("name")}"
            val row = call.store.table("uploads").firstOrNull { it.str("imagepath") == path }
                ?: throw HttpError(404, "E404", "File not found")
            Reply(200, Base64.getDecoder().decode(row.str("content")), row.str("contenttype")!!)
        }
    }

    /**
     * Keeps the request's file (part "file") with its form fields, the path's parameters and the
     * uploader in table "uploads", and returns the file as the answers describe it.
     */
    private fun store(call: Call, area: String): JsonObject {
        val uploader = call.employee
        val type = call.request.getHeader("Content-Type")?.toMediaTypeOrNull()
        if (type?.type != "multipart") throw HttpError(400, "E400", "Expected a multipart/form-data request")
        val fields = JsonObject()
        var file: JsonObject? = null
        MultipartReader(call.request.body.clone().asResponseBody(type)).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                if (fileName == null) fields.addProperty(name, String(bytes))
                else if (name == "file") file = fileJson(area, fileName, part.headers["Content-Type"], bytes)
            }
        }
        val stored = file ?: throw HttpError(400, "E400", "No file in the request")
        call.store.insert("uploads", "uploadid", stored.deepCopy().apply {
            addProperty("area", area)
            addProperty("employeeid", uploader.int("employeeid"))
            add("params", JsonObject().apply { call.params.forEach { (k, v) -> addProperty(k, v) } })
            add("fields", fields)
        })
        return stored.apply { remove("content") }
    }

    private fun fileJson(area: String, name: String, type: String?, bytes: ByteArray) = JsonObject().apply {
        val uuid = UUID.randomUUID().toString()
        val extension = name.substringAfterLast('.', "").lowercase()
        addProperty("uuid", uuid)
        addProperty("originalname", name)
        addProperty("extension", extension)
        addProperty("size", bytes.size)
        addProperty("contenttype", type ?: "application/octet-stream")
        addProperty("imagepath", "uploads/$area/$uuid" + if (extension.isEmpty()) "" else ".$extension")
        addProperty("content", Base64.getEncoder().encodeToString(bytes))
    }
}
