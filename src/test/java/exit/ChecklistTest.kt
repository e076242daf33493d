/*
 * Tests checklists reached from the Checklist tile. activities() opens the tile for a login,
 * checks that the list screen came up, and taps the onboarding checklist to reach its activities.
 * Each test then taps one activity row and acts on its detail screen. form() binds the detail
 * layout so the upload tests can reach its buttons and file list. The effects are checked in the
 * server log and the store.
 */
package exit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.binding.CardListBinding2
import hrserver.str
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64
import hrserver.int
import io.hrms.ixnodor.R
import io.hrms.ixnodor.checklist.view.CheckListActivitiesActivity
import io.hrms.ixnodor.checklist.view.CheckListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import start.Screen

/** Checklists from the Checklist tile: my checklists, a checklist's activities, an activity marked done. */
class ChecklistTest : AppTest() {
    /**
     * The default login is the one whose actions are stored under employee 1003, as the done test
     * checks.
     */
    private fun activities(login: String = "9876543212"): Screen {
        val lists = App.openTile("Checklist", login)
        println(lists)
        // Checking the class first makes a wrong screen fail here, not at the row tap.
        assertEquals(lists.toString(), CheckListActivity::class.java, lists.activity.javaClass)
        tapRow(lists.activity.window.decorView, "New joiner onboarding")
        return App.follow().also { println(it) }
    }

    @Test
    fun myChecklistsShowTheAssignedOne() {
        val screen = App.openTile("Checklist")
        println(screen)
        // The exact request line with its 200 status must appear in the log.
        assertTrue(App.server.log.toString(), "GET /api/checklist/empchecklist/false -> 200" in App.server.log)
        assertTrue(screen.toString(), "New joiner onboarding" in screen.texts)
    }

    @Test
    fun aChecklistShowsItsActivities() {
        val screen = activities()
        assertEquals(screen.toString(), CheckListActivitiesActivity::class.java, screen.activity.javaClass)
        // Both a plain activity and an upload activity must be listed; the tests below use each.
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Read the employee handbook", "Upload your address proof")))
    }

    @Test
    fun anActivityMarkedDoneIsStored() {
        tapRow(activities().activity.window.decorView, "Read the employee handbook")
        val details = App.follow()
        println(details)
        // Marks the activity done; the printed screen helps when the store checks fail.
        println(App.tap(details.activity.findViewById(R.id.buttonDone)))
        assertTrue(App.server.log.toString(), "PUT /api/checklist/updateactivity/ -> 200" in App.server.log)
        // Row 1 is expected to be the activity just marked.
        val row = App.server.store.table("empchecklistactivities").single { it.int("empchecklistactivityid") == 1 }
        assertEquals(true, row.get("isdone").asBoolean)
        // isdoneby records who marked it, here employee 1003.
        assertEquals(1003, row.int("isdoneby"))
    }

    @Test
    fun aSharedActivityMarkedDoneCompletesItsTask() {
        // A different login is used, the one that sees the shared setup activity.
        tapRow(activities("9876543211").activity.window.decorView, "Set up laptop and accounts for Meera Iyer")
        val details = App.follow()
        println(details)
        // Opening a shared activity loads its shared employees, and the name checked below comes
        // from that list.
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("GET /api/checklist/getsharedemp") && it.endsWith("200") })
        assertTrue(details.toString(), "Ravi Kumar" in details.texts)
        println(App.tap(details.activity.findViewById(R.id.confirmButton)))
        assertTrue(App.server.log.toString(), "PUT /api/checklist/updatesharedactivity/ -> 200" in App.server.log)
        // One confirm must mark both rows 4 and 5 done.
        val rows = App.server.store.table("empchecklistactivities").filter { it.int("empchecklistactivityid") in listOf(4, 5) }
        assertTrue(rows.toString(), rows.all { it.get("isdone").asBoolean })
    }

    private fun uploadActivity(): Activity {
        tapRow(activities().activity.window.decorView, "Upload your address proof")
        return App.follow().activity
    }

    /**
     * Binds the first child of the content view, which is the layout's root, to reach its sections
     * and buttons.
     */
    private fun form(details: Activity) = CardListBinding2.bind((details.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))

    @Test
    fun anUploadActivityWithoutFilesAsksForThem() {
        val details = uploadActivity()
        // Presses submit with no file picked.
        App.press(form(details).secondaryButton)
        assertEquals("Please upload the requested files", App.snackbar(details))
        // No upload request may be sent when the check refuses.
        assertTrue(App.server.log.toString(), App.server.log.none { "empuploadactivity" in it })
    }

    @Test
    fun anUploadActivityIsCompletedWithThePickedFile() {
        val details = uploadActivity()
        val form = form(details)
        // Storage access is granted first, so the add-file tap leads to the picker the next lines
        // answer.
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        App.tap(form.thirdSection.buttonAddFile)
        // The system's file picker answers with the picked file (one dot in its path: the screen takes the extension after the first).
        val picked = File(System.getProperty("java.io.tmpdir"), "rent-agreement.pdf").apply { writeText("%PDF-1.4 rental agreement") }
        shadowOf(details).receiveResult(shadowOf(details).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        App.follow()
        // Exactly one file is expected in the list after the single pick.
        assertEquals(1, form.thirdSection.recyclerViewUpload.adapter!!.itemCount)
        assertTrue(App.allTexts(form.thirdSection.recyclerViewUpload).any { it.endsWith(".pdf") }) // the picked copy's file name
        App.tap(form.secondaryButton)
        assertTrue(App.server.log.toString(), "POST /api/checklist/empuploadactivity -> 200" in App.server.log)
        val row = App.server.store.table("empchecklistactivities").single { it.str("title") == "Upload your address proof" }
        // The activity's single datapath entry is the key into the uploads table.
        val path = row.getAsJsonArray("datapath").single().asJsonObject.str("datapath")
        val upload = App.server.store.table("uploads").single { it.str("imagepath") == path }
        // The decoded upload equals the text written, so the bytes arrive unchanged.
        assertEquals(listOf(true, "%PDF-1.4 rental agreement"), listOf(row.get("isdone").asBoolean, String(Base64.getDecoder().decode(upload.str("content")))))
        assertEquals("Upload Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFilePickedTwiceIsListedOnce() {
        val details = uploadActivity()
        val form = form(details)
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // One file on disk is picked on both rounds.
        val picked = File(System.getProperty("java.io.tmpdir"), "rent-agreement.pdf").apply { writeText("%PDF-1.4 rental agreement") }
        // The user adds the same file from the system's file picker a second time.
        repeat(2) {
            App.tap(form.thirdSection.buttonAddFile)
            shadowOf(details).receiveResult(shadowOf(details).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            App.follow()
        }
        // The second pick of the same file is refused with this toast.
        assertEquals("File must be unique", ShadowToast.getTextOfLatestToast())
        // The list still holds one entry after the refusal.
        assertEquals(1, form.thirdSection.recyclerViewUpload.adapter!!.itemCount)
    }
}
