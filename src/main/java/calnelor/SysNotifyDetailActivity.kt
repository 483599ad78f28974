/*
 * One system notice: its title, time and HTML text.
 */
package calnelor

import android.content.Context
import android.content.Intent
import app.common.BaseBindingActivity
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.ActivityNotifyDescBinding
import com.pelvelix.xinyi.kit.BaseUtils

class SysNotifyDetailActivity : BaseBindingActivity<ActivityNotifyDescBinding>(R.layout.happy_activity_notify_desc) {

    override fun initView() {
        binding.titleBar.titleBar!!.apply {
            bindActivity(this@SysNotifyDetailActivity)
            setTitle(R.string.sys_notify)
        }
        binding.tvTitle.text = intent.getStringExtra(KEY_TITLE)
        binding.tvTime.text = intent.getStringExtra(KEY_TIME)
        binding.tvContent.text = BaseUtils.fromHtml(intent.getStringExtra(KEY_CONTENT).orEmpty())
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_TIME = "createTime"
        private const val KEY_CONTENT = "content"

        fun start(context: Context, title: String, createTime: String, content: String) = context.startActivity(
            Intent(context, SysNotifyDetailActivity::class.java)
                .putExtra(KEY_TITLE, title).putExtra(KEY_TIME, createTime).putExtra(KEY_CONTENT, content)
        )
    }
}
