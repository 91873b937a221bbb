package com.talvinor.healthbuy.network.utils

import android.content.Context
import android.util.Log
import com.talvinor.healthbuy.repository.HealthBuyRepository
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            Log.e("HBRefreshInterceptor","<-- HTTP FAILED: $e")
            // Rethrown so the failure still reaches the caller after it is logged.
            throw e
        }

        Log.e("HBRefreshInterceptor","<-- ${response.code}${if (response.message.isEmpty()) "" else " " + response.message} ${response.request.url}" )
        // Stores 200 when the handler yields a non-empty token, otherwise 401. A 401 reaching this
        // point was already refused after the authenticator's retry, so it is stored as is.
        HealthBuyRepository.getInstance(context).setCurrentTokenHeadResult(response.takeIf { it.code != 401 }?.let { RefreshHandler(context).refreshTokenAction(it) }?.takeIf { it.isNotEmpty() }?.let {
            200 } ?: 401)
        return response
    }
}
