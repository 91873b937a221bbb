/*
 * Holds a top banner's nullable id, link and cover URL, with a readable toString.
 */
package com.talvinor.healthbuy.ui.fragment.home.model

data class HomeTopBannerResult(
    val id: Int?,
    val url: String?,
    val coverImageUrl: String?
) {
    override fun toString(): String {
        return "HomeTopBannerResult(id:$id,url:$url,coverImageUrl:$coverImageUrl)"
    }
}
