/*
 * Shows a user's profile fields as a two-column grid of title and content rows. bindData reads the
 * user and a preview flag from the fragment arguments, which newInstance writes under the same
 * keys. initView then builds one row per filled-in field, turning coded fields into display text
 * through HomeUtils, and passes the list to the lazily created adapter. bindData must run before
 * initView, because userItem is lateinit and reading it unset throws.
 */
package app.userprofile

import android.os.Bundle
import android.view.View
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.databinding.FragmentUserDetailBinding
import com.pelvelix.xinyi.databinding.HappyItemUserHomeTagBinding
import com.pelvelix.xinyi.enums.ChooseInfoE
import com.pelvelix.xinyi.kit.HomeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import app.common.BaseBindingFragment
import java.lang.ref.WeakReference
import app.user.model.InfoRow
import app.user.model.UserEntity

class UserDetailFragment : BaseBindingFragment<FragmentUserDetailBinding>() {
    /**
     * Set only in bindData; any access before then throws UninitializedPropertyAccessException.
     */
    private lateinit var userItem: UserEntity
    private var isPreview: Boolean = false

    /**
     * Built on first access, so the RecyclerView gets its grid, divider and item type only when
     * initView first uses the adapter.
     */
    private val adapter: BindingAdapter by lazy {
        // Two columns, so for example seven rows fill four lines, with the last line half filled.
        mDataBinding.recyclerView.grid(2).divider {
            setDivider(5, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<InfoRow>(R.layout.happy_item_user_home_tag)
            onBind {
                val row = getModel<InfoRow>()
                val binding = this.getBinding<HappyItemUserHomeTagBinding>()
                // The colon is added here, so row titles are stored without it.
                binding.tvTitle.text = row.title + ":"
                binding.tvContent.text = row.content
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_user_detail

    override fun bindData(bundle: Bundle) {
        // The keys must match the ones newInstance writes; the cast throws if the argument is
        // missing or holds another type.
        userItem = bundle.getSerializable("userItem") as UserEntity
        isPreview = bundle.getBoolean("isPreview", false)
    }

    override fun initView(view: View) {
        val info: ArrayList<InfoRow> = ArrayList()
        info.add(InfoRow("ID", userItem.userId.orEmpty()))
        // Coded fields are turned into text first, and a field whose text comes back empty is left
        // out of the grid.
        val emotion = HomeUtils.getResValue(requireContext(), ChooseInfoE.EMOTIONAL_STATE, userItem.userMarriage)
        if (emotion.isNotEmpty()) info.add(InfoRow(getString(R.string.user_emotion), emotion))
        val constellationStr = HomeUtils.getResValue(requireContext(), ChooseInfoE.CONSTELLATION, userItem.userConstellation)
        if (constellationStr.isNotEmpty()) info.add(InfoRow(getString(R.string.user_constellation), constellationStr))
        val hobby = userItem.userHobby
        if (hobby.isNotEmpty()) info.add(InfoRow(getString(R.string.user_hobby), hobby))
        // Raw numeric strings get their unit appended, so "170" is shown as "170cm".
        if (userItem.userStaLength.isNotEmpty()) info.add(InfoRow(getString(R.string.user_height), userItem.userStaLength + "cm"))
        if (userItem.userWeight.isNotEmpty()) info.add(InfoRow(getString(R.string.user_weight), userItem.userWeight + "kg"))
        val blood = HomeUtils.getResValue(requireContext(), ChooseInfoE.BLOOD_TYPE, userItem.bloodGroup)
        if (blood.isNotEmpty()) info.add(InfoRow(getString(R.string.user_blood), blood))
        val occupation = HomeUtils.getResValue(requireContext(), ChooseInfoE.OCCUPATION, userItem.userOccupation)
        if (occupation.isNotEmpty()) info.add(InfoRow(getString(R.string.user_job), occupation))
        val degree = HomeUtils.getResValue(requireContext(), ChooseInfoE.DEGREE, userItem.userDiploma)
        if (degree.isNotEmpty()) info.add(InfoRow(getString(R.string.user_xueli), degree))
        val yearIncome = HomeUtils.getResValue(requireContext(), ChooseInfoE.ANNUAL_INCOME, userItem.yearIncome)
        if (yearIncome.isNotEmpty()) info.add(InfoRow(getString(R.string.user_year_income), yearIncome))
        val addr = userItem.address
        // The address is added only when it is non-empty and the user's isShowCity flag is 1.
        if (userItem.isShowCity == 1 && addr.isNotEmpty()) info.add(InfoRow(getString(R.string.user_addr), addr))
        adapter.models = info
    }

    override fun bindListener() {

    }

    companion object {
        fun newInstance(userItem: UserEntity, isPreview: Boolean): UserDetailFragment {
            val fragment = UserDetailFragment()
            // Arguments are used so the values come back through bindData's bundle when the
            // fragment is recreated.
            fragment.arguments = Bundle().apply {
                putSerializable("userItem", userItem)
                putBoolean("isPreview", isPreview)
            }
            return WeakReference(fragment).get()!!
        }
    }
}
