/*
 * Groups a topic's feed items, with every field nullable and a compact toString.
 */
package com.talvinor.healthbuy.network.model.today

data class ServerTopicTodayItemResult(
    val id: Int?,
    val topic: String?,
    val feedItems: List<ServerTodayItemResult>?
) {
    /**
     * A null feedItems prints as []; items 3 and 5 titled A and B give [(3)title:A,(5)title:B,].
     */
    override fun toString(): String {
        return "ServerTopicTodayItemResult(" +
                "id:$id,topic:$topic," +
                "feedItems:${feedItems.orEmpty().joinToString(separator = "", prefix = "[", postfix = "]") {
                    "(${it.id})" +
                            "title:${it.title},"
                }}" +
                ")"
    }
}
