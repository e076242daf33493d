/*
 * Stand-in for net.gotev:uploadservice 4.x (see UploadServiceConfig.kt): an upload over HTTP,
 * with its method, headers and form parameters.
 */
package net.gotev.uploadservice

import android.content.Context
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody

abstract class HttpUploadRequest<B : HttpUploadRequest<B>>(context: Context, serverUrl: String) :
    UploadRequest<B>(context, serverUrl) {
    private val url = serverUrl.toHttpUrl()
    private var method = "POST"
    private val headers = Headers.Builder()
    protected val parameters = ArrayList<Pair<String, String>>()

    /** The request body, built from the parameters and files. */
    protected abstract fun body(): RequestBody

    override fun httpRequest(): Request =
        Request.Builder().url(url).headers(headers.build()).method(method, body()).build()

    fun setMethod(method: String): B {
        this.method = method.uppercase()
        return self()
    }

    /** Throws IllegalArgumentException for a name or value that can't go in an HTTP header. */
    fun addHeader(headerName: String, headerValue: String): B {
        headers.add(headerName, headerValue)
        return self()
    }

    fun addParameter(paramName: String, paramValue: String): B {
        parameters += paramName to paramValue
        return self()
    }
}
