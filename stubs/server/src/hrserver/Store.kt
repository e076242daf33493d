/*
 * Stand-in for the HR server's database (part of the server stand-in, see HrServer.kt): named
 * tables of JSON rows, keyed the way the app reads them, seeded from seed.json (on the test class
 * path) and changed by the app's own requests. Tests change it through the same methods.
 */
package hrserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.TimeZone
import java.util.UUID

fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
fun JsonObject.int(key: String): Int? = str(key)?.toIntOrNull()

class Store private constructor() {
    private val tables = LinkedHashMap<String, MutableList<JsonObject>>()
    private val sessions = mutableListOf<Session>()
    /** Access token -> its holder; a refresh adds a token, older ones stay valid until they expire. */
    private val tokens = HashMap<String, Session>()
    var company = JsonObject()
        private set
    /** The company's time zone (UTC when it names none). */
    val zone: ZoneId get() = ZoneId.of(company.str("timezone") ?: "UTC")

    /** One login: the ids and tokens the login answer carries. */
    class Session(val loginInfoId: Int, val employeeId: Int, val refreshToken: String) {
        var token = ""
        var expiresAt = 0L
        var ended = false
    }

    /** Back to the seed: drops everything the app's requests added. */
    @Synchronized
    fun reset() {
        val seed = JsonParser.parseReader(Store::class.java.getResourceAsStream("/seed.json")!!.reader()).asJsonObject
        tables.clear(); sessions.clear(); tokens.clear()
        company = seed.getAsJsonObject("company")
        for ((name, rows) in seed.entrySet()) {
            if (rows is JsonArray) tables[name] = rows.map { it.asJsonObject }.toMutableList()
        }
        // The seed's holidays are those of one year and the start of the next: moved to the current year.
        val years = LocalDate.now(zone).year -
            table("holidays").minOf { LocalDate.parse(it.str("holidaydate")).year }
        table("holidays").forEach { it.addProperty("holidaydate", LocalDate.parse(it.str("holidaydate")).plusYears(years.toLong()).toString()) }
    }

    fun table(name: String): MutableList<JsonObject> = tables.getOrPut(name) { mutableListOf() }

    /** Adds row to table with the next free number under idKey, and returns it. */
    fun insert(table: String, idKey: String, row: JsonObject): JsonObject {
        val stored = JsonObject().apply { addProperty(idKey, (table(table).maxOfOrNull { it.int(idKey) ?: 0 } ?: 0) + 1) }
        row.entrySet().forEach { (key, value) -> if (key != idKey) stored.add(key, value) }
        table(table) += stored
        return stored
    }

    // Logins

    fun employee(id: Int?): JsonObject? = table("employees").firstOrNull { it.int("employeeid") == id }

    /** The employee with this mobile number (with or without its calling code) or e-mail id. */
    fun findLogin(mobile: String?, email: String?): JsonObject? = table("employees").firstOrNull {
        (!mobile.isNullOrBlank() && (mobile == it.str("primarymobile") || mobile == it.str("callingcode") + it.str("primarymobile"))) ||
            (!email.isNullOrBlank() && email.equals(it.str("emailid"), ignoreCase = true))
    }

    @Synchronized
    fun login(employee: JsonObject): Session {
        val session = Session(sessions.size + 1, employee.int("employeeid")!!, UUID.randomUUID().toString())
        sessions += session
        issueToken(session)
        return session
    }

    /** A new access token for the login, or the error the server gives for a refresh it refuses. */
    fun refresh(loginInfoId: Int?, refreshToken: String?): Session {
        val session = sessions.firstOrNull { it.loginInfoId == loginInfoId && it.refreshToken == refreshToken && !it.ended }
            ?: throw HttpError(400, "E2520", "Invalid refresh token, please log in again")
        issueToken(session)
        return session
    }

    /** Ends the login with this id held by this user: its tokens stop working. False when there is no such login. */
    @Synchronized
    fun logout(loginInfoId: Int?, userId: Int?): Boolean {
        val session = sessions.firstOrNull { it.loginInfoId == loginInfoId && employee(it.employeeId)?.int("userid") == userId }
            ?: return false
        session.ended = true
        tokens.values.removeAll { it === session }
        return true
    }

    private fun issueToken(session: Session) {
        session.token = UUID.randomUUID().toString().replace("-", "")
        session.expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000
        tokens[session.token] = session
    }

    /** The employee an Authorization header ("<token>" or "Bearer <token>") belongs to, while the token is valid. */
    fun employeeByToken(authorization: String?): JsonObject? {
        val session = tokens[authorization?.removePrefix("Bearer ")?.trim()] ?: return null
        return if (session.expiresAt > System.currentTimeMillis()) employee(session.employeeId) else null
    }

    /** The token part of the login and refresh answers. */
    fun tokenJson(session: Session) = JsonObject().apply {
        addProperty("token", session.token)
        addProperty("formatted_expired_at", utc.format(Date(session.expiresAt)))
        addProperty("expire_in", (session.expiresAt - System.currentTimeMillis() + 999) / 1000)
    }

    /** The answer row of a login (password, OTP or SSO) as the app's login screens read it. */
    fun loginJson(session: Session): JsonObject {
        val employee = employee(session.employeeId)!!
        return tokenJson(session).apply {
            for (key in listOf("userid", "employeeid", "roleid", "masterprofileid", "imagepath")) add(key, employee[key])
            for (key in listOf("accountid", "subscriptionid", "dateformat", "subdomain")) add(key, company[key])
            add("timezoneid", company["countrytimezoneid"])
            addProperty("lastloginattempt", utc.format(Date()))
            addProperty("refreshtoken", session.refreshToken)
            addProperty("logininfoid", session.loginInfoId)
        }
    }

    // App versions

    /** The newest version released for the Android app (app type 2, release type 1). */
    val appVersion: String
        get() = table("appversions").filter { it.int("apptypeid") == 2 && it.int("releasetype") == 1 }
            .maxBy { it.int("appversionid")!! }.str("version")!!

    /** Releases a new Android app version, as the server's admin would. */
    @Synchronized
    fun releaseAppVersion(version: String, forced: Boolean = false, vararg changes: String) {
        val notes = changes.ifEmpty { arrayOf("Version $version") }
        insert("appversions", "appversionid", JsonObject().apply {
            addProperty("apptypeid", 2)
            addProperty("releasetype", 1)
            addProperty("version", version)
            addProperty("isrelease", true)
            addProperty("releasedate", SimpleDateFormat("yyyy-MM-dd").format(Date()))
            addProperty("isforcedupdate", forced)
            add("changelog", JsonArray().apply {
                add(JsonObject().apply { notes.forEachIndexed { i, c -> addProperty("${i + 1}", c) } })
            })
        })
    }

    companion object {
        const val TOKEN_SECONDS = 3600L
        private val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }

        fun seeded() = Store().apply { reset() }
    }
}
