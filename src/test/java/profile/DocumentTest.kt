package profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import hrserver.int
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
        App.loginAs("9876543212")
        App.start().activity.findViewById<View>(R.id.nav_my_dash).performClick()
        App.follow().activity.findViewById<View>(R.id.cardViewMyProfile).performClick()
        App.follow().activity.findViewById<View>(R.id.A).performClick()
        App.follow().activity.findViewById<ViewPager>(R.id.container).currentItem = 1
        App.follow().activity.findViewById<View>(R.id.fab_add_other_doc).performClick()
        val edit = App.follow().activity
        shadowOf(App.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        edit.findViewById<View>(R.id.left_panel).performClick()
        (App.follow().dialogs.single() as AlertDialog).listView.performItemClick(null, 0, 0)
        val camera = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        edit.findViewById<EditText>(R.id.input_field).setText("Driving licence")
        edit.findViewById<View>(R.id.submit_button).performClick()
        val screen = App.follow()
        val file = App.server.store.table("employeefiles").single { it.int("employeeid") == 1003 && it.str("filename") == "Driving licence" }
        assertEquals(App.server.store.table("uploads").last().str("imagepath"), file.str("filepath"))
        assertEquals("Successfully saved!", screen.toast)
    }

    /** Documents, Identity: a new identity section (the custom-data form offering identity sections) saved, listed and opened again. */
    @Test
    fun identityDocumentIsSaved() {
        profile().findViewById<View>(R.id.A).performClick()
        App.follow().activity.findViewById<View>(R.id.fabAddIdentity).performClick()
        val edit = App.follow().activity
        edit.findViewById<io.hrms.ixnodor.CustomSpinner>(R.id.spinner).apply { setmUserActionOnSpinner(true) }.pick("Passport")
        App.follow()
        edit.findViewById<TextInputLayout>(3).editText!!.setText("Z1234567")
        App.pickDate(edit.findViewById<TextInputLayout>(4).editText!!, 2030, 0, 15)
        edit.findViewById<View>(R.id.submitButton).performClick()
        val screen = App.follow()
        val row = App.server.store.table("employeecustomdata").single { it.int("employeeid") == 1003 && it.int("subcustomdataid") == 2 }
        assertEquals("Z1234567", row.getAsJsonArray("field")[0].asJsonObject.str("fieldvalue"))
        assertEquals("Successfully saved!", screen.toast)
        profile().findViewById<View>(R.id.A).performClick()
        val list = App.follow().activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView_identity)
        App.clickable(list.getChildAt(0))!!.performClick()
        val view = App.follow()
        assertEquals(view.toString(), "IdentityViewActivity", view.activity.javaClass.simpleName)
        assertTrue(view.toString(), view.texts.containsAll(listOf("Passport", "Z1234567")))
    }
}
