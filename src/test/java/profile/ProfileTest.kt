/*
 * Follows the profile from login through My Dash to the profile card and checks what it shows,
 * which server calls it makes and what a camera photo stores. openProfile holds the shared start.
 * The tests then read the server's request log, whose lines look like "POST /api/... -> 200", and
 * its store.
 */
package profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AlertDialog
import hrserver.str
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.personal.view.PersonalActivity
import io.hrms.ixnodor.hris.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.App
import start.AppTest

/** The jobs of the profile, each from the start: log in, My Dash, the profile card. */
class ProfileTest : AppTest() {
    /**
     * The login defaults to employee 1003's number. The cast makes a wrong screen fail at once.
     */
    private fun openProfile(login: String = "9876543212"): ProfileActivity {
        App.loginAs(login)
        val dashboard = App.tap(App.start().activity.findViewById<View>(R.id.nav_my_dash)).activity
        return App.tap(dashboard.findViewById<View>(R.id.cardViewMyProfile)).activity as ProfileActivity
    }

    @Test
    fun profileCardShowsMyProfile() {
        openProfile()
        // follow() lets the loaded data reach the screen before its texts are read.
        val screen = App.follow()
        // The whole log is the failure message if no empaboutme call returned 200.
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/employee/empaboutme -> 200") })
        // Name, designation, department; the education and the current employment rows.
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Meera Iyer", "Software Engineer", "Engineering",
            "RV College of Engineering", "Example Industries", "Jan 2023-Present")))
    }

    @Test
    fun personalDetailsShowAboutMeAndAddresses() {
        // R.id.B opens Personal, which must have loaded all three lists checked below.
        val screen = App.tap(openProfile().findViewById<View>(R.id.B))
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Bio Data", "Meera", "Iyer", "44 3rd Cross, Indiranagar")))
        assertEquals(screen.toString(), PersonalActivity::class.java, screen.activity.javaClass)
        for (list in listOf("getempallpersonal", "getempalladdress", "getempallcontact"))
            assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/employee/$list -> 200") })
    }

    /** A photo on the employee's record: the profile loads it from the server (the dashboard's own avatar load left out). */
    @Test
    fun profilePhotoIsLoadedFromTheServer() {
        // The photo path is set on employee 1003 before login, so the profile gets it with the
        // employee's data.
        App.server.store.employee(1003)!!.addProperty("imagepath", "uploads/profile/meera.png")
        App.loginAs("9876543212")
        val dashboard = App.tap(App.start().activity.findViewById<View>(R.id.nav_my_dash)).activity
        // Clearing the log once the dashboard is open keeps the dashboard's own avatar load from
        // passing the check.
        App.server.log.clear()
        App.tap(dashboard.findViewById<View>(R.id.cardViewMyProfile))
        // The trailing space in the prefix stops longer paths from matching.
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("GET /uploads/profile/meera.png ") })
    }

    /** The photo button, "Take Photo", the camera's picture: uploaded in the background, stored on the employee. */
    @Test
    fun photoTakenIsUploadedFromTheProfile() {
        val profile = openProfile()
        // These permissions are granted up front so the camera option goes on without a permission
        // prompt.
        shadowOf(App.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        // R.id.q opens a dialog of photo options, and item 0 is taken as "Take Photo".
        val options = App.tap(profile.findViewById<View>(R.id.q)).dialogs.single() as AlertDialog
        options.listView.performItemClick(null, 0, 0)
        // The camera intent is captured, not run. Its result is fed back below, with an 8×8 bitmap
        // under "data".
        val camera = shadowOf(profile).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        val screen = App.follow()
        // The upload stored with area "profile" must have the same path as employee 1003's
        // imagepath.
        val stored = App.server.store.table("uploads").single { it.str("area") == "profile" }
        assertEquals(stored.str("imagepath"), App.server.store.employee(1003)!!.str("imagepath"))
        assertEquals("Completed", screen.toast)
    }
}
