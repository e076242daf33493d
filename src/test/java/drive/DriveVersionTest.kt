package drive

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import drive.DriveSteps.option
import drive.DriveSteps.row
import hrserver.routes.AttendanceRoutes.json
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import start.App
import start.AppTest

/** A file's info screen lists its versions; restoring an earlier one makes it the file in use. */
class DriveVersionTest : AppTest() {
    /** A version of Meera's offer letter at the top of her drive (one chain: a replaced file and its replacement). */
    private fun version(name: String, inUse: Boolean, created: String) = App.server.store.insert("drivedocuments", "documentid", json(
        "folderid" to null, "employeeid" to 1003, "documentname" to name, "documentuuid" to name, "documenttypeid" to 4, "documentformat" to "pdf",
        "documentpath" to "uploads/drive/$name", "documentsize" to 2, "chainid" to 100, "inused" to inUse, "islocked" to false,
        "isdeleted" to false, "createddate" to created, "lastmodified" to created))

    @Test
    fun earlierVersionRestored() {
        val first = version("Offer v1.pdf", false, "2026-01-05 10:00:00")
        version("Offer v2.pdf", true, "2026-02-05 10:00:00")
        val info = option(App.openTile("HR Drive").activity, "Offer v2.pdf", R.id.ll_info)
        assertTrue(info.toString(), info.texts.containsAll(listOf("Offer v1.pdf", "Offer v2.pdf")))
        row(info.activity, "Offer v1.pdf").findViewById<View>(R.id.textViewRestore).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val screen = App.follow()
        assertTrue(first.get("inused").asBoolean)
        assertEquals("Restored successfully", screen.toast)
    }
}
