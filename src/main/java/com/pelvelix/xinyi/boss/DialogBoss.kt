/*
 * Keeps at most one notice dialog and one say-hello dialog open, each tracked by a shown flag and
 * a held reference. Showing a kind again dismisses its earlier instance first. Each dialog's
 * dismiss callback resets its own flag and reference, and clear dismisses both kinds.
 */
package com.pelvelix.xinyi.boss

import androidx.fragment.app.FragmentManager
import app.user.model.SayHelloData
import notice.NoticeDialog
import app.userprofile.SayHelloDialog

object DialogBoss {
    private var sayHelloDialog: SayHelloDialog? = null
    private var isSayHelloShow = false
    private var noticeDialog: NoticeDialog? = null
    private var isNoticeShow = false

    fun clear() {
        sayHelloDialog?.dismiss()
        isSayHelloShow = false
        sayHelloDialog = null
        noticeDialog?.dismiss()
        isNoticeShow = false
        noticeDialog = null
    }

    fun showNotice(fragmentManager: FragmentManager, title: String, content:String){
        if (isNoticeShow) {
            noticeDialog?.dismiss()
            noticeDialog = null
        }
        isNoticeShow = true
        // If create returns null, nothing is shown and no dismiss callback is attached.
        noticeDialog = NoticeDialog.create(title, content)?.apply {
            setOnDismiss {
                isNoticeShow = false
                noticeDialog = null
            }
        }
        noticeDialog?.show(fragmentManager, "")
    }

    fun showSayHello(fragmentManager: FragmentManager, sayHelloData: SayHelloData) {
        if (isSayHelloShow) {
            sayHelloDialog?.dismiss()
            sayHelloDialog = null
        }
        isSayHelloShow = true
        // Works the same way as showNotice: the flag is set first and the dismiss callback resets
        // it along with the reference.
        sayHelloDialog = SayHelloDialog.create(sayHelloData)?.apply {
            setOnDismiss {
                isSayHelloShow = false
                sayHelloDialog = null
            }
        }
        sayHelloDialog?.show(fragmentManager, "")
    }
}
