package uploads

import app.storage.SessionPreferences
import hrserver.int
import hrserver.str
import leave.applyWithPhoto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.App
import start.AppTest

/** The leave attachment's upload (ApplySingleDayActivity.onLeaveSubmitted) when the server refuses it. */
class LeaveAttachmentTest : AppTest() {
    @Test
    fun attachmentRefusedOnceTheLoginEndedEndsInError() {
        applyWithPhoto("Family function")
        // The request is saved; before the app hears so and sends the picture, the login is ended elsewhere.
        val store = App.server.store
        val end = System.currentTimeMillis() + 15_000
        while (store.table("leaverequests").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val prefs = SessionPreferences(App.app)
        store.logout(prefs.getLoginInfoId().toInt(), store.employee(1003)!!.int("userid"))
        waitFor { notifications.any { shadowOf(it).contentText == "Error" } }
        assertEquals("Leave Attachment", shadowOf(notifications.single()).contentTitle)
        assertEquals(emptyList<Any>(), store.table("uploads").filter { it.str("area") == "leave" })
    }
}
