/*
 * Shows an update prompt whose text, download URL and force flag travel through fragment
 * arguments: newInstance packs them, and initView reads them back into fields, fills the layout
 * and wires the buttons. Confirming stores the force flag as a preference, opens AppUpdateActivity
 * with the URL and dismisses. A forced prompt hides the cancel button, reports itself as not
 * cancelable and swallows the back key, so confirming is its only exit. cancelAble reads the field
 * that initView sets.
 */
package com.ralrorio.operatingsystem.ui.update.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.helper.AndroidKit
import com.ralrorio.operatingsystem.ui.base.BaseDialog
import com.ralrorio.operatingsystem.ui.update.AppUpdateActivity

class UpdateTipDialog : BaseDialog() {

    private var downloadUrl: String? = null
    private var updateContent: String? = null
    /**
     * Nullable because Bundle reads go through arguments?; it stays false until initView copies
     * the argument in.
     */
    private var forceUpdate: Boolean? = false

    override fun getDialogTag(): String = UpdateTipDialog::class.java.simpleName

    companion object {

        const val UPDATE_CONTENT = "update_content"

        const val DOWNLOAD_URL = "download_url"

        const val FORCE_UPDATE = "force_update"

        /**
         * Always sets all three keys, so a dialog built here never gets null from the non-null
         * assertions in initView and cancelAble.
         */
        fun newInstance(content: String, url: String, forceUpdate: Boolean): UpdateTipDialog {
            val updateTipDialog = UpdateTipDialog()
            val args = Bundle()
            args.putString(UPDATE_CONTENT, content)
            args.putString(DOWNLOAD_URL, url)
            args.putBoolean(FORCE_UPDATE, forceUpdate)
            updateTipDialog.arguments = args
            return updateTipDialog
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_update_tip

    override fun initView() {
        downloadUrl = arguments?.getString(DOWNLOAD_URL)
        updateContent = arguments?.getString(UPDATE_CONTENT)
        forceUpdate = arguments?.getBoolean(FORCE_UPDATE)

        mHelper?.apply {
            setText(R.id.tv_update_content, updateContent)
            // With forceUpdate true, the cancel button is hidden; false shows it.
            setVisible(!forceUpdate!!, R.id.btn_update_cancel)
            setClick(R.id.btn_update_sure, View.OnClickListener {
                // This key is the same text as FORCE_UPDATE, but it names a stored preference, not
                // a bundle entry.
                AndroidKit.setPreference("force_update", forceUpdate!!)
                AppUpdateActivity.open(context!!, downloadUrl!!)
                dismiss()
            })
            setClick(R.id.btn_update_cancel, View.OnClickListener {
                dismiss()
            })
        }

        // When forced, returning true for the first back press consumes it, so back never closes
        // this dialog; an optional one closes.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            //拦截返回键
            keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0 && forceUpdate == true
        })
    }

    /**
     * Before initView runs, the field holds its default false, so this returns true; afterwards a
     * forced prompt returns false.
     */
    override fun cancelAble(): Boolean = !forceUpdate!!

}
