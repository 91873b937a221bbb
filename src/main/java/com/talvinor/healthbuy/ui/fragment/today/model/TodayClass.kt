/*
 * Maps the class-name strings carried by feed items to feed categories, and each category to the
 * tab type that shows it. Any string that matches no known class becomes UNKNOWN, which maps to
 * the All tab.
 */
package com.talvinor.healthbuy.ui.fragment.today.model

enum class TodayClass(private var todayClass: String) {
    Event("com.talvinor.healthbuy.feed.Event"),
    Article("com.talvinor.healthbuy.feed.Article"),
    Video("com.talvinor.healthbuy.feed.Video"),
    News("com.talvinor.healthbuy.feed.News"),
    UNKNOWN("");

    companion object {
        /**
         * Compares name against the four known class strings. Any other value, including a
         * misspelt or new class, returns UNKNOWN.
         */
        fun getClassByString(name: String): TodayClass {
            return when (name) {
                Event.todayClass -> {
                    Event
                }
                News.todayClass -> {
                    News
                }
                Video.todayClass -> {
                    Video
                }
                Article.todayClass -> {
                    Article
                }
                else -> {
                    UNKNOWN
                }
            }
        }
    }

    fun getTodayTypeByClass(): TodayType {
        return when (this) {
            Event -> {
                TodayType.Event
            }
            Article -> {
                TodayType.Article
            }
            Video -> {
                TodayType.Video
            }
            News -> {
                TodayType.News
            }
            UNKNOWN -> {
                TodayType.All
            }
        }
    }

    /**
     * Returns the constant's name, such as "Video", not its class string.
     */
    override fun toString(): String {
        return this.name
    }
}
