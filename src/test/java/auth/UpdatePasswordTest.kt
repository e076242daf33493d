package auth

import android.content.Intent
import android.widget.EditText
import hrserver.str
import io.hrms.ixnodor.R
import io.hrms.ixnodor.updatepassword.UpdatePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest

/** The orphaned forced password update: its checks, then its request, which carries the app key, not a login's token. */
class UpdatePasswordTest : AppTest() {
    @Test
    fun theUpdateNamesNoLoginSoTheServerRefusesIt() {
        App.loginAs("9876543212")
        val dashboard = App.start().activity
        dashboard.startActivity(Intent(dashboard, UpdatePasswordActivity::class.java))
        val screen = App.follow().activity
        App.press(screen.findViewById(R.id.buttonSubmit))
        assertEquals("Please enter existing password", App.snackbar(screen))
        App.follow()
        screen.findViewById<EditText>(R.id.textInputLayoutEditTextExistingPwd).setText("Meera@1234")
        screen.findViewById<EditText>(R.id.textInputLayoutEditTextPassword).setText("Meera@5678")
        App.press(screen.findViewById(R.id.buttonSubmit))
        // The app key is no login's token: the server answers 401, whose message the screen shows.
        assertEquals("Unauthorized", App.snackbar(screen))
        assertTrue(App.server.log.toString(), "POST /api/account/changepassword -> 401" in App.server.log)
        assertEquals("Meera@1234", App.server.store.findLogin("9876543212", null)!!.str("password"))
    }
}
