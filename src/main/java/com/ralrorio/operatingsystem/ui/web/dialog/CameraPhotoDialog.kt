/*
 * Offers camera, photo library or cancel, forwarding each tap to the host activity cast to
 * OnDialogSelectedListener in onAttach. None of the three buttons dismisses the dialog here, so
 * the listener must close it.
 */
package com.ralrorio.operatingsystem.ui.web.dialog

import android.app.Activity
import android.view.View
import com.ralrorio.operatingsystem.R
import com.ralrorio.operatingsystem.ui.base.BaseDialog

class CameraPhotoDialog : BaseDialog() {

    var selectedListener: OnDialogSelectedListener? = null

    override fun getDialogTag(): String = CameraPhotoDialog::class.java.simpleName

    override fun getLayoutId(): Int = R.layout.layout_camera_photo

    override fun initView() {
        mHelper?.setClick(R.id.take_camera, View.OnClickListener {
            selectedListener?.selectedCamera()
        })
        mHelper?.setClick(R.id.take_photo, View.OnClickListener {
            selectedListener?.selectedPhoto()
        })
        mHelper?.setClick(R.id.cancel_btn, View.OnClickListener {
            selectedListener?.selectedCancel()
        })
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws ClassCastException if the host lacks the interface; any listener set earlier is
        // replaced.
        selectedListener = activity as OnDialogSelectedListener
    }

    interface OnDialogSelectedListener {
        fun selectedCamera()
        fun selectedPhoto()
        fun selectedCancel()
    }
}
