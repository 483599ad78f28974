/*
 * Shows one dynamic post with its author, text, images and like count, plus a paged list of
 * comments underneath. initView reads the post id and ownership flag from the intent and
 * subscribes to events. loadData fetches the post and stores it in dynamicEntity, which the header
 * views, click listeners and event handlers all read afterwards. Comments are paged through
 * pageNum and commentAdapter: a refresh resets to page 1, and each successful load advances the
 * page. Like, follow, comment, delete, block and report each show a loading dialog, call a view
 * model, and clear the dialog whether the call succeeds or fails.
 */
package app.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.bridge.AccountBridge
import com.pelvelix.xinyi.bridge.DynamicBridge
import com.pelvelix.xinyi.databinding.ActivityDynamicDescBinding
import com.pelvelix.xinyi.databinding.HappyItemDynamicCommentBinding
import com.pelvelix.xinyi.databinding.HappyItemDynamicImgBinding
import com.pelvelix.xinyi.enums.ReportE
import com.pelvelix.xinyi.happy.bubbles.CustomListBalloonFactory
import com.pelvelix.xinyi.happy.bubbles.CustomPopEntity
import com.pelvelix.xinyi.incident.receiveEvent
import com.pelvelix.xinyi.kit.BaseUtils
import com.pelvelix.xinyi.kit.HomeUtils
import com.pelvelix.xinyi.kit.NumUtils
import com.pelvelix.xinyi.kit.PhotoSelectUtils
import com.pelvelix.xinyi.kit.setOnSingleClickListener
import com.pelvelix.xinyi.kit.statelayout.StateLayoutType
import com.pelvelix.xinyi.kit.statelayout.setLayoutType
import com.pelvelix.xinyi.pic_base.loadBase
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import app.common.BaseBindingActivity
import comment.CommentDialog
import dialog.ConfirmDialog
import app.user.model.DynamicCommentInfo
import app.user.model.DynamicInfo
import app.user.model.MediaItem
import app.user.model.StateConfig
import app.userprofile.UserProfileActivity

class DynamicDetailActivity : BaseBindingActivity<ActivityDynamicDescBinding>(R.layout.happy_activity_dynamic_detail) {
    /**
     * Set once in initView. Used as the post's key when loading it, liking it, deleting it and
     * posting comments under it.
     */
    private var dynamicId = ""
    /**
     * Assigned only in the success callback of loadData. Listeners and event handlers that read it
     * assume the post has loaded.
     */
    private lateinit var dynamicEntity: DynamicInfo
    /**
     * The next comment page to request. A value of 1 means the list is being rebuilt from scratch.
     */
    private var pageNum = 1
    private val dynamicViewModel: DynamicBridge by viewModels()
    private val accountViewModel: AccountBridge by viewModels()
    private val customBalloon by lazy { CustomListBalloonFactory.create(this, this) }
    /**
     * Decides which events initView subscribes to, and whether the header menu offers delete or
     * block/report.
     */
    private var selfDynamic: Boolean = false
    /**
     * Built lazily, so the comment list is configured the first time resetAndReload or
     * loadComments touches it.
     */
    private val commentAdapter: BindingAdapter by lazy {
        binding.commentRecyclerView.linear().divider {
            setColorRes(R.color.happy_divider_color)
            setMargin(44, 16, true)
        }.setup {
            addType<DynamicCommentInfo>(R.layout.happy_item_dynamic_comment)
            onBind {
                val mItem = getModel<DynamicCommentInfo>()
                val mBinding = getBinding<HappyItemDynamicCommentBinding>()
                mBinding.ivHead.loadBase(mItem.userIcon)
                mBinding.tvName.text = mItem.nikeName
                mBinding.tvContent.text = mItem.content
                mBinding.tvTime.text = mItem.createTime
                mBinding.sexView.setSexAge(mItem.uSex, mItem.uAge.toString())
                // A parentId of "0" marks a top-level comment. Any other value makes the item a
                // reply and shows the replied-to name.
                if (mItem.parentId != "0") {
                    mBinding.tvReply.visibility = View.VISIBLE
                    mBinding.tvAnswer.text = " @" + mItem.answerName
                } else {
                    mBinding.tvReply.visibility = View.GONE
                }
            }
            onClick(R.id.ivHead) {
                val mItem = getModel<DynamicCommentInfo>()
                UserProfileActivity.start(this@DynamicDetailActivity, mItem.userId)
            }
            onClick(R.id.tvContent) {
                val mItem = getModel<DynamicCommentInfo>()
                // Tapping a comment's text opens a reply. The comment's id becomes the parentId
                // and its author becomes the answerId.
                showCommentDialog(mItem.nikeName, mItem.id, mItem.userId)
            }
            onClick(R.id.tvAnswer) {
                val mItem = getModel<DynamicCommentInfo>()
                UserProfileActivity.start(this@DynamicDetailActivity, mItem.answerId)
            }
            onClick(R.id.ivMore) {
                val mItem = getModel<DynamicCommentInfo>()
                val mBinding = getBinding<HappyItemDynamicCommentBinding>()
                // The comment menu never offers delete, so its choices are block or report, and a
                // report is filed as a comment report.
                showMorePopup(mBinding.ivMore, isDel = false, isComment = true, id = mItem.userId)
            }
        }
    }

    override fun initView() {
        // Extras are required; start always supplies both keys.
        val bundle = intent.extras!!
        dynamicId = bundle.getString("dynamicId", "")
        selfDynamic = bundle.getBoolean("isSelfDynamic", false)
        val titleBar = binding.layoutTitle.titleBar!!
        titleBar.bindActivity(this)
        titleBar.setTitle(R.string.happy_title_dynamic_details)
        binding.refreshLayout.setLayoutType(StateLayoutType.NORMAL_TOP)
        // Someone else's post follows like and follow changes made elsewhere, while the author's
        // own post only listens for its deletion.
        if (!selfDynamic) {
            // Keep like and focus state in sync with changes made elsewhere
            receiveEvent<String>("event_dynamic_like", "event_focus") { event, tag ->
                when (tag) {
                    "event_dynamic_like" -> {
                        // Events for other posts are ignored. A match flips the stored like state
                        // and then redraws the icon and count.
                        if (dynamicId == event) {
                            dynamicEntity.changeLike()
                            updateLikeState()
                        }
                    }
                    "event_focus" -> {
                        // Matches on the author's id, so a follow change for this user from any
                        // screen updates the button here.
                        if (dynamicEntity.userId == event) {
                            dynamicEntity.changeFocus()
                            refreshFocusState()
                        }
                    }
                }
            }
        } else {
            receiveEvent<String>("event_del_dynamic") { event, tag ->
                when (tag) {
                    "event_del_dynamic" -> {
                        if (dynamicId == event) {
                            // Closes the screen once this post is deleted, including a delete
                            // started from this screen's own menu.
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun bindListener() {
        binding.ivHead.setOnSingleClickListener {
            UserProfileActivity.start(this, dynamicEntity.userId)
        }
        binding.tvFocus.setOnSingleClickListener {
            followUser(dynamicEntity.userId)
        }
        // Pull-to-refresh clears the comments and starts again at page 1. Load-more requests
        // pageNum, which already points at the next page.
        binding.refreshLayout.onRefresh {
            resetAndReload()
        }.onLoadMore { loadComments() }
    }

    /**
     * Fetches only the post itself. On success the entity is stored before bindDynamicViews reads
     * it, and retry calls loadData again.
     */
    override fun loadData() {
        binding.stateLayout.showLoading(refresh = false)
        dynamicViewModel.dynamicDesc(dynamicId, onSuccess = {
            binding.stateLayout.showContent()
            binding.refreshLayout.refreshing()
            dynamicEntity = it
            bindDynamicViews()
        }, onError = {
            binding.stateLayout.showError(StateConfig(it, showRetry = true, onRetry = {
                loadData()
            }))
            ToastUtils.showShort(it)
        })
    }

    /**
     * Fills the header from dynamicEntity and attaches the listeners that need it. It runs after
     * every successful load, so the listeners are set again each time.
     */
    private fun bindDynamicViews() {
        binding.ivHead.loadBase(dynamicEntity.uFaceUrl)
        binding.tvNickname.text = dynamicEntity.uNikeName
        binding.sexView.setSexAge(dynamicEntity.uSex, dynamicEntity.uAge.toString())
        binding.tvContent.text = dynamicEntity.content
        binding.tvDate.text = dynamicEntity.createDate
        updateCommentCount(dynamicEntity.commentsNum)
        binding.tvLikeCount.text = NumUtils.numberFilter(dynamicEntity.likeNum)
        updateLikeState()
        refreshFocusState()
        val dynamicImgList = dynamicEntity.dynamicImgList
        if (dynamicImgList.isNullOrEmpty()) {
            binding.imgRecyclerView.visibility = View.GONE
        } else {
            binding.imgRecyclerView.visibility = View.VISIBLE
            // One column per image, up to three, so 2 images give 2 columns and 5 images give 3.
            binding.imgRecyclerView.grid(minOf(dynamicImgList.size, 3)).divider {
                setDivider(5, true)
                orientation = DividerOrientation.GRID
            }.setup {
                addType<MediaItem>(R.layout.happy_item_dynamic_img)
                onBind {
                    val mItem = getModel<MediaItem>()
                    val mBinding = getBinding<HappyItemDynamicImgBinding>()
                    mBinding.iv.loadBase(mItem.url) { size(270, 270) }
                    // Media of type "1" hides the play overlay; any other type shows it.
                    mBinding.ivPlay.visibility = if (mItem.type == MediaItem.TYPE_IMG) View.GONE else View.VISIBLE
                }
                onClick(R.id.iv) {
                    // The preview list comes from picUrl split on ";", and the tapped position is
                    // the start index. The split order must therefore match dynamicImgList.
                    val picUrls = BaseUtils.getStringListByStr(dynamicEntity.picUrl, ";")
                    PhotoSelectUtils.previewImg(this@DynamicDetailActivity, picUrls, layoutPosition)
                }
            }.models = dynamicImgList
        }
        binding.layoutLike.setOnSingleClickListener {
            likeDynamic(dynamicId)
        }
        binding.ivMore.setOnSingleClickListener {
            // On the author's own post this opens a delete-only menu for the post. Otherwise it
            // offers block and report against the author.
            showMorePopup(binding.ivMore, selfDynamic, false, if (selfDynamic) dynamicId else dynamicEntity.userId)
        }
        binding.tvBottomComment.setOnSingleClickListener {
            // "0" as parentId posts a top-level comment, with the post's author as the answerId.
            showCommentDialog("", "0", dynamicEntity.userId)
        }
        binding.btnComment.setOnSingleClickListener {
            showCommentDialog("", "0", dynamicEntity.userId)
        }
    }

    /**
     * Draws the follow button from the flag stored in dynamicEntity, once the post has loaded and
     * on every follow event.
     */
    private fun refreshFocusState() {
        if (dynamicEntity.isFocus) {
            binding.tvFocus.text = getString(R.string.happy_text_already_focus)
            binding.tvFocus.setBackgroundResource(R.drawable.shape_100_ffffff_stroke_f2f2f2)
            binding.tvFocus.setTextColor(ColorUtils.getColor(R.color.c333333))
        } else {
            binding.tvFocus.text = getString(R.string.happy_text_focus)
            binding.tvFocus.setBackgroundResource(R.drawable.shape_100_pink)
            binding.tvFocus.setTextColor(ColorUtils.getColor(R.color.white))
        }
    }

    /**
     * The same formatted number fills both the counter and the section title. For example, "5"
     * would go into both the counter text and the title format.
     */
    private fun updateCommentCount(number: Int) {
        val countText = NumUtils.numberFilter(number)
        binding.tvCommentCount.text = countText
        binding.tvCommentTitle.text = String.format(getString(R.string.happy_item_title_comment), countText)
    }

    /**
     * Clears the old rows before fetching, so a refresh never mixes old pages with new ones.
     */
    private fun resetAndReload() {
        pageNum = 1
        commentAdapter.models = emptyList()
        loadComments()
    }

    private fun loadComments() {
        if (pageNum == 1) {
            binding.refreshLayout.showLoading(refresh = false)
        }
        // The page size is fixed at 10, and the more-pages check below relies on that same number.
        val paramMap = mapOf(
            "dynamicId" to dynamicId,
            "pageNum" to pageNum.toString(),
            "pageSize" to "10",
        )
        dynamicViewModel.dynamicCommentList(paramMap, onSuccess = {
            updateCommentCount(it.total)
            val hasMore = it.rows.isNotEmpty() && it.rows.size == 10
            binding.refreshLayout.showContent(hasMore)
            pageNum++
            (commentAdapter.addModels(it.rows))
            if (commentAdapter.modelCount == 0) {
                binding.refreshLayout.showEmpty(StateConfig(getString(R.string.happy_tip_nothing)))
            }
        }, onError = {
            if (pageNum == 1) {
                binding.refreshLayout.showError(StateConfig(it, showRetry = true, onRetry = {
                    resetAndReload()
                }))
            } else {
                binding.refreshLayout.finishLoadMore(false)
            }
            ToastUtils.showShort(it)
        })
    }

    /**
     * parentId is "0" for a top-level comment or a comment id for a reply; answerId is the user
     * being answered.
     */
    private fun pushComment(parentId: String, answerId: String, content: String, finish: () -> Unit) {
        showLoadingDialog(false)
        val params = mapOf(
            "userDynamicId" to dynamicId,
            "parentId" to parentId,
            "answerId" to answerId,
            "content" to content,
        )
        // On success the dialog is closed through finish and the comments reload from page 1 to
        // include the new one.
        dynamicViewModel.pushDynamicComment(params, onSuccess = {
            cancelLoadingDialog()
            ToastUtils.showShort(R.string.happy_text_comment_success)
            finish()
            resetAndReload()
        }, onError = {
            cancelLoadingDialog()
            ToastUtils.showShort(it)
        })
    }

    private fun showMorePopup(
        view: View,
        isDel: Boolean,
        isComment: Boolean,
        id: String,
    ) {
        // The click callback receives the tapped row index as it. The balloon is dismissed after
        // every choice.
        val popAdapter = CustomListBalloonFactory.handleAdapter(
            customBalloon.getContentView().findViewById<RecyclerView>(R.id.recyclerView)!!,
            {
                // isDel takes precedence, so the single delete row always deletes. Otherwise row 0
                // blocks and any other row reports.
                when {
                    isDel -> {
                        showDeleteDialog(id)
                    }

                    it == 0 -> {
                        showPullBlackDialog(id)
                    }

                    else -> {
                        HomeUtils.report(this, id, if (isComment) ReportE.COMMENT else ReportE.DYNAMIC)
                    }
                }
                customBalloon.dismiss()
            })
        // The rows built here must stay in the order the click callback expects: block first, then
        // report.
        popAdapter.models = when {
            isDel -> {
                listOf(CustomPopEntity(title = getString(R.string.happy_already_del), drawableRes = R.drawable.happy_ic_del))
            }

            else -> {
                listOf(
                    CustomPopEntity(title = getString(R.string.happy_click_clack), drawableRes = R.drawable.happy_ic_jinjian),
                    CustomPopEntity(title = getString(R.string.happy_click_report), drawableRes = R.drawable.happy_ic_jubao),
                )
            }
        }
        customBalloon.showAlignBottom(view)
    }

    private fun likeDynamic(id: String) {
        // Liking your own post is refused with a toast before any request is sent.
        if (UserBoss.isSelf(dynamicEntity.userId)) {
            ToastUtils.showShort(R.string.happy_nohit_to_like_self)
            return
        }
        showLoadingDialog(false)
        // Success only shows a toast. The icon and count change when event_dynamic_like arrives,
        // which is subscribed only for other users' posts.
        dynamicViewModel.dynamicLike(
            id,
            onSuccess = { cancelLoadingDialog(); ToastUtils.showShort(R.string.happy_text_operation_success) },
            onError = { cancelLoadingDialog(); ToastUtils.showShort(it) }
        )
    }

    /**
     * Success only shows a toast. The button text changes through the event_focus handler.
     */
    private fun followUser(userId: String) {
        showLoadingDialog(false)
        accountViewModel.focusUser(
            userId,
            onSuccess = { cancelLoadingDialog(); ToastUtils.showShort(R.string.happy_text_operation_success) },
            onError = { cancelLoadingDialog(); ToastUtils.showShort(it) }
        )
    }

    /**
     * Reads both the flag and the count from dynamicEntity, so changeLike must run first.
     */
    private fun updateLikeState() {
        binding.ivLike.setImageResource(if (dynamicEntity.isLike) R.drawable.shape_ic_like else R.drawable.shape_ic_unlike)
        binding.tvLikeCount.text = NumUtils.numberFilter(dynamicEntity.likeNum)
    }

    /**
     * parentName is shown in the dialog, and sending passes the dialog's dismiss as the finish
     * step.
     */
    private fun showCommentDialog(parentName: String, parentId: String, userId: String) {
        val dialog = CommentDialog.newInstance(parentName)
        dialog.setOnSend {
            pushComment(parentId, userId, it) { dialog.dismiss() }
        }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * The parameter shadows the field. The request runs only after the user confirms.
     */
    private fun showDeleteDialog(dynamicId: String) {
        val dialog = ConfirmDialog.newInstance(getString(R.string.happy_text_delete_dynamic))
        dialog.onConfirm {
            showLoadingDialog(false)
            dynamicViewModel.delDynamic(dynamicId, onSuccess = {
                cancelLoadingDialog()
                ToastUtils.showShort(R.string.happy_text_operation_success)
            }, onError = {
                cancelLoadingDialog()
                ToastUtils.showShort(it)
            })
        }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Asks for confirmation before blocking the given id.
     */
    private fun showPullBlackDialog(userId: String) {
        val dialog = ConfirmDialog.newInstance(getString(R.string.happy_tip_confirm_pullBlack))
        dialog.onConfirm {
            showLoadingDialog(false)
            accountViewModel.pullBlack(userId, onSuccess = {
                cancelLoadingDialog()
                ToastUtils.showShort(R.string.happy_text_operation_success)
            }, onError = {
                cancelLoadingDialog()
                ToastUtils.showShort(it)
            })
        }
        dialog.show(supportFragmentManager, "")
    }

    companion object Launcher {
        /**
         * Callers must pass the post id. isSelfDynamic defaults to false, which gives the
         * like/follow/report behaviour.
         */
        fun start(
            context: Context, dynamicId: String,
            isSelfDynamic: Boolean = false,
        ) {
            context.startActivity(Intent(context, DynamicDetailActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("dynamicId", dynamicId)
                    putBoolean("isSelfDynamic", isSelfDynamic)
                })
            })
        }
    }
}
