/*
 * Drives the profile's document screens against the server store. A photographed document is
 * uploaded and saved, and a stored document's download is queued once the permission request is
 * answered. A save refused because its record vanished leaves no dialog, and an identity section
 * is saved, listed, viewed and edited.
 */
package profile

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import hrserver.int
import hrserver.routes.AttendanceRoutes.json
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.App
import start.AppTest

/** Profile, Documents, Other documents: a new document photographed, uploaded and saved. */
class DocumentTest : AppTest() {
    @Test
    fun photographedDocumentIsUploadedAndSaved() {
        // Tab index 1 of tab_layout is taken on the screen that the tap opens; its activity holds
        // the list and the add button used below.
        val other = tapTab(App.tap(profile().findViewById<View>(R.id.A)).activity, R.id.tab_layout, 1).activity
        val edit = App.tap(other.findViewById<View>(R.id.fab_add_other_doc)).activity
        // Camera and media permissions are granted before the tap that offers the camera.
        shadowOf(App.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        (App.tap(edit.findViewById<View>(R.id.left_panel)).dialogs.single() as AlertDialog).listView.performItemClick(null, 0, 0)
        val camera = shadowOf(edit).nextStartedActivityForResult
        // The result comes back as RESULT_OK with an 8 by 8 bitmap under the data extra, which is
        // the thumbnail form a camera capture intent returns.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        edit.findViewById<EditText>(R.id.input_field).setText("Driving licence")
        val screen = App.tap(edit.findViewById<View>(R.id.submit_button))
        // single() fails on zero matching rows or on duplicates, so one submit must insert exactly
        // one record.
        val file = App.server.store.table("employeefiles").single { it.int("employeeid") == 1003 && it.str("filename") == "Driving licence" }
        // The saved record's filepath must equal the imagepath of the newest upload row, which
        // ties the record to the uploaded photo.
        assertEquals(App.server.store.table("uploads").last().str("imagepath"), file.str("filepath"))
        assertEquals("Successfully saved!", screen.toast)
    }

    /** Other documents: a saved document's "Download", storage access granted when asked, the download starts. */
    @Test
    fun documentIsDownloadedOnceStorageAccessIsGranted() {
        App.server.store.insert("employeefiles", "employeefileid", json("employeeid" to 1003, "filename" to "Offer letter",
            "originalfilename" to "offer.pdf", "fileextension" to "pdf", "filesize" to 1024, "filepath" to "uploads/offer.pdf",
            "filetagtypeid" to 99, "documentid" to 1))
        val other = tapTab(App.tap(profile().findViewById<View>(R.id.A)).activity, R.id.tab_layout, 1).activity
        rowMenu(other.findViewById(R.id.recycler_view_other_document), "Download")
        val asked = shadowOf(other).lastRequestedPermission
        // The app's own request is answered: the same permissions are granted on the shadow app
        // and then reported back through onRequestPermissionsResult with the request's code, one
        // grant per permission.
        shadowOf(App.app).grantPermissions(*asked.requestedPermissions)
        other.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        App.follow()
        val downloads = shadowOf(App.app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // Ids 0 to 3 are probed, and single() fails unless exactly one of them holds a queued
        // request.
        val request = (0L..3L).mapNotNull { downloads.getRequest(it) }.single()
        assertTrue(shadowOf(request).uri.toString(), shadowOf(request).uri.toString().endsWith("uploads/offer.pdf"))
    }

    /** Other documents: a saved document opened and submitted unchanged after it was deleted elsewhere; the refusal leaves no please-wait dialog. */
    @Test
    fun refusedSaveOfAnExistingDocumentClosesThePleaseWaitDialog() {
        val file = App.server.store.insert("employeefiles", "employeefileid", json("employeeid" to 1003, "filename" to "Offer letter",
            "originalfilename" to "offer.pdf", "fileextension" to "pdf", "filesize" to 1024, "filepath" to "uploads/offer.pdf",
            "filetagtypeid" to 99, "documentid" to 1))
        val other = tapTab(App.tap(profile().findViewById<View>(R.id.A)).activity, R.id.tab_layout, 1).activity
        val edit = rowMenu(other.findViewById(R.id.recycler_view_other_document), "Edit")
        // The row is removed after the editor has opened and before submit, so the server has
        // nothing to update.
        App.server.store.table("employeefiles").remove(file)
        val screen = App.tap(edit.findViewById<View>(R.id.submit_button))
        // The refused save keeps the editor open instead of going back to the list.
        assertEquals(screen.toString(), "InsertUpdateOtherDocumentActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.toString(), screen.dialogs.isEmpty())
    }

    /** Documents, Identity: a new identity section (the custom-data form offering identity sections) saved, listed, opened, edited. */
    @Test
    fun identityDocumentIsSaved() {
        val documents = tapTab(App.tap(profile().findViewById<View>(R.id.A)).activity, R.id.tab_layout, 0).activity
        val edit = App.tap(documents.findViewById<View>(R.id.fabAddIdentity)).activity
        edit.findViewById<io.hrms.ixnodor.CustomSpinner>(R.id.spinner).apply { setmUserActionOnSpinner(true) }.pick("Passport")
        App.follow()
        // Ids 3 and 4 are plain numbers, not resource ids, so these fields are found by ids set on
        // views at run time.
        edit.findViewById<TextInputLayout>(3).editText!!.setText("Z1234567")
        // Months count from 0 here, as PersonalDataTest shows when 2020, 10, 25 is stored as
        // 2020-11-25; so 0 is January.
        App.pickDate(edit.findViewById<TextInputLayout>(4).editText!!, 2030, 0, 15)
        val screen = App.tap(edit.findViewById<View>(R.id.submitButton))
        val row = App.server.store.table("employeecustomdata").single { it.int("employeeid") == 1003 && it.int("subcustomdataid") == 2 }
        assertEquals("Z1234567", row.getAsJsonArray("field")[0].asJsonObject.str("fieldvalue"))
        assertEquals("Successfully saved!", screen.toast)
        val list = App.tap(profile().findViewById<View>(R.id.A)).activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView_identity)
        // The !! fails the test if clickable finds nothing in the first row.
        val view = App.tap(App.clickable(list.getChildAt(0))!!)
        assertEquals(view.toString(), "IdentityViewActivity", view.activity.javaClass.simpleName)
        assertTrue(view.toString(), view.texts.containsAll(listOf("Passport", "Z1234567")))
        // Its edit icon opens the form; saved with a new number, the record opened again shows it.
        val form = App.tap(view.activity.findViewById<View>(R.id.avatar)).activity
        form.findViewById<TextInputLayout>(3).editText!!.setText("Z7654321")
        assertEquals("Successfully saved!", App.tap(form.findViewById<View>(R.id.submitButton)).toast)
        val again = App.tap(App.clickable(App.follow().activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView_identity).getChildAt(0))!!)
        assertTrue(again.toString(), "Z7654321" in again.texts)
    }
}
