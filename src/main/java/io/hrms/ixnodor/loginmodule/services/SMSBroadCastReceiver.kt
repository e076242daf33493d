package io.hrms.ixnodor.loginmodule.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast for the OTP screen and hands the listener the first
 * four-digit code of the message, or tells it that retrieval timed out or failed. The screen
 * registers it itself and keeps the registered flag, so it is never registered twice.
 */
class SMSBroadCastReceiver : BroadcastReceiver() {

    private var listener: OtpListener? = null
    private var registered = false

    fun setListener(listener: OtpListener) {
        this.listener = listener
    }

    fun isRegistered(): Boolean = registered

    fun setRegistered(registered: Boolean) {
        this.registered = registered
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                val otp = Regex("\\d{4}").find(message)?.value
                if (otp != null) listener?.onOtpReceived(otp) else listener?.onFailure("No OTP in the message")
            }
            CommonStatusCodes.TIMEOUT -> listener?.onOtpTimeout()
            else -> listener?.onFailure(status.statusMessage)
        }
    }

    interface OtpListener {
        fun onOtpReceived(message: String?)
        fun onOtpTimeout()
        fun onFailure(s: String?)
    }
}
