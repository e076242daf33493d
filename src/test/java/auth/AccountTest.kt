/*
 * Drives the login screens end to end under Robolectric against the in-process server that AppTest
 * provides, then checks what the user sees and what the server logged or stored. Each test starts
 * from App.start, fills EditTexts by id, and moves on through App.tap or App.press. The log
 * entries it checks read as method, path, arrow and status.
 */
package auth

import android.widget.EditText
import io.hrms.ixnodor.R
import io.hrms.ixnodor.forgotpassword.ForgotPasswordActivity
import io.hrms.ixnodor.loginmodule.view.ChooseLoginMethodActivity
import hrserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

/** The jobs: find the account by e-mail, forgotten password; the checks they rest on (messages shown). */
class AccountTest : AppTest() {
    @Test
    fun emailFindsTheCompanyAndAWrongPasswordShowsTheServersMessage() {
        val login = App.start().activity
        // label_one is tapped before name_input is filled, so the account is looked up by e-mail
        // rather than by mobile number.
        App.tap(login.findViewById(R.id.label_one))
        login.findViewById<EditText>(R.id.name_input).setText("ravi.kumar@example.com")
        val methods = App.tap(login.findViewById(R.id.btnSubmit))
        // Passing methods.toString() as the message means a wrong screen reports what was shown.
        assertEquals(methods.toString(), ChooseLoginMethodActivity::class.java, methods.activity.javaClass)
        val password = App.tap(methods.activity.findViewById(R.id.passwordButton)).activity
        password.findViewById<EditText>(R.id.input_field).setText("wrong")
        // The wrong password must fail with a 500 from passwordlogin, and the snackbar must show
        // the server's own message text.
        App.press(password.findViewById(R.id.submit_button))
        assertEquals("Invalid username or password", App.snackbar(password))
        assertTrue(App.server.log.toString(), "POST /api/subscription/passwordlogin -> 500" in App.server.log)
    }

    @Test
    fun emptyMobileNumberShowsTheCodesMessage() {
        val login = App.start().activity
        App.press(login.findViewById(R.id.btnSubmit))
        assertEquals("Please Enter Mobile Number", App.snackbar(login))
        // none() over the log shows the empty field is caught on the device: no lookup request is
        // sent.
        assertTrue(App.server.log.toString(), App.server.log.none { "verifyprimarymobilelogin" in it })
    }


    @Test
    fun forgottenPasswordMailsAResetLink() {
        // The intent PasswordLoginFragment's "forgot password" link starts.
        val login = App.start().activity
        login.startActivity(android.content.Intent(login, ForgotPasswordActivity::class.java))
        val screen = App.follow().activity
        screen.findViewById<EditText>(R.id.textInputLayoutEditTextEmailID).setText("meera.iyer@example.com")
        App.press(screen.findViewById(R.id.buttonsubmit))
        assertEquals("Mail Sent", App.snackbar(screen))
        // single() also fails when more than one reset row exists, so one submit must store
        // exactly one reset holding the typed address.
        assertEquals("meera.iyer@example.com", App.server.store.table("passwordresets").single().str("emailid"))
    }
}
