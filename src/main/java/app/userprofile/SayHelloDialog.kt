/*
 * A greeting from another user: their avatar, name and words; "reply" opens the chat with them.
 */
package app.userprofile

import android.os.Bundle
import app.common.BaseBindingDialogFragment
import app.user.model.SayHelloData
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.TIMBoss
import com.pelvelix.xinyi.databinding.DialogFgSayHelloBinding
import com.pelvelix.xinyi.pic_base.loadBase

/**
 * create packs the SayHelloData into the arguments, and bindData reads it back and fills the
 * views. bindListener later uses the same data for the reply button, so bindData has to run before
 * any click.
 */
class SayHelloDialog : BaseBindingDialogFragment<DialogFgSayHelloBinding>() {
    private lateinit var data: SayHelloData

    override fun getLayoutId() = R.layout.happy_dialog_fg_say_hello

    override fun bindData(bundle: Bundle) {
        // Only set through create, so the cast holds for dialogs built that way.
        data = bundle.getSerializable(KEY_DATA) as SayHelloData
        // An empty profile falls back to the women's head image whatever the sender's sex.
        mDataBinding.ivHead.loadBase(data.userProfile.ifEmpty { R.mipmap.head_women })
        mDataBinding.tvName.text = data.userNickname
        mDataBinding.tvContent.text = data.content
    }

    override fun bindListener() {
        mDataBinding.btnCancel.setOnClickListener { dismiss() }
        mDataBinding.btnConfirm.setOnClickListener {
            // The chat is opened before the dialog is dismissed, so data is still set when it is
            // read.
            TIMBoss.chat(data.userId)
            dismiss()
        }
    }

    companion object {
        private const val KEY_DATA = "data"

        /** The dialog for [data]; none when it names nobody. */
        fun create(data: SayHelloData): SayHelloDialog? = if (data.userId.isEmpty()) null else
            SayHelloDialog().apply { arguments = Bundle().apply { putSerializable(KEY_DATA, data) } }
    }
}
