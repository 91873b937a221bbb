package com.talvinor.healthbuy.ui.fragment.base

/**
 * Timers run by HBBaseViewModel; countDownFinished names the one that ended.
 */
enum class CountDownMethod {
    /**
     * FoodViewModel's countDownFinished does nothing for any entry.
     */
    BottomSlideUpMessage
}
