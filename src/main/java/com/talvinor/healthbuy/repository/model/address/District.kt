package com.talvinor.healthbuy.repository.model.address

import com.google.gson.annotations.SerializedName

/**
 * 台灣鄉（鎮、區）
 *
 * @property englishName 鄉（鎮、區）英文名
 * @property name 鄉（鎮、區）名
 * @property zipCode 郵遞區號
 */
data class District(
    @SerializedName("AreaEngName")
    val englishName: String,
    @SerializedName("AreaName")
    val name: String,
    @SerializedName("ZipCode")
    val zipCode: String
) {
    /**
     * Only the name and zip code are printed; the English name is left out of the string.
     */
    override fun toString(): String {
        return "Area{name:$name,zip:$zipCode}"
    }
}
