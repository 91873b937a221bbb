// Stand-in for Health Connect's permissions (see HealthConnectClient.kt). Called members only.
package androidx.health.connect.client.permission

import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

class HealthPermission private constructor() {
    companion object {
        fun getReadPermission(recordType: KClass<out Record>): String =
            "android.permission.health.READ_" + recordType.simpleName!!.removeSuffix("Record")
                .replace(Regex("([a-z])([A-Z])"), "$1_$2").uppercase()
    }
}
