/*
 * Stand-in for net.gotev:uploadservice 4.x (see net/gotev/uploadservice/UploadServiceConfig.kt):
 * a multipart/form-data upload of parameters and files.
 */
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import android.webkit.MimeTypeMap
import net.gotev.uploadservice.HttpUploadRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class MultipartUploadRequest(context: Context, serverUrl: String) :
    HttpUploadRequest<MultipartUploadRequest>(context, serverUrl) {
    private class UploadFile(val path: String, val parameterName: String, val remoteName: String, val contentType: String)

    private val files = ArrayList<UploadFile>()

    /**
     * Adds the file at filePath as the part parameterName; fileName and contentType default to the
     * file's own name and the type its extension gives.
     */
    @JvmOverloads
    fun addFileToUpload(
        filePath: String,
        parameterName: String,
        fileName: String? = null,
        contentType: String? = null
    ): MultipartUploadRequest {
        require(filePath.isNotBlank() && parameterName.isNotBlank()) {
            "Please specify valid filePath and parameterName. They cannot be blank."
        }
        val file = File(filePath)
        files += UploadFile(
            filePath, parameterName,
            if (fileName.isNullOrBlank()) file.name else fileName,
            if (contentType.isNullOrBlank()) mimeType(file.name) else contentType
        )
        return this
    }

    override fun body(): RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
        parameters.forEach { (name, value) -> addFormDataPart(name, value) }
        files.forEach {
            // Read here, when startUpload builds the request: what the app handed over is sent, even if it deletes the
            // file next. A file that can't be read now fails when the upload sends it (its retries, then the error).
            val type = it.contentType.toMediaType()
            val bytes = runCatching { File(it.path).readBytes() }.getOrNull()
            addFormDataPart(it.parameterName, it.remoteName, bytes?.toRequestBody(type) ?: File(it.path).asRequestBody(type))
        }
    }.build()

    private fun mimeType(name: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
            ?: "application/octet-stream"
}
