package leave

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.binding.ProfileBinding4
import brireria.BrireRiaFragment
import io.hrms.ixnodor.belritor.view.BelriTorActivity
import io.hrms.ixnodor.dashboard.brireria.view.ShiftDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.App
import start.AppTest

/** Company / HRMS policies: the attendance policy of today's shift, downloaded from My Desk's shift details. */
class PolicyTest : AppTest() {
    @Test
    fun shiftDetailsDownloadTheAttendancePolicy() {
        shadowOf(App.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        App.loginAs("9876543212")
        val desk = App.start().fragments.single { it is BrireRiaFragment }
        val details = App.tap(DataBindingUtil.getBinding<ProfileBinding4>(desk.requireView())!!.clockCard).activity as ShiftDetailsActivity
        App.tap(details.window.decorView, "Download attendance policy")
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/belritor/hrmspolicydocument -> 200") })
        // The server names the document of Meera's shift's policy; the download manager fetches it into Downloads.
        val downloads = shadowOf(App.app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        assertTrue(request.uri.toString(), request.uri.toString().endsWith("uploads/policy/attendance-policy.pdf"))
        assertEquals("Attendance policy file is downloading...", request.description)
        // The policies screen, which nothing starts, opens on its two tabs.
        details.startActivity(Intent(details, BelriTorActivity::class.java))
        val policies = App.follow()
        assertTrue(policies.toString(), policies.texts.containsAll(listOf("Company policies", "HRMS policies")))
    }
}
