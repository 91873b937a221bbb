/*
 * Pairs a TodayDetail type with an item id; toString prints both.
 */
package com.talvinor.healthbuy.ui.fragment.today.detail

data class TodayDetailItem (val type: TodayDetail,
    val id: Int) {
    override fun toString(): String = "TodayDetailItem(type:$type,id:$id)"
}
