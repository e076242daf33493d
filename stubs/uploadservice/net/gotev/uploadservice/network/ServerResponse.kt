/*
 * Stand-in for net.gotev:uploadservice 4.x (see net/gotev/uploadservice/UploadServiceConfig.kt):
 * the server's answer to an upload.
 */
package net.gotev.uploadservice.network

import java.io.Serializable

class ServerResponse(val code: Int, val body: ByteArray, val headers: LinkedHashMap<String, String>) : Serializable {
    /** 2xx and 3xx answers count as a successful upload. */
    val isSuccessful: Boolean
        get() = code in 200..399
}
