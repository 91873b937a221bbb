/*
 * Stand-in for Health Connect's client (androidx.health.connect:connect-client). Health Connect is
 * a device service reached through its own app, which cannot run here. This one keeps, per
 * application, the records and the granted permissions that a test or a try puts in; its
 * permission screen answers at once, granting what is asked. Called members only.
 */
package androidx.health.connect.client

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.units.Energy
import java.util.WeakHashMap

interface HealthConnectClient {
    val permissionController: PermissionController

    suspend fun insertRecords(records: List<Record>)

    suspend fun aggregate(request: AggregateRequest): AggregationResult

    companion object {
        /**
         * Always returns a client here; the real getOrCreate throws IllegalStateException when
         * Health Connect is not available.
         */
        fun getOrCreate(context: Context): HealthConnectClient = Store.of(context)
    }
}

interface PermissionController {
    suspend fun getGrantedPermissions(): Set<String>

    companion object {
        fun createRequestPermissionResultContract(): ActivityResultContract<Set<String>, Set<String>> =
            object : ActivityResultContract<Set<String>, Set<String>>() {
                override fun createIntent(context: Context, input: Set<String>) =
                    Intent("androidx.health.ACTION_REQUEST_PERMISSIONS")

                override fun parseResult(resultCode: Int, intent: Intent?): Set<String> = emptySet()

                // Here every permission asked is granted at once; in Health Connect the user
                // chooses which to grant.
                override fun getSynchronousResult(context: Context, input: Set<String>): SynchronousResult<Set<String>> =
                    SynchronousResult(Store.of(context).grant(input))
            }
    }
}

/** One application's Health Connect data. */
private class Store : HealthConnectClient, PermissionController {
    private val records = mutableListOf<Record>()
    private val granted = mutableSetOf<String>()

    override val permissionController: PermissionController get() = this

    @Synchronized
    fun grant(permissions: Set<String>): Set<String> {
        granted += permissions
        return permissions
    }

    override suspend fun getGrantedPermissions(): Set<String> = synchronized(this) { granted.toSet() }

    override suspend fun insertRecords(records: List<Record>) {
        synchronized(this) { this.records += records }
    }

    /** Sums the records that lie wholly within the request's time range. */
    override suspend fun aggregate(request: AggregateRequest): AggregationResult {
        val range = request.timeRangeFilter
        val burned = synchronized(this) { records.toList() }.filterIsInstance<TotalCaloriesBurnedRecord>()
            .filter { !it.startTime.isBefore(range.startTime) && !it.endTime.isAfter(range.endTime) }
        val values = if (burned.isEmpty() || TotalCaloriesBurnedRecord.ENERGY_TOTAL !in request.metrics) emptyMap()
        else mapOf<AggregateMetric<*>, Any>(TotalCaloriesBurnedRecord.ENERGY_TOTAL to Energy.kilocalories(burned.sumOf { it.energy.inKilocalories }))
        return AggregationResult(values)
    }

    companion object {
        private val stores = WeakHashMap<Context, Store>()

        fun of(context: Context): Store = synchronized(stores) { stores.getOrPut(context.applicationContext) { Store() } }
    }
}
