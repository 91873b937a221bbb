/*
 * Draws a red strip with a centred delete label behind a row while it is dragged left. A finished
 * swipe is passed to the detail fragment together with this list's section name. The paints and
 * the label are made once, when the helper is built.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.utils.SwipeHelper

/**
 * Swiping a row of one meal's list shows a delete action under it and asks the page to delete
 * that entry.
 */
class SwipeControllerSetting(
    recyclerView: RecyclerView,
    private val fragment: FoodTrackingDetailFragment,
    buttonTextSizePx: Float,
    private val sectionName: String,
    context: Context
) : SwipeHelper(recyclerView) {

    /**
     * The paints and label are built once here rather than on every drawn frame.
     */
    private val label = context.getString(R.string.alert_dialog_bottom_button_delete)
    private val background = Paint().apply { color = ContextCompat.getColor(context, R.color.red_E7A7A7) }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white_ffffff)
        textSize = buttonTextSizePx
        textAlign = Paint.Align.CENTER
    }

    /**
     * The section name tells the fragment which meal list the position belongs to.
     */
    override fun onSwipedRow(position: Int) = fragment.deleteClickedObject(sectionName, position)

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val row = viewHolder.itemView
        // Only a leftward drag (negative dX) paints the strip, so a rightward drag shows nothing
        // behind the row.
        if (dX < 0) {
            // The strip is exactly as wide as the drag: with row.right at 1080 and dX at -200, it
            // spans 880 to 1080.
            c.drawRect(row.right + dX, row.top.toFloat(), row.right.toFloat(), row.bottom.toFloat(), background)
            // The label is centred across the strip at right + dX / 2, which is 980 in that
            // example. A third of the text size is added to the row's middle, so the baseline sits
            // low enough for the glyphs to look centred.
            c.drawText(label, row.right + dX / 2, (row.top + row.bottom) / 2f + text.textSize / 3, text)
        }
        // The strip is painted first, and super then shifts the row by dX, which uncovers the
        // strip.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
