/*
 * Turns a failed response into a bearer token for OkHttp. A 401 triggers a blocking SAS token
 * request, using a guest client-credentials grant or the stored refresh token, and saves the new
 * tokens to preferences. A 403 marks the account frozen and yields null, and any other code
 * returns the stored token. Failed refreshes post a login error status to HealthBuyRepository.
 */
package com.talvinor.healthbuy.network.utils

import android.content.Context
import android.util.Log
import com.talvinor.healthbuy.mainactivity.MainLoginError
import com.talvinor.healthbuy.mainactivity.MainLoginStatus
import com.talvinor.healthbuy.network.service.SasTokenService
import com.talvinor.healthbuy.repository.HealthBuyPreferences
import com.talvinor.healthbuy.repository.HealthBuyRepository
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Response

class RefreshHandler(val context: Context) {

    fun refreshTokenAction(response: Response) : String? {
        Log.i("HBRefreshHandler", "refreshTokenAction url=${response.request.url} code=${response.code}")
        // TokenAuthenticator only passes 401s, since OkHttp calls an authenticator for those; the
        // 403 and other branches are reached from TokenInterceptor, which passes any non-401
        // response.
        return when (response.code) {
            // Guest users get a new client-credentials token; everyone else uses the stored
            // refresh token. One refresh runs at a time, so a later one reads the token that an
            // earlier one stored.
            401 -> synchronized(RefreshHandler::class) {
                val userType = HealthBuyRepository.getInstance(context).getUserType()
                if (userType == "Guest") refreshGuestViaSas() else refreshViaSas()
            }
            403 -> {
                val userType = HealthBuyRepository.getInstance(context).getUserType()
                // "google" and "facebook" get their own status and any other user type gets
                // AC_ERROR; signalReloginRequired uses the same mapping.
                val errorStatus = if (userType ==  "google") MainLoginStatus.GOOGLE_ERROR else if (userType ==  "facebook") MainLoginStatus.FACEBOOK_ERROR else MainLoginStatus.AC_ERROR
                HealthBuyRepository.getInstance(context).setLoginStatus(MainLoginError(errorStatus,HBErrorCode.USER_HAS_BEEN_FROZEN))
                // Null tells the authenticator not to retry the request.
                null
            }
            else -> HealthBuyPreferences.getInstance(context).getAccessToken()
        }
    }

    private fun refreshViaSas(): String? {
        val pref = HealthBuyPreferences.getInstance(context)
        val refreshToken = pref.getSasRefreshToken()
        // Without a refresh token there is nothing to exchange, so the user is sent to log in
        // again.
        if (refreshToken.isEmpty()) {
            Log.w("HBRefreshHandler", "no SAS refresh token stored; forcing re-login")
            signalReloginRequired()
            return null
        }
        var newToken: String? = null
        // The latch turns the asynchronous call into a blocking one, because the authenticator
        // must return the token on this thread.
        val latch = CountDownLatch(1)
        SasTokenService.create()
            .refreshToken(
                "refresh_token",
                refreshToken,
                HealthBuyRepository.getSasClientId(),
                HealthBuyRepository.getSasClientSecret()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { resp ->
                    pref.setAccessToken(resp.accessToken, resp.expiresIn)
                    // Keeps the old refresh token when the reply carries no new one.
                    resp.refreshToken?.let { pref.setSasRefreshToken(it) }
                    newToken = resp.accessToken
                    latch.countDown()
                },
                { error ->
                    Log.e("HBRefreshHandler", "SAS token refresh failed: ${error.message}")
                    signalReloginRequired()
                    latch.countDown()
                }
            )
        // Waits at most 10 seconds; on timeout it returns null without posting a login error, and
        // a reply arriving later still stores its tokens.
        latch.await(10, TimeUnit.SECONDS)
        return newToken
    }

    private fun refreshGuestViaSas(): String? {
        val pref = HealthBuyPreferences.getInstance(context)
        var newToken: String? = null
        val latch = CountDownLatch(1)
        SasTokenService.create()
            .guestToken(
                "client_credentials",
                HealthBuyRepository.getSasGuestClientId(),
                HealthBuyRepository.getSasGuestClientSecret(),
                "guest"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { resp ->
                    pref.setAccessToken(resp.accessToken, resp.expiresIn)
                    // Guest grants store no refresh token, so each 401 requests a fresh guest
                    // token.
                    newToken = resp.accessToken
                    latch.countDown()
                },
                { error ->
                    Log.e("HBRefreshHandler", "SAS guest token refresh failed: ${error.message}")
                    signalReloginRequired()
                    latch.countDown()
                }
            )
        latch.await(10, TimeUnit.SECONDS)
        return newToken
    }

    private fun signalReloginRequired() {
        val userType = HealthBuyRepository.getInstance(context).getUserType()
        val errorStatus = when (userType) {
            "google" -> MainLoginStatus.GOOGLE_ERROR
            "facebook" -> MainLoginStatus.FACEBOOK_ERROR
            else -> MainLoginStatus.AC_ERROR
        }
        // Posts the login error with a null error code, unlike the frozen-account case, which
        // carries USER_HAS_BEEN_FROZEN.
        HealthBuyRepository.getInstance(context).setLoginStatus(MainLoginError(errorStatus, null))
    }
}
