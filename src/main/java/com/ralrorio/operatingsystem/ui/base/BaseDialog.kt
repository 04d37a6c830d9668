/*
 * Base for dialog fragments. onCreate applies the ActionSheet style and the subclass's cancelable
 * flag, onCreateView inflates getLayoutId, and onViewCreated wraps the view in a ViewHelper before
 * calling initView. In onStart the window is sized from windowWidth and windowHeight, placed by
 * gravity and, on API 26 and above, given a transparent inset background. The show overloads add
 * the dialog to an activity's fragment manager or a fragment's child manager under getDialogTag,
 * after removing any fragment already holding that tag.
 */
package com.ralrorio.operatingsystem.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.utils.DeviceUtil
import com.ralrorio.operatingsystem.utils.ViewHelper

abstract class BaseDialog : AppCompatDialogFragment() {
    var mHelper: ViewHelper?=null
    /**
     * Defaults to false, so unless a subclass overrides it, the dialog cannot be cancelled by back
     * press or an outside touch.
     */
    open fun cancelAble(): Boolean = false
    abstract fun getDialogTag(): String
    abstract fun getLayoutId():Int
    abstract fun initView()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, animateStyle())
        setCancelable(cancelAble())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mHelper = ViewHelper(view,context)
        initView()
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        // Size and gravity are set in onStart, when the dialog window exists; a null dialog or
        // window skips these calls.
        window?.setLayout(windowWidth(), windowHeight())
        window?.setGravity(gravity())
        // A transparent colour clears the window background.
        val transparentDrawable = ColorDrawable(Color.TRANSPARENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window?.setBackgroundDrawable(InsetDrawable(transparentDrawable, inset()))
        }
    }

    private fun inset(): Float = 0F

    protected open fun windowHeight(): Int {
        // Screen height minus status bar height, for example 1920 - 72 = 1848 pixels; a result of
        // 0 switches to WRAP_CONTENT.
        val height = DeviceUtil.getScreenHeight(context) - DeviceUtil.getStatusBarHeight(context)
        return if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT
        else height
    }

    protected open fun windowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    protected open fun gravity(): Int = Gravity.CENTER

    protected fun animateStyle() = R.style.ActionSheet
    open fun isShow(): Boolean = isVisible
    open fun show(activity: BaseActivity) {
        // While this instance is visible the whole call is skipped, so a repeated show does
        // nothing.
        if (!isShow()) {
            val fm = activity.supportFragmentManager
            val transaction = fm.beginTransaction()
            if (fm.findFragmentByTag(getDialogTag()) != null) {
                val preDialogFragment = fm.findFragmentByTag(getDialogTag())
                // A fragment already under the same tag is removed in its own transaction before
                // the add. commitAllowingStateLoss lets both commits go through even after state
                // has been saved.
                transaction.remove(preDialogFragment!!).commitAllowingStateLoss()
            }
            fm.beginTransaction().add(this, getDialogTag()).commitAllowingStateLoss()
        }
    }

    open fun show(baseFragment: BaseFragment) {
        if (!isShow()) {
            // Same flow as the activity overload, but on the fragment's child manager, so the
            // dialog belongs to that fragment.
            val fm = baseFragment.childFragmentManager
            val transaction = fm.beginTransaction()
            if (fm.findFragmentByTag(getDialogTag()) != null) {
                val preDialogFragment = fm.findFragmentByTag(getDialogTag())
                transaction.remove(preDialogFragment!!).commitAllowingStateLoss()
            }
            fm.beginTransaction().add(this, getDialogTag()).commitAllowingStateLoss()
        }
    }
}
