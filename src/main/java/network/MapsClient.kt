/*
 * Creates Retrofit services for a maps endpoint, sharing one OkHttp client with a 120-second
 * connect timeout, basic logging and Gson conversion.
 */
package network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class MapsClient {
    companion object {

        private val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

        private val httpClient = OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()

        private val retrofitBuilder = Retrofit.Builder()
            .baseUrl(System.getProperty("hrms.maps.url", "https://maps.googleapis.com/"))
            .addConverterFactory(GsonConverterFactory.create())

        fun <S> createService(serviceClass: Class<S>): S {
            return retrofitBuilder.client(httpClient).build().create(serviceClass)
        }
    }
}
