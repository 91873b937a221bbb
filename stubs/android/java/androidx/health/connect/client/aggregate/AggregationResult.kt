// Stand-in for Health Connect's aggregates (see HealthConnectClient.kt). Called members only.
package androidx.health.connect.client.aggregate

class AggregateMetric<T : Any>(val name: String)

/** The aggregated values by metric; a metric without data has none. */
class AggregationResult(private val values: Map<AggregateMetric<*>, Any>) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(metric: AggregateMetric<T>): T? = values[metric] as T?
}
