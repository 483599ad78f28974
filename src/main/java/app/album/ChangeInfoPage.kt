/*
 * Edit my profile: the avatar (a new local picture, the only thing uploaded), nickname, birthday,
 * height and weight, the coded fields (ChooseDialog), school, hobby and self-description (input
 * dialogs), the home address, the voice sign (recorded and uploaded through VoiceRecordDialog, its
 * event updating the row) and the album entry. Every row edits a copy of the stored user; saving
 * sends all of it (editUserInfo), fetches the user anew for the Mine tab and closes.
 */
package app.album

import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import app.address.AddressPickerDialog
import app.common.BaseBindingActivity
import app.common.DatePickerDialog
import app.dialog.ChooseDialog
import app.dialog.InputDialog
import app.dialog.VoiceRecordDialog
import app.mine.pickOne
import app.user.model.UserEntity
import app.user.model.VoiceEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.bridge.CommonBridge
import com.pelvelix.xinyi.databinding.ActivityEditUserInfoBinding
import com.pelvelix.xinyi.enums.ChooseInfoE
import com.pelvelix.xinyi.enums.RecordE
import com.pelvelix.xinyi.incident.receiveEvent
import com.pelvelix.xinyi.kit.HomeUtils
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.pic_base.loadBase
import kotlin.reflect.KMutableProperty1

class ChangeInfoPage : BaseBindingActivity<ActivityEditUserInfoBinding>(R.layout.happy_activity_edit_user_info) {

    private val bridge: AccountBridge by viewModels()
    private val commonBridge: CommonBridge by viewModels()

    /** The profile as edited so far: a copy of the stored user. */
    private var user = UserEntity()

    /** A newly picked local avatar; "" keeps the current one. */
    private var avatarPath = ""

    /** Each row's value view and how it reads the edited profile. */
    private val rows = mutableListOf<Pair<TextView, (UserEntity) -> String>>()

    override fun initView() {
        binding.titleBar.titleBar.apply {
            bindActivity(this@ChangeInfoPage)
            setTitle(R.string.change_info_title)
        }
        user = UserBoss.userEntity?.copy() ?: UserEntity()
        binding.ivHead.loadBase(user.realAvatar)
        text(R.string.user_info_nickname, UserEntity::userNickname, 10)
        row(R.string.info_birthday, { it.userBirthday }) {
            DatePickerDialog.newInstance(TimeUtils.string2Date(user.userBirthday, "yyyy-MM-dd"), getString(R.string.info_birthday))
                .apply { setOnDateSelected { user.userBirthday = it; render() } }.show(supportFragmentManager, "")
        }
        text(R.string.info_height, UserEntity::userStaLength, 3, number = true)
        text(R.string.info_weight, UserEntity::userWeight, 3, number = true)
        ChooseInfoE.values().forEach { kind ->
            val field = codeFields[kind.ordinal]
            row(codeLabels[kind.ordinal], { HomeUtils.getResValue(this, kind, field.get(it)) }) {
                ChooseDialog.newInstance(kind, getString(codeLabels[kind.ordinal]))
                    .onChosen { field.set(user, it); render() }.show(supportFragmentManager, "")
            }
        }
        text(R.string.info_school, UserEntity::graduationSchool, 20)
        text(R.string.info_hobby, UserEntity::userHobby, 30)
        text(R.string.info_describe, UserEntity::userDescribe, 100, multiLine = true)
        row(R.string.user_info_address, { it.address }) {
            AddressPickerDialog.newInstance().apply {
                setOnAddressSelectedListener { ids, names ->
                    user.homeProvince = ids[0]; user.homeProvinceName = names[0]
                    user.homeCity = ids[1]; user.homeCityName = names[1]
                    user.homeArea = ids[2]; user.homeAreaName = names[2]
                    render()
                }
            }.show(supportFragmentManager, "")
        }
        row(R.string.info_voice, {
            if (it.userCallSpeechSounds.isEmpty()) getString(R.string.info_voice_none)
            else getString(R.string.info_voice_seconds, it.userCallSoundsLong)
        }) { VoiceRecordDialog.newInstance(RecordE.VOICE_SIGN).show(supportFragmentManager, "") }
        row(R.string.info_album, { getString(R.string.info_album_manage) }) {
            ActivityUtils.startActivity(AlbumEditActivity::class.java)
        }
        render()
    }

    override fun bindListener() {
        binding.llHead.setOnSingleClickListener {
            pickOne(crop = true) { avatarPath = it; binding.ivHead.loadBase(it) }
        }
        binding.btnSave.setOnSingleClickListener { save() }
        // the voice sign is saved as soon as it is uploaded: keep it, so saving does not undo it
        receiveEvent<VoiceEvent>("event_change_voice_sign") { voice, _ ->
            user.userCallSpeechSounds = voice.url
            user.userCallSoundsLong = voice.seconds
            render()
        }
    }

    /** Adds a row showing [value] of the profile; a tap runs [edit]. */
    private fun row(label: Int, value: (UserEntity) -> String, edit: () -> Unit) {
        val view = LayoutInflater.from(this).inflate(R.layout.mine_form_row, binding.llForm, false)
        view.findViewById<TextView>(R.id.tvLabel)!!.setText(label)
        rows += view.findViewById<TextView>(R.id.tvValue)!! to value
        view.setOnSingleClickListener { edit() }
        binding.llForm.addView(view)
    }

    /** A row whose text [field] is edited in an input dialog. */
    private fun text(label: Int, field: KMutableProperty1<UserEntity, String>, max: Int, multiLine: Boolean = false, number: Boolean = false) =
        row(label, field::get) {
            InputDialog.newInstance(getString(label), field.get(user), max, multiLine, number)
                .onInput { field.set(user, it); render() }.show(supportFragmentManager, "")
        }

    private fun render() = rows.forEach { (view, value) -> view.text = value(user) }

    private fun save() {
        if (user.userNickname.length !in 2..10) return ToastUtils.showShort(R.string.user_info_nickname_hint)
        showLoadingDialog(false)
        bridge.editUserInfo(avatarPath, user, { msg ->
            commonBridge.getSelfUserInfo({
                cancelLoadingDialog()
                ToastUtils.showShort(msg)
                finish()
            }, { cancelLoadingDialog(); ToastUtils.showShort(it) })
        }, {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
        })
    }

    private companion object {
        /** The coded fields and their labels, in ChooseInfoE order. */
        val codeFields = listOf(UserEntity::bloodGroup, UserEntity::userOccupation, UserEntity::userDiploma,
            UserEntity::yearIncome, UserEntity::homeType, UserEntity::carType, UserEntity::userMarriage, UserEntity::userConstellation)
        val codeLabels = intArrayOf(R.string.info_blood, R.string.info_occupation, R.string.info_degree, R.string.info_income,
            R.string.info_house, R.string.info_car, R.string.info_emotion, R.string.info_constellation)
    }
}
