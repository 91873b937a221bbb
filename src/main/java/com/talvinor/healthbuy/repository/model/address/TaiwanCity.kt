package com.talvinor.healthbuy.repository.model.address

import com.google.gson.annotations.SerializedName

/**
 * 台灣縣（市）
 *
 * @property districtList 鄉（鎮、區）列表
 * @property englishName 縣（市）英文名
 * @property name 縣（市）名
 */
data class TaiwanCity(
    @SerializedName("AreaList")
    val districtList: List<District>,
    @SerializedName("CityEngName")
    val englishName: String,
    @SerializedName("CityName")
    val name: String
) {
    /**
     * The district list is wrapped in an extra pair of brackets, and the closing brace of the City
     * block is never written.
     */
    override fun toString(): String {
        return "City{name:$name,area:[$districtList]"
    }
}
