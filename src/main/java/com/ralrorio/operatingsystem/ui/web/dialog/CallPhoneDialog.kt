/*
 * Asks the user to confirm calling a phone number passed in the arguments. Taps go to the hosting
 * activity, which onAttach casts to OnCallPhoneListener, so the host decides what calling means.
 * Only the cancel button dismisses the dialog here.
 */
package com.ralrorio.operatingsystem.ui.web.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.ui.base.BaseDialog

class CallPhoneDialog : BaseDialog() {

    private var phone: String? = ""
    var callPhoneListener: OnCallPhoneListener? = null

    override fun getDialogTag(): String = CallPhoneDialog::class.java.simpleName

    companion object {
        const val KEY_PHONE_NUM = "phone"
        fun newInstance(phone: String): CallPhoneDialog =
            CallPhoneDialog().apply {
                val bundle = Bundle()
                bundle.putString(KEY_PHONE_NUM, phone)
                arguments = bundle
            }
    }

    override fun getLayoutId(): Int = R.layout.layout_call_phone

    override fun initView() {
        val bundle = arguments
        bundle?.let {
            // getString can return null, and the label template then shows the text null after the
            // prefix.
            phone = bundle.getString(KEY_PHONE_NUM)
        }
        mHelper?.apply {
            setText(R.id.take_call, "拨打：$phone")
            // This tap does not dismiss the dialog, so the listener must close it if needed.
            setClick(R.id.take_call, View.OnClickListener {
                callPhoneListener?.callPhone(phone)
            })
            setClick(R.id.cancel_btn, View.OnClickListener {
                callPhoneListener?.callCancel()
                dismiss()
            })
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast throws ClassCastException when the host activity does not implement the
        // interface, and it replaces any listener set before attach.
        callPhoneListener = activity as OnCallPhoneListener
    }

    interface OnCallPhoneListener {
        fun callPhone(phone: String?)
        fun callCancel()
    }
}
