/*
 * Builds the OkHttpClient: an inline interceptor stamps JSON, language and bearer headers on each
 * request, then a connectivity check and a body logger run. A 401 goes to TokenAuthenticator for a
 * token refresh. The caller chooses whether TokenInterceptor is added last, where it sees the
 * final response after any authenticator retry.
 */
package com.talvinor.healthbuy.network.utils

import android.content.Context
import com.talvinor.healthbuy.repository.HealthBuyPreferences
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HbOkHttpClient {
    /**
     * OkHttpClient builder
     */
    class Builder(context: Context) {
        private val mContext = context

        /**
         * 建立HbOkHttpClienter
         */
        fun build(needRefreshInterceptor: Boolean) : OkHttpClient {
            val loggingInterceptor = HttpLoggingInterceptor()

            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // Keep the bearer token out of the request logs
            loggingInterceptor.redactHeader("Authorization")

            val okHttpClient =  OkHttpClient.Builder()
                .addInterceptor{
                    val request = it.request()
                    val loadUrl = request.url
                    val lang = Locale.getDefault().toLanguageTag()
                    // Read on every request, so a token stored by a refresh applies to the next
                    // call without rebuilding the client.
                    val accessToken = HealthBuyPreferences.getInstance(mContext).getAccessToken()
                    val requestBuilder = request.newBuilder().url(loadUrl)
                    requestBuilder.let {
                        it.addHeader("Content-Type","application/json")
                        it.addHeader("Accept","application/json")
                    }
                    return@addInterceptor it.proceed(
                        requestBuilder.addHeader("Accept-Language",lang).addHeader("Authorization", "bearer $accessToken").build()
                    )
                }
                .addInterceptor(NetworkConnectionInterceptor(mContext))
                .addInterceptor(loggingInterceptor)
                .authenticator(TokenAuthenticator(mContext))
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)

            if (needRefreshInterceptor)
                okHttpClient.addInterceptor(TokenInterceptor(mContext))

            return okHttpClient.build()
        }

    }
}
