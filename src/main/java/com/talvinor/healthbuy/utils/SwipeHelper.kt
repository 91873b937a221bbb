package com.talvinor.healthbuy.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A row action by swiping a row of the list to the left; the row springs back and its position
 * goes to onSwipedRow. changeSwipeAction turns the swipe on and off.
 */
abstract class SwipeHelper(recyclerView: RecyclerView) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private var swipeEnabled = true

    init {
        // Attaches to the list as soon as it is built, so a subclass needs no further set-up.
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    fun changeSwipeAction(enabled: Boolean) {
        swipeEnabled = enabled
    }

    abstract fun onSwipedRow(position: Int)

    /**
     * Returning 0 stops swipes without detaching the helper, and the next call with true brings
     * them back.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (swipeEnabled) super.getSwipeDirs(recyclerView, viewHolder) else 0

    /**
     * Rows are never dragged to a new place.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // Redrawing the row slides it back instead of leaving it swiped out. The row stays in the
        // list.
        viewHolder.bindingAdapter?.notifyItemChanged(position)
        onSwipedRow(position)
    }
}
