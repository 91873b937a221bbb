package com.talvinor.healthbuy.ui.fragment.home.model

/**
 * Only showCount and id can change; userId and bannerHeight stay fixed once built.
 */
data class HomeBannerControl(var showCount: Int, var id: Int, val userId: Int,val bannerHeight:Int)
