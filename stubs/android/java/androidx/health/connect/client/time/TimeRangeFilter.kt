// Stand-in for Health Connect's time filters (see HealthConnectClient.kt). Called members only.
package androidx.health.connect.client.time

import java.time.Instant

class TimeRangeFilter private constructor(val startTime: Instant, val endTime: Instant) {
    companion object {
        /**
         * Accepts any order, unlike Health Connect, which requires the start before the end.
         */
        fun between(startTime: Instant, endTime: Instant) = TimeRangeFilter(startTime, endTime)
    }
}
