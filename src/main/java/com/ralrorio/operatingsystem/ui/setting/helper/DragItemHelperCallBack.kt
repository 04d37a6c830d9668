package com.ralrorio.operatingsystem.ui.setting.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets rows be dragged up and down after a long press, with no swipe. Each step of a drag that
 * passes another row is reported to the list owner as a swap of the two positions.
 */
class DragItemHelperCallBack(private val drag: IDrag) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper the move is done, so onItemSwapped must move the
        // data and notify the adapter. Otherwise the next swap gets the wrong positions.
        drag.onItemSwapped(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // No swipe direction is enabled, so this is never called.
    }
}
