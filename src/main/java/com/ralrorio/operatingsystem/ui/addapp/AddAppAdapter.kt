/*
 * Adapts the thoughtbot expandable RecyclerView for title groups and their child rows. Group
 * headers are inflated from item_group_view into TitleViewHolder, and children from
 * item_child_view into ContentViewHolder. Binding casts each group to TitleInfo, so a group of any
 * other ExpandableGroup type throws ClassCastException when bound.
 */
package com.ralrorio.operatingsystem.ui.addapp

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.model.ContentInfo
import com.ralrorio.operatingsystem.data.model.TitleInfo
import com.ralrorio.operatingsystem.ui.addapp.holder.ContentViewHolder
import com.ralrorio.operatingsystem.ui.addapp.holder.TitleViewHolder
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class AddAppAdapter(groups: List<ExpandableGroup<ContentInfo>>) :
    ExpandableRecyclerViewAdapter<TitleViewHolder, ContentViewHolder>(groups) {

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): TitleViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_group_view, parent, false)
        return TitleViewHolder(view)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): ContentViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_child_view, parent, false)
        return ContentViewHolder(view)
    }

    /**
     * The holder gets the whole group plus childIndex, the child's position inside that group.
     * flatPosition is not used.
     */
    override fun onBindChildViewHolder(holder: ContentViewHolder?, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int) {
        (group as TitleInfo).let {
            holder?.bind(it, childIndex)
        }
    }

    /**
     * A group header binds from the TitleInfo alone, and flatPosition is not used.
     */
    override fun onBindGroupViewHolder(holder: TitleViewHolder?, flatPosition: Int, group: ExpandableGroup<*>?) {
        (group as TitleInfo).let {
            holder?.bind(it)
        }
    }
}
