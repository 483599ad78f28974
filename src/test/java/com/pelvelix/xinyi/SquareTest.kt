/*
 * The square tab: its four pages and the publish button, the feeds (paging, empty and error
 * states, the nearby feed's region), likes (their author is told live), follows, a post's page
 * with its comments, deleting, blocking and reporting, and publishing, against the backend stand-in.
 */
package com.pelvelix.xinyi

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import app.dynamic.DynamicDetailActivity
import app.dynamic.DynamicFeedFragment
import app.dynamic.DynamicFragment
import app.dynamic.DynamicListFragment
import app.dynamic.PublishDynamicActivity
import app.main.MainActivity
import app.report.ReportActivity
import app.search.LocationPermissionDialog
import app.user.model.MediaItem
import backend.Square
import backend.square
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.pelvelix.xinyi.databinding.ActivityDynamicDescBinding
import com.pelvelix.xinyi.databinding.ActivityMainBinding
import com.pelvelix.xinyi.databinding.ActivityReportBinding
import com.pelvelix.xinyi.databinding.PublishActivityBinding
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import comment.CommentDialog
import dialog.ConfirmDialog
import com.pelvelix.xinyi.enums.DynamicTabE
import com.pelvelix.xinyi.enums.MainTabE
import com.pelvelix.xinyi.kit.LoginUtils
import com.pelvelix.xinyi.boss.MsgCountBoss
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Locale
import ui.dialog.ChoiceDialog

/**
 * Each test gets a fresh Robolectric application.
 */
@RunWith(RobolectricTestRunner::class)
class SquareTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    private fun openSquare(): DynamicFragment {
        val main = run.open<MainActivity>()
        // The tab bar's children follow MainTabE's order, so the square tab sits at its ordinal.
        run.tap(main.binding<ActivityMainBinding>().llTab.getChildAt(MainTabE.SQUARE.ordinal))
        // The main screen adds each tab's fragment tagged with its MainTabE name.
        return main.supportFragmentManager.findFragmentByTag(MainTabE.SQUARE.name) as DynamicFragment
    }

    /**
     * Tapping a tab of the square's own tab layout switches its pager.
     */
    private fun DynamicFragment.showTab(index: Int) = run.tap(requireView().findViewById<ViewGroup>(R.id.tabLayout)!!.getChildAt(index))

    /**
     * Each feed page is a DynamicFeedFragment whose "type" argument names its DynamicTabE. The
     * "mine" page is a DynamicListFragment and is looked up separately.
     */
    private fun DynamicFragment.page(tab: DynamicTabE): Fragment = childFragmentManager.fragments.first {
        it is DynamicFeedFragment && it.requireArguments().getSerializable("type") == tab
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

    @Test
    fun theSquareTabShowsItsFourPagesAndItsButtonOpensPublishing() {
        run.sessionOf()
        val square = openSquare()
        val tabs = square.requireView().findViewById<com.angcyo.tablayout.DslTabLayout>(R.id.tabLayout)!!
        // The four titles in tab order.
        assertEquals(listOf("圈子", "附近", "关注", "推荐"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        square.showTab(2)
        // The third tab, index 2, selects pager page 2.
        assertEquals(2, square.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.currentItem)
        // The publish button sits on the square fragment itself, not on any one feed.
        run.tap(square.requireView().findViewById(R.id.ivPush)!!)
        run.expect<PublishDynamicActivity>()
    }

    @Test
    fun theCircleFeedShowsThePostsNewestFirst() {
        run.sessionOf()
        val circle = openSquare().page(DynamicTabE.CIRCLE)
        // The circle feed lists the three seeded posts.
        val rows = run.rows(circle.list())
        // Newest first: the post with the latest time comes first.
        assertEquals(listOf("广州的冬天也很美，分享两张照片", "今天练腿，明天下不了楼梯", "周末去看了一场音乐会，心情超好"), rows.map { it.text(R.id.tvContent) })
        assertEquals("小美", rows[0].text(R.id.tvNickName))
        assertEquals("♀ 24", rows[0].text(R.id.sexAgeView))
        // Times are shown as stored, to the second.
        assertEquals("2026-01-04 09:05:00", rows[0].text(R.id.tvTime))
        // The image grid shows only for a post that has pictures. The third post has none.
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.rvImages)!!.visibility)
        assertEquals(View.GONE, rows[2].findViewById<View>(R.id.rvImages)!!.visibility)
    }


    /** The row of [list] showing [content], laid out. */
    private fun row(list: RecyclerView, content: String, what: String = content, done: (View) -> Boolean = { true }): View {
        // Retries through run.rows until a row with the content exists and done accepts it.
        // Because rows are rebound when data changes, the row is found again each time and not
        // held across changes.
        var found: View? = null
        // The what label names the wait, so a timeout says which state was expected.
        run.rows(list, what) { r -> found = r.firstOrNull { it.text(R.id.tvContent) == content }; found?.let(done) == true }
        return found!!
    }

    /**
     * The resource a view's drawable was built from, for comparing icons.
     */
    private fun ImageView.drawableRes() = shadowOf(drawable).createdFromResId

    @Test
    fun likingAPostCountsItAndLikingAgainTakesItBack() {
        // The session's user, who likes the post below.
        val me = run.sessionOf().id
        val list = openSquare().page(DynamicTabE.CIRCLE).list()
        // A post written by another user is chosen, because the app refuses to like one's own
        // post.
        val post = run.backend.square.posts.first { it.userId == run.id("13800000001") }
        // rlRepeat is the like control of a feed row.
        run.tap(row(list, post.content).findViewById(R.id.rlRepeat)!!)
        // The count rebinds asynchronously, so the row is found again once it reads 1.
        val liked = row(list, post.content, "the like") { it.text(R.id.tvLikeNum) == "1" }
        assertEquals(R.drawable.ic_rection_up, liked.findViewById<ImageView>(R.id.ivLike)!!.drawableRes())
        // The backend keeps each like as a liker-to-post pair.
        assertTrue((me to post.id) in run.backend.square.likes)
        // A second tap on a liked post takes the like back, which empties the backend's likes.
        run.tap(liked.findViewById(R.id.rlRepeat)!!)
        val back = row(list, post.content, "the like taken back") { it.text(R.id.tvLikeNum) == "0" }
        assertEquals(R.drawable.ic_rection_down, back.findViewById<ImageView>(R.id.ivLike)!!.drawableRes())
        assertTrue(run.backend.square.likes.isEmpty())
    }

    @Test
    fun aLikeReachesThePostsAuthorLive() {
        val app = RuntimeEnvironment.getApplication()
        run.startAs(MEI)  // 小美's app is running
        // Without the notification permission the live notice could not be posted to the shade.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        run.sessionOf()  // 阿杰 likes her post on his phone
        val list = openSquare().page(DynamicTabE.CIRCLE).list()
        run.tap(row(list, "广州的冬天也很美，分享两张照片").findViewById(R.id.rlRepeat)!!)
        val shade = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        // Waits for the notice with this id to carry the liker's name.
        run.waitFor("the feed notice") { shade.getNotification(1005)?.extras?.getCharSequence(android.app.Notification.EXTRA_TEXT)?.toString() == "阿杰 赞了你的动态" }
        MsgCountBoss.clearCount()  // the notice counted for 小美 stays with this test
    }

    private fun openPost(list: RecyclerView, content: String): DynamicDetailActivity {
        // Tapping a feed row opens the post's page.
        run.tap(row(list, content))
        val page = run.expect<DynamicDetailActivity>()
        // The page loads the post asynchronously, so it waits until the content shows.
        run.waitFor("the post") { page.binding<ActivityDynamicDescBinding>().tvContent.text.toString() == content }
        return page
    }

    @Test
    fun aPostsPageLikesOthersPostsAndRefusesLikingOnesOwn() {
        run.sessionOf()
        val list = openSquare().page(DynamicTabE.CIRCLE).list()
        val b = openPost(list, "广州的冬天也很美，分享两张照片").binding<ActivityDynamicDescBinding>()
        // The other user's post starts with no likes.
        assertEquals("0", b.tvLikeCount.text.toString())
        run.tap(b.layoutLike)
        run.waitFor("the like") { b.tvLikeCount.text.toString() == "1" }
        // The page's like icon switches once the like lands.
        assertEquals(R.drawable.shape_ic_like, b.ivLike.drawableRes())
        // The like made on the post's page also shows in the feed row behind it.
        row(list, "广州的冬天也很美，分享两张照片", "the like in the feed") { it.text(R.id.tvLikeNum) == "1" }

        val mine = openPost(list, "今天练腿，明天下不了楼梯").binding<ActivityDynamicDescBinding>()
        // The session's own post refuses the like with a toast and sends nothing, so the backend
        // still holds one like.
        run.tap(mine.layoutLike)
        assertEquals("不能给自己的动态点赞", run.toastText())
        assertEquals(1, run.backend.square.likes.size)
    }

    @Test
    fun followingAnAuthorShowsWhereverTheirPostsShow() {
        // Logs in as 13800000003, so the author of the tapped post is someone else.
        val me = run.sessionOf("13800000003").id
        val list = openSquare().page(DynamicTabE.CIRCLE).list()
        // rlAttention is the feed row's follow control. The tapped post's author is 13800000002.
        run.tap(row(list, "今天练腿，明天下不了楼梯").findViewById(R.id.rlAttention)!!)
        row(list, "今天练腿，明天下不了楼梯", "the follow") { it.text(R.id.tvFocus) == "已关注" }
        // A post by a different author still shows as not followed.
        assertEquals("关注", row(list, "广州的冬天也很美，分享两张照片").text(R.id.tvFocus))
        assertTrue((me to run.id("13800000002")) in run.backend.square.follows)

        val b = openPost(list, "今天练腿，明天下不了楼梯").binding<ActivityDynamicDescBinding>()
        // The post's page shows the follow made in the feed.
        assertEquals("已关注", b.tvFocus.text.toString())
        // Unfollowing on the page clears it in the feed and in the backend too.
        run.tap(b.tvFocus)
        run.waitFor("the unfollow") { b.tvFocus.text.toString() == "关注" }
        row(list, "今天练腿，明天下不了楼梯", "the unfollow in the feed") { it.text(R.id.tvFocus) == "关注" }
        assertTrue(run.backend.square.follows.isEmpty())
    }

    @Test
    fun aPostsPageListsItsCommentsAndTakesCommentsAndReplies() {
        run.sessionOf()
        val page = openPost(openSquare().page(DynamicTabE.CIRCLE).list(), "广州的冬天也很美，分享两张照片")
        val b = page.binding<ActivityDynamicDescBinding>()
        assertEquals("小美", b.tvNickname.text.toString())
        // The comment title counts the comments, which start at 0.
        run.waitFor("the empty comments") { b.tvCommentTitle.text.toString() == "评论（0）" }

        // Opens the comment box from the given view, types the text and sends it. The last
        // CommentDialog is taken, as earlier ones may still be attached.
        fun comment(open: View, text: String): CommentDialog {
            run.tap(open)
            val dialog = page.supportFragmentManager.fragments.filterIsInstance<CommentDialog>().last()
            run.waitFor("the comment box") { dialog.dialog?.isShowing == true }
            dialog.mDataBinding.etContent.setText(text)
            run.tap(dialog.mDataBinding.btnSend)
            return dialog
        }
        // Text of only spaces counts as empty and is refused, with nothing sent.
        val empty = comment(b.btnComment, "  ")
        assertEquals("请输入评论内容", run.toastText())
        assertTrue(run.backend.square.comments.isEmpty())
        // A refused comment leaves its box open, so it is dismissed by hand.
        empty.dismiss()

        comment(b.btnComment, "拍得真好")
        val first = row(b.commentRecyclerView, "拍得真好")
        assertEquals("评论（1）", b.tvCommentTitle.text.toString())
        // A top-level comment has no reply label.
        assertEquals(View.GONE, first.findViewById<View>(R.id.tvReply)!!.visibility)

        // Tapping a comment's text opens a reply to its author, which shows in the hint.
        val reply = comment(first.findViewById(R.id.tvContent)!!, "谢谢")
        assertEquals("回复 @阿杰", reply.mDataBinding.etContent.hint.toString())
        val answer = row(b.commentRecyclerView, "谢谢")
        // The reply names the author it answers.
        assertEquals(" @阿杰", answer.text(R.id.tvAnswer))
        assertEquals("评论（2）", b.tvCommentTitle.text.toString())
        // Sending a reply closes its box.
        assertTrue(page.supportFragmentManager.fragments.none { it is CommentDialog })
    }

    @Test
    fun aFeedPagesOnShowsItsEmptyAndErrorStatesAndRetries() {
        val user = run.sessionOf()
        // Adds twelve posts to the three seeded ones, 15 in all, which the feed shows only after
        // loading a second page.
        repeat(12) { run.backend.square.posts += Square.Post(run.backend.square.newId(), user.id, "第${it}条", "2026-02-01 10:00:00", emptyList()) }
        // An expired token makes the first load fail with the login-expired message.
        LoginUtils.putToken("expired")
        val square = openSquare()
        val circle = square.page(DynamicTabE.CIRCLE)
        run.waitFor("the error") { circle.requireView().findViewById<TextView>(R.id.tvState)?.text == "登录已过期，请重新登录" }
        // Restores the valid token, so the retry succeeds.
        LoginUtils.putToken(user.token)
        run.tap(circle.requireView().findViewById(R.id.btnRetry)!!)
        // Waits until all 15 posts are listed.
        run.rows(circle.list(), "both pages") { it.size == 15 }

        // The follow feed is empty, because nobody is followed yet.
        square.showTab(2)
        val follows = square.page(DynamicTabE.FOCUS)
        run.waitFor("the empty follows") { follows.requireView().findViewById<TextView>(R.id.tvState)?.text == "暂无数据" }
    }

    /** Taps row [index] of the balloon pop-up showing now. */
    private fun tapBalloonRow(index: Int) {
        var list: RecyclerView? = null
        run.waitFor("the pop-up") {
            // The pop-up's list is looked up in the most recent PopupWindow that Robolectric
            // recorded.
            list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById(R.id.recyclerView)
            list != null
        }
        // Tapping a row of the pop-up picks that action.
        run.tap(run.rows(list!!)[index])
    }

    private fun confirm(host: androidx.fragment.app.FragmentManager, yes: Boolean) {
        var dialog: ConfirmDialog? = null
        // Waits until the confirmation is showing before tapping either button.
        run.waitFor("the question") { dialog = host.fragments.filterIsInstance<ConfirmDialog>().firstOrNull(); dialog?.dialog?.isShowing == true }
        run.tap(if (yes) dialog!!.mDataBinding.btnConfirm else dialog!!.mDataBinding.btnCancel)
    }

    @Test
    fun myPostsDeleteAPostOnlyOnceConfirmed() {
        run.sessionOf()
        val square = openSquare()
        // The fourth tab holds the session's own posts.
        square.showTab(3)
        val mine = square.childFragmentManager.fragments.first { it is DynamicListFragment }
        val content = "今天练腿，明天下不了楼梯"
        // The first action in the post's menu deletes it after confirmation.
        run.tap(row(mine.list(), content).findViewById(R.id.ivMDyMore)!!)
        tapBalloonRow(0)
        // Declining keeps all three posts in the backend.
        confirm(mine.childFragmentManager, yes = false)
        assertEquals(3, run.backend.square.posts.size)
        run.tap(row(mine.list(), content).findViewById(R.id.ivMDyMore)!!)
        tapBalloonRow(0)
        confirm(mine.childFragmentManager, yes = true)
        // The only own post is gone, so the list turns to its empty state.
        run.waitFor("the row to go") { mine.requireView().findViewById<TextView>(R.id.tvState)?.text == "暂无数据" }
        assertTrue(run.backend.square.posts.none { it.content == content })
    }

    @Test
    fun deletingFromThePostsPageClosesIt() {
        run.sessionOf()
        val square = openSquare()
        square.showTab(3)
        val mine = square.childFragmentManager.fragments.first { it is DynamicListFragment }
        // This control of an own post opens its page.
        run.tap(row(mine.list(), "今天练腿，明天下不了楼梯").findViewById(R.id.tvMDyShare)!!)
        val page = run.expect<DynamicDetailActivity>()
        run.waitFor("the post") { page.binding<ActivityDynamicDescBinding>().tvContent.text.isNotEmpty() }
        run.tap(page.binding<ActivityDynamicDescBinding>().ivMore)
        // Deleting from the post's page closes the page, leaving two of the three posts.
        tapBalloonRow(0)
        confirm(page.supportFragmentManager, yes = true)
        run.waitFor("the page to close") { page.isFinishing }
        assertEquals(2, run.backend.square.posts.size)
    }

    @Test
    @Config(qualifiers = "h1200dp")  // the third post stays on screen while its menu is tapped
    fun blockingAnAuthorHidesTheirPostsAndThePostsPageBlocksTheAuthorNotThePost() {
        val me = run.sessionOf().id
        val circle = openSquare().page(DynamicTabE.CIRCLE)
        // Blocks the author of the third post, 13800000003.
        run.tap(row(circle.list(), "周末去看了一场音乐会，心情超好").findViewById(R.id.ivMore)!!)
        tapBalloonRow(0)
        // Confirming sends the block, which the backend keeps as a blocker-to-blocked pair.
        confirm(circle.childFragmentManager, yes = true)
        run.waitFor("the block") { (me to run.id("13800000003")) in run.backend.square.blocks }

        // Blocking from a post's page blocks its author, 13800000001, and leaves the post itself
        // unaffected.
        val page = openPost(circle.list(), "广州的冬天也很美，分享两张照片")
        run.tap(page.binding<ActivityDynamicDescBinding>().ivMore)
        tapBalloonRow(0)
        confirm(page.supportFragmentManager, yes = true)
        run.waitFor("the second block") { run.backend.square.blocks.size == 2 }
        assertTrue((me to run.id("13800000001")) in run.backend.square.blocks)
        page.finish()
        (circle.requireView() as PageRefreshLayout).refreshing()  // pulled down
        // After the refresh, only 13800000002's post is left.
        run.rows(circle.list(), "the feed without them") { r -> r.map { it.text(R.id.tvContent) } == listOf("今天练腿，明天下不了楼梯") }
    }

    @Test
    @Config(qualifiers = "h1200dp")  // the third post stays on screen while its menu is tapped
    fun reportingAnAuthorNeedsAReasonAndSendsTheEvidence() {
        run.sessionOf()
        val circle = openSquare().page(DynamicTabE.CIRCLE)
        run.tap(row(circle.list(), "周末去看了一场音乐会，心情超好").findViewById(R.id.ivMore)!!)
        // The second menu action reports the post's author.
        tapBalloonRow(1)
        val report = run.expect<ReportActivity>()
        val b = report.binding<ActivityReportBinding>()
        // Submitting without a reason only prompts.
        run.tap(b.btnSubmit)
        assertEquals("请选择举报原因", run.toastText())
        // The third reason is the one sent below.
        run.tap(run.rows(b.rvReason)[2])
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "proof.png").apply { writeBytes(byteArrayOf(7, 7, 7)) }
        // Adds the evidence picture to the image list directly.
        b.rvImage.bindingAdapter.addModels(listOf(picked.path))
        run.tap(b.btnSubmit)
        run.waitFor("the report") { report.isFinishing }
        assertEquals("举报成功，我们会尽快处理", run.toastText())
        // Exactly one report was sent, against the third post's author.
        val sent = run.backend.square.reports.single()
        assertEquals(run.id("13800000003"), sent["userId"])
        assertEquals("诈骗钱财", sent["reason"])
        assertEquals("4", sent["type"])
        // The evidence was uploaded, and its URL was sent.
        assertTrue(sent["picUrl"]!!.startsWith(run.backend.baseUrl + "/files/"))
    }

    /**
     * Writes a file of the given size filled with ones, and returns its path.
     */
    private fun picture(name: String, bytes: Int = 3) =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(bytes) { 1 }) }.path

    /**
     * Class of the next activity started, or null if none is queued.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun publishingAPostUploadsItsPicturesAndMyPostsShowIt() {
        run.sessionOf()
        val square = openSquare()
        square.showTab(3)
        val mine = square.childFragmentManager.fragments.first { it is DynamicListFragment }
        // Before publishing, the session's own list has one post.
        run.rows(mine.list()) { it.size == 1 }
        run.tap(square.requireView().findViewById(R.id.ivPush)!!)
        val page = run.expect<PublishDynamicActivity>()
        val b = page.binding<PublishActivityBinding>()
        b.etContent.setText("新的一天")
        // The count shows the number of characters typed: "新的一天" has 4.
        assertEquals("4", b.tvCount.text.toString())

        // An empty grid has only the add cell.
        run.tap(run.rows(b.imgRecyclerView).single().findViewById(R.id.ivAdd)!!)
        val choice = page.supportFragmentManager.fragments.filterIsInstance<ChoiceDialog>().single()
        // The first option opens the picture picker.
        run.tap(choice.mDataBinding.btnFirstOption)
        run.waitFor("the picker") { started() == PictureSelectorSupporterActivity::class.java.name }
        // what the picker hands back
        val media = listOf(MediaItem(picture("clip.mp4"), "2"), MediaItem(picture("a.png"), "1"), MediaItem(picture("b.png"), "1"))
        // Type "2" marks the video and "1" the pictures.
        b.imgRecyclerView.bindingAdapter.addModels(media)
        // Three items plus the add cell make four rows. Deleting the third leaves three.
        run.tap(run.rows(b.imgRecyclerView) { it.size == 4 }[2].findViewById(R.id.ivDelete)!!)
        // Tapping an item opens its preview.
        run.tap(run.rows(b.imgRecyclerView) { it.size == 3 }[1].findViewById(R.id.v_click)!!)
        assertEquals(PictureSelectorTransparentActivity::class.java.name, started())
        // a long press drags the video onto the picture's place
        val grid = b.imgRecyclerView
        val cells = run.rows(grid) { it.size == 3 }
        // Sends a touch event of the given kind to the grid at the cell's centre, shifted right by
        // past pixels.
        fun touch(on: View, action: Int, past: Float = 0f) = grid.dispatchTouchEvent(
            MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, on.left + on.width / 2f + past, on.top + on.height / 2f, 0))
        touch(cells[0], MotionEvent.ACTION_DOWN)
        // The drag starts after the down event.
        grid.bindingAdapter.itemTouchHelper!!.startDrag(grid.getChildViewHolder(cells[0]))
        touch(cells[0], MotionEvent.ACTION_MOVE)  // taken from the cell by the list
        // Moving past the second cell's centre swaps the two items.
        touch(cells[1], MotionEvent.ACTION_MOVE, past = 20f)
        touch(cells[1], MotionEvent.ACTION_UP, past = 20f)
        // After the drag, the picture comes before the video.
        assertEquals(listOf("1", "2"), grid.bindingAdapter.models!!.map { (it as MediaItem).type })

        run.tap(b.tvPush)
        run.waitFor("the post") { page.isFinishing }
        assertEquals("发布成功", run.toastText())
        // The new post is appended last in the backend.
        val post = run.backend.square.posts.last()
        assertEquals("新的一天", post.content)
        // The pictures are sent in the grid's order after the drag.
        assertEquals(listOf("1", "2"), post.pics.map { it.second })
        assertTrue(post.pics.all { it.first.startsWith(run.backend.baseUrl + "/files/") })
        // The new post heads the own list, which now has two.
        run.rows(mine.list(), "my new post") { r -> r.firstOrNull()?.text(R.id.tvContent) == "新的一天" && r.size == 2 }
    }

    @Test
    fun nothingToPublishOrAFailedUploadPublishesNothing() {
        run.sessionOf()
        val page = run.open<PublishDynamicActivity>()
        val b = page.binding<PublishActivityBinding>()
        // Text of only spaces counts as empty.
        b.etContent.setText("   ")
        run.tap(b.tvPush)
        assertEquals("请输入动态内容", run.toastText())

        b.etContent.setText("传不上去的图")
        // A zero-byte picture fails its upload, so nothing is published.
        b.imgRecyclerView.bindingAdapter.addModels(listOf(MediaItem(picture("empty.png", 0), "1")))
        run.tap(b.tvPush)
        run.waitFor("the refusal") { run.toastText() == "文件为空，请重新选择" }
        // The three seeded posts are all still there.
        assertEquals(3, run.backend.square.posts.size)
        assertFalse(page.isFinishing)
    }

    /** Geocoding as the nearby test needs it: every location lies in [place]. */
    @Implements(Geocoder::class)
    class InShenzhen {
        /**
         * Set by each test before the feed asks. When it is null, the lookup finds no address.
         */
        companion object { var place: Address? = null }

        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(place)
    }

    /** Opens the nearby feed in Guangdong, Shenzhen, the device knowing [known] as its last location. */
    private fun nearbyFeed(known: Location? = null): Fragment {
        run.sessionOf()
        val app = RuntimeEnvironment.getApplication()
        // The location permission is granted before the feed asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A given location becomes the device's last known location.
        known?.let { shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(it) }
        // Every lookup finds this province and city.
        InShenzhen.place = Address(Locale.CHINA).apply { adminArea = "广东省"; locality = "深圳市" }
        val square = openSquare()
        square.showTab(1)
        return square.page(DynamicTabE.NEAR)
    }

    /**
     * Only this post lies in the region.
     */
    private fun postsNearby(list: RecyclerView) =
        run.rows(list, "the posts nearby") { r -> r.map { it.text(R.id.tvContent) } == listOf("今天练腿，明天下不了楼梯") }

    @Test
    @Config(shadows = [InShenzhen::class])
    fun theNearbyFeedShowsPostsOfTheRegionItIsIn() {
        val nearby = nearbyFeed()
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!
        // The feed asks for updates once it has the permission.
        run.waitFor("the location request") { shadowOf(locations).locationUpdateListeners.isNotEmpty() }
        // The first load runs before the location is known.
        run.rows(nearby.list(), "the first load, made before the location is known")
        // Sends the location on every provider.
        locations.allProviders.forEach { shadowOf(locations).simulateLocation(Location(it).apply { latitude = 22.53; longitude = 113.93 }) }
        postsNearby(nearby.list())
    }

    @Test
    @Config(shadows = [InShenzhen::class])
    fun aKnownLocationGivesTheNearbyFeedItsRegionAtOnceWithEachPostOnce() {
        val list = nearbyFeed(known = Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.53; longitude = 113.93 }).list()
        // The nearby feed loads through the same endpoint as the circle feed, so the count covers
        // both feeds.
        run.waitFor("both feeds' loads") { run.backend.log.count { it == "GET /app/dynamic/circle/page" } >= 3 }
        postsNearby(list)
        // Gives late answers time to land, then checks that no post was listed twice.
        repeat(10) { Thread.sleep(30); run.idle() }
        postsNearby(list)
    }

    @Test
    fun withTheLocationOffTheNearbyFeedOffersItsSettings() {
        run.sessionOf()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With the location off, the feed shows a tip in place of asking for updates.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val square = openSquare()
        square.showTab(1)
        val nearby = square.page(DynamicTabE.NEAR)
        var dialog: LocationPermissionDialog? = null
        run.waitFor("the location tip") {
            dialog = nearby.childFragmentManager.fragments.filterIsInstance<LocationPermissionDialog>().firstOrNull()
            dialog?.dialog?.isShowing == true
        }
        // The tip's button opens the location settings.
        run.tap(dialog!!.mDataBinding.btnOpen)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity?.action)
    }
}
