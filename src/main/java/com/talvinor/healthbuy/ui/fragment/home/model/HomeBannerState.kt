package com.talvinor.healthbuy.ui.fragment.home.model

/**
 * Whether the home top banner is open.
 */
enum class HomeBannerState {
    SHOW,
    HIDE
}
