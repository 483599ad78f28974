/*
 * Picks a home address in three steps: a province, then one of its cities, then one of its areas,
 * each level loaded from the backend by its parent. The listener gets the ids and the names in
 * that order.
 */
package app.address

import android.view.View
import androidx.fragment.app.viewModels
import app.common.BaseBottomSheetDialog
import app.user.model.AddressItem
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.databinding.DialogFgChooseAddressBinding
import com.pelvelix.xinyi.databinding.ItemAddresBinding

/**
 * One dialog gives one pick: ids and names only grow and are never cleared. Set the listener
 * before show.
 */
class AddressPickerDialog : BaseBottomSheetDialog<DialogFgChooseAddressBinding>() {

    private val viewModel: CommonBridge by viewModels()
    private var listener: ((ids: List<String>, names: List<String>) -> Unit)? = null
    /**
     * The ids and names lists run in parallel: index 0 is the province, 1 the city, 2 the area.
     */
    private val ids = mutableListOf<String>()
    private val names = mutableListOf<String>()
    private lateinit var adapter: BindingAdapter

    override fun getLayoutId(): Int = R.layout.happy_dialog_fg_choose_address

    fun setOnAddressSelectedListener(listener: (ids: List<String>, names: List<String>) -> Unit) {
        this.listener = listener
    }

    override fun initView(view: View) {
        // One list serves every level. A tap on a row's name passes that row's AddressItem to
        // choose.
        adapter = mDataBinding.recyclerView.linear().setup {
            addType<AddressItem>(R.layout.happy_item_addres)
            onBind { getBinding<ItemAddresBinding>().tvName.text = getModel<AddressItem>().name }
            onClick(R.id.tvName) { choose(getModel()) }
        }
    }

    /**
     * The top level is asked for with no parent id.
     */
    override fun loadData() = load("")

    private fun load(parentId: String) {
        // On success the list's models are swapped for the children, so the next level replaces
        // the current one in place. On failure the message is shown and the old list stays.
        viewModel.getAddressList(parentId, { adapter.models = it }, { ToastUtils.showShort(it) })
    }

    private fun choose(item: AddressItem) {
        ids += item.id
        names += item.name
        mDataBinding.tvPath.text = names.joinToString(" / ")
        // Example: a province tap leaves ids.size at 1, so its cities load; the third tap makes it
        // 3, so the listener gets all three and the dialog closes.
        if (ids.size < LEVELS) {
            load(item.id)
        } else {
            listener?.invoke(ids, names)
            dismiss()
        }
    }

    companion object {
        private const val LEVELS = 3

        fun newInstance() = AddressPickerDialog()
    }
}
