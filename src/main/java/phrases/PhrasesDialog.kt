/*
 * The user's quick phrases (AccountBridge.getPhrasesList) to pick from in a chat; a pick goes to
 * the listener and closes the dialog.
 */
package phrases

import androidx.fragment.app.viewModels
import app.common.BaseBindingDialogFragment
import app.user.model.FastPhrase
import app.user.model.StateConfig
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.DialogFgChoosePhrasesBinding
import com.pelvelix.xinyi.databinding.ItemChoosePhrasesBinding

/**
 * Loads every phrase in a single request with no paging, and closes as soon as one is picked.
 */
class PhrasesDialog : BaseBindingDialogFragment<DialogFgChoosePhrasesBinding>() {
    private val bridge by viewModels<AccountBridge>()
    private var onPhraseSelected: ((String) -> Unit)? = null

    override fun getLayoutId() = R.layout.happy_dialog_fg_choose_phrases

    /**
     * Set this before showing the dialog. With no listener, a pick only closes it.
     */
    fun setOnPhraseSelected(block: (String) -> Unit) {
        onPhraseSelected = block
    }

    override fun initView(view: android.view.View) {
        mDataBinding.recyclerView.linear().setup {
            addType<FastPhrase>(R.layout.happy_item_choose_phrases)
            onBind { getBinding<ItemChoosePhrasesBinding>().tvContent.text = getModel<FastPhrase>().content }
            onClick(R.id.tvContent) {
                // Hands over the phrase's text, not its id, so the chat can use it directly as
                // message content.
                onPhraseSelected?.invoke(getModel<FastPhrase>().content)
                dismiss()
            }
        }
    }

    override fun loadData() {
        mDataBinding.stateLayout.showLoading(refresh = false)
        // Always asks for page 1 with a size of 100, so at most the first 100 phrases appear. The
        // error state's retry calls loadData again with the same request.
        bridge.getPhrasesList(mapOf("pageNum" to "1", "pageSize" to "100"), {
            mDataBinding.recyclerView.models = it.rows
            // When rows is empty, the empty state with a hint is shown instead of a blank list.
            if (it.rows.isEmpty()) mDataBinding.stateLayout.showEmpty(StateConfig(getString(R.string.phrases_empty)))
            else mDataBinding.stateLayout.showContent()
        }, { mDataBinding.stateLayout.showError(StateConfig(it, showRetry = true) { loadData() }) })
    }

    companion object {
        fun newInstance() = PhrasesDialog()
    }
}
