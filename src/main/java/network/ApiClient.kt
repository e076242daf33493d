package network

import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.MyApplication
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit

class ApiClient {
    companion object {
        /**
         * Interceptors run in the order they are added. AuthInterceptor therefore sees each
         * response after the logging interceptor has passed it back.
         */
        private val httpClient = OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(MyApplication.getInstance()))
            .addInterceptor(HttpLoggingInterceptor()) // optional logging
            .build()

        /**
         * The converter uses the Gson instance from GsonBuilder instead of a default one, so its settings
         * apply to every request and response.
         */
        private val retrofitBuilder =
            Retrofit.Builder().baseUrl(AppConfig.apiKey)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))

        fun <S> createService(serviceClass: Class<S>): S {
            return retrofitBuilder.client(httpClient).build().create(serviceClass)
        }
    }
}
