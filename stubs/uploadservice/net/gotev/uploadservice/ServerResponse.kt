/*
 * Stand-in for net.gotev:uploadservice 3.x (see UploadServiceBroadcastReceiver.kt): the server's
 * answer as the 3.x receiver reports it.
 */
package net.gotev.uploadservice

class ServerResponse(response: net.gotev.uploadservice.network.ServerResponse) {
    val httpCode = response.code
    val body: ByteArray = response.body
    val bodyAsString: String
        get() = String(body)
}
