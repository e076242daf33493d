/*
 * Exercises the two ways a found account logs in: by password and by a four-digit OTP. findAccount
 * is the shared first step. Each test then confirms every hop through the server's request log and
 * the class of the Screen reached, and passes the log or the screen as the failure message.
 */
package auth

import android.provider.Settings
import android.widget.EditText
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.loginmodule.passwordlogin.view.LoginWithPasswordActivity
import io.hrms.ixnodor.loginmodule.view.ChooseLoginMethodActivity
import io.hrms.ixnodor.loginmodule.view.OTPLoginActivity
import hrserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import start.Screen

/** The jobs: find my company account by mobile number, then log in with password. */
class LoginTest : AppTest() {
    /** From the launcher: the mobile number typed on LoginActivity, submitted; the company's login methods shown. */
    private fun findAccount(mobile: String): Screen {
        val login = App.start().activity
        login.findViewById<EditText>(R.id.et_mobile_number).setText(mobile)
        return App.tap(login.findViewById(R.id.btnSubmit))
    }

    @Test
    fun mobileFindsTheCompanyAndPasswordLogsIn() {
        val methods = findAccount("9876543212")
        // The lookup must have reached the server and succeeded before the method screen is
        // checked.
        assertTrue(App.server.log.toString(), "POST /api/subscription/verifyprimarymobilelogin -> 200" in App.server.log)
        assertEquals(methods.toString(), ChooseLoginMethodActivity::class.java, methods.activity.javaClass)
        // The company has OTP and password login, not SSO.
        assertEquals(methods.toString(), listOf("Login with OTP", "Login with Password"), methods.texts.filter { it.startsWith("Login with") })
        // passwordButton on the method screen must open LoginWithPasswordActivity, which the next
        // line asserts.
        val password = App.tap(methods.activity.findViewById(R.id.passwordButton)).activity
        assertEquals(LoginWithPasswordActivity::class.java, password.javaClass)
        password.findViewById<EditText>(R.id.input_field).setText("Meera@1234")
        // The typed password must match the seeded login's, or passwordlogin would not answer 200.
        val dashboard = App.tap(password.findViewById(R.id.submit_button))
        assertTrue(App.server.log.toString(), "POST /api/subscription/passwordlogin -> 200" in App.server.log)
        assertEquals(dashboard.toString(), NewDashboardActivity::class.java, dashboard.activity.javaClass)
    }

    @Test
    fun otpSentToTheMobileLogsIn() {
        val otpScreen = App.tap(findAccount("9876543212").activity.findViewById(R.id.otpButton)).activity
        assertEquals(OTPLoginActivity::class.java, otpScreen.javaClass)
        // Opening the OTP screen has already sent the code: sendotp is in the log before any digit
        // is typed.
        assertTrue(App.server.log.toString(), "POST /api/subscription/sendotp -> 200" in App.server.log)
        // A device has its ANDROID_ID, which the OTP request sends as deviceid.
        Settings.Secure.putString(otpScreen.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // last() takes the newest otps row, the one this request stored; str gives null for a
        // missing field, and !! turns that into a failure.
        val otp = App.server.store.table("otps").last().str("otp")!!
        // Each of the four boxes gets one character of the code by index, so a code shorter than
        // four characters throws here.
        listOf(R.id.editTextOne, R.id.editTextTwo, R.id.editTextThree, R.id.editTextFour)
            .forEachIndexed { i, id -> otpScreen.findViewById<EditText>(id).setText(otp[i].toString()) }
        // There is no submit tap: filling the boxes leads to otplogin, and follow returns the
        // screen reached.
        val dashboard = App.follow()
        assertTrue(App.server.log.toString(), "POST /api/subscription/otplogin -> 200" in App.server.log)
        assertEquals(dashboard.toString(), NewDashboardActivity::class.java, dashboard.activity.javaClass)
    }
}
