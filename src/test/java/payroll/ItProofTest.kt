/*
 * Tests sending IT proofs from IT Submission: a head's amount plus a camera photo is expected in
 * payrollrequests with one submission document. submitProof sets the submission window to run from
 * April 1 to March 31, opens Section 80C, scrolls to the Public Provident Fund head, enters the
 * amount, attaches a photo through attachPhoto and submits. The second test follows the same path
 * inline, but withholds the camera permission until the upload asks for it, then answers the
 * request as granted.
 */
package payroll

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ITDeclarationBinding
import app.binding.InputBinding2
import app.binding.SubmissionBinding
import hrserver.int
import io.hrms.ixnodor.AppConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.App
import start.AppTest
import java.io.File

class ItProofTest : AppTest() {
    @Test
    fun aProofWithItsBillIsStoredPending() {
        submitProof()
        // Only requests with declarationtypeid 2 are read, and their details are flattened across
        // all of them.
        val sent = App.server.store.table("payrollrequests").filter { it.int("declarationtypeid") == 2 }.flatMap { it.getAsJsonArray("details") }.map { it.asJsonObject }
        // Head 3 must carry 60000 with exactly one attached document.
        assertTrue(sent.toString(), sent.any { it.int("taxgroupheadid") == 3 && it.get("declaredvalue").asDouble == 60000.0 && it.getAsJsonArray("submissiondocs").size() == 1 })
    }

    @Test
    fun aProofPhotographedRightAfterAllowingTheCameraIsSentWithIt() {
        // As submitProof, but the camera is allowed at the prompt the upload raises (first use).
        App.server.store.table("payrollconfig")[0].getAsJsonObject("submissiondate").apply { // the window open all year
            // A start of April 1 and an end of March 31 wrap over the calendar year end, so any
            // date of the financial year falls inside.
            addProperty("submissionstartmonthid", 4); addProperty("submissionstartday", 1); addProperty("submissionendmonthid", 3); addProperty("submissionendday", 31)
        }
        // The app's storage directory is created before the camera result is handed back.
        File(AppConfig.storagePath).mkdirs()
        // Storage is granted up front but the camera is not, so the upload tap has to raise the
        // permission prompt.
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val groups = DataBindingUtil.getBinding<ITDeclarationBinding>(openPayroll("IT Submission").root())!!.recyclerView
        val proofs = App.tap((0 until groups.childCount).map { groups.getChildAt(it) }.first { "Section 80C" in App.allTexts(it) }).activity
        val form = DataBindingUtil.getBinding<SubmissionBinding>(proofs.root())!!
        // The first attached head row is used, whatever its head.
        val head = (0 until form.secondList.childCount).map { DataBindingUtil.getBinding<InputBinding2>(form.secondList.getChildAt(it))!! }.first()
        head.inputField.setText("1000")
        App.tap(head.root, "Upload proof")
        val asked = shadowOf(proofs).lastRequestedPermission
        shadowOf(App.app).grantPermissions(Manifest.permission.CAMERA)
        // The recorded request is answered as granted after the shadow grant, so later permission
        // checks pass as well.
        proofs.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        App.follow()
        // The camera's result is faked as an 8 × 8 bitmap in the data extra of a successful
        // capture.
        shadowOf(proofs).receiveResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        App.follow()
        App.tap(form.submitButton)
        val sent = App.server.store.table("payrollrequests").flatMap { it.getAsJsonArray("details") }.map { it.asJsonObject }
        // Any detail carrying 1000 with one document passes, whichever request holds it.
        assertTrue(sent.toString(), sent.any { it.get("declaredvalue").asDouble == 1000.0 && it.getAsJsonArray("submissiondocs").size() == 1 })
    }
}

/** Meera's proof of 60000 for Public Provident Fund (Section 80C) with a photo of the bill, sent from IT Submission (window open all year). */
internal fun submitProof() {
    App.server.store.table("payrollconfig")[0].getAsJsonObject("submissiondate").apply { // the window open all year
        addProperty("submissionstartmonthid", 4); addProperty("submissionstartday", 1); addProperty("submissionendmonthid", 3); addProperty("submissionendday", 31)
    }
    val groups = DataBindingUtil.getBinding<ITDeclarationBinding>(openPayroll("IT Submission").root())!!.recyclerView
    val proofs = App.tap((0 until groups.childCount).map { groups.getChildAt(it) }.first { "Section 80C" in App.allTexts(it) }).activity
    val form = DataBindingUtil.getBinding<SubmissionBinding>(proofs.root())!!
    (form.secondList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(2, 0) // the user scrolls to the third head
    App.follow()
    val ppf = (0 until form.secondList.childCount).map { DataBindingUtil.getBinding<InputBinding2>(form.secondList.getChildAt(it))!! }
        .firstOrNull { it.fieldModel?.headName == "Public Provident Fund" } ?: error("${form.secondList.childCount} ${App.follow()}")
    ppf.inputField.setText("60000")
    // attachPhoto grants the permissions, runs the upload tap, picks the dialog's first entry and
    // feeds back the camera picture.
    attachPhoto(proofs) { App.tap(ppf.root, "Upload proof") }
    App.tap(form.submitButton)
}
