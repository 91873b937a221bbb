package com.talvinor.healthbuy.ui.fragment.today.model

/**
 * The feed's tabs; value is the tab index, Ad marks the ads mixed into a tab.
 */
enum class TodayType(val value: Int) {
    All(0),
    News(1),
    Article(2),
    Video(3),
    Event(4),
    Ad(5);

    companion object {
        fun getValue(value: Int): TodayType = entries.first { it.value == value }
    }
}
