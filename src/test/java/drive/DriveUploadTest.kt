/*
 * Covers the drive's add button from start to finish: the sheet's upload option starts the system
 * file picker for a result, and that request is answered with a temporary PDF. Then Upload and
 * Done are tapped in turn, and the test checks the stored document, the matching upload row and
 * the refreshed list.
 */
package drive

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.App
import start.AppTest
import java.io.File

/** HR Drive's add button: a file picked on the device, its name checked, uploaded (upload stand-in) and listed. */
class DriveUploadTest : AppTest() {
    @Test
    fun pickedFileIsUploadedToMyDrive() {
        val drive = App.openTile("HR Drive").activity
        // The inner tap opens the add sheet, and the last fragment's view holds its upload option.
        App.tap(App.tap(drive.findViewById(R.id.addNewFileFolder)).fragments.last().requireView().findViewById(R.id.tv_upload_files))
        // The picker's own intent is reused so the result reaches the request the drive started.
        val picker = shadowOf(drive).nextStartedActivityForResult
        // createTempFile adds random digits to the name, so the checks below use file.name.
        val file = File.createTempFile("offer", ".pdf").apply { writeText("%PDF-1.4 offer letter") }
        shadowOf(drive).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        App.tap(App.follow().activity.window.decorView, "Upload")
        val screen = App.tap(App.follow().activity.window.decorView, "Done")
        val stored = App.server.store.table("drivedocuments").single { it.str("documentname") == file.name }
        assertEquals(1003, stored.int("employeeid"))
        // Only the path links the document row to the uploaded file's row.
        assertTrue(App.server.store.table("uploads").any { it.str("imagepath") == stored.str("documentpath") })
        assertTrue(screen.toString(), file.name in screen.texts)
    }
}
