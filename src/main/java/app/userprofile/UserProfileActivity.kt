/*
 * A user's home page, opened with the user's id; isSelf marks one's own page (a preview, without
 * the actions offered on another user's page). It loads the profile (AccountBridge.getOtherUserInfo)
 * into the header (cover, avatar, name, sex/age, VIP and real-person marks, counts, signature and
 * voice sign) and two tabs, info and album; loading and error (retry) through the page's
 * StateLayout. On another user's page: follow/unfollow (the page reloads on event_focus), chat,
 * voice and video calls, gifts, the gift wall, and the block/report menu.
 */
package app.userprofile

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.call.CallLauncher
import app.common.BaseBindingActivity
import app.user.model.StateConfig
import app.user.model.UserEntity
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.angcyo.tablayout.inflate
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.adapter.FragmentFactoryAdapter
import com.pelvelix.xinyi.boss.TIMBoss
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.databinding.AbstractMainPageBinding
import com.pelvelix.xinyi.enums.ReportE
import com.pelvelix.xinyi.incident.receiveEvent
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.pic_base.loadBase
import main.GiftDialogFragment

class UserProfileActivity : BaseBindingActivity<AbstractMainPageBinding>(R.layout.happy_activity_user_home) {
    private val bridge by viewModels<AccountBridge>()
    private val userId get() = intent.getStringExtra(EXTRA_USER_ID).orEmpty()
    private val isSelf get() = intent.getBooleanExtra(EXTRA_IS_SELF, false)
    private var loaded = false

    override fun initView() {
        binding.titleBar.titleBar.apply {
            setBackgroundResource(R.color.transparent)
            bindActivity(this@UserProfileActivity)
        }
        listOf(binding.actionLabel, binding.row1Layout, binding.settingIcon).forEach { it.isVisible = !isSelf }
    }

    override fun bindListener() {
        binding.run {
            actionLabel.setOnSingleClickListener {
                bridge.focusUser(userId, { ToastUtils.showShort(it) }, { ToastUtils.showShort(it) })
            }
            row2Layout.setOnSingleClickListener { TIMBoss.chat(userId) }
            row3Layout.setOnSingleClickListener { CallLauncher.startCall(this@UserProfileActivity, userId, true) }
            row4Layout.setOnSingleClickListener { CallLauncher.startCall(this@UserProfileActivity, userId, false) }
            row5Layout.setOnSingleClickListener { GiftDialogFragment.newInstance(userId).show(supportFragmentManager, "") }
            row7Layout.setOnSingleClickListener { GiftWallActivity.launch(this@UserProfileActivity, userId) }
            settingIcon.setOnSingleClickListener { TIMBoss.showPop(supportFragmentManager, it, userId, ReportE.HOME) }
        }
        receiveEvent<String>("event_focus") { id, _ -> if (id == userId) load() }
    }

    override fun loadData() = load()

    private fun load() {
        if (!loaded) binding.listStateLayout.showLoading(refresh = false)
        bridge.getOtherUserInfo(userId, ::show) { msg ->
            if (loaded) ToastUtils.showShort(msg)
            else binding.listStateLayout.showError(StateConfig(msg, showRetry = true, onRetry = ::load))
        }
    }

    private fun show(user: UserEntity) = binding.run {
        coverImage.loadBase(user.realAvatar)
        avatarImage.loadBase(user.realAvatar)
        nameLabel.text = user.userNickname
        headerView.setSexAge(user.userSex, user.uAge.toString())
        vipIcon.isVisible = user.isVip
        badgeIcon.isVisible = user.isAuthSuccess
        titleLabel.text = getString(R.string.user_home_id, user.userId ?: user.id)
        countLabel.text = getString(R.string.user_home_counts, user.concernNum, user.fansNum)
        descLabel.text = user.userDescribe
        footerView.setSpeech(user.userCallSpeechSounds, user.userCallSoundsLong.toString(), false)
        actionLabel.setText(if (user.isFocus) R.string.user_home_focused else R.string.user_home_focus)
        if (!loaded) tabs(user)
        loaded = true
        listStateLayout.showContent()
    }

    private fun tabs(user: UserEntity) = binding.run {
        viewPager.adapter = FragmentFactoryAdapter(this@UserProfileActivity).apply {
            setData(listOf(UserDetailFragment.newInstance(user, isSelf), UserAlbumFragment.newInstance(userId)))
        }
        listOf(R.string.user_home_info, R.string.user_home_album).forEach { title ->
            tabLayout.addView(tabLayout.inflate(R.layout.item_dslayout, false).apply {
                findViewById<TextView>(R.id.tab_text)!!.setText(title)
            })
        }
        ViewPager2Delegate.install(viewPager, tabLayout, true)
    }

    companion object Launcher {
        const val EXTRA_USER_ID = "userId"
        const val EXTRA_IS_SELF = "isSelf"

        fun start(context: Context, userId: String, isSelf: Boolean = false) {
            context.startActivity(
                Intent(context, UserProfileActivity::class.java)
                    .putExtra(EXTRA_USER_ID, userId)
                    .putExtra(EXTRA_IS_SELF, isSelf)
            )
        }
    }
}
