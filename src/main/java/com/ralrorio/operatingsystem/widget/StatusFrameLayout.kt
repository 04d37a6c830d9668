/*
 * Puts a status overlay, inflated from status_layout, on top of this layout's own children and
 * either shows one of its loading, error or empty panes or hides it. switchStatus first makes the
 * overlay visible, then sets one pane VISIBLE and the other two GONE by id. NORMAL or null only
 * hides the whole overlay and leaves the panes as they were. setReTry binds one Runnable to both
 * retry buttons inside the overlay.
 */
package com.ralrorio.operatingsystem.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.ralrorio.operatingsystem.R

class StatusFrameLayout : FrameLayout {

    /**
     * The overlay: inflated and added while the view is being constructed, and brought over any
     * children declared in XML once they are inflated.
     */
    private var mStatusView: View? = LayoutInflater.from(context).inflate(R.layout.status_layout, this, false).also { addView(it) }

    enum class Status {
        NORMAL(),
        LOADING(),
        ERROR(),
        EMPTY()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children declared in XML are added after the overlay, so bringing it to the front keeps
        // it drawn above them.
        mStatusView?.bringToFront()
    }

    fun switchStatus(status: Status?) {
        showStatus()
        when (status) {
            Status.LOADING -> {
                setVisible(false, R.id.error_view, R.id.empty)
                setVisible(true, R.id.status_loading)
            }
            Status.ERROR -> {
                setVisible(true, R.id.error_view)
                setVisible(false, R.id.status_loading, R.id.empty)
            }
            Status.EMPTY -> {
                setVisible(true, R.id.empty)
                setVisible(false, R.id.status_loading, R.id.error_view)
            }
            Status.NORMAL -> {
                setNormal()
            }
            null -> {
                setNormal()
            }
        }
    }

    /**
     * Shows the overlay with the error view, as switchStatus(Status.ERROR) does.
     */
    fun showErrorView() {
        switchStatus(Status.ERROR)
    }

    /**
     * Hides the error view and the overlay that holds it.
     */
    fun hideErrorView() {
        setVisible(false, R.id.error_view)
        setNormal()
    }

    private fun showStatus() {
        mStatusView!!.visibility = VISIBLE
    }

    private fun setNormal() {
        mStatusView!!.visibility = GONE
    }

    private fun setVisible(isShow: Boolean, vararg viewIds: Int) {
        for (id in viewIds) {
            val view = findViewById<View>(id)
            // findViewById searches this layout's whole tree, so each id must exist there; a
            // missing id yields null and this assignment throws a NullPointerException.
            view.visibility = if (isShow) VISIBLE else GONE
        }
    }

    /**
     * Each call replaces the listeners set by an earlier call on both buttons.
     */
    fun setReTry(runnable: Runnable) {
        findViewById<View>(R.id.btn_retry).setOnClickListener {
            runnable.run()
        }
        findViewById<View>(R.id.btn_try_refresh).setOnClickListener{
            runnable.run()
        }
    }
}
