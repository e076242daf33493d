/*
 * Renews the bearer token in the background. doWork builds a JSON body from values in FormState
 * and hands it to RefreshTokenRequester. The requester's listener either stores the new token data
 * in SessionPreferences and schedules the next refresh, or logs the user out on one specific error
 * code. doWork returns success once sendRequest returns, independent of what the listener later
 * reports.
 */
package io.hrms.ixnodor.workers

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.approval2.RefreshTokenListener
import app.approval2.RefreshTokenRequester
import app.approval2.SessionManager
import com.google.gson.JsonObject
import session.FormState
import app.storage.SessionPreferences
import app.text.AppUtils

class RefreshBearerTokenWorker(private val context: Context, private val workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        Log.d("RefreshBearerToken", "doWork")

        // Build the request with the login id and the refresh token
        val requestJsonObject = buildRequestParams()

        // Request a new bearer token
        refreshBearerToken(requestJsonObject)
        return Result.success()
    }

    /**
     * The values are read when the job runs, so they reflect whatever FormState holds at that
     * moment: attachment is sent as logininfoid and subject as refreshtoken.
     */
    fun buildRequestParams(): JsonObject {
        return JsonObject().apply {
            addProperty("logininfoid", FormState.attachment)
            addProperty("refreshtoken", FormState.subject)
        }
    }

    /**
     * Gives the anonymous listener below the worker's constructor context.
     */
    fun getContext():Context{
        return context
    }

    fun refreshBearerToken(requestparam:JsonObject){
        val requestTokenRequester = RefreshTokenRequester()
        val resultListener = object : RefreshTokenListener {
            override fun onSuccess() {
                val sessionPreferences = SessionPreferences(getContext())
                // The mapping is source to the access token, leaveType to the formatted expiry,
                // endTime to the before-expired value and startTime to expires-in. Scheduling the
                // next refresh after storing these keeps the refresh chain going.
                sessionPreferences.setAccessToken(FormState.source)
                sessionPreferences.setFormattedExpiredAt(FormState.leaveType)
                sessionPreferences.setBeforeExpired(FormState.endTime)
                sessionPreferences.setExpireIn(FormState.startTime)
                AppUtils.scheduleTokenRefresh(getContext())
            }

            override fun onError(message:String,errorNumber:String) {
                val sessionManager = SessionManager(getContext())
                // Only E2520 ends the session. Any other error is ignored here, which leaves the
                // stored token as it was and schedules no further refresh.
                if (errorNumber == "E2520") {
                    sessionManager.logoutAndRedirect()
                }
            }
        }
        // The listener is attached before sendRequest so that the request's outcome is delivered
        // to it.
        requestTokenRequester.setResultListener(resultListener)
        requestTokenRequester.sendRequest(requestparam)
    }
}
