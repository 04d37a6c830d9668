/*
 * Shows one card per workbench group in an outer list, each card holding a title and its own
 * four-column grid of menu entries. onCreateViewHolder inflates the card and sets up the inner
 * grid once. WorkbenchHolder.bind fills the title and swaps in a WorkbenchLabelAdapter for that
 * group's menus. updateData replaces the backing list's contents and redraws everything.
 */
package com.ralrorio.operatingsystem.ui.entrance.workbench

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.model.WorkbenchBean
import com.ralrorio.operatingsystem.ui.entrance.workbench.decoration.SpaceItemDecoration

import kotlinx.android.synthetic.main.item_workbench_view.view.*

class WorkbenchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val context: Context
    // Backing list read by getItemCount and WorkbenchHolder.bind; updateData empties and refills
    // this same instance rather than replacing it.
    var workbenchList: ArrayList<WorkbenchBean> = ArrayList()

    constructor(context: Context, workbenchList: ArrayList<WorkbenchBean> = ArrayList()) : super() {
        this.context = context
        this.workbenchList = workbenchList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view =
            LayoutInflater.from(context).inflate(R.layout.item_workbench_view, parent, false)
        val holder = WorkbenchHolder(view)

        // The grid layout manager and spacing decoration are attached here, once per created view,
        // so rebinding a recycled card does not stack extra decorations.
        view.label_recyclerview.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)

        val decorationMap = HashMap<String, Int>()
        // SpaceItemDecoration reads its spacing from map keys; this grid supplies only top and
        // bottom values.
        decorationMap.put("top_decoration", context.resources.getDimension(R.dimen.dp_12).toInt())
        decorationMap.put("bottom_decoration", context.resources.getDimension(R.dimen.dp_10).toInt())
        view.label_recyclerview.addItemDecoration(SpaceItemDecoration(decorationMap))

        return holder
    }

    override fun getItemCount(): Int {
        return workbenchList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WorkbenchHolder) {
            holder.bind(position)
        }
    }

    // A null argument leaves the list empty, so the outer list shows no cards.
    fun updateData(data: ArrayList<WorkbenchBean>?) {
        if (workbenchList.size > 0) {
            workbenchList.clear()
        }
        if (data != null) {
            workbenchList.addAll(data)
        }
        notifyDataSetChanged()
    }

    inner class WorkbenchHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
        fun bind(position: Int) {
            val bean: WorkbenchBean = workbenchList[position] ?: return
            itemView.label_name.text = bean.title
            // A new inner adapter is set on every bind, so a recycled card always shows the
            // current group's menus.
            itemView.label_recyclerview.adapter = WorkbenchLabelAdapter(context, bean.menuList)
        }
    }
}
