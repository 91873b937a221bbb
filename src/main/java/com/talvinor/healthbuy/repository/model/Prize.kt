/*
 * Holds a prize's level, name and quota and derives a localized level name, a win message and a
 * type from className.
 */
package com.talvinor.healthbuy.repository.model

import android.content.Context
import com.talvinor.healthbuy.R

data class Prize (
    val className: String?,
    val imageUrl: String?,
    val level: String,
    val name: String,
    val quota: Int,
    val drawing: Drawing
){
    val levelString: String get() {
        // A level that matches no PrizesLevel name is shown as the server wrote it.
        return PrizesLevel.entries.firstOrNull { it.name == level }?.localName ?: level
    }


    /**
     * Fills the string resource with levelString first and name second.
     */
    fun getWinPriceString(context: Context): String{
        return context.getString(R.string.home_drawing_win_name, levelString, name)
    }

    /**
     * A null className yields PrizesClassName.Prize without calling getByClassName.
     */
    val typeEnum: PrizesClassName get() {
        return if (className != null) {
            PrizesClassName.getByClassName(className)
        } else {
            PrizesClassName.Prize
        }
    }

    /**
     * Matches on the entry's name text rather than the entry itself.
     */
    val isCouponPrize: Boolean get() {
        return typeEnum.name == "CouponPrize"
    }

    /**
     * Prints quota under the label remaining and leaves out drawing.
     */
    override fun toString(): String {
        return "\nPrize(" +
                "\n" +
                "  className:$className," +
                ("\n  imageUrl:$imageUrl," +
                "\n  level:$level," +
                "\n  name:$name," +
                "\n  remaining:$quota)")
    }
}
