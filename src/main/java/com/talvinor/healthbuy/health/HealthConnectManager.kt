package com.talvinor.healthbuy.health

import android.content.Context
import android.content.pm.PackageManager
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.util.Date

/**
 * The device's health-data service (Health Connect).
 */
object HealthConnectManager {
    /**
     * Looked up by package name; if the package is absent, isAvailable returns false.
     */
    private const val HEALTH_CONNECT_PACKAGE = "com.google.android.apps.healthdata"

    /** What the app reads: the calories burned. */
    val PERMISSIONS = setOf(HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class))

    /** Whether the Health Connect app is on the device. */
    fun isAvailable(context: Context): Boolean = try {
        // Flags 0 asks for no extra package details; only whether the lookup throws matters.
        context.packageManager.getPackageInfo(HEALTH_CONNECT_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Health Connect's own permission screen. */
    fun requestPermissionContract() = PermissionController.createRequestPermissionResultContract()

    /**
     * isAvailable runs first and short-circuits, so a client is created only when the package is
     * installed. The result is true only when every entry in PERMISSIONS is granted.
     */
    suspend fun hasPermissions(context: Context): Boolean = isAvailable(context) &&
        HealthConnectClient.getOrCreate(context).permissionController.getGrantedPermissions().containsAll(PERMISSIONS)

    /** Kilocalories burned from the given time until now; 0 when nothing is recorded. */
    suspend fun readBurnedCalories(context: Context, from: Date): Float {
        // The window closes at the time of this call.
        val request = AggregateRequest(setOf(TotalCaloriesBurnedRecord.ENERGY_TOTAL), TimeRangeFilter.between(from.toInstant(), Date().toInstant()))
        val result = HealthConnectClient.getOrCreate(context).aggregate(request)
        // A missing aggregate becomes 0; kilocalories are narrowed from Double to Float.
        return (result[TotalCaloriesBurnedRecord.ENERGY_TOTAL]?.inKilocalories ?: 0.0).toFloat()
    }
}
