/*
 * Stand-in HR server (see HrServer.kt): logging in and out. Finding the company account of a
 * mobile number or e-mail id (verifyPrimaryMobileLogin), OTP login (sendOtp, otpLogin), password
 * login (passwordLogin, login), company SSO login (loginByToken), the password-reset mail
 * (resetPasswordRequest), changing the password (changePassword), logout (logout), and a new
 * joinee's company code (verifySubscriptionOtpForMobile), profile (insertBasicEmployee) and OTP (verifyOtp).
 * The SMS the server would send is the row kept in table "otps"; the reset mail is the row kept in
 * "passwordresets"; the tokens the company's identity provider hands out are the rows of
 * "ssotokens" ({token, employeeid}), which a test adds as the provider would; the person's accounts
 * at other companies are the rows of "othersubscriptions", which a test adds.
 */
package hrserver.routes

import com.google.gson.JsonObject
import hrserver.Call
import hrserver.HrServer
import hrserver.HrServer.Companion.ok
import hrserver.HttpError
import hrserver.Reply
import hrserver.Routes
import hrserver.int
import hrserver.str
import java.util.UUID
import kotlin.random.Random

object AuthRoutes : Routes {
    /** How long a sent OTP stays valid. */
    private const val OTP_MILLIS = 10 * 60 * 1000L

    override fun register(server: HrServer) = with(server) {
        // The company accounts this mobile number (with its calling code) or e-mail id logs in to.
        post("/api/subscription/verifyprimarymobilelogin") { call ->
            val mobile = call.field("callingcode").orEmpty() + call.field("primarymobile").orEmpty()
            val employee = call.store.findLogin(mobile, call.field("emailid"))
            // A mobile number found gets an OTP too: the new-joinee screens verify it (verifyotp).
            if (employee != null && call.field("primarymobile") != null) sendOtp(call, employee)
            // The same person's accounts at other companies (rows as subscriptionJson gives them).
            val others = call.store.table("othersubscriptions").filter {
                it.str("callingcode") + it.str("mobilenumber") == mobile || it.str("emailid") == (call.field("emailid") ?: "-")
            }
            ok(listOfNotNull(employee?.let { subscriptionJson(call, it) }) + others)
        }

        // A new 4-digit OTP for the employee with this mobile number, "sent" by SMS.
        post("/api/subscription/sendotp") { call ->
            if (call.store.company.str("isotploginenable") != "true") throw HttpError(400, "E400", "OTP login is not enabled for your company")
            val employee = call.store.findLogin(call.field("mobilenumber"), null)
                ?: throw HttpError(400, "E400", "Mobile number is not registered")
            sendOtp(call, employee)
            ok(listOf(executed()))
        }

        // Logs in with the last OTP sent to this mobile number, once.
        post("/api/subscription/otplogin") { call ->
            val employee = call.store.findLogin(call.field("primarymobile"), null)
                ?: throw HttpError(400, "E400", "Mobile number is not registered")
            useOtp(call, employee)
            login(call, employee)
        }

        // A new joinee's OTP (sent by verifyprimarymobilelogin): logs the employee in to edit the profile.
        post("/api/sms/verifyotp") { call ->
            val employee = call.store.employee(call.field("employeeid")?.toIntOrNull())
                ?: throw HttpError(400, "E400", "Employee not found")
            useOtp(call, employee)
            login(call, employee)
        }

        // A new joinee's basic profile: a new employee of the company, logged in to complete the profile.
        post("/api/employee/insertbasicemployee") { call ->
            if (call.field("subscriptionid") != call.store.company.str("subscriptionid")) throw HttpError(400, "E400", "Invalid subscription")
            if (call.store.findLogin(call.field("callingcode") + call.field("primarymobile"), call.field("emailid")) != null)
                throw HttpError(400, "E400", "An employee with this mobile number or email id already exists")
            login(call, call.store.insert("employees", "employeeid", JsonObject().apply {
                for (key in listOf("firstname", "lastname", "callingcode", "primarymobile", "emailid")) addProperty(key, call.field(key))
                addProperty("dateofbirth", call.field("dob"))
            }))
        }

        // The company a new joinee's company code names: its subdomain, whose details verifysubscription gives.
        get("/api/employee/verifysubscriptionotpformobile/{companyCode}") { call ->
            val company = call.store.company
            ok(listOfNotNull(company.takeIf { it.str("companycode").equals(call.param("companyCode").trim(), ignoreCase = true) }?.let {
                JsonObject().apply { add("subscriptionid", it["subscriptionid"]); add("subdomain", it["subdomain"]) }
            }))
        }

        // Logs in with the user name (mobile number or e-mail id) and password.
        post("/api/subscription/passwordlogin") { call ->
            if (call.store.company.str("isusernameloginenable") != "true") throw HttpError(400, "E400", "Password login is not enabled for your company")
            if (call.field("subscriptionid") != call.store.company.str("subscriptionid")) throw HttpError(400, "E400", "Invalid subscription")
            val username = call.field("username")
            passwordLogin(call, call.store.findLogin(username, username))
        }
        post("/api/account/login") { call -> passwordLogin(call, call.store.findLogin(null, call.field("emailid"))) }

        // Logs in with the token the company's identity provider gave (Authorization: Bearer <token>), once.
        post("/api/subscription/loginbytoken") { call ->
            if (call.store.company.str("isssoenable") != "true") throw HttpError(400, "E400", "SSO login is not enabled for your company")
            val token = call.request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
            val issued = call.store.table("ssotokens").firstOrNull { it.str("token") == token }
                ?: throw HttpError(400, "E400", "Invalid or expired SSO token")
            call.store.table("ssotokens").remove(issued)
            login(call, call.store.employee(issued.int("employeeid")) ?: throw HttpError(400, "E400", "Employee not found"))
        }

        // Mails a password-reset link to a registered e-mail id.
        get("/api/account/resetpasswordrequest/{emailid}") { call ->
            val email = call.param("emailid")
            val employee = call.store.findLogin(null, email) ?: throw HttpError(400, "E400", "Email id is not registered")
            call.store.insert("passwordresets", "passwordresetid", JsonObject().apply {
                addProperty("employeeid", employee.int("employeeid"))
                addProperty("emailid", employee.str("emailid"))
                addProperty("resettoken", UUID.randomUUID().toString())
                addProperty("requestedat", System.currentTimeMillis())
            })
            ok(listOf(executed()))
        }

        // The logged-in employee's new password, given the current one.
        // Also the path of updatePassword (no trailing slash), which sends the app key: it names no login, so 401.
        post("/api/account/changepassword") { call ->
            val employee = call.employee
            val newPassword = call.field("newpassword")
            if (call.field("oldpassword") != employee.str("password")) throw HttpError(400, "E400", "Existing password is incorrect")
            if (newPassword.isNullOrEmpty()) throw HttpError(400, "E400", "New password is required")
            employee.addProperty("password", newPassword)
            ok(listOf(executed()))
        }

        // Ends the login (logininfoid of this userid): its tokens stop working.
        post("/api/subscription/logout") { call ->
            if (!call.store.logout(call.field("logininfoid")?.toIntOrNull(), call.field("userid")?.toIntOrNull()))
                throw HttpError(400, "E400", "Login session not found")
            ok(listOf(executed()))
        }
    }

    /** The SMS with a new 4-digit OTP, kept in "otps" and written to the server's output for whoever logs in. */
    private fun sendOtp(call: Call, employee: JsonObject) {
        val sms = call.store.insert("otps", "otpid", JsonObject().apply {
            addProperty("employeeid", employee.int("employeeid"))
            addProperty("mobilenumber", employee.str("callingcode") + employee.str("primarymobile"))
            addProperty("otp", "%04d".format(Random.nextInt(10000)))
            addProperty("expiresat", System.currentTimeMillis() + OTP_MILLIS)
            addProperty("isused", false)
        })
        println("hrserver: SMS to ${sms.str("mobilenumber")}: your OTP is ${sms.str("otp")}")
    }

    /** Checks the request's otp against the last one sent to [employee], and uses it up. */
    private fun useOtp(call: Call, employee: JsonObject) {
        val sent = call.store.table("otps").lastOrNull { it.int("employeeid") == employee.int("employeeid") }
        if (sent == null || sent.str("otp") != call.field("otp") || sent.str("isused") == "true") throw HttpError(400, "E400", "Invalid OTP")
        if (sent.get("expiresat").asLong < System.currentTimeMillis()) throw HttpError(400, "E400", "OTP has expired, please request a new one")
        sent.addProperty("isused", true)
    }

    private fun executed() = JsonObject().apply { addProperty("isexecuted", true) }

    /** The company account as the login screens read it, for this employee. */
    private fun subscriptionJson(call: Call, employee: JsonObject) = JsonObject().apply {
        val company = call.store.company
        add("employeeid", employee["employeeid"])
        for (key in listOf("subscriptionid", "accountid", "subscriptionname", "countrytimezoneid", "dateformat", "logo",
            "isssoenable", "isotploginenable", "isusernameloginenable", "sso_url", "subdomain", "idptypeid", "identityprovidername")) {
            add(key, company[key])
        }
        add("callingcode", employee["callingcode"])
        add("mobilenumber", employee["primarymobile"])
    }

    private fun passwordLogin(call: Call, employee: JsonObject?): Reply {
        if (employee == null || employee.str("password") != call.field("password")) throw HttpError(400, "E400", "Invalid username or password")
        return login(call, employee)
    }

    private fun login(call: Call, employee: JsonObject): Reply =
        ok(listOf(call.store.loginJson(call.store.login(employee)).apply { add("subdomain", call.store.company["subdomain"]) }))
}
