package com.ralrorio.operatingsystem.ui.entrance.workbench.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds the same space above and below every item, in pixels, read from the keys
 * "top_decoration" and "bottom_decoration"; an absent key adds no space on that side.
 */
class SpaceItemDecoration(private val spaces: HashMap<String, Int>) : RecyclerView.ItemDecoration() {

    /**
     * Every item gets both sides, so two neighbours are top plus bottom apart, e.g. 8 and 8 give
     * 16px.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = spaces["top_decoration"] ?: 0
        outRect.bottom = spaces["bottom_decoration"] ?: 0
    }
}
