/*
 * Builds a multipart POST upload with the gotev upload service library, carrying one file, an
 * authorization header, an employee parameter and a notification for each upload state.
 * createUploadRequest chains the settings and returns the request without starting it. Each
 * upload's notification config is built by buildNotificationConfig from that upload's id, so its
 * cancel action targets that upload. If building throws, a toast shows the message and null is
 * returned.
 */
package app.approval2

import android.content.Context
import android.graphics.Color
import android.widget.Toast
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.MyApplication
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.receiver.NotificationActions
import net.gotev.uploadservice.data.UploadNotificationAction
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import session.FormState

class UploadRequestBuilder(
    private val context: Context,
    private val title: String
) {




    /**
     * The pending intent uses the upload id's hashCode as its request code and also carries the id
     * itself.
     */
    private fun buildNotificationConfig(uploadId: String): UploadNotificationConfig {
        // the cancel action is shared by every status
        val actions = ArrayList<UploadNotificationAction>(1)
        actions.add(
            UploadNotificationAction(
                R.drawable.ic_cancel_upload,
                "Cancel",
                NotificationActions.createCancelPendingIntent(context, uploadId.hashCode(), uploadId)
            )
        )
        // The four status configs are passed in the library's order: progress, success, error and
        // cancelled. They differ only in message and color. The cancelled config omits the last
        // argument and so takes the constructor's default.
        return UploadNotificationConfig(
            MyApplication.notificationChannelId,
            true,
            UploadNotificationStatusConfig(
                title,
                "Uploading",
                R.drawable.ic_notify,
                Color.BLUE,
                null,
                null,
                actions,
                true,
                false
            ),
            UploadNotificationStatusConfig(
                title,
                "Success",
                R.drawable.ic_notify,
                Color.GREEN,
                null,
                null,
                actions,
                true,
                false
            ),
            UploadNotificationStatusConfig(
                title,
                "Error",
                R.drawable.ic_notify,
                Color.RED,
                null,
                null,
                actions,
                true,
                false
            ),
            UploadNotificationStatusConfig(
                title,
                "Cancelled",
                R.drawable.ic_notify,
                Color.YELLOW,
                null,
                null,
                actions,
                true
            )
        )
    }

    /**
     * Creates an upload request.
     * @param serverUrl server url.
     * @param filePath absolute path to the file you want to upload.
     * @param paramName file name sent with the file part.
     * @param uploadID id of the upload.
     * */
    fun createUploadRequest(
        serverUrl: String,
        filePath: String,
        paramName: String?,uploadID:String
    ): MultipartUploadRequest? {
        return try {
            // The file goes in part "file", with paramName as its file name; a null paramName is
            // passed through to the library. setMaxRetries(2) allows two retries after a failed
            // attempt.
            val uploadRequest = MultipartUploadRequest(context, serverUrl)
                .setMethod("POST")
                .setUploadID(uploadID)
                .addHeader("Content-Type", AppConfig.contentTypeMultipart)
                .addHeader("Authorization", FormState.source)
                .addParameter("employeeid", FormState.employeeName)
                .addFileToUpload(filePath, "file", paramName)
                .setNotificationConfig { _, uploadId ->
                    buildNotificationConfig(uploadId)
                }
                .setMaxRetries(2)

            uploadRequest
        } catch (exc: Exception) {
            // "" + turns a null message into the text "null" instead of failing.
            Toast.makeText(context, "" + exc.message, Toast.LENGTH_SHORT).show()
            null
        }
    }
}
