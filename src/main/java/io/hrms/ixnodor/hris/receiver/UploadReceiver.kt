/*
 * Receives upload status broadcasts from the gotev upload service and relays each one to a single
 * delegate set through setDelegate. Every override lets the base class run first and then forwards
 * to the delegate. setDelegate must therefore be called before any broadcast arrives, or the !!
 * calls throw.
 */
package io.hrms.ixnodor.hris.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import net.gotev.uploadservice.ServerResponse
import net.gotev.uploadservice.UploadInfo
import net.gotev.uploadservice.UploadServiceBroadcastReceiver

class UploadReceiver : UploadServiceBroadcastReceiver() {

    private var delegate: UploadDelegate? = null

    interface UploadDelegate {
        fun onCancelled(context: Context?, uploadInfo: UploadInfo?)
        fun onSuccess(context: Context?, uploadInfo: UploadInfo?, serverResponse: ServerResponse)
        fun onError(exception: Exception)
        fun onStarted(context: Context?, uploadInfo: UploadInfo?)
        fun onReceived(context: Context?, intent: Intent?)
    }

    override fun onCompleted(context: Context?, uploadInfo: UploadInfo?, serverResponse: ServerResponse?) {
        super.onCompleted(context, uploadInfo, serverResponse)
        // Logs the response body under the tag Hello. A null serverResponse throws here before the
        // delegate is told.
        Log.d("Hello",""+serverResponse!!.bodyAsString)
        delegate!!.onSuccess(context, uploadInfo, serverResponse)
    }

    override fun onCancelled(context: Context?, uploadInfo: UploadInfo?) {
        super.onCancelled(context, uploadInfo)
        delegate!!.onCancelled(context, uploadInfo)
    }

    override fun onProgress(context: Context?, uploadInfo: UploadInfo?) {
        super.onProgress(context, uploadInfo)
        // Progress broadcasts are forwarded as onStarted, so the delegate may see onStarted many
        // times for one upload.
        delegate!!.onStarted(context, uploadInfo)
    }

    override fun onError(context: Context?, uploadInfo: UploadInfo?, serverResponse: ServerResponse?, exception: Exception?) {
        super.onError(context, uploadInfo, serverResponse, exception)
        // Only the exception reaches the delegate, and a null exception throws.
        delegate!!.onError(exception!!)
    }

    fun setDelegate(delegate: UploadDelegate) {
        this.delegate = delegate
    }

    /**
     * The base class handles the broadcast first, so for the same broadcast the delegate gets the
     * matching status callback before onReceived.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        delegate!!.onReceived(context, intent)
    }
}
