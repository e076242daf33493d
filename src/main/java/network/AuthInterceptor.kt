/*
 * Watches each response passing through an OkHttp client and ends the session when the server
 * answers 401.
 */
package network

import android.content.Context
import app.approval2.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val context: Context) : Interceptor {
    private var session = SessionManager(context)

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val response = chain.proceed(original)

        // Check for unauthorized response
        if (response.code == 401) {
            // The 401 response is still returned to the caller afterwards, and the request is not
            // retried.
            session.logoutAndRedirect()
        }

        return response
    }
}
