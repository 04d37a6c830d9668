/*
 * Shows a list of SetItem rows, each with an icon, a title and a switch, and keeps their on/off
 * state and order stored through AndroidKit under one of two keys picked by type (2 uses the
 * accumulative list, any other value the month list). At construction it builds a SetReqItem list
 * (id plus enabled flag) for that type, from the stored list if one exists, else from the list
 * passed in. A user toggle updates the row's SetItem and the SetReqItem with the same id, saves
 * the whole row list and hands the full SetReqItem list to SwitchStateListener. Drag swaps through
 * IDrag reorder and save the rows only; SetReqItems keep their own order and are matched by id.
 */
package com.ralrorio.operatingsystem.ui.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.model.SetItem
import com.ralrorio.operatingsystem.data.model.SetReqItem
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.ui.setting.helper.IDrag

import kotlinx.android.synthetic.main.item_switch_view.view.*

import java.util.Collections

class SettingAdapter(val context: Context, var setItemList: ArrayList<SetItem>? = null, val type: Int) : RecyclerView.Adapter<SettingAdapter.SettingHolder>(), IDrag {

    var switchStateListener: SwitchStateListener? = null
    val selectedSetItemIds = arrayListOf<Int>()
    /**
     * Only one of these two lists is filled, the one matching type; the other stays empty.
     */
    val accumulativeSelectedItems = arrayListOf<SetReqItem>()
    val monthSelectedItems = arrayListOf<SetReqItem>()

    init {
        //先检查本地存储的数据是否存在
        val setItemCache: ArrayList<SetItem>? =
            if (type == 2) {
                AndroidKit.getObjectArrayList("accumulative_menu_list")
            } else {
                AndroidKit.getObjectArrayList("month_menu_list")
            }
        // When a stored list exists, SetReqItems come from it even though the rows shown come from
        // setItemList, so the two can differ until the next save.
        if (setItemCache != null) {
            if (accumulativeSelectedItems.size > 0) {
                accumulativeSelectedItems.clear()
            }
            if (monthSelectedItems.size > 0) {
                monthSelectedItems.clear()
            }
            setItemCache.forEach {
                val item = SetReqItem(it.id, it.checkState)
                if (type == 2) {
                    accumulativeSelectedItems.add(item)
                } else {
                    monthSelectedItems.add(item)
                }
            }
        } else {
            if (setItemList != null) {
                setItemList!!.forEach {
                    val item = SetReqItem(it.id, it.checkState)
                    if (type == 2) {
                        accumulativeSelectedItems.add(item)
                    } else {
                        monthSelectedItems.add(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingHolder {
        val inflater = LayoutInflater.from(context)
        val holder = SettingHolder(inflater.inflate(R.layout.item_switch_view, parent, false))
        // The listener is attached once per holder and reads adapterPosition when the switch is
        // toggled, because a recycled holder shows different rows over time.
        holder.itemView.switch_action.setOnCheckedChangeListener { _, isChecked ->
            if (setItemList != null) {
                // bind() sets isChecked to the row's own state, which changes nothing, so only the
                // user's toggle saves and notifies.
                val item = setItemList!!.getOrNull(holder.adapterPosition) ?: return@setOnCheckedChangeListener
                if (item.checkState == isChecked) return@setOnCheckedChangeListener
                println("TAG  adapterPosition --> ${holder.adapterPosition}")
                item.checkState = isChecked
                println("TAG  isChecked --> $isChecked")
                // If no SetReqItem shares the row's id, none is changed, but the row's new state
                // is still saved below.
                if (type == 2) {
                    accumulativeSelectedItems.forEach {
                        if (it.id == item.id) {
                            it.isEnable = isChecked
                        }
                    }
                } else {
                    monthSelectedItems.forEach {
                        if (it.id == item.id) {
                            it.isEnable = isChecked
                        }
                    }
                }
                // Saving the full row list under the type's key lets the next adapter's init load
                // this state from the stored list.
                AndroidKit.saveObjectArrayList(if (type == 2) "accumulative_menu_list" else "month_menu_list", setItemList)
                if (switchStateListener != null) {
                    // The listener gets every SetReqItem of this type, not just the one that
                    // changed.
                    switchStateListener!!.switch(if (type == 2) accumulativeSelectedItems else monthSelectedItems, holder.adapterPosition)
                }
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return if (setItemList != null) setItemList!!.size else 0
    }

    override fun onBindViewHolder(holder: SettingHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Only the shown rows are replaced; the SetReqItem lists built in init are not rebuilt.
     */
    fun updateData(data: ArrayList<SetItem>) {
        this.setItemList = data
        notifyDataSetChanged()
    }

    /**
     * The rows are swapped and stored before notifyItemMoved, so the stored order matches what the
     * list shows after the move.
     */
    override fun onItemSwapped(fromPosition: Int, toPosition: Int) {
        //需要检查是在那一种情况下的数据
        Collections.swap(setItemList, fromPosition, toPosition)
        AndroidKit.saveObjectArrayList(if (type == 2) "accumulative_menu_list" else "month_menu_list", setItemList)
        notifyItemMoved(fromPosition, toPosition)
    }

    inner class SettingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            if (setItemList != null) {
                val item = setItemList!![position]
                itemView.switch_icon.setImageResource(item.drawable)
                itemView.switch_name.text = item.title
                itemView.switch_action.isChecked = item.checkState
            }
        }
    }

    interface SwitchStateListener {
        fun switch(reqItems: ArrayList<SetReqItem>, position: Int)
    }

}
