/*
 * Renders one group's menu entries as icon-and-name tiles and opens a web page when a tile is
 * tapped. The click handler is attached once in onCreateViewHolder and reads the tapped entry
 * through holder.adapterPosition at click time, so it stays correct after rebinding.
 * LabelInfoHolder.bind only fills the icon and the text. menuItemClick, when set, is told the name
 * of every accepted tap.
 */
package com.ralrorio.operatingsystem.ui.entrance.workbench

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.model.MenuData
import com.ralrorio.operatingsystem.data.network.ApiEndPoint
import com.ralrorio.operatingsystem.ui.web.WebActivity
import com.ralrorio.operatingsystem.utils.ViewUtils
import com.ralrorio.operatingsystem.utils.image.ImageUtil

import kotlinx.android.synthetic.main.item_label_info_view.view.*

class WorkbenchLabelAdapter : RecyclerView.Adapter<WorkbenchLabelAdapter.LabelInfoHolder> {
    var menuItemClick: AddMenuItemClickListener? = null
    val context: Context
    var menus: ArrayList<MenuData> = ArrayList()

    constructor(context: Context, menus: ArrayList<MenuData> = ArrayList()) : super() {
        this.context = context
        this.menus = menus
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelInfoHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_label_info_view, parent, false)
        val holder = LabelInfoHolder(view)
        view.setOnClickListener {
            // Taps rejected by ViewUtils.isInvalidClick do nothing, not even the listener call.
            if (!ViewUtils.isInvalidClick(holder.itemView)) {
                val menuData = menus[holder.adapterPosition]
                if (menuData.name.equals("添加应用")) {

                } else {
                    // One named entry maps to a fixed path; every other entry uses its own path,
                    // and either is appended to the H5 base URL.
                    var url = if (menuData.name.equals("网络客户")) {
                        "/extCustomer_"
                    } else {
                        menuData.path
                    }
                    WebActivity.open(context, ApiEndPoint.BASE_URL_H5_NO_SPLASH + url)
                }
                // Reached in both branches, after any navigation has been started.
                menuItemClick?.onMenuItemClick(menuData.name)
            }
        }

        return holder
    }

    override fun getItemCount(): Int {
        return menus.size
    }

    override fun onBindViewHolder(holder: LabelInfoHolder, position: Int) {
        holder.bind(position)
    }

    // Copies data into the existing list, so later changes to the caller's list are not reflected
    // here.
    fun updateMenuData(data: ArrayList<MenuData>) {
        if (menus.size > 0) {
            menus.clear()
        }
        menus.addAll(data)
        notifyDataSetChanged()
    }

    inner class LabelInfoHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)

        fun bind(position: Int) {
            var menuData = menus[position] ?: return

            // A non-empty iconUrl takes priority; the drawable resource is used only when there is
            // no URL and drawable is not -1.
            if (!TextUtils.isEmpty(menuData.iconUrl)) {
                ImageUtil.setImage(
                    context, null, null,
                    itemView.label_icon, menuData.iconUrl
                )
            } else if (menuData.drawable != -1) {
                //获取默认的图片
                itemView.label_icon.setImageResource(menuData.drawable)
            }
            itemView.label_content.text = menuData.name
        }
    }


    /**
     * recycler view item 监听事件
     */
    interface AddMenuItemClickListener {
        fun onMenuItemClick(name: String)
    }
}
