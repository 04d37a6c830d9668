/*
 * Child row holder for an expandable list whose groups hold ContentInfo items; bind gets the
 * owning group and the child's position within it.
 */
package com.ralrorio.operatingsystem.ui.addapp.holder

import android.view.View
import com.ralrorio.operatingsystem.data.model.ContentInfo
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class ContentViewHolder(itemView: View) : ChildViewHolder(itemView) {
    fun bind(group: ExpandableGroup<ContentInfo>, position: Int) {
        val items = group.items
    }
}
