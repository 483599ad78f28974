/*
 * An announcement shown over the app: its title and (HTML) text, closed by "got it".
 */
package notice

import android.os.Bundle
import app.common.BaseBindingDialogFragment
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.DialogFgSysNoticeBinding
import com.pelvelix.xinyi.kit.BaseUtils

class NoticeDialog : BaseBindingDialogFragment<DialogFgSysNoticeBinding>() {

    override fun getLayoutId() = R.layout.happy_dialog_fg_sys_notice

    override fun bindData(bundle: Bundle) {
        mDataBinding.tvTitle.text = bundle.getString(KEY_TITLE)
        mDataBinding.tvContent.text = BaseUtils.fromHtml(bundle.getString(KEY_CONTENT).orEmpty())
    }

    override fun bindListener() = mDataBinding.btnConfirm.setOnClickListener { dismiss() }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"

        /** The dialog for a notice; none for a notice with no text. */
        fun create(title: String, content: String): NoticeDialog? = if (title.isEmpty() && content.isEmpty()) null else
            NoticeDialog().apply { arguments = Bundle().apply { putString(KEY_TITLE, title); putString(KEY_CONTENT, content) } }
    }
}
