/*
 * Contract shared by BaseActivity and BaseFragment for messages, errors, loading, keyboard and
 * event bus calls.
 */
package com.ralrorio.operatingsystem.ui.base

import android.content.Context
import android.view.View
import com.ralrorio.operatingsystem.widget.StatusFrameLayout

interface BaseView {


    fun onError(resId: Int)

    fun onError(message: String?)

    fun showMessage(message: String?)

    fun showMessage(resId: Int)

    fun isNetworkConnected(): Boolean

    fun hideKeyboard()

    fun showLoading()

    fun hideLoading()

    fun registerBus()

    fun unregisterBus()

    fun getContext(): Context?

    fun getBaseActivity(): BaseActivity?

    fun getStatusLayout(): StatusFrameLayout? {
        return null
    }


    /**
     * Acts on the optional status layout. true shows its error view and makes it visible; false
     * hides the error view and sets the layout to GONE. With the default null layout, nothing
     * happens.
     */
    fun statusLayoutVisible(visible: Boolean) {
        if (visible) {
            getStatusLayout()?.let {
                it.showErrorView()
                it.visibility = View.VISIBLE
            }

        } else {
            getStatusLayout()?.let {
                it.hideErrorView()
                it.visibility = View.GONE
            }
        }
    }
}
