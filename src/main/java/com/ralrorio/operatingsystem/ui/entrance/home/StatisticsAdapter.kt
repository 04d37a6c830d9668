/*
 * Backs a RecyclerView of statistic tiles on the home screen and turns a tap on a tile into a web
 * page. The list and the `type` flag are shared state: `bind` reads both to fill each tile, and
 * the click handler reads both to build the target URL. `updateData` replaces them together and
 * redraws every row. The title text of each `StatisticsInfo` decides the page; `type` decides the
 * `limit` query value.
 */
package com.ralrorio.operatingsystem.ui.entrance.home

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.model.StatisticsInfo
import com.ralrorio.operatingsystem.data.network.ApiEndPoint
import com.ralrorio.operatingsystem.ui.web.WebActivity
import com.ralrorio.operatingsystem.utils.ViewUtils

import java.util.ArrayList

/**
 * `type` defaults to 1, which is the only value that shows the "+" badge in `bind`; 2 switches
 * links to `limit=all`, and any other value uses `month`.
 */
class StatisticsAdapter(val context: Context, var statisticsInfoList: ArrayList<StatisticsInfo>? = null, var type: Int = 1) : RecyclerView.Adapter<StatisticsAdapter.StatisticsHolder>() {

    /**
     * 统计回调
     */

    interface OnStatisticsClickedListener {
        /**
         * Fired with the tapped item just before the web page opens.
         */
        fun statisticsClick(info: StatisticsInfo)
    }

    var statisticsListener: OnStatisticsClickedListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticsHolder {
        // The click listener is attached once per holder here, so it looks up the item through
        // `adapterPosition` at click time instead of capturing a bound position.
        val holder = StatisticsHolder(LayoutInflater.from(context).inflate(R.layout.item_statistics_view, parent, false))

        /**
         *
         * @说明: 点击效果
         * */
        holder.itemView.setOnClickListener {
            // Taps that `ViewUtils.isInvalidClick` rejects do nothing: no listener call and no
            // page.
            if (!ViewUtils.isInvalidClick(holder.itemView)) {
                statisticsInfoList?.let {
                    val statisticsInfo = it[holder.adapterPosition]
                    val limit = if (type == 2) "all" else "month"
                    var url = ""
                    var addUrl = limit
                    // The first title match wins, and unmatched titles fall back to customer
                    // management. For example, with type 2 and a title containing "二次报名客户", the
                    // page is URL_CUSTOMER_MANAGE + "?limit=all&type=twice".
                    when {
                        statisticsInfo.title.contains("报名新客户") -> {
                            url = ApiEndPoint.URL_CUSTOMER_MANAGE
                        }
                        statisticsInfo.title.contains("新增综合业绩") -> {
                            url = ApiEndPoint.URL_ORDER_MANAGE
                        }
                        statisticsInfo.title.contains("新增消费") -> {
                            url = ApiEndPoint.URL_ALREADY_CONSUME
                        }
                        statisticsInfo.title.contains("客户未消费") -> { // 未消费客户
                            url = ApiEndPoint.URL_NOT_CONSUME
                        }
                        statisticsInfo.title.contains("二次报名客户") -> { // 二次报名客户
                            url = ApiEndPoint.URL_CUSTOMER_MANAGE
                            addUrl= "$limit&type=twice"
                        }
                        statisticsInfo.title.contains("新增业绩") -> {
                            url = ApiEndPoint.URL_ORDER_MANAGE
                            addUrl= "$limit&type=twice"
                        }
                        statisticsInfo.title.contains("客户下订") -> { // 下订客户
                            url = ApiEndPoint.URL_DEPOSIT_MANAGE
                        }
                        else -> url = ApiEndPoint.URL_CUSTOMER_MANAGE
                    }
                    statisticsListener?.statisticsClick(statisticsInfo)
                    // The URL is always built as the base plus `?limit=` and `addUrl`, so `addUrl`
                    // must start with the limit value and add any extra parameters after `&`.
                    WebActivity.open(context, "${url}?limit=$addUrl")
                }
            }
        }

        return holder
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are requested.
        return statisticsInfoList?.size ?: 0
    }

    override fun onBindViewHolder(holder: StatisticsHolder, position: Int) {
        holder.bind(position)
    }

    inner class StatisticsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // A null list or item leaves the recycled views unchanged.
            val statisticsInfo = statisticsInfoList?.get(position)
            statisticsInfo?.let {
                itemView.findViewById<TextView>(R.id.statistics_name).text = it.content
                itemView.findViewById<TextView>(R.id.statistics_title).text = it.title
                itemView.findViewById<FrameLayout>(R.id.bg_statistics).background = it.backgroundDrawable

                if (type == 1) {
                    // The badge appears only when `addContent` is non-empty and parses to a number
                    // above zero. For example, "3" shows "+3", while "0" hides it.
                    if (!TextUtils.isEmpty(it.addContent) && it.addContent.toDouble() > 0) {
                        itemView.findViewById<TextView>(R.id.add_content).text = "+${it.addContent}"
                        itemView.findViewById<TextView>(R.id.add_content).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<TextView>(R.id.add_content).visibility = View.GONE
                    }
                } else {
                    // Any type other than 1 always hides the badge, including on recycled views
                    // that showed it before.
                    itemView.findViewById<TextView>(R.id.add_content).visibility = View.GONE
                }


            }
        }
    }

    /**
     * Because `notifyDataSetChanged` refreshes every row, both the badges and the click URLs pick
     * up the new type at once.
     */
    fun updateData(data: ArrayList<StatisticsInfo>, selectedType: Int) {
        type = selectedType
        statisticsInfoList = data
        notifyDataSetChanged()
    }
}
