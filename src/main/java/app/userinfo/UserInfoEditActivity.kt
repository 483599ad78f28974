/*
 * Collects a nickname, sex, home address and optional avatar, then submits them through
 * AccountBridge.createUserInfo and opens MainActivity on success. initView fills the avatar and
 * nickname from UserBoss.userEntity and paints the sex toggle, and initData wires the click
 * handlers. The fields isMale, avatarUrl and editForm are changed by the sex buttons, the gallery
 * callback and the address dialog, and onSaveClick reads them together. updateSexViews reads
 * avatarUrl, so an empty avatar shows a default picture for the chosen sex.
 */
package app.userinfo

import android.content.pm.ActivityInfo
import android.view.View
import androidx.activity.viewModels
import app.address.AddressPickerDialog
import app.common.BaseBindingActivity
import app.main.MainActivity
import app.user.model.EditForm
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.authority.PictureSelPermissionInterceptor
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractProfileEditBinding
import com.pelvelix.xinyi.kit.BaseUtils
import com.pelvelix.xinyi.kit.LoginUtils
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.pic_base.loadBase
import com.pelvelix.xinyi.pic_base.photo_select.CoilEngine
import com.pelvelix.xinyi.pic_base.photo_select.ExoPlayerEngine
import com.pelvelix.xinyi.pic_base.photo_select.ImageCompressFileEngine
import com.pelvelix.xinyi.pic_base.photo_select.ImageCropEngine
import com.pelvelix.xinyi.pic_base.photo_select.MeSandboxFileEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.language.LanguageConfig
import java.util.ArrayList

class UserInfoEditActivity: BaseBindingActivity<AbstractProfileEditBinding>(R.layout.abstract_profile_edit) {
    /**
     * The activity-scoped AccountBridge; bridge below simply returns this same instance.
     */
    private val viewModel by viewModels<AccountBridge>()
    /**
     * Starts true, so a new profile begins as male; it is sent as "1" for male and "0" for female.
     */
    private var isMale = true
    private val bridge: AccountBridge get() = viewModel
    /**
     * Holds either the existing profile value or a local path chosen in the picker; an empty
     * string means no avatar, which updateSexViews checks.
     */
    private var avatarUrl = ""
    /**
     * Stays empty until an address is picked, and an empty homeProvince blocks saving.
     */
    private val editForm = EditForm()

    override fun initView() {
        binding.titleBar.titleBar.apply {
            setLeftIconVisibility(true)
            setLeftOnClickListener(::onBackClick)
            setTitle(R.string.user_info_title)
        }
        // The profile value is copied even when empty, but an image is only loaded when it is
        // non-empty.
        UserBoss.userEntity?.userProfile?.also {
            avatarUrl = it
            if (it.isNotEmpty()) {
                binding.ivHead.loadBase(it)
            }
        }
        (UserBoss.userEntity?.userNickname ?: "").take(10).also {
            binding.etNickname.setText(it)
            binding.etNickname.setSelection(it.length)
        }
        // Runs after avatarUrl is set, so the sex-based default picture appears only when there is
        // no stored avatar.
        updateSexViews()
    }

    override fun initData() {
        binding.llHead.setOnSingleClickListener(::onHeadClick)
        // Repeated taps on the sex toggles only reassign isMale and repaint the views.
        binding.llMale.setOnClickListener(::onMaleClick)
        binding.llFemale.setOnClickListener(::onFemaleClick)
        binding.llAddress.setOnSingleClickListener(::onAddressClick)
        binding.btnRight.setOnSingleClickListener(::onSaveClick)
    }

    private fun onBackClick(v: View) = onBackPressed()

    // Leaving this screen signs the user out.
    override fun onBackPressed() {
        super.onBackPressed()
        LoginUtils.loginOut()
    }

    private fun onSaveClick(v: View) {
        // The text is trimmed before the length check, so "  a " counts as one character and is
        // rejected.
        val nickName = binding.etNickname.text.toString().trim()
        if (nickName.length < 2) {
            ToastUtils.showShort(R.string.user_info_nickname_hint)
            return
        }
        // Only the province is checked, because the address listener sets all six fields at once.
        if (editForm.homeProvince.isEmpty()) {
            ToastUtils.showShort(R.string.user_info_nickname_address)
            return
        }
        showLoadingDialog(false)
        // The avatar is not part of this map; it is passed to createUserInfo as a separate
        // argument.
        val map = mapOf(
            "userNickname" to nickName,
            "userSex" to if (isMale) "1" else "0",
            "homeProvince" to editForm.homeProvince,
            "homeProvinceName" to editForm.homeProvinceName,
            "homeCity" to editForm.homeCity,
            "homeCityName" to editForm.homeCityName,
            "homeArea" to editForm.homeArea,
            "homeAreaName" to editForm.homeAreaName
        )
        // The first lambda handles success and the second handles failure; both close the loading
        // dialog opened above.
        bridge.createUserInfo(avatarUrl, map, {
            cancelLoadingDialog()
            ToastUtils.showShort(R.string.profile_edit_success)
            ActivityUtils.startActivity(this, MainActivity::class.java)
            // Finishing directly does not go through onBackPressed, so this path does not call
            // LoginUtils.loginOut.
            finish()
        }, {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
        })
    }

    private fun onAddressClick(v: View) = chooseAddress()
    private fun chooseAddress() {
        AddressPickerDialog.newInstance().apply {
            // Expects ids and names to each hold at least three entries, in province, city and
            // area order.
            setOnAddressSelectedListener { ids, names ->
                editForm.homeProvince = ids[0]
                editForm.homeProvinceName = names[0]
                editForm.homeCity = ids[1]
                editForm.homeCityName = names[1]
                editForm.homeArea = ids[2]
                editForm.homeAreaName = names[2]
                binding.tvAddress.text = editForm.address
            }
        }.show(supportFragmentManager, "")
    }

    private fun onHeadClick(v: View) = pickAvatar()

    /**
     * The picker cache is cleared before the base class tears the activity down.
     */
    override fun onDestroy() {
        BaseUtils.clearPictureSelCache()
        super.onDestroy()
    }

    private fun pickAvatar() {
        // Opens a single-image gallery with the camera option. The picked image goes through crop
        // and compress engines, and the picker is held in portrait.
        PictureSelector.create(this@UserInfoEditActivity)
            .openGallery(SelectMimeType.ofImage())
            .setLanguage(LanguageConfig.CHINESE)
            .setPermissionsInterceptListener(PictureSelPermissionInterceptor())
            .isDisplayCamera(true)
            .setVideoPlayerEngine(ExoPlayerEngine.instance)
            .setMaxSelectNum(1)
            .setImageEngine(CoilEngine.instance)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setCropEngine(ImageCropEngine(ImageCropEngine.buildOptions()))
            .setCompressEngine(ImageCompressFileEngine.instance)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(object : OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The first result's availablePath replaces avatarUrl, so later sex changes no
                    // longer overwrite the head image.
                    avatarUrl = result[0]?.availablePath!!
                    binding.ivHead.loadBase(avatarUrl)
                }

                // Cancelling leaves avatarUrl and the shown image unchanged.
                override fun onCancel() {
                }
            })
    }

    private fun onMaleClick(v: View) {
        isMale = true
        updateSexViews()
    }
    private fun onFemaleClick(v: View) {
        isMale = false
        updateSexViews()
    }

    /**
     * Repaints both toggles: the selected side gets white text, the checked background and its
     * "on" icon, and the other side gets the unselected colour and "off" icon.
     */
    private fun updateSexViews() {
        // Without an avatar, show the default picture for the selected sex
        if (avatarUrl.isEmpty()) {
            with(binding.ivHead) {
                setImageResource(if (isMale) R.mipmap.pic_man else R.mipmap.pic_woman)
            }
        }
        if (isMale) {
            binding.tvMale.setTextColor(ColorUtils.getColor(R.color.white))
            binding.llMale.setBackgroundResource(R.mipmap.bg_sex_checked)
            binding.llFemale.setBackgroundResource(R.mipmap.bg_sex_normal)
            binding.tvFemale.setTextColor(ColorUtils.getColor(R.color.text_unselected))
            binding.ivMale.setImageResource(R.mipmap.ic_male_on)
            binding.ivFemale.setImageResource(R.mipmap.ic_female_off)
        } else {
            binding.tvFemale.setTextColor(ColorUtils.getColor(R.color.white))
            binding.llFemale.setBackgroundResource(R.mipmap.bg_sex_checked)
            binding.llMale.setBackgroundResource(R.mipmap.bg_sex_normal)
            binding.tvMale.setTextColor(ColorUtils.getColor(R.color.text_unselected))
            binding.ivMale.setImageResource(R.mipmap.ic_male_off)
            binding.ivFemale.setImageResource(R.mipmap.ic_female_on)
        }
    }
}
