/*
 * Stand-in for net.gotev:uploadservice 4.x (see net/gotev/uploadservice/UploadServiceConfig.kt):
 * the errors an upload ends with besides those of the connection.
 */
package net.gotev.uploadservice.exceptions

import net.gotev.uploadservice.network.ServerResponse

/** The server answered with an error code; its answer is in serverResponse. */
class UploadError(val serverResponse: ServerResponse) : Throwable("Upload error")

/** The upload was stopped (UploadService.stopUpload). */
class UserCancelledUploadException : Throwable("User cancelled upload")
