/*
 * Builds a Retrofit per NetClientConfig on its own OkHttp client, whose connect, read and write
 * limits all equal config.timeoutMillis, and parses bodies with the shared Moshi.
 */
package client

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import net.NetClientConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit clients of the library; [moshi] is the Moshi shared through Koin.
 */
object RetrofitClient {

    /** Kotlin classes are read by reflection (no code generation in this build). */
    @JvmStatic
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @JvmStatic
    fun genRetrofitClient(config: NetClientConfig): Retrofit {
        // A new OkHttpClient on each call, so clients built from different configs share no
        // connection pool.
        val okHttp = OkHttpClient.Builder()
            .connectTimeout(config.timeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(config.timeoutMillis, TimeUnit.MILLISECONDS)
            .writeTimeout(config.timeoutMillis, TimeUnit.MILLISECONDS)
            .build()
        // Retrofit requires a baseUrl ending in "/" and throws while building without it.
        return Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(okHttp)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
