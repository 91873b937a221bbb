/*
 * Holds one page of Today items together with the server total and the current offset, and reports
 * whether more items remain to be loaded.
 */
package com.talvinor.healthbuy.ui.fragment.today.model

data class TodayTabItems(
    var total: Int = -1,
    var offset: Int = 0,
    var todayItems: List<TodayItem> = ArrayList()
) {
    /**
     * Renamed for the JVM because the property's generated getter already uses getTodayItems.
     */
    @JvmName("todayItemsList") fun getTodayItems() = todayItems

    /**
     * With the defaults (total -1, offset 0) this is false; for total 50 and offset 20 it is true.
     */
    fun needUpdateList(): Boolean {
        return total > offset
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodayTabItems) return false

        if (total != other.total) return false
        if (offset != other.offset) return false
        if (todayItems != other.todayItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = total.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + todayItems.hashCode()
        return result
    }
}
