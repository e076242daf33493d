/*
 * Checks the behaviour that the app's uploads depend on. Some tests build requests with
 * UploadRequestBuilder and watch them through the Events observer or an UploadReceiver. Others
 * drive the lifecycle of a hand-made owner, or use the notification's Cancel action. One test
 * posts straight to the test server with OkHttp and checks its status codes and the files it
 * serves. Before each test, login() puts employee 1002's server token in FormState.source. The
 * upload requests rely on that token, and the direct posts reuse it as their Authorization header.
 */
package uploads

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.approval2.UploadRequestBuilder
import app.beacon2.BeaconViewModel
import app.text.AppUtils
import com.google.gson.JsonObject
import hrserver.str
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.hris.receiver.UploadReceiver
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.ServerResponse
import net.gotev.uploadservice.UploadInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.FormState
import start.App
import start.AppTest
import java.io.File

/** The rules the uploads rest on: the library stand-in's retries, cancel, observers and receivers, and the server's checks. */
class UploadRulesTest : AppTest() {
    /**
     * A lifecycle owner that the tests move by hand. createUnsafe skips the main-thread check, and
     * the owner starts RESUMED, so subscribed observers receive events at once.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }
    private val events = Events()
    /**
     * This is a getter, so each use rewrites a 4096-byte file and returns it.
     */
    private val photo get() = File(AppConfig.storagePath, "photo.jpg").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
    /**
     * Also rebuilt from AppConfig on each use, with 101/1002/ appended.
     */
    private val drive get() = AppConfig.apiKey + AppConfig.driveUploadPath + "101/1002/"

    /** Ravi (1002) logged in, as the splash screen leaves FormState. */
    @Before
    fun login() {
        val store = App.server.store
        // Logs employee 1002 in on the server and keeps only the token field of the reply.
        FormState.source = store.tokenJson(store.login(store.employee(1002)!!)).str("token")!!
        FormState.employeeName = "1002"
    }

    /**
     * The !! fails the test at once if the builder returns null.
     */
    private fun upload(url: String, path: String, id: String) =
        UploadRequestBuilder(App.app, "File Upload").createUploadRequest(url, path, "photo.jpg", id)!!

    @Test
    fun builderRefusesAnUrlWithoutScheme() {
        // A URL without a scheme gives null and a toast instead of a request. The toast carries
        // the URL parser's message.
        assertNull(UploadRequestBuilder(App.app, "File Upload").createUploadRequest("uploads/x", photo.path, null, "u1"))
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Expected URL scheme"))
    }

    @Test
    fun missingFileIsRetriedTwiceThenFails() {
        // No file exists at this path, so every attempt fails. The regex expects the error to name
        // the file and to come after 2 retries.
        upload(drive, AppConfig.storagePath + "gone.jpg", "u2").subscribe(App.app, owner, events)
        waitFor { "completed" in events.seen }
        assertTrue(events.seen.toString(), events.seen[0].matches(Regex("error .*gone.jpg.* after 2 retries")))
        assertEquals("Error", shadowOf(notifications.single()).contentText)
    }

    @Test
    fun cancelInTheNotificationStopsTheUpload() {
        upload(drive, AppConfig.storagePath + "gone.jpg", "u3").subscribe(App.app, owner, events)
        waitFor { notifications.isNotEmpty() }
        // The Cancel action is fired while the upload is still retrying the missing file. The
        // cancel then ends the upload as an error, and the notification reads Cancelled.
        notifications.single().actions.single { it.title == "Cancel" }.actionIntent.send()
        waitFor { "completed" in events.seen }
        assertTrue(events.seen[0], events.seen[0].startsWith("error User cancelled upload"))
        assertEquals("Cancelled", shadowOf(notifications.single()).contentText)
    }

    @Test
    fun uploadEndedWhilePausedIsReportedOnResume() {
        // At STARTED the observer gets no events, so the whole upload runs without being seen.
        // Back at RESUMED it receives only onCompletedWhileNotObserving, recorded as missed. The
        // server still stores the file.
        owner.registry.currentState = Lifecycle.State.STARTED
        upload(drive, photo.path, "u4").subscribe(App.app, owner, events)
        // The upload counts as ended once its id has left UploadService.taskList.
        waitFor { "u4" !in UploadService.taskList }
        owner.registry.currentState = Lifecycle.State.RESUMED
        assertEquals(listOf("missed"), events.seen)
        assertEquals(1, App.server.store.table("uploads").count { it.str("area") == "drive" })
    }

    @Test
    fun uploadReceiverGetsTheEventsThe3xWay() {
        val seen = mutableListOf<String>()
        // The receiver hears the upload through broadcasts, not through an observer. The first
        // event it records must come from onStarted, noted as progress.
        val receiver = UploadReceiver().apply {
            setDelegate(object : UploadReceiver.UploadDelegate {
                override fun onCancelled(context: Context?, uploadInfo: UploadInfo?) { seen += "cancelled" }
                override fun onSuccess(context: Context?, uploadInfo: UploadInfo?, serverResponse: ServerResponse) { seen += "success ${serverResponse.httpCode}" }
                override fun onError(exception: Exception) { seen += "error" }
                override fun onStarted(context: Context?, uploadInfo: UploadInfo?) { seen += "progress" }
                override fun onReceived(context: Context?, intent: Intent?) {}
            })
            register(App.app)
        }
        upload(drive, photo.path, "u5").startUpload()
        waitFor { "success 200" in seen }
        // Unregistering before the asserts stops later broadcasts from changing seen.
        receiver.unregister(App.app)
        assertEquals("progress", seen.first())
    }

    @Test
    fun serverChecksTheUploadsAndServesTheFiles() {
        val http = OkHttpClient()
        // Posts a multipart form with employeeid and, unless withFile is false, a small PDF part.
        // It returns only the HTTP status.
        fun post(path: String, auth: String, withFile: Boolean = true): Int {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("employeeid", "1002").apply {
                if (withFile) addFormDataPart("file", "a.pdf", "%PDF".toByteArray().toRequestBody("application/pdf".toMediaType()))
            }.build()
            return http.newCall(Request.Builder().url(App.server.baseUrl + path).header("Authorization", auth).post(body).build())
                .execute().use { it.code }
        }
        // A bad token gives 401. A missing file part, or leave id 999 that has no row, gives 500.
        assertEquals(401, post("api/employee/uploademployeefiles", "nobody"))
        assertEquals(500, post("api/employee/uploademployeefiles", FormState.source, withFile = false))
        assertEquals(500, post("api/subscription/leavesupload/999", FormState.source))
        val leave = App.server.store.insert("leaverequests", "leaverequestid", JsonObject())
        // Against a real leave row the upload succeeds, and the row's attachmenturl becomes the
        // stored file's path.
        assertEquals(200, post("api/subscription/leavesupload/${leave.str("leaverequestid")}", FormState.source))
        val path = App.server.store.table("uploads").single { it.str("area") == "leave" }.str("imagepath")
        assertEquals(path, leave.str("attachmenturl"))
        // The stored path is served back with the uploaded bytes and the content type sent.
        http.newCall(Request.Builder().url(App.server.baseUrl + path).build()).execute().use {
            assertEquals("application/pdf", it.header("Content-Type"))
            assertEquals("%PDF", it.body!!.string())
        }
        // An unknown file under uploads gives 500.
        assertEquals(500, http.newCall(Request.Builder().url(App.server.baseUrl + "uploads/drive/none.pdf").build()).execute().code)
    }

    @Test
    fun beaconReachesTheServerAndAnalyticsRunsOffline() {
        // The beacon reaches the server asynchronously, so the test waits for the beacons table.
        // The analytics track call only has to return without network.
        BeaconViewModel().beacon("hris", "profile-main")
        waitFor { App.server.store.table("beacons").isNotEmpty() }
        val beacon = App.server.store.table("beacons").single()
        assertEquals("hris", beacon.str("ap"))
        assertEquals("profile-main", beacon.str("so"))
        AppUtils.getFetchInstance(App.app).track("upload-test")
    }
}
