package uploads

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.approval2.UploadRequestBuilder
import com.squareup.picasso.Picasso
import hrserver.str
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.MyApplication
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import session.AppSettings
import session.FormState
import start.App
import start.AppTest
import java.io.File
import java.time.Duration

/** What an upload reports to its observer, in order. */
class Events : RequestObserverDelegate {
    val seen = mutableListOf<String>()
    var error: Throwable? = null
    override fun onProgress(context: Context, uploadInfo: UploadInfo) { seen += "progress" }
    override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) { seen += "success" }
    override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
        error = exception
        seen += "error ${exception.message} after ${uploadInfo.numberOfRetries} retries"
    }
    override fun onCompleted(context: Context, uploadInfo: UploadInfo) { seen += "completed" }
    override fun onCompletedWhileNotObserving() { seen += "missed" }
}

/** Runs the main looper until done (uploads run on their own threads and report through it). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    assertTrue("timed out", done())
}

val notifications get() = shadowOf(App.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

/** The jobs: a profile photo uploaded in the background, stored and shown back; an upload the server refuses. */
class UploadTest : AppTest() {
    /** Ravi (1002) uploads a photo from the dashboard, as the profile screen does (ProfileActivity.uploadProfilePhoto). */
    private fun uploadPhoto(token: String? = null): Events {
        App.loginAs("ravi.kumar@example.com")
        val screen = App.start().activity as AppCompatActivity
        token?.let { FormState.source = it }
        val photo = File(AppConfig.storagePath, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val url = AppConfig.apiKey + AppConfig.profileUploadPath +
            listOf(FormState.approver, FormState.code, FormState.employeeName, FormState.priority).joinToString("/")
        val events = Events()
        UploadRequestBuilder(screen, "Profile Upload").createUploadRequest(url, photo.path, photo.name, "photo-1")!!
            .subscribe(screen, screen, events)
        waitFor { "completed" in events.seen }
        return events
    }

    @Test
    fun profilePhotoIsStoredWithItsRequestAndShownBack() {
        val events = uploadPhoto()
        assertEquals(listOf("success", "completed"), events.seen.takeLast(2))
        val stored = App.server.store.table("uploads").single { it.str("area") == "profile" }
        assertEquals("photo.png", stored.str("originalname"))
        assertEquals("1002", stored.getAsJsonObject("params").str("employeeid"))
        assertEquals("1002", stored.getAsJsonObject("fields").str("employeeid"))
        assertEquals(stored.str("imagepath"), App.server.store.employee(1002)!!.str("imagepath"))
        // The notification on MyApplication's channel ends in the builder's success state.
        val notification = notifications.single()
        assertEquals(MyApplication.notificationChannelId, notification.channelId)
        assertEquals("Profile Upload", shadowOf(notification).contentTitle)
        assertEquals("Success", shadowOf(notification).contentText)
        // The app started again shows it: the dashboard's profile fetch gives its path, Picasso loads it from the server.
        // (Picasso's own provider, which gives Picasso.get() its context on a device, is in a library manifest not merged here.)
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(App.app).build()) }
        App.start()
        assertEquals(AppConfig.authKey + stored.str("imagepath"), AppSettings.locale)
        assertTrue(App.server.log.toString(), "GET /${stored.str("imagepath")} -> 200" in App.server.log)
    }

    @Test
    fun uploadTheServerRefusesEndsInError() {
        val events = uploadPhoto(token = "expired")
        assertEquals(listOf("error Upload error after 0 retries", "completed"), events.seen.takeLast(2))
        assertEquals(401, (events.error as UploadError).serverResponse.code)
        assertTrue(App.server.store.table("uploads").none { it.str("area") == "profile" })
        assertEquals("Error", shadowOf(notifications.single()).contentText)
    }
}
