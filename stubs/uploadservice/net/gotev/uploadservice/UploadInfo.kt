/*
 * Stand-in for net.gotev:uploadservice 3.x (see UploadServiceBroadcastReceiver.kt): the state of
 * an upload as the 3.x receiver reports it.
 */
package net.gotev.uploadservice

class UploadInfo(info: net.gotev.uploadservice.data.UploadInfo) {
    val uploadId = info.uploadId
    val uploadedBytes = info.uploadedBytes
    val totalBytes = info.totalBytes
    val progressPercent = info.progressPercent
}
