// Stand-in for Health Connect's records (see HealthConnectClient.kt). Called members only.
package androidx.health.connect.client.records

import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.units.Energy
import java.time.Instant
import java.time.ZoneOffset

interface Record

/** Energy burned over a time span, resting and active together. */
class TotalCaloriesBurnedRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val energy: Energy
) : Record {
    companion object {
        val ENERGY_TOTAL = AggregateMetric<Energy>("TotalCaloriesBurned_energy_total")
    }
}
