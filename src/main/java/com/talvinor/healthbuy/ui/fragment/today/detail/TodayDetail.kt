package com.talvinor.healthbuy.ui.fragment.today.detail

/**
 * Feed pages the detail screen shows; serverName is the feed type in the server's paths.
 */
enum class TodayDetail(val serverName: String) {
    Article("article"),
    News("news"),
    Event("event"),
    Video("video");

    companion object {
        fun getTodayDetailByName(name: String?): TodayDetail? =
            entries.firstOrNull { it.serverName.equals(name, ignoreCase = true) }
    }
}
