/*
 * Lets the user choose which app menus are switched on. The presenter loads MenuData and calls
 * updateMenuData, which groups the items by groupName and flattens them into SetItem rows, with an
 * empty SetItem after each group. Those rows go to AddNormalAdapter, and switch toggles in the
 * adapter are sent back through presenter.switchStateRequest. Typing in the search box filters the
 * rows by title, but the filtered list appears only when the keyboard search action fires;
 * clearing the box restores the full list. Both back paths finish with RESULT_OK and "param" 0.
 */
package com.ralrorio.operatingsystem.ui.addapp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.DataManager
import com.ralrorio.operatingsystem.data.model.AddReqItem
import com.ralrorio.operatingsystem.data.model.MenuData
import com.ralrorio.operatingsystem.data.model.SetItem
import com.ralrorio.operatingsystem.helper.IntentHelper
import com.ralrorio.operatingsystem.helper.doOnApplyWindowInsets
import com.ralrorio.operatingsystem.ui.base.BaseActivity
import com.ralrorio.operatingsystem.utils.ViewHelper
import com.ralrorio.operatingsystem.widget.StatusFrameLayout

import kotlinx.android.synthetic.main.activity_add_app.*

import kotlin.jvm.JvmStatic

/**
 * 添加应用
 */
class AddAppActivity : BaseActivity(), AddAppContract.View {
    /**
     * initView calls presenter.start(), so createPresenter must already have assigned this, or the
     * lateinit access throws.
     */
    private lateinit var presenter: AddAppContract.Presenter

    lateinit var appNormalAdapter: AddNormalAdapter
    var searchChar: String = ""

    /**
     * Holds the full flattened rows, separators included, and is the source that search filters.
     */
    var postMenuList: ArrayList<SetItem> = ArrayList()
    /**
     * Holds the rows whose title contains searchChar. It is rebuilt on every non-empty text
     * change.
     */
    var searchMenuList: ArrayList<SetItem> = ArrayList()
    /**
     * The groups of the last load; updateMenuData clears it before grouping a new list.
     */
    val resultMenuList: ArrayList<ArrayList<MenuData>> = ArrayList()

    companion object {
        @JvmStatic
        fun open(context: Context): Boolean {
            val intent = Intent(context, AddAppActivity::class.java)
            // NEW_TASK lets this start from a context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return IntentHelper.OpenIntent(context, intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_add_app

    override fun getStatusLayout(): StatusFrameLayout? {
        return null
    }

    override fun statusLayoutVisible(visible: Boolean) {

    }

    override fun createPresenter() {
        presenter = AddAppPresenter(this, DataManager.getInstance().addMenuRepository)

    }

    // The back key leaves with the same result as the toolbar's back control.
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putExtra("param", 0))
        super.onBackPressed()
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolbar_ex.doOnApplyWindowInsets()
        toolbar_ex.setBackListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent()
                intent.putExtra("param", 0)
                setResult(RESULT_OK, intent)
                finish()
            }
        })

        mViewHelper?.let {
            val recyclerView = it.getView(R.id.menus_rv) as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(this)
            appNormalAdapter = AddNormalAdapter(this)
            appNormalAdapter.setSwitchStateListener(object : AddNormalAdapter.AddSwitchStateListener {
                override fun addSwitch(addReqItem: ArrayList<AddReqItem>, position: Int) {
                    presenter.switchStateRequest(addReqItem)
                }
            })
            recyclerView.adapter = appNormalAdapter

            it.clearEditFocus(R.id.search_et)

            it.setTextChangeListener(
                    R.id.search_et,
                    object: ViewHelper.OnTextChanged {
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            searchChar = s.toString()
                        }
                    },
                    object: ViewHelper.AfterTextChanged {
                        override fun afterTextChanged(s: Editable?) {
                            searchChar = s.toString()
                            // Empty text restores the full list. It also makes the container
                            // focusable so focus can leave the edit box, and hides the keyboard.
                            if (TextUtils.isEmpty(searchChar)) {
                                findViewById<FrameLayout>(R.id.search_fl).isFocusable = true
                                findViewById<FrameLayout>(R.id.search_fl).isFocusableInTouchMode = true
                                it.clearEditFocus(R.id.search_et)
                                appNormalAdapter.updateMenuDatas(postMenuList)
                                hideKeyboard()
                            } else {
                                // The filtered list is rebuilt but not shown here; the search
                                // action below displays it. contains is case-sensitive, so "Ma"
                                // matches "Mail" and "Maps" but "ma" matches neither.
                                if (searchMenuList.size > 0) {
                                    searchMenuList.clear()
                                }
                                for (item in postMenuList) {
                                    if (item.title.contains(searchChar)) {
                                        searchMenuList.add(item)
                                    }
                                }
                            }
                        }
                    }
            )

            it.setOnEditorSearchListener(
                    R.id.search_et, object:ViewHelper.OnSearchActionListener {
                override fun search(view: EditText?, searchContent: String?) {
                    // Shows the list from the last text change, whatever searchContent holds.
                    appNormalAdapter.updateMenuDatas(searchMenuList)
                }
            })
        }
        presenter.start()
    }
    override fun updateMenuData(menusList: ArrayList<MenuData>) {
        // An empty result is ignored, so the rows already on screen stay.
        if (menusList.size > 0) {
            resultMenuList.clear()
            // getSameMenuData removes the first element from menusList, so the caller's list is
            // changed.
            getSameMenuData(menusList)
            if (postMenuList.size > 0) {
                postMenuList.clear()
            }
            postMenuList.addAll(getNewMenuData())
            appNormalAdapter.updateMenuDatas(postMenuList)
        }
    }

    /**
     * Splits the list recursively. The first item's groupName collects every matching item
     * anywhere in source, and the rest recurse, so groups come out in order of first appearance.
     * For groups A,B,A,C the result is [A,A],[B],[C], with one recursion level per distinct group.
     * source must be non-empty, or source[0] throws; updateMenuData and the isNotEmpty check
     * ensure that.
     */
    private fun getSameMenuData(source: ArrayList<MenuData>) {
        val sameList = ArrayList<MenuData>()
        val differentList = ArrayList<MenuData>()
        sameList.add(source[0])
        source.removeAt(0)
        for (item in source) {
            if (item.groupName == sameList[0].groupName) {
                sameList.add(item)
            } else {
                differentList.add(item)
            }
        }

        resultMenuList.add(sameList)

        if (differentList.isNotEmpty()) {
            getSameMenuData(differentList)
        }
    }

    /**
     * Flattens resultMenuList in group order. The fourth SetItem argument is true when hidden is
     * null or 0, and false for any other value such as 1.
     */
    private fun getNewMenuData(): ArrayList<SetItem> {
        val menuList = ArrayList<SetItem>()
        val options = ArrayList<SetItem>()
        for (group in resultMenuList) {
            for (data in group) {
               val item = SetItem(
                       data.id,
                       data.name,
                       0,
                       if (data.hidden != null) {
                           data.hidden == 0
                       } else {
                           true
                       },
                       data.iconUrl
               )
                options.add(item)
            }
            // An empty SetItem follows every group, the last one included. Two groups of 2 and 1
            // items give 5 rows.
            options.add(SetItem())
            menuList.addAll(options)
            options.clear()
        }

        return menuList
    }
}
