/*
 * Lets OkHttp resend a 401 request once RefreshHandler supplies a token; a null token makes OkHttp
 * return the 401 to the caller.
 */
package com.talvinor.healthbuy.network.utils

import android.content.Context
import android.util.Log
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(private val context: Context) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        Log.e("HBTokenAuthenticator", "authenticate $response")
        val newToken = RefreshHandler(context).refreshTokenAction(response)
        return newToken?.let {
            // header() replaces the interceptor's values, so the resent request carries a
            // form-encoded Content-Type and a fixed zh-TW language instead of the device locale.
            response.request.newBuilder()
                .header("Content-Type","application/x-www-form-urlencoded")
                .header("Accept","application/json")
                .header("Accept-Language","zh-TW")
                .header("Authorization","bearer $it")
                .build()
        }
    }
}
