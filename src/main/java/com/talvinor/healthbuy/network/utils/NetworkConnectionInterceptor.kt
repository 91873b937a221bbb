/*
 * Stops a request before it goes out when the device reports no internet-capable active network,
 * throwing NoInternetException; otherwise it passes the request on unchanged.
 */
package com.talvinor.healthbuy.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.talvinor.healthbuy.network.NoInternetException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(val application: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvailable()) {
            throw NoInternetException("Now Internet Not Connected")
        }
        Log.i("HBInterceptor", "checking internet connection....true")
        return chain.proceed(chain.request())
    }

    // Check that the active network offers internet capability
    private fun isInternetAvailable(): Boolean {
        Log.w("HBInterceptor", "checking internet connection....")
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // Tests only that the network claims internet capability, not that a server is reachable;
        // a captive portal still passes.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
