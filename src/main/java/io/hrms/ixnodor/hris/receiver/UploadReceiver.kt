package io.hrms.ixnodor.hris.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import net.gotev.uploadservice.l
import net.gotev.uploadservice.n
import net.gotev.uploadservice.s

/**
 * Each event runs the base handling first and is then passed to the delegate.
 */
class UploadReceiver : s() {

    /**
     * Must be set through setDelegate before any event arrives. Every callback dereferences it
     * with !! and throws if it is still null.
     */
    private var delegate: UploadDelegate? = null

    interface UploadDelegate {
        fun onCancelled(context: Context?, uploadInfo: n?)
        fun onSuccess(context: Context?, uploadInfo: n?, serverResponse: l)
        fun onError(exception: Exception)
        fun onStarted(context: Context?, uploadInfo: n?)
        fun onReceived(context: Context?, intent: Intent?)
    }

    /**
     * A null server response throws here, before the delegate is told of the success.
     */
    override fun onCompleted(context: Context?, uploadInfo: n?, serverResponse: l?) {
        super.onCompleted(context, uploadInfo, serverResponse)
        Log.d("Hello",""+serverResponse!!.bodyAsString)
        delegate!!.onSuccess(context, uploadInfo, serverResponse)
    }

    override fun onCancelled(context: Context?, uploadInfo: n?) {
        super.onCancelled(context, uploadInfo)
        delegate!!.onCancelled(context, uploadInfo)
    }

    override fun onProgress(context: Context?, uploadInfo: n?) {
        super.onProgress(context, uploadInfo)
        delegate!!.onStarted(context, uploadInfo)
    }

    /**
     * A null exception throws here instead of reaching onError.
     */
    override fun onError(context: Context?, uploadInfo: n?, serverResponse: l?, exception: Exception?) {
        super.onError(context, uploadInfo, serverResponse, exception)
        delegate!!.onError(exception!!)
    }

    fun setDelegate(delegate: UploadDelegate) {
        this.delegate = delegate
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        delegate!!.onReceived(context, intent)
    }
}
