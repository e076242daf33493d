/*
 * Covers two jobs started from the dashboard's drawer, on an account that App.loginAs has logged
 * in before App.start. drawerItem reaches the dashboard, and App.drawer then opens the labelled
 * item. Each test checks the server's log and store and the screen that results.
 */
package auth

import android.app.AlertDialog as PlatformDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import hrserver.str
import io.hrms.ixnodor.R
import io.hrms.ixnodor.changepassword.view.ChangePasswordActivity
import io.hrms.ixnodor.loginmodule.LoginActivity
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import start.Screen

/** The jobs from the dashboard's drawer: change password, log out. */
class SessionTest : AppTest() {
    /**
     * If the given screen is not yet the dashboard, the Screen from App.follow is used before the
     * drawer is opened.
     */
    private fun drawerItem(screen: Screen, label: String): Screen =
        App.drawer((if (screen.activity is NewDashboardActivity) screen else App.follow()).activity, label)

    @Test
    fun changePasswordFromTheDrawer() {
        App.loginAs("9876543212")
        val screen = drawerItem(App.start(), "Change password")
        assertEquals(screen.toString(), ChangePasswordActivity::class.java, screen.activity.javaClass)
        screen.activity.findViewById<EditText>(R.id.first_input).setText("Meera@1234")
        screen.activity.findViewById<EditText>(R.id.second_input).setText("Meera@5678")
        val done = App.tap(screen.activity.findViewById(R.id.button))
        // The entry is matched by prefix and suffix, so it passes whatever appears between the
        // path and the status.
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/account/changepassword") && it.endsWith("200") })
        // The stored password must now be the new one typed into second_input.
        assertEquals("Meera@5678", App.server.store.findLogin("9876543212", null)!!.str("password"))
        // onLoad, the success path, clears both fields.
        assertEquals(done.toString(), "", done.activity.findViewById<EditText>(R.id.first_input).text.toString())
    }

    @Test
    fun logoutFromTheDrawerEndsTheLogin() {
        App.loginAs("9876543212")
        val screen = drawerItem(App.start(), "Logout")
        // single() requires exactly one open dialog, the logout confirmation.
        val dialog = screen.dialogs.single()
        ((dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?: (dialog as PlatformDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
        // Confirming must send logout with a 200 and land on LoginActivity.
        val login = App.follow()
        assertTrue(App.server.log.toString(), "POST /api/subscription/logout -> 200" in App.server.log)
        assertEquals(login.toString(), LoginActivity::class.java, login.activity.javaClass)
    }
}
