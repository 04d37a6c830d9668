/*
 * Shows a consent dialog whose two buttons report decline or agree to the hosting activity and
 * then dismiss it. The host is captured in onAttach by casting it to OnProtocolClickedListener.
 * The tip text gets two clickable, colored ranges that open WebActivity with the user-agreement or
 * privacy-policy endpoint.
 */
package com.ralrorio.operatingsystem.ui.splash.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.data.network.ApiEndPoint
import com.ralrorio.operatingsystem.ui.base.BaseDialog
import com.ralrorio.operatingsystem.ui.web.WebActivity

class ProtocolDialog : BaseDialog() {

    private var clickListener: OnProtocolClickedListener? = null

    override fun initView() {
        // With a null mHelper the buttons get no handler. The listener is set only after onAttach
        // has run.
        mHelper?.setClick(R.id.action_unuse, object : View.OnClickListener {
            override fun onClick(view: View) {
                clickListener?.clickOpt(false)
                dismiss()
            }
        })
        mHelper?.setClick(R.id.action_agree, object : View.OnClickListener {
            override fun onClick(view: View) {
                clickListener?.clickOpt(true)
                dismiss()
            }
        })

        //隐私协议
        val builder =
            SpannableStringBuilder(
                resources.getString(R.string.tip_protocol_one)
            )
        val userSpan: ClickableSpan = object :
            ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.open(
                    context!!,
                    ApiEndPoint.URL_PROTOCOL_POLICY_USER,
                    true
                )
            }

            // Only the color is set. Because super is not called, ClickableSpan's default
            // underline and link color are not applied.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.FF2D93FD)
            }
        }
        val policySpan: ClickableSpan = object :
            ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.open(
                    context!!,
                    ApiEndPoint.URL_PROTOCOL_POLICY,
                    true
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.FF2D93FD)
            }
        }
        // Offsets are char indices into tip_protocol_one with exclusive ends: 4..12 covers 8
        // characters and 13..19 covers 6. They must match that string, and setSpan throws if the
        // text is shorter than 19.
        builder.setSpan(userSpan, 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(policySpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.tip_content).text = builder
        // LinkMovementMethod routes touches on the text to the ClickableSpans. Without it the
        // ranges are only colored.
        requireView().findViewById<TextView>(R.id.tip_content).movementMethod =
            LinkMovementMethod.getInstance()
    }

    override fun getDialogTag(): String {
        return ProtocolDialog::class.java.simpleName
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast throws ClassCastException if the host activity does not implement
        // OnProtocolClickedListener.
        clickListener = activity as OnProtocolClickedListener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_protocol
    }

    override fun cancelAble(): Boolean {
        return false
    }

    interface OnProtocolClickedListener {
        fun clickOpt(use: Boolean)
    }

    companion object {
        fun newInstance(): ProtocolDialog {
            val fragment = ProtocolDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
