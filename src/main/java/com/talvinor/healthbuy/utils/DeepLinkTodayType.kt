package com.talvinor.healthbuy.utils

/**
 * Feed pages that a link can open; typeName is the feed type in the server's paths.
 */
enum class DeepLinkTodayType(val typeName: String) {
    Article("article"),
    News("news"),
    Video("video"),
    Event("event");

    @JvmName("typeNameOf")
    fun getTypeName(): String = typeName

    companion object {
        fun getDeepLinkTodayTypeByName(name: String): DeepLinkTodayType? =
            entries.firstOrNull { it.typeName.equals(name, ignoreCase = true) }
    }
}
