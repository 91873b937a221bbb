package com.talvinor.healthbuy.ui.fragment.home.model

/**
 * Only showCount and id can change; userId and imageHeight stay fixed once built.
 */
data class HomeBannerControl(var showCount: Int, var id: Int, val userId: Int,val imageHeight:Int)
