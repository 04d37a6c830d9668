/*
 * Shows menu items as switch rows, with items of id -1 drawn as short grey separator rows.
 * updateMenuDatas sets the shown list, seeds cacheAllMenus only on the first non-empty call, and
 * rebuilds reqItems from that cache. When the user toggles a switch, the item's state is changed
 * in the shown list and in the cache. The matching request item's hidden flag is then flipped and
 * the cache is saved with AndroidKit under "app_menu_list". Last, the full request list goes to
 * the AddSwitchStateListener, which must be set for the change to leave the adapter.
 */
package com.ralrorio.operatingsystem.ui.addapp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.model.AddReqItem
import com.ralrorio.operatingsystem.data.model.SetItem
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.utils.image.ImageUtil

class AddNormalAdapter(val context: Context,
                       var menus: ArrayList<SetItem>? = null) : RecyclerView.Adapter<AddNormalAdapter.AddHolder>() {

    private var switchStateListener: AddSwitchStateListener? = null

    /**
     * Holds one entry per non-separator cached menu: hidden is 0 when the switch is on and 1 when
     * it is off.
     */
    private var reqItems: ArrayList<AddReqItem> = ArrayList()

    /**
     * Keeps the first menu list given and is saved on every toggle; reqItems is built from it
     * rather than from menus.
     */
    private var cacheAllMenus = ArrayList<SetItem>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddHolder {
        val holder = AddHolder(LayoutInflater.from(context).inflate(R.layout.item_switch_view, parent, false))
        // One listener per holder, set at creation. It reads adapterPosition when the switch
        // fires, so a recycled holder acts on the row it currently shows. bind() sets the switch
        // to the row's own state, which changes nothing, so only the user's toggle goes on.
        holder.itemView.findViewById<Switch>(R.id.switch_action).setOnCheckedChangeListener { _, isChecked ->
            menus?.let {
                //找到menu哪个被改变
                val item = it.getOrNull(holder.adapterPosition) ?: return@setOnCheckedChangeListener
                if (item.checkState == isChecked) return@setOnCheckedChangeListener
                System.out.println("TAG  adapterPosition --> ${holder.adapterPosition}");

                //找到此menu改变的值
                item.checkState = isChecked
                //背后全局缓存中
                for (cacheItem in cacheAllMenus) {
                    // Items are matched by id and only the first match is updated.
                    if (cacheItem.id == item.id) {
                        cacheItem.checkState = isChecked
                        break
                    }
                }
                //本心请求去掉此值
                for (reqItem in reqItems) {
                    if (reqItem.sysAppMenuId == item.id) {
                        // For example, turning on the switch of item 7 sets the entry for 7 to
                        // hidden 0. An item with no entry in reqItems changes no request value.
                        reqItem.hidden = if (isChecked) 0 else 1
                        break
                    }
                }
                //背后全局缓存中
                AndroidKit.saveObjectArrayList("app_menu_list", cacheAllMenus)

                // The listener always receives the whole request list. The position is read again
                // at this point.
                switchStateListener?.addSwitch(reqItems, holder.adapterPosition)
            }

        }
        return holder

    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount() = menus?.size ?: 0

    override fun onBindViewHolder(holder: AddHolder, position: Int) {
        holder.bind(position)
    }

    fun updateMenuDatas(data: ArrayList<SetItem>) {
        menus = data

        // For example, a first call with 5 items fills the cache with 5. A later call with 3 items
        // shows 3, but the cache and reqItems still reflect the first 5.
        if (cacheAllMenus.size == 0) {
            cacheAllMenus.addAll(data)
        }

        if (reqItems.size > 0) {
            reqItems.clear()
        }
        for (item in cacheAllMenus) {
            // Separator rows (id -1) have no switch, so they get no request entry.
            if (item.id != -1) {
                val reqItem = AddReqItem(item.id, if (item.checkState) 0 else 1)
                reqItems.add(reqItem)
            }
        }

        // Rebinds every row, since the list may have been replaced entirely.
        notifyDataSetChanged()
    }


    fun getSwitchStateListener(): AddSwitchStateListener? {
        return switchStateListener
    }

    fun setSwitchStateListener(switchStateListener: AddSwitchStateListener?) {
        this.switchStateListener = switchStateListener
    }

    interface AddSwitchStateListener {
        fun addSwitch(addReqItem: ArrayList<AddReqItem>, position: Int)
    }


    inner class AddHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val menu: SetItem? = menus?.get(position)
            menu?.let {
                // The cast requires root_view's parent to be a FrameLayout. The params are changed
                // in place and set back after the branch so the new height takes effect.
                val params = itemView.findViewById<LinearLayout>(R.id.root_view).layoutParams as FrameLayout.LayoutParams
                if (it.id != -1) {
                    // A normal row grows to fit its content. Its visibility and colour are reset
                    // because a recycled holder may last have shown a separator.
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    itemView.findViewById<LinearLayout>(R.id.root_view).setBackgroundColor(context.resources.getColor(R.color.white))
                    itemView.findViewById<ImageView>(R.id.switch_icon).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.switch_name).visibility = View.VISIBLE
                    itemView.findViewById<Switch>(R.id.switch_action).visibility = View.VISIBLE
                    ImageUtil.setImage(context, null, null, itemView.findViewById<ImageView>(R.id.switch_icon), it.iconUrl)
                    itemView.findViewById<TextView>(R.id.switch_name).text = it.title
                    itemView.findViewById<Switch>(R.id.switch_action).isChecked = it.checkState
                } else {
                    itemView.findViewById<LinearLayout>(R.id.root_view).setBackgroundColor(context.resources.getColor(R.color.grey_e5))
                    // Despite its name, this value becomes the separator row's height.
                    val padding = context.resources.getDimension(R.dimen.dp_12).toInt()
                    params.height = padding
                    itemView.findViewById<ImageView>(R.id.switch_icon).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.switch_name).visibility = View.GONE
                    itemView.findViewById<Switch>(R.id.switch_action).visibility = View.GONE
                }
                itemView.findViewById<LinearLayout>(R.id.root_view).layoutParams = params
            }
        }
    }

}
