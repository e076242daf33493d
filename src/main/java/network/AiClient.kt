/*
 * Builds Retrofit service proxies over one shared OkHttp client with a 120-second connect timeout
 * and basic request logging, converting bodies with Gson.
 */
package network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class AiClient {
    companion object {

        private val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

        private val httpClient = OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()

        private val retrofitBuilder = Retrofit.Builder()
            .baseUrl("ConstantKey.AI_BASE_URL")
            .addConverterFactory(GsonConverterFactory.create())

        /**
         * Each call builds a new Retrofit from the shared builder, but every service reuses the
         * same OkHttp client and its connection pool.
         */
        fun <S> createService(serviceClass: Class<S>): S {
            return retrofitBuilder.client(httpClient).build().create(serviceClass)
        }
    }
}
