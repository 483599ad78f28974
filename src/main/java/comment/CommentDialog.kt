/*
 * The comment input of a post's page: a field (hinting whom a reply answers) and a send button
 * that hands the trimmed text to onSend and stays open; the caller dismisses it once the comment
 * is posted. An empty comment is refused with a toast.
 */
package comment

import android.os.Bundle
import android.view.View
import app.common.BaseBindingDialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.DialogFgPushCommentBinding

class CommentDialog : BaseBindingDialogFragment<DialogFgPushCommentBinding>() {

    private var onSend: ((String) -> Unit)? = null

    override fun getLayoutId() = R.layout.happy_dialog_fg_push_comment

    override fun isInputStyle() = true

    override fun isShowInput() = true

    fun setOnSend(block: (content: String) -> Unit) {
        onSend = block
    }

    override fun initView(view: View) {
        val parentName = arguments?.getString(KEY_PARENT).orEmpty()
        if (parentName.isNotEmpty()) mDataBinding.etContent.hint = getString(R.string.comment_reply_hint, parentName)
    }

    override fun bindListener() {
        mDataBinding.btnSend.setOnClickListener {
            val content = mDataBinding.etContent.text.toString().trim()
            if (content.isEmpty()) ToastUtils.showShort(R.string.comment_empty) else onSend?.invoke(content)
        }
    }

    companion object {
        private const val KEY_PARENT = "parentName"

        fun newInstance(parentName: String) = CommentDialog().apply {
            arguments = Bundle().apply { putString(KEY_PARENT, parentName) }
        }
    }
}
