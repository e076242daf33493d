/*
 * Tests file versions. offer() stores Offer.pdf in chain 100 and grants storage access.
 * replaceOfferWith takes the file's Replace option and answers the picker with a file of the given
 * name. The first test checks that the replacement joins the chain and takes over "inused", that
 * the info screen lists both versions, and that a restore swaps the flags back. The second test
 * checks that a name with no extension is refused and the chain keeps one row.
 */
package drive

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import drive.DriveSteps.option
import drive.DriveSteps.row
import hrserver.routes.AttendanceRoutes.json
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.App
import start.AppTest
import start.Screen
import java.io.File
import java.nio.file.Files

/** Replacing a file makes a new version; the file's info lists its versions and restores an earlier one. */
class DriveVersionTest : AppTest() {
    @Test
    fun replacedFileKeepsItsEarlierVersionToRestore() {
        // The test reads "inused" from this same object after the replace and after the restore,
        // and expects it to change both times.
        val first = offer()
        val drive = App.openTile("HR Drive").activity
        // The app lists the picked file by its name before replacing.
        val selected = replaceOfferWith(drive, "Offer signed.pdf", "%PDF-1.4 signed offer")
        // The picked file's name is shown before Replace is confirmed.
        assertTrue(selected.toString(), "Offer signed.pdf" in selected.texts)
        App.tap(selected.activity.window.decorView, "Replace")
        App.tap(App.follow().activity.window.decorView, "Done")
        val second = App.server.store.table("drivedocuments").single { it.str("documentname") == "Offer signed.pdf" }
        // The new row takes the old chain id 100 and becomes in use (true), while the original
        // turns false.
        assertEquals(listOf(100, true, false), listOf(second.get("chainid").asInt, second.get("inused").asBoolean, first.get("inused").asBoolean))
        // The info screen is reached through the options sheet of the new version's row.
        val info = option(drive, "Offer signed.pdf", R.id.ll_info)
        assertTrue(info.toString(), info.texts.containsAll(listOf("Offer.pdf", "Offer signed.pdf")))
        // Restore is tapped on the earlier version's row, and the confirm dialog's positive button
        // carries it out.
        App.tap(row(info.activity, "Offer.pdf").findViewById<View>(R.id.textViewRestore))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val screen = App.follow()
        // After the restore the flags swap back: the original is true and the replacement is
        // false.
        assertEquals(listOf(true, false), listOf(first.get("inused").asBoolean, second.get("inused").asBoolean))
        assertEquals("Restored successfully", screen.toast)
    }

    @Test
    fun fileWithoutExtensionIsRefusedAsReplacement() {
        offer()
        // "Offer signed" has no dot, so there is no extension to check.
        replaceOfferWith(App.openTile("HR Drive").activity, "Offer signed", "signed offer")
        // The toast is read from ShadowToast because the returned screen is not used.
        assertEquals("File type not supported", ShadowToast.getTextOfLatestToast())
        // Chain 100 still counts 1, so no version row was added.
        assertEquals(1, App.server.store.table("drivedocuments").count { it.int("chainid") == 100 })
    }

    /** The employee's Offer.pdf on the drive, with storage access granted. */
    private fun offer() = App.server.store.insert("drivedocuments", "documentid", json(
        "folderid" to null, "employeeid" to 1003, "documentname" to "Offer.pdf", "documentuuid" to "offer", "documenttypeid" to 4,
        "documentformat" to "pdf", "documentpath" to "uploads/drive/offer.pdf", "documentsize" to 2, "chainid" to 100, "inused" to true,
        "islocked" to false, "isdeleted" to false, "createddate" to "2026-01-05 10:00:00", "lastmodified" to "2026-01-05 10:00:00"))
        .also { shadowOf(App.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES) }

    /** Offer.pdf's Replace, answered by the system's file picker with a file [name] holding [text]; the screen it leads to. */
    private fun replaceOfferWith(drive: Activity, name: String, text: String): Screen {
        option(drive, "Offer.pdf", R.id.ll_replace)
        // A fresh temporary directory keeps the file's exact name, which matters when that name
        // has no extension.
        val picked = File(Files.createTempDirectory("phone").toFile(), name).apply { writeText(text) }
        // Answers the picker the Replace option started with RESULT_OK and the file's URI.
        shadowOf(drive).receiveResult(shadowOf(drive).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(picked)))
        return App.follow()
    }
}
