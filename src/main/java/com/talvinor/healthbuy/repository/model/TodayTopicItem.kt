/*
 * Groups a list of today items under a topic id and name.
 */
package com.talvinor.healthbuy.repository.model

import com.talvinor.healthbuy.ui.fragment.today.model.TodayItem

class TodayTopicItem(
    val id: Int,
    val topic: String,
    val feedItems: List<TodayItem>,
){
    override fun toString():String{
        var itemsTitle = "["
        // Builds a bracketed list of each item's id and title, such as [(3)title:Tea,]; an empty
        // list gives [].
        feedItems.forEach { itemsTitle += "(${it.id}" + ")title:" + "${it.title}," }
        itemsTitle += "]"
        return "ServerTopicTodayItemResult(id:$id,topic:$topic,feedItems:$itemsTitle)"
    }
}
