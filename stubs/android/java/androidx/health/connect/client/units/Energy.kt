// Stand-in for Health Connect's units (see HealthConnectClient.kt). Called members only.
package androidx.health.connect.client.units

class Energy private constructor(val inKilocalories: Double) {
    companion object {
        fun kilocalories(value: Double) = Energy(value)
    }
}
