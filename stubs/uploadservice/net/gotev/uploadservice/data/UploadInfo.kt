/*
 * Stand-in for net.gotev:uploadservice 4.x (see net/gotev/uploadservice/UploadServiceConfig.kt):
 * the state of an upload as its observers see it.
 */
package net.gotev.uploadservice.data

import java.io.Serializable

data class UploadInfo @JvmOverloads constructor(
    val uploadId: String,
    val startTime: Long = 0,
    val uploadedBytes: Long = 0,
    val totalBytes: Long = 0,
    val numberOfRetries: Int = 0
) : Serializable {
    val progressPercent: Int
        get() = if (totalBytes <= 0) 0 else (uploadedBytes * 100 / totalBytes).toInt()
}
