/*
 * The punishments of a truth-or-dare game (TruthDareBridge.getPunishData): the one chosen is
 * saved for the game, then handed to the listener with whether it is a gift.
 */
package punish

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.common.BaseBindingDialogFragment
import app.user.model.PunishOption
import app.user.model.StateConfig
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.TruthDareBridge
import com.pelvelix.xinyi.databinding.DialogFgChoosePunishBinding
import com.pelvelix.xinyi.databinding.ItemPunishBinding

/**
 * Picking a punishment first saves it for gameId. Only after the server accepts it do the listener
 * and the close run.
 */
class ChoosePunishDialog : BaseBindingDialogFragment<DialogFgChoosePunishBinding>() {
    private val bridge by viewModels<TruthDareBridge>()
    private var onPunishChosen: ((String, Boolean) -> Unit)? = null
    /**
     * Empty when the dialog was not built through newInstance. The empty value would still be sent
     * with the save.
     */
    private val gameId get() = arguments?.getString(KEY_GAME_ID).orEmpty()

    override fun getLayoutId() = R.layout.happy_dialog_fg_choose_punish

    fun setOnPunishChosen(block: (content: String, isGift: Boolean) -> Unit) {
        onPunishChosen = block
    }

    override fun initView(view: android.view.View) {
        mDataBinding.recyclerView.linear().setup {
            addType<PunishOption>(R.layout.happy_item_punish)
            onBind { getBinding<ItemPunishBinding>().tvContent.text = getModel<PunishOption>().content }
            onClick(R.id.tvContent) {
                val option = getModel<PunishOption>()
                // If the save fails, only a toast is shown. The dialog stays open and the listener
                // is not called, so the user can pick again.
                bridge.savePunishResult(gameId, option.id, {
                    // isGift travels with the content, so the caller can treat a gift punishment
                    // differently from a plain one.
                    onPunishChosen?.invoke(option.content, option.isGift)
                    dismiss()
                }, { ToastUtils.showShort(it) })
            }
        }
    }

    override fun loadData() {
        mDataBinding.stateLayout.showLoading(refresh = false)
        // This list does not depend on the game, since getPunishData takes no game id. gameId is
        // used only when saving the choice.
        bridge.getPunishData({
            // There is no separate empty state here. An empty list simply shows the content view
            // with no rows.
            mDataBinding.recyclerView.models = it
            mDataBinding.stateLayout.showContent()
        }, { mDataBinding.stateLayout.showError(StateConfig(it, showRetry = true) { loadData() }) })
    }

    companion object {
        private const val KEY_GAME_ID = "gameId"

        fun newInstance(gameId: String) = ChoosePunishDialog().apply { arguments = Bundle().apply { putString(KEY_GAME_ID, gameId) } }
    }
}
