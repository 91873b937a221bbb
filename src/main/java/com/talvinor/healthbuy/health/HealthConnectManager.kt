package com.talvinor.healthbuy.health

import android.content.Context
import android.content.pm.PackageManager

/**
 * The device's health-data service (Health Connect).
 */
object HealthConnectManager {
    private const val HEALTH_CONNECT_PACKAGE = "com.google.android.apps.healthdata"

    /** Whether the Health Connect app is on the device. */
    fun isAvailable(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(HEALTH_CONNECT_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
