/*
 * Fills a burned-calories card, choosing which of its child views show according to the value
 * given. Each call looks the views up again by id, so the same card can be refilled many times.
 */
package com.talvinor.healthbuy.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.talvinor.healthbuy.R
import java.text.DecimalFormat
import kotlin.math.roundToInt

class BurnedCaloriesHolder(
    val context: Context,
    private val cardView: CardView
) {
    fun setBurnedCalories(burned: Float?) {
        val burnValue = cardView.findViewById<TextView>(R.id.tv_burn_value)
        val burnUnit = cardView.findViewById<TextView>(R.id.tv_burn_unit)
        val superHeroRespect = cardView.findViewById<TextView>(R.id.tv_super_hero_respect)
        val burnCardLink = cardView.findViewById<ImageView>(R.id.iv_burn_card_link)
        val burnCta = cardView.findViewById<TextView>(R.id.tv_burn_cta)

        // With no value, the number, unit and respect text are hidden and the link icon and
        // call-to-action text show instead.
        if (burned == null) {
            burnValue.visibility = View.GONE
            burnUnit.visibility = View.GONE
            superHeroRespect.visibility = View.GONE

            burnCardLink.visibility = View.VISIBLE
            burnCta.visibility = View.VISIBLE
        } else {
            // From 2000 up, a fixed max string from resources replaces the number and the respect
            // text appears.
            if (burned >= 2000f) {
                burnValue.visibility = View.VISIBLE
                burnUnit.visibility = View.VISIBLE

                burnCardLink.visibility = View.GONE
                burnCta.visibility = View.GONE

                superHeroRespect.visibility = View.VISIBLE
                burnValue.text = context.getString(R.string.card_burned_max_value)
            } else {
                burnValue.visibility = View.VISIBLE
                burnUnit.visibility = View.VISIBLE

                burnCardLink.visibility = View.GONE
                burnCta.visibility = View.GONE
                superHeroRespect.visibility = View.GONE
                // Rounds to the nearest whole number and groups thousands, so 1234.6 shows as
                // 1,235 where the locale uses commas.
                burnValue.text = DecimalFormat("#,###,###").format(burned.roundToInt())
            }
        }
    }
}
