/*
 * Tests renaming one folder through its options sheet and rename dialog. rename() takes the dialog
 * from ShadowDialog.getLatestDialog, types a name and taps OK. The tests then check the stored
 * folder name, the list texts or the toast.
 */
package drive

import android.view.View
import android.widget.EditText
import drive.DriveSteps.option
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import start.App
import start.AppTest
import start.Screen

/** Renaming a folder from its options sheet, and a name the sheet's pattern refuses. */
class DriveRenameTest : AppTest() {
    /** Opens "My Certificates"'s rename dialog, types [name] and taps Rename. */
    private fun rename(name: String): Screen {
        // Opens the rename dialog from the folder's options sheet; the latest dialog is then
        // assumed to be that one.
        option(App.openTile("HR Drive").activity, "My Certificates", R.id.ll_rename)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_name).setText(name)
        return App.tap(dialog.findViewById(R.id.btn_ok))
    }

    @Test
    fun folderRenamed() {
        val screen = rename("Certificates 2026")
        // The row is found by folder id, not by name, so the check still holds after the rename.
        assertEquals("Certificates 2026", App.server.store.table("drivefolders").single { it.int("folderid") == 5 }.str("foldername"))
        assertTrue(screen.toString(), "Certificates 2026" in screen.texts)
    }

    @Test
    fun cancelClosesTheDialog() {
        option(App.openTile("HR Drive").activity, "My Certificates", R.id.ll_rename)
        val dialog = ShadowDialog.getLatestDialog()
        App.tap(dialog.findViewById(R.id.btn_cancel))
        // Cancel must close the dialog and leave the stored name unchanged.
        assertTrue(!dialog.isShowing)
        assertEquals("My Certificates", App.server.store.table("drivefolders").single { it.int("folderid") == 5 }.str("foldername"))
    }

    @Test
    fun nameWithADotRefused() {
        // A name containing a dot is refused on the device with a toast, and no createfolder
        // request is logged.
        assertEquals("Please enter valid name", rename("certificates.2026").toast)
        assertTrue(App.server.log.none { it.contains("createfolder") })
    }
}
