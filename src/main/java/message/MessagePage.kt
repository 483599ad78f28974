/*
 * The user's quick phrases for chats (the ones the chat's PhrasesDialog offers): a paged list,
 * add or edit in PhrasesEditDialog, delete by the phrase's id.
 */
package message

import android.widget.TextView
import androidx.activity.viewModels
import app.common.BaseBindingActivity
import app.user.model.FastPhrase
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.ActivityPhrasesSettingBinding
import com.pelvelix.xinyi.kit.pageInto
import com.pelvelix.xinyi.kit.setOnSingleClickListener

/**
 * Both edit and delete finish by refreshing the paged list from the server; rows are never changed
 * locally.
 */
class MessagePage : BaseBindingActivity<ActivityPhrasesSettingBinding>(R.layout.happy_activity_phrases_setting) {
    private val bridge: AccountBridge by viewModels()

    override fun initView() {
        binding.titleBar.titleBar.bindActivity(this)
        binding.titleBar.titleBar.setTitle(R.string.quick_phrase_title)
        val adapter = binding.recyclerView.linear().setup {
            addType<FastPhrase>(R.layout.happy_item_phrases)
            onBind { findView<TextView>(R.id.tvContent).text = getModel<FastPhrase>().content }
            // Passes the phrase's id, so PhrasesEditDialog sends it and the save replaces this
            // phrase rather than adding a new one.
            onClick(R.id.tvEdit) { getModel<FastPhrase>().let { edit(it.id, it.content) } }
            onClick(R.id.tvDelete) {
                // Deletes immediately, with no confirmation. Only a successful delete triggers
                // refreshing(); a failure just shows the message.
                bridge.removePhrases(getModel<FastPhrase>().id, {
                    ToastUtils.showShort(it)
                    binding.refreshLayout.refreshing()
                }, { ToastUtils.showShort(it) })
            }
        }
        // pageInto supplies the paging params for each request; the loader hands them straight to
        // getPhrasesList.
        binding.refreshLayout.pageInto<FastPhrase>(adapter) { params, onSuccess, onError -> bridge.getPhrasesList(params, onSuccess, onError) }
    }

    override fun bindListener() {
        // A null id makes PhrasesEditDialog show the add title and send no id, so a new phrase is
        // created.
        binding.btnAdd.setOnSingleClickListener { edit(null, "") }
    }

    /**
     * This is where the list's first load starts.
     */
    override fun loadData() = binding.refreshLayout.showLoading()

    /**
     * The list refreshes only after a successful save, because PhrasesEditDialog calls onSaved
     * only from its success callback.
     */
    private fun edit(id: String?, content: String) =
        PhrasesEditDialog.newInstance(id, content).setOnSaved { binding.refreshLayout.refreshing() }.show(supportFragmentManager, "")
}
