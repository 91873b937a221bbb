/*
 * Holds one card record; toString prints only id, title, image URL and link, leaving out
 * startVisible, endVisible and weight.
 */
package com.talvinor.healthbuy.network.model.electronic_commerce

data class HealthBuyShoppingCardResult (
    val id: Int,
    val title: String,
    val coverImageUrl: String,
    val url: String,
    val startVisible: String,
    val endVisible: String,
    val weight: Int
){
    override fun toString(): String {
        return "EC(id:$id,title:$title,imageUrl:$coverImageUrl,url:$url)"
    }
}
