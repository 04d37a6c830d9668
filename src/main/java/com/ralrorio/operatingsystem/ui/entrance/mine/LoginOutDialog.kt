/*
 * Confirmation dialog for signing out. On creation it takes its parent fragment as the
 * LoginOutCallback. The confirm button calls loginOut on that callback and then dismisses; cancel
 * only dismisses. So it must be shown from a fragment implementing LoginOutCallback.
 */
package com.ralrorio.operatingsystem.ui.entrance.mine

import android.os.Bundle
import android.view.View

import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.ui.base.BaseDialog

class LoginOutDialog : BaseDialog() {
    override fun getDialogTag(): String = LoginOutDialog::class.java.simpleName

    var callback: LoginOutCallback? = null

    override fun getLayoutId(): Int = R.layout.dialog_login_out

    companion object {
        @JvmStatic
        fun getInstance() = LoginOutDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A parent that fails the cast is rethrown as a ClassCastException with a clearer message,
        // so the dialog is never created without a receiver for confirm.
        callback = try {
            parentFragment as LoginOutCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling fragment must implement Callback interface")
        }
    }

    override fun initView() {
        mHelper?.apply {
            setClick(R.id.sure, View.OnClickListener {
                callback?.loginOut()
                dismiss()
            })
            setClick(R.id.cancel, View.OnClickListener {
                dismiss()
            })
        }
    }

    interface LoginOutCallback {
        fun loginOut()
    }
}
