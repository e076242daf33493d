/*
 * Tests HR Drive actions reached through DriveSteps: locking a selected folder from the toolbar,
 * downloading a company file from its options sheet, and locking from the sheet. Each test opens
 * the drive tile and checks the seeded server store. The download test also checks the
 * DownloadManager request that Robolectric records.
 */
package drive

import android.Manifest
import android.app.DownloadManager
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import drive.DriveSteps.open
import drive.DriveSteps.option
import drive.DriveSteps.row
import drive.DriveSteps.select
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.App
import start.AppTest
import java.io.File
import java.net.URL
import java.util.Base64

/** HR Drive's lock (toolbar, on a selected folder) and download (a file's options sheet). */
class DriveLockTest : AppTest() {
    @Test
    fun lockedFolderShowsItsLock() {
        val drive = App.openTile("HR Drive").activity
        select(drive, "My Certificates")
        // With the folder selected by long press, tap finds the Lock action by its text under the
        // decor view.
        val screen = App.tap(drive.window.decorView, "Lock")
        assertTrue(App.server.store.table("drivefolders").single { it.str("foldername") == "My Certificates" }.get("islocked").asBoolean)
        val badge = row(screen.activity, "My Certificates").findViewById<ImageView>(R.id.rightIcon)
        // createdFromResId tells which drawable resource the badge was set from.
        assertEquals(R.drawable.ic_locked, shadowOf(badge.drawable).createdFromResId)
    }

    @Test
    fun companyFileDownloaded() {
        // The storage permission is granted up front so the download goes ahead without a prompt.
        shadowOf(App.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val policies = open(open(App.openTile("HR Drive").activity, "Company Documents").activity, "Policies")
        option(policies.activity, "Attendance Policy.pdf", R.id.ll_download)
        // The download must be logged in drivelogs; the ids are checked exactly as seeded:
        // explorer, activity type and employee.
        assertTrue(App.server.store.table("drivelogs").any { it.int("explorerid") == 1 && it.int("activitytypeid") == 5 && it.int("employeeid") == 1003 })
        // getRequest(0) is the first request queued on the shadowed DownloadManager.
        val request = shadowOf(shadowOf(App.app.getSystemService(DownloadManager::class.java)).getRequest(0))
        // What the system's download manager then does: fetch the file into the destination the app chose.
        val file = File(request.destination.path!!).apply { parentFile!!.mkdirs(); writeBytes(URL(request.uri.toString()).readBytes()) }
        // The file name comes from the destination the app chose for the request.
        assertEquals("Attendance Policy.pdf", file.name)
        val stored = App.server.store.table("uploads").single { it.str("imagepath") == "uploads/policy/attendance-policy.pdf" }
        // The fetched bytes must equal the Base64-decoded content stored for that upload path.
        assertEquals(String(Base64.getDecoder().decode(stored.str("content"))), file.readText())
    }

    @Test
    fun lockedFolderCannotBeDeleted() {
        val drive = App.openTile("HR Drive").activity
        option(drive, "My Certificates", R.id.ll_lock_Image)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // follow runs after the lock dialog is confirmed, so the row read next reflects the lock.
        App.follow()
        // The options sheet is the last fragment of the Screen that the tap returns.
        val sheet = App.tap(row(drive, "My Certificates").findViewById(R.id.centerIcon)).fragments.last().requireView()
        assertEquals("UnLock", sheet.findViewById<TextView>(R.id.tv_Lock).text.toString())
        // A locked folder's sheet offers UnLock and hides the delete option.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.ll_detele_image).visibility)
    }
}
