/*
 * Group header holder for the same expandable list; bind gets the whole ContentInfo group that the
 * header row stands for.
 */
package com.ralrorio.operatingsystem.ui.addapp.holder

import android.view.View
import com.ralrorio.operatingsystem.data.model.ContentInfo
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

class TitleViewHolder(itemView: View) : GroupViewHolder(itemView) {
    fun bind(group: ExpandableGroup<ContentInfo>) {

    }
}
