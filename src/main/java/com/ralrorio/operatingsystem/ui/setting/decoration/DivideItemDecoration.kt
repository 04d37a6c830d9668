package com.ralrorio.operatingsystem.ui.setting.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a 1px grey line below every item except the last one. The horizontal offsets are in dp,
 * like the item layout the line is meant to line up with.
 */
class DivideItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val paint = Paint().apply { color = Color.parseColor("#E5E5E5") }
    private var leftOffset = 0
    private var rightOffset = 0

    fun setHorizontalOffset(left: Int, right: Int) {
        // Rounds dp to the nearest pixel, e.g. 15 dp at density 1.5 is 22.5 and becomes 23.
        leftOffset = (left * density + 0.5f).toInt()
        rightOffset = (right * density + 0.5f).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The space for the line is reserved only where onDraw draws one.
        if (!isLast(view, parent, state)) outRect.bottom = DIVIDER_HEIGHT
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = (parent.paddingLeft + leftOffset).toFloat()
        // The line spans the list width less its padding and the two offsets.
        val right = (parent.width - parent.paddingRight - rightOffset).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            // translationY follows the row while it is being dragged.
            val top = child.bottom + child.translationY
            c.drawRect(left, top, right, top + DIVIDER_HEIGHT, paint)
        }
    }

    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean =
        parent.getChildAdapterPosition(view) == state.itemCount - 1

    companion object {
        private const val DIVIDER_HEIGHT = 1
    }
}
