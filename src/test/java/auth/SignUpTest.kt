/*
 * Opens each sign-up screen in turn from the login screen, with a company name extra, and asserts
 * that it started. Back on the last screen, SuccessActivity, must lead to LoginActivity.
 */
package auth

import android.content.Intent
import io.hrms.ixnodor.loginmodule.LoginActivity
import io.hrms.ixnodor.signup.BusinessTypeActivity
import io.hrms.ixnodor.signup.DepartmentActivity
import io.hrms.ixnodor.signup.RoleActivity
import io.hrms.ixnodor.signup.SignUpActivity
import io.hrms.ixnodor.signup.SuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import start.App
import start.AppTest

/** The orphaned sign-up screens: each opens; the last one's Back leads to login, the one step their code wires. */
class SignUpTest : AppTest() {
    @Test
    fun theSignUpScreensOpenAndSuccessGoesBackToLogin() {
        val login = App.start().activity
        for (screen in listOf(SignUpActivity::class.java, BusinessTypeActivity::class.java, DepartmentActivity::class.java,
                RoleActivity::class.java, SuccessActivity::class.java)) {
            // Each screen is started directly with an explicit Intent; the list order ends on
            // SuccessActivity, whose Back is tested next.
            login.startActivity(Intent(login, screen).putExtra("company_name", "Example Industries"))
            assertEquals(screen, App.follow().activity.javaClass)
        }
        // follow returns the last screen started, SuccessActivity, and its Back must lead to
        // login.
        App.follow().activity.onBackPressed()
        val after = App.follow()
        assertEquals(after.toString(), LoginActivity::class.java, after.activity.javaClass)
    }
}
