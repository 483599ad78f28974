/*
 * TIMBoss is a singleton that connects the Tencent IM SDK and its chat UI to the rest of the app.
 * It turns incoming messages into notifications, call control, gift playback and account actions,
 * opens one-to-one chat screens, and handles chat-screen actions such as picking media, starting
 * calls, phrases, gifts, truth-or-dare and the block/report popup. handleEventListener must run
 * first: it stores the context that the message listener later passes to handleMsgRecv, and it
 * registers the message, unread-count and chat-event listeners. Shared state includes appContext,
 * CallManager's invite id, token and channel, the stored "serverId" preference,
 * NotifyBoss.curChatId and MsgCountBoss.imMsgCount.
 */
package com.pelvelix.xinyi.boss

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.call.CallLauncher
import call.CallManager
import app.common.LoadingDialogFragment
import main.GiftDialogFragment
import app.userprofile.UserProfileActivity
import dialog.ConfirmDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.authority.PictureSelPermissionInterceptor
import com.pelvelix.xinyi.enums.MainTabE
import com.pelvelix.xinyi.enums.NotifyMsgE
import com.pelvelix.xinyi.enums.ReportE
import com.pelvelix.xinyi.happy.bubbles.CustomListBalloonFactory
import com.pelvelix.xinyi.happy.bubbles.CustomPopEntity
import com.pelvelix.xinyi.incident.sendEvent
import com.pelvelix.xinyi.incident.sendTag
import com.pelvelix.xinyi.kit.HomeUtils
import com.pelvelix.xinyi.kit.LoginUtils
import com.pelvelix.xinyi.kit.withScopeLaunch
import com.pelvelix.xinyi.networked.getErrorMsg
import com.pelvelix.xinyi.pic_base.photo_select.CoilEngine
import com.pelvelix.xinyi.pic_base.photo_select.ExoPlayerEngine
import com.pelvelix.xinyi.pic_base.photo_select.ImageCompressFileEngine
import com.pelvelix.xinyi.pic_base.photo_select.MeSandboxFileEngine
import com.pelvelix.xinyi.storeroom.AccountR
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.utils.MediaUtils
import com.tencent.imsdk.signaling.SignalingInfo
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.util.SPUtils
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCallMessage
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.interfaces.ChatEventListener
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuichat.util.CustomUtils
import phrases.PhrasesDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.math.abs

/**
 * Stateless helpers plus the listener objects. Because it is an object, a single msgListener and
 * unreadListener exist for the whole process.
 */
object TIMBoss {

    /**
     * 加入黑名单
     */
    internal fun pullBlack(fragmentManager:FragmentManager,context: Context, id:String){
        // The confirm dialog comes first. The loading dialog and the block request only start
        // inside onConfirm, so cancelling the dialog sends nothing.
        ConfirmDialog.newInstance(content = context.getString(R.string.sure_pull_black)).apply {
            onConfirm {
                LoadingDialogFragment.newInstance().apply {
                    show(fragmentManager,"")
                    // The work runs in a new IO coroutine that is not tied to any lifecycle.
                    // Inside it, dismiss() refers to the LoadingDialogFragment from the inner
                    // apply, not the confirm dialog.
                    CoroutineScope(Dispatchers.IO).launch {
                        withScopeLaunch({
                            // The self-check runs after the loader is already shown. Blocking your
                            // own id therefore briefly shows the loader, then the no_blackself
                            // toast, and never calls AccountR.
                            if (UserBoss.isSelf(id)){
                                withContext(Dispatchers.Main){
                                    ToastUtils.showShort(StringUtils.getString(R.string.no_blackself))
                                    dismiss()
                                }
                            }else{
                                // AccountR().pullBlack is a suspend request. The success toast and
                                // dismiss happen only if it returns without throwing.
                                AccountR().pullBlack(id)
                                withContext(Dispatchers.Main){
                                    ToastUtils.showShort(StringUtils.getString(R.string.operation_succ))
                                    dismiss()
                                }
                            }
                        }, {
                            // This is the failure lambda of withScopeLaunch. It shows the message
                            // from getErrorMsg and closes the loader.
                            ToastUtils.showShort(it.getErrorMsg())
                            dismiss()
                        })
                    }
                }
            }
        }.show(fragmentManager,"")
    }

    /**
     * Shows a two-item balloon under the anchor: block first, then report. type is forwarded only
     * to the report action and defaults to ReportE.CHAT.
     */
    internal fun showPop(fragmentManager:FragmentManager,anchor:View, id:String, type: ReportE = ReportE.CHAT){
        val context = anchor.context
        CustomListBalloonFactory.create(context,null).apply {
            // The !! throws if the balloon layout has no recyclerView.
            val rv = getContentView().findViewById<RecyclerView>(R.id.recyclerView)!!
            // Position 0 (the first entry) blocks through pullBlack. Any other position reports.
            // The balloon is dismissed after either choice.
            val adapter = CustomListBalloonFactory.handleAdapter(rv, onClick = { position ->
                if (position == 0){
                    TIMBoss.pullBlack(fragmentManager,context,id)
                }else {
                    HomeUtils.report(context,id, type)
                }
                dismiss()
            })

            val titles =
                context.getString(R.string.pull_blacklist) to R.drawable.icon_msg_pop_shield /*屏蔽*/
            // The order of this array must match the position check above: index 0 is block and
            // index 1 is report.
            val array = arrayOf(
                CustomPopEntity(
                    titles.first,
                    titles.second
                ), CustomPopEntity(
                    context.getString(R.string.report),
                    R.drawable.ic_system_report
                )
            )
            val pop = array.toList()
            adapter.models = pop
            // Shows the balloon aligned below the anchor view.
            showAlignBottom(anchor)
        }
    }

    /**
     * 进入聊天窗口
     */
    private fun skipChatPage(userId: String,isServer:Boolean) {
        // Builds the extras that TUIC2CChatActivity reads, then starts it with ActivityUtils,
        // which resolves the current top activity itself.
        Bundle().apply {
            //进入单聊, 1表示单聊
            putInt("chatType", 1)
            putString("chatId", userId)
            if (isServer){
                putBoolean("isServer", true)
                // "serverId" remembers the last customer-service account opened. It is only read
                // and written when isServer is true.
                val oldId = SPUtils.getInstance().getString("serverId", "")
                if (oldId.isNotEmpty() && oldId != userId){//如果客服账号变化了,先删除旧的客服会话
                    // The conversation id is "c2c_" plus the user id. Example: stored "100" and
                    // new userId "200" delete "c2c_100" and then store "200". Reopening "200"
                    // deletes nothing.
                    V2TIMManager.getConversationManager().deleteConversationList(listOf("c2c_$oldId"),true,null)
                }
                SPUtils.getInstance().put("serverId",userId)
            }
        }.apply { ActivityUtils.startActivity(this, TUIC2CChatActivity::class.java) }
    }

    /*选择图片*/
    internal fun chooseImg(act:FragmentActivity,onSuccess:(LocalMedia)->Unit){
            // Opens the gallery for images and videos with one selection allowed, a camera tile,
            // and a portrait screen. Videos are filtered to between 2 and 30 seconds, and
            // recording is held to the same range.
            PictureSelector.create(act)
                .openGallery(SelectMimeType.ofAll())
                .setPermissionsInterceptListener(PictureSelPermissionInterceptor())
                .setLanguage(LanguageConfig.CHINESE)
                .isDisplayCamera(true)
                .setVideoPlayerEngine(ExoPlayerEngine.instance)
                .setMaxSelectNum(1)
                .setFilterVideoMaxSecond(30)
                .setFilterVideoMinSecond(2)
                .setRecordVideoMinSecond(2)
                .setRecordVideoMaxSecond(30)
                .setImageEngine(CoilEngine.instance)
                .setSandboxFileEngine(MeSandboxFileEngine())
                .setCompressEngine(ImageCompressFileEngine.instance)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia?>) {
                        // An empty result does nothing. A null first element also returns, so
                        // onSuccess runs at most once and only with the first item.
                        if (result.isEmpty()) return
                        onSuccess(result[0] ?: return)
                    }

                    // Cancelling is silent and onSuccess is never called.
                    override fun onCancel() {
                    }

                })
    }


    /**
     * 处理消息接收
     */
    internal fun handleMsgRecv(context: Context,msg: V2TIMMessage?) {
        // Messages without a custom element are treated as plain chat. Only messages from others
        // raise a notification, and your own messages are only logged.
        if (msg == null)return
        if (msg.customElem == null){/*普通消息*/
            if (!msg.isSelf){
                NotifyBoss.notify(context,NotifyMsgE.TYPE_MSG_TIP,false,false,
                    "消息通知","您收到了一条新消息!",userId = msg.sender)
            }
            LogUtils.i("普通消息--$msg")
            
        }else{//自定义消息
            // The custom element's bytes are read as a string and parsed as JSON. Malformed JSON
            // makes JSONObject throw, and onRecvNewMessage catches and logs that.
            val busData = ConvertUtils.bytes2String(msg.customElem.data)
            if (busData.isNullOrEmpty()){
                LogUtils.i("消息data为空")
            }else{
                val json = JSONObject(busData)
                // Dispatches on businessID. A missing key yields an empty string, and unknown ids
                // match no branch, so nothing happens and nothing is logged.
                when(json.optString("businessID")){

                    /*通话消息*/
                    "custom_call" -> {
                        // A hang-up action ends the local call through CallManager. Every other
                        // call action hands the message to CustomUtils.delCallMsg.
                        if (CustomCallMessage.parseData(busData).action_type == CustomCallMessage.ACTION_HANG_UP){/*挂断*/
                            CallManager.hangUp()
                            LogUtils.i("收到挂断消息--$busData")
                        }else{
                            CustomUtils.delCallMsg(msg)
                        }
                    }

                    /*自定义系统通知*/
                    "custom_sys" -> {
                        // optString returns an empty string for missing keys. For example, a
                        // payload without "data" gives an empty targetId to types 5 and 8.
                        val title = json.optString("title")
                        val content = json.optString("content")
                        val targetId = json.optString("data")
                        // Types 2 and 3 notify with both flags true, 4 and 5 with both false, and
                        // only 5 passes targetId. Type 6 posts "event_update", 7 clears every
                        // conversation without a callback, 8 updates SysAccountBoss, and 9 toasts
                        // the title and logs out. After any type, including unknown ones, the
                        // message is deleted.
                        when(json.optInt("type")){
                            2->{
                                NotifyBoss.notify(context,NotifyMsgE.TYPE_SYS_TIP,true,true,
                                    title,content)
                            }
                            3->{
                                NotifyBoss.notify(context,NotifyMsgE.TYPE_DYNAMIC_TIP,true,true,
                                    title,content)
                            }
                            4->{
                                NotifyBoss.notify(context,NotifyMsgE.TYPE_ANNOUNCEMENT_TIP,false,false,
                                    title,content)
                            }
                            5->{
                                NotifyBoss.notify(context,NotifyMsgE.TYPE_SYA_HELLO,false,false,
                                    title,content,targetId)
                            }

                            6->{
                                sendTag("event_update")
                            }
                            7->{
                                clearHistoryMsg()
                            }
                            8->{
                                SysAccountBoss.update(targetId)
                            }
                            9->{
                                ToastUtils.showShort(title)
                                LoginUtils.loginOut()
                            }


                        }
                        /*阅后即焚*/
                        V2TIMManager.getMessageManager().deleteMessages(listOf(msg), null)
                        LogUtils.i("收到系统消息--$busData")
                    }

                    /*信令消息*/
                    "1" -> {//自定义音视频消息
                        // 收到信令消息
                        val signalingInfo = GsonUtils.fromJson(busData, SignalingInfo::class.java)
                        /*自定义消息*/
                        val customCall = CustomCallMessage.parseData(json.optString("data"))
                        // busData is read as SignalingInfo, and its inner "data" string as
                        // CustomCallMessage. If that inner parse gives null, no action is taken
                        // and the message is only logged.
                        if (customCall != null){
                            // Only action 1 (invite) and 5 (cancel) change state. Other signaling
                            // actions are only logged.
                            when(signalingInfo.actionType){

                                /**邀请*/
                                1 -> {
                                   // msg.timestamp is compared in seconds. Example: sent at 1000
                                   // and now 1075 gives 75, which is over 60, so the invite is
                                   // dropped. That return leaves handleMsgRecv entirely and also
                                   // skips the log line.
                                   val interval =  abs((System.currentTimeMillis() / 1000) - msg.timestamp)
                                    if (interval > 60)return /*60秒过后,就不调出接听页面了*/

                                    val callManager = CallManager
                                    // An empty inviteId means no call is active. While one is
                                    // active, new invites are ignored.
                                    if (callManager.inviteId().isEmpty()){/*没有正在进行的通话*/
                                        // For your own outgoing invite, only the invite id is
                                        // recorded. For an incoming invite, token and channel are
                                        // set before the invite UI is shown, and the boolean
                                        // passed is whether call_type equals 1.
                                        if (msg.isSelf){//主叫
                                            callManager.setInviteId(signalingInfo.inviteID)
                                        }else{
                                            callManager.setToken(customCall.token)
                                            callManager.setChannelName(customCall.channelName)
                                            callManager.showInvite(context,signalingInfo.inviter,false,customCall.call_type == 1)
                                            callManager.setInviteId(signalingInfo.inviteID)
                                        }
                                    }
                                }
                                /**取消邀请*/
                                5->{

                                    // A cancelled invite is rewritten in place: action_type
                                    // becomes ACTION_MISSED, the call object is serialized back
                                    // into "data", and the whole JSON is stored as the element's
                                    // bytes. modifyMessage is called without a callback, so
                                    // failures go unnoticed here.
                                    customCall.action_type = CustomCallMessage.ACTION_MISSED //未接通
                                    json.put("data",GsonUtils.toJson(customCall))
                                    /*修改消息为未接通话*/
                                    msg.customElem.data = json.toString().toByteArray()
                                    V2TIMManager.getMessageManager().modifyMessage(msg,null)

                                }
                            }
                        }
                        LogUtils.i("收到信令消息--$busData")
                    }

                    /*礼物消息*/
                    "custom_gift" -> { // 自定义礼物消息
                        // Missing fields become empty strings. Only trendsUrl drives playback,
                        // while giftName and sendName build the notification text.
                        val giftUrl = json.optString("giftUrl")
                        val giftName = json.optString("giftName")
                        val sendName = json.optString("sendName")
                        val sendAvatar = json.optString("sendAvatar")
                        val trendsUrl = json.optString("trendsUrl")

                        GiftPlayBoss.playGift(trendsUrl)

                        // Example: sendName "A" and giftName "Rose" from someone else give "A
                        // 送出了礼物 Rose". Your own gift drops the sender name.
                        val message = if (msg.isSelf) "你送出了礼物 $giftName" else "$sendName 送出了礼物 $giftName"
                        NotifyBoss.notify(context,NotifyMsgE.TYPE_GIFT_TIP,false,false,
                            "礼物通知",message,userId = msg.sender)
                        LogUtils.i("收到礼物消息--$busData")
                    }

                    /*守护消息*/
                    "custom_guard" -> {//自定义守护消息
                        // The wording depends on direction. The receiver's name is used when you
                        // sent the guard, and the sender's name when you received it.
                        val sendName = json.optString("sendName")
                        val receName = json.optString("receName")
                        val message = if (msg.isSelf) "你守护了【$receName】" else "【$sendName】守护了你"
                        NotifyBoss.notify(context,NotifyMsgE.TYPE_GUARD, true,false,
                            "守护通知",message,userId = msg.sender)
                        LogUtils.i("收到守护消息--$busData")
                    }
                }
            }
        }
    }

    /**
     * Refuses to open a chat with your own id and shows a toast instead. isServer defaults to
     * false, so the serverId handling only runs when a caller asks for it.
     */
    fun chat(userId: String,isServer:Boolean = false){
        if (UserBoss.isSelf(userId)){
            ToastUtils.showShort(R.string.no_self)
            return
        }
        skipChatPage(userId,isServer)
    }

    /**
     * Fetches conversations from offset 0 with Int.MAX_VALUE as the count, then deletes them all
     * in one call. callback gets a localized string: success after deletion, fail_clear_history
     * when there are none or deletion fails, and fail_get_conversation when fetching fails.
     */
    fun clearHistoryMsg(callback:((String)->Unit)? = null){
        val fetchesCount = Int.MAX_VALUE
        //获取会话列表
        V2TIMManager.getConversationManager().getConversationList(0,fetchesCount,object :V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult?) {
                val list = result?.conversationList ?: listOf()
                val conversationIDList = mutableListOf<String>()
                list.forEach{
                    // Each conversation's notification is cancelled using its userID as an int id.
                    // Ids that are not numeric fall back to 1003 instead.
                    NotificationUtils.cancel(it.userID.toIntOrNull() ?: 1003)
                    conversationIDList.add(it.conversationID)
                }

                if (conversationIDList.isNotEmpty()){//删除全部
                    V2TIMManager.getConversationManager().deleteConversationList(conversationIDList,true,object :V2TIMValueCallback<List<V2TIMConversationOperationResult>>{
                        override fun onSuccess(results: List<V2TIMConversationOperationResult>?) {
                            callback?.invoke(StringUtils.getString(R.string.operation_succ))
                        }

                        override fun onError(code: Int, desc: String) {
                            callback?.invoke(StringUtils.getString(R.string.fail_clear_history))
                        }

                    })
                }else{
                    callback?.invoke(StringUtils.getString(R.string.fail_clear_history))
                }
            }

            override fun onError(code: Int, desc: String) {
                callback?.invoke(StringUtils.getString(R.string.fail_get_conversation))
            }

        })
    }

    /**
     * 处理事件监听
     */
    private lateinit var appContext: Context

    /** One listener however often a user logs in, so each message is handled once. */
    private val msgListener = object: V2TIMAdvancedMsgListener() {

            // Modified messages, such as the missed-call rewrite above when it comes from another
            // device, go to CustomUtils.delCallMsg.
            override fun onRecvMessageModified(msg: V2TIMMessage?) {
                /*通话消息修改*/
                CustomUtils.delCallMsg(msg)
            }
            // appContext is assigned in handleEventListener before this listener is registered.
            // Any exception from handleMsgRecv, such as bad JSON, is logged and not passed on to
            // the SDK.
            override fun onRecvNewMessage(msg: V2TIMMessage?) {/*消息接收*/
                try {
                    handleMsgRecv(appContext,msg)
                }catch (e:Exception){
                    /*接收解析消息错误*/
                    LogUtils.e(e)
                }
            }
        }

    /** The IM unread total goes into the CHAT tab's badge. */
    private val unreadListener = object : V2TIMConversationListener() {
        // The total is stored before the event is sent, so the CHAT tab reads the new count when
        // it handles "event_badge_total".
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            MsgCountBoss.imMsgCount = totalUnreadCount
            sendEvent(MainTabE.CHAT, "event_badge_total")
        }
    }

    /**
     * Must be called before messages are handled. It overwrites appContext on every call,
     * registers the two shared listener objects, and sets a newly built chat event listener.
     */
    fun handleEventListener(context:Context) {
        appContext = context
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        V2TIMManager.getConversationManager().addConversationListener(unreadListener)
        TUIChatConfigs.getChatEventConfig().setChatEventListener(object : ChatEventListener {
            // NotifyBoss.curChatId records the chat currently open.
            override fun onChatting(userId: String) {
                NotifyBoss.curChatId = userId
            }

            // Tapping your own avatar opens your own profile with the true flag. Other users'
            // profiles open only when the chat is not a service chat. The method returns true in
            // every case.
            override fun onUserIconClicked(view: View, messageBean: TUIMessageBean, isServer:Boolean): Boolean {
                if (messageBean.isSelf){
                    UserProfileActivity.start(view.context,UserBoss.getUserId(), true)
                }else{
                    if (!isServer){
                        UserProfileActivity.start(view.context,messageBean.userId)
                    }
                }
                return true
            }

            // If the picked item has no available path, the user gets a toast and nothing is sent.
            // Images are sent at once, while videos first need a thumbnail and size.
            override fun onPhotoClicked(activity: FragmentActivity, chatView: ChatView) {
                chooseImg(activity){
                    val video = PictureMimeType.isHasVideo(it.mimeType)
                    val picPath = it.availablePath ?: ""
                    if (picPath.isEmpty()){
                        ToastUtils.showShort("获取媒体信息失败!")
                        return@chooseImg
                    }
                    if (video){/*发送视频*/
                        CoroutineScope(Dispatchers.IO).launch {
                            // Thumbnail extraction runs on IO using the context captured from
                            // handleEventListener, and sending switches back to Main. A null
                            // result shows a toast and sends nothing.
                            val videoInfo = MediaUtils.getVideoThumbnail(context, picPath)
                            withContext(Dispatchers.Main){
                                if (videoInfo == null){
                                    ToastUtils.showShort("获取视频信息失败!")
                                }else{
                                    // The video message takes the thumbnail, width and height from
                                    // MediaUtils and the duration from the picked LocalMedia.
                                    val message = ChatMessageBuilder.buildVideoMessage(videoInfo.videoThumbnail,picPath, videoInfo.width, videoInfo.height,it.duration)
                                    chatView.sendMessage(message, false)
                                }
                            }
                        }
                    }else{/*发送图片*/
                        chatView.sendMessage(ChatMessageBuilder.buildImageMessage(picPath), false)
                    }
                }
            }

            override fun onVoiceCallClicked(activity: FragmentActivity, chatView: ChatView) {
                // The chat's id is the callee. The third argument is true here for a voice call
                // and false in the video handler below.
                CallLauncher.startCall(activity,chatView.chatInfo.id,true)
            }

            override fun onVideoCallClicked(activity: FragmentActivity, chatView: ChatView) {
                CallLauncher.startCall(activity,chatView.chatInfo.id,false)

            }

            override fun onTitleRightClicked(fragmentManager: FragmentManager,view: View, userId: String) {
                // Uses the default ReportE.CHAT for the report entry.
                TIMBoss.showPop(fragmentManager,view,userId)
            }

            override fun onPhrasesClicked(fragmentManager: FragmentManager, inputView: InputView) {
                // The chosen phrase is appended to the input field. Any exception while appending
                // becomes the char_emoj_excption toast.
                PhrasesDialog
                    .newInstance()
                    .also {
                        /*这里传入了一个监听。点击甜言消息后，
                        回调给当前应用，应用可以在
                        这里实现自己的业务逻辑*/
                        it.setOnPhraseSelected {
                            try {
                                inputView.appendText(it)
                            } catch (e: Exception) {
                                ToastUtils.showShort(R.string.char_emoj_excption)
                            }
                        }
                    }
                    .show(fragmentManager, "");
            }

            override fun onProblemClick(chatView: ChatView, question: String, answer: String) {
                // Only the question is sent, as a plain text message from the current user.
                chatView.sendMessage(ChatMessageBuilder.buildTextMessage(question), false)
            }

            override fun onGiftClicked(fragmentManager: FragmentManager,userId: String) {
                    // Opens the gift dialog for the given user on the fragment manager passed in.
                    GiftDialogFragment.newInstance(userId).apply {
                        this.show(fragmentManager, "")
                    }
            }

            override fun onTruthOrDareClick(
                activity: FragmentActivity,
                type: Int,
                chatId: String?,
                msg: TUIMessageBean?
            ) {
                // Type 0 starts a game in chatId, or "" if it is null. Types 1 to 3 pass the
                // underlying V2TIMMessage, which is null when msg is null. Type 4 opens the gift
                // dialog for the message sender. Any other type is ignored.
                when(type){
                    0/*发起真心话游戏选择*/ ->{
                        TruthOrDareBoss.handleStartGame(activity,chatId ?: "")
                    }
                    1/*接受真心话游戏*/->{
                        TruthOrDareBoss.handleAccept(activity,msg?.v2TIMMessage)
                    }
                    2/*拒绝接受*/->{
                        TruthOrDareBoss.handleReject(activity,msg?.v2TIMMessage)
                    }
                    3/*选择接受惩罚*/->{
                        TruthOrDareBoss.handleChoosePunish(activity,msg?.v2TIMMessage)
                    }
                    4/*点击礼物*/->{
                        onGiftClicked(activity.supportFragmentManager,msg?.sender ?: "")
                    }
                }
            }
        })


    }



}
