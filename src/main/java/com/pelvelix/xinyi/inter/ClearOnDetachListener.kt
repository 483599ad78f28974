/*
 * Wraps a dialog click listener and drops the wrapped reference once the dialog's window detaches,
 * so later clicks do nothing. If the dialog has no window or decor view yet, clearOnDetach
 * registers nothing and the delegate is kept.
 */
package com.pelvelix.xinyi.inter

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewTreeObserver

/**
 * @desc： 对话框接口类
 */
class ClearOnDetachListener(private var delegate: DialogInterface.OnClickListener?) :
    DialogInterface.OnClickListener {

    fun clearOnDetach(dialog: Dialog) {
        dialog.window?.decorView?.viewTreeObserver?.addOnWindowAttachListener(
            object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {
                }

                override fun onWindowDetached() {
                    delegate = null
                }
            })
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Forwards the click only while the delegate is still held.
        delegate?.onClick(dialog, which)
    }
}
