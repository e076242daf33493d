/*
 * Sends request parameters through a new RefreshTokenRequester on each submit and passes the
 * outcome to the view. Success calls onTokenSaved, and failure passes the message and exception
 * text to onError.
 */
package app.hrms.presenter

import android.util.Log
import request.detail.RequestView
import app.approval2.RefreshTokenListener
import app.approval2.RefreshTokenRequester
import com.google.gson.JsonObject

class RequestPresenter (val view: RequestView) {

    fun submit(requestParams: JsonObject){
        val refreshTokenRequester = RefreshTokenRequester()
        // The listener is attached before sendRequest so that the result has somewhere to go.
        refreshTokenRequester.setResultListener(object : RefreshTokenListener {
            override fun onSuccess() {
                view.onTokenSaved()

            }
            override fun onError(message: String, exception: String) {
                view.onError(message,exception)
                Log.d("messagee",message)
            }

        })

        refreshTokenRequester.sendRequest(requestParams)

    }
}
