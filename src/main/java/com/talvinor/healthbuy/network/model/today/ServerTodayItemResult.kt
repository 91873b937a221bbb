/*
 * Holds one today-feed item as read by Gson: required id, title and link fields, plus nullable ad,
 * timing, visibility, author and sponsor data.
 */
package com.talvinor.healthbuy.network.model.today

import com.talvinor.healthbuy.ui.fragment.today.model.Sponsor
import com.talvinor.healthbuy.ui.fragment.today.model.TodayAuthor
import com.google.gson.annotations.SerializedName

data class ServerTodayItemResult(
    val className: String,
    val id: Int,
    val title: String,
    val url: String,
    val imageUrl: String,
    @SerializedName("author")
    val todayAuthor: TodayAuthor?,
    val advertisement: Boolean?,
    val startVisible: String,
    val endVisible: String?,
    val startTime: String?,
    val expirationTime: String?,
    val visible: Boolean?,
    val sponsor: Sponsor?
) {
    /**
     * Leaves out all visibility and time fields; nulls print as null, and author runs straight
     * into the closing brace.
     */
    override fun toString(): String {
        return "ServerTodayItemResult{" +
                "title:" + title + " ,\n" +
                "id:" + id + "\n" +
                "url:" + url + "\n" +
                "imageUrl:" + imageUrl + "\n" +
                "className:" + className + "\n" +
                "ad:" + advertisement + "\n" +
                "sponsor:" + sponsor + "\n" +
                "author:" + todayAuthor +
                "}"
    }
}
