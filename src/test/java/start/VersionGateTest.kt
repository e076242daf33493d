/*
 * Checks the update dialog shown at launch when the test server has a newer release. Each test
 * releases version 9.2.0 and starts the app, which stops on SplashScreenActivity with a
 * VersionInfoFragment. The helpers find that fragment's dialog, its single image as the close
 * icon, and press Back on it. The tests check that an optional update closes and the app goes on
 * to LoginActivity, that a forced one stays open, and that Update opens the store page.
 */
package start

import android.app.Dialog
import android.view.KeyEvent
import android.widget.ImageView
import io.hrms.ixnodor.loginmodule.LoginActivity
import io.hrms.ixnodor.splashscreen.view.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import version.ui.VersionInfoFragment

/** The update dialog at the start: an optional update may be closed, a forced one may not; Update opens the store. */
class VersionGateTest : AppTest() {
    /**
     * The forced flag passes straight to the server's release, so it decides whether the dialog
     * can be closed. The asserts make every test start from a dialog that shows the release text
     * and Update.
     */
    private fun updateDialog(forced: Boolean): Screen {
        App.server.store.releaseAppVersion("9.2.0", forced, "New payroll screens")
        val screen = App.start()
        assertEquals(screen.toString(), SplashScreenActivity::class.java, screen.activity.javaClass)
        assertTrue(screen.toString(), screen.fragments.any { it is VersionInfoFragment })
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("New payroll screens", "Update")))
        return screen
    }

    /**
     * single() fails the test if there is no VersionInfoFragment or more than one; the dialog is
     * read after the fragment has shown it.
     */
    private fun dialog(screen: Screen): Dialog = screen.fragments.filterIsInstance<VersionInfoFragment>().single().dialog!!

    /** The dialog's one image: its close icon. */
    private fun closeIcon(dialog: Dialog): ImageView = exit.viewsOf(dialog.window!!.decorView, ImageView::class.java).single()

    /**
     * Both the down and the up of Back are sent, as a real key press does. App.follow then returns
     * the screen the app reached.
     */
    private fun back(dialog: Dialog): Screen {
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        return App.follow()
    }

    @Test
    fun anOptionalUpdateClosesByItsIconAndByBackAndTheAppGoesOn() {
        // Each close path uses its own fresh dialog, so that both the icon and Back are shown to
        // lead on to login.
        val byIcon = App.tap(closeIcon(dialog(updateDialog(forced = false))))
        assertEquals(byIcon.toString(), LoginActivity::class.java, byIcon.activity.javaClass)
        val byBack = back(dialog(updateDialog(forced = false)))
        assertEquals(byBack.toString(), LoginActivity::class.java, byBack.activity.javaClass)
    }

    @Test
    fun aForcedUpdateCannotBeClosed() {
        val dialog = dialog(updateDialog(forced = true))
        assertFalse("The close icon shows", closeIcon(dialog).isShown)
        val after = back(dialog)
        // Back on a forced update leaves the same dialog showing and its fragment still attached.
        assertTrue(after.toString(), dialog.isShowing && after.fragments.any { it is VersionInfoFragment })
        assertEquals(after.toString(), SplashScreenActivity::class.java, after.activity.javaClass)
    }

    @Test
    fun updateOpensThisAppsStorePage() {
        val screen = App.tap(dialog(updateDialog(forced = true)).window!!.decorView, "Update")
        // Pulls started activities until the queue returns null and keeps the last one, so the
        // check applies to the most recent intent the tap started.
        val opened = generateSequence { shadowOf(screen.activity).nextStartedActivityForResult }.last().intent
        assertEquals("https://play.google.com/store/apps/details?id=io.hrms.ixnodor", opened.dataString)
    }
}
