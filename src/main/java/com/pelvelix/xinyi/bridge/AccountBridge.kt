/*
 * Wraps the AccountR account, social, payment and media requests and the CommonR uploads, each
 * inside a coroutine started by withScopeLaunch with a work block and an error block. Each result
 * reaches the caller only through its callbacks: onSuccess gets the repository's value, and
 * onError gets the error's text from the method's ErrorHandler (getErrorMsg). Where a local
 * file is involved, CommonR.uploadSingleImg runs first and its returned string goes into the map
 * or entity that the AccountR call then receives. The five login paths share one sequence: save
 * the token, hand the user entity to UserBoss, save the IM sign and phone, then call onSuccess.
 * Steps inside a block run in order, so a throw stops every later upload, request or callback in
 * that block.
 */
package com.pelvelix.xinyi.bridge

import android.content.Context
import app.common.BaseViewModel
import app.user.model.BindChildRecord
import app.user.model.CallPriceInfo
import app.user.model.ChargeItem
import app.user.model.EarningsItem
import app.user.model.FastPhrase
import app.user.model.GiftItem
import app.user.model.GuardInfo
import app.user.model.InviteInfo
import app.user.model.InviteItem
import app.user.model.LoginResult
import app.user.model.PayoutRecord
import app.user.model.PayoutsInfo
import app.user.model.PickUpInfo
import app.user.model.RealNameAuthInfo
import app.user.model.ReportItem
import app.user.model.UserEntity
import app.user.model.UserSetting
import app.user.model.VoiceEvent
import app.user.model.AccountDetail
import app.user.model.AccountDetails
import app.user.model.Album
import app.user.model.MediaItem
import com.pelvelix.xinyi.boss.UserBoss
import com.pelvelix.xinyi.enums.RecordE
import com.pelvelix.xinyi.incident.sendEvent
import com.pelvelix.xinyi.kit.LoginUtils
import com.pelvelix.xinyi.kit.withScopeLaunch
import com.pelvelix.xinyi.networked.base.PageList
import com.pelvelix.xinyi.storeroom.AccountR
import com.pelvelix.xinyi.storeroom.CommonR
import java.io.File

/**
 * Every public method returns Unit at once and does its work in a launched coroutine. Callers must
 * not expect a value back and should not read the state the methods update until a callback fires.
 */
class AccountBridge : BaseViewModel() {

    //api接口类
    internal val mRepository: AccountR = AccountR()

    /**
     * In this class it serves only uploadSingleImg, which turns a local file into the string
     * written into the request that follows: a profile image, cover, voice clip or report images.
     */
    internal val mCommonRepository: CommonR = CommonR()

    /**
     * 查询其他用户信息
     */
    fun getOtherUserInfo(
        userId: String,
        onSuccess: (UserEntity) -> Unit,
        onError: (String) -> Unit
    ) {
        // This body is the template most methods repeat: call one repository function, pass its
        // value straight to onSuccess, and hand the error to the method's ErrorHandler.
        withScopeLaunch({
            val userInfo = mRepository.getOtherUserInfo(userId)
            onSuccess(userInfo)
        }, GetOtherUserInfoErrorHandler(onError))
    }

    /**
     * 创建本人用户信息
     */
    fun createUserInfo(
        imgPath: String,
        params: Map<String, String>,
        onSuccess: (UserEntity) -> Unit,
        onError: (String) -> Unit
    ) {
        withScopeLaunch({
            // A local image is uploaded first, so a failed upload means the profile is never
            // created; its address (or the given one) goes into a copy of the caller's map under
            // "userProfile". The created user is stored and its IM sign saved before onSuccess.
            createUserInfoCoroutine(imgPath, params.toMutableMap(), onSuccess)
        }, CreateUserInfoErrorHandler(onError))
    }

    /**
     * 编辑本人用户信息
     */
    fun editUserInfo(
        imgPath: String,
        userEntity: UserEntity,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        withScopeLaunch({
            // An empty imgPath keeps whatever userProfile the entity already holds; any other path
            // is uploaded and sent as the new userProfile, together with every editable field.
            editUserInfoCoroutine(userEntity, imgPath, onSuccess)
        }, EditUserInfoErrorHandler(onError))
    }

    /**
     * 注册或者登录
     */
    fun registerAndLogin(
        params: MutableMap<String, String>,
        onSuccess: (LoginResult) -> Unit,
        onError: (String) -> Unit
    ) {
        withScopeLaunch({
            val loginResult = mRepository.registerAndLogin(params)
            // The order matters: the token, the entity in UserBoss, the IM sign and the phone are
            // all handed off before onSuccess runs, so the callback sees a fully stored session.
            // If any of the saving steps throws, onSuccess is skipped. wxLogin, oneKeyLogin,
            // codeLogin and pwdLogin repeat the same steps, so a change here must be made in all
            // five.
            LoginUtils.putToken(loginResult.token)
            val user_info = loginResult.user_info
            UserBoss.setUserEntity(user_info)
            LoginUtils.putImSign(user_info.imSign)
            LoginUtils.putPhone(user_info.userPhone)
            onSuccess(loginResult)
        }, AccountBridgeRegisterAndLoginErrorHandler(onError))
    }

    /**
     * wx登录
     */
    fun wxLogin(code: String, onSuccess: (LoginResult) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            val loginResult = mRepository.wxLogin(code)
            LoginUtils.putToken(loginResult.token)
            val user_info = loginResult.user_info
            // Before the entity is stored, its profile image and nickname are overwritten with the
            // wx_faceurl and wx_nikename fields of the result. UserBoss therefore keeps the WeChat
            // values, not whatever the server put in user_info.
            user_info.userProfile = loginResult.wx_faceurl
            user_info.userNickname = loginResult.wx_nikename
            UserBoss.setUserEntity(user_info)
            LoginUtils.putImSign(user_info.imSign)
            LoginUtils.putPhone(user_info.userPhone)
            onSuccess(loginResult)
        }, WxLoginErrorHandler(onError))
    }

    /**
     * The params map goes to the repository untouched, and the string it returns is passed on
     * as-is.
     */
    fun getVerifyCode(params: Map<String, String>, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getVerifyCode(params))
        }, AccountBridgeGetVerifyCodeErrorHandler(onError))
    }

    /**
     * 一键登录
     */
    fun oneKeyLogin(token: String, onSuccess: (LoginResult) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            val loginResult = mRepository.oneKeyLogin(token)
            LoginUtils.putToken(loginResult.token)
            val user_info = loginResult.user_info
            UserBoss.setUserEntity(user_info)
            LoginUtils.putImSign(user_info.imSign)
            // loginResult.user_info is the same reference held in user_info, so this saves the
            // same phone the other login methods save.
            LoginUtils.putPhone(loginResult.user_info.userPhone)
            onSuccess(loginResult)
        }, AccountBridgeOneKeyLoginErrorHandler(onError))
    }

    /**
     * 验证码登录
     */
    fun codeLogin(params: MutableMap<String, String>, onSuccess: (LoginResult) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            val loginResult = mRepository.codeLogin(params)
            LoginUtils.putToken(loginResult.token)
            val user_info = loginResult.user_info
            UserBoss.setUserEntity(user_info)
            LoginUtils.putImSign(user_info.imSign)
            LoginUtils.putPhone(user_info.userPhone)
            onSuccess(loginResult)
        }, CodeLoginErrorHandler(onError))
    }

    /**
     * 密码登录
     */
    fun pwdLogin(params: MutableMap<String, String>, onSuccess: (LoginResult) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            val loginResult = mRepository.pwdLogin(params)
            LoginUtils.putToken(loginResult.token)
            val user_info = loginResult.user_info
            UserBoss.setUserEntity(user_info)
            LoginUtils.putImSign(user_info.imSign)
            LoginUtils.putPhone(user_info.userPhone)
            onSuccess(loginResult)
        }, AccountBridgePwdLoginErrorHandler(onError))
    }

    /**
     * 重置密码 设置密码
     */
    fun resetPwd(params: Map<String, String>, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // Like findPwd below, this only forwards the map. Which fields the request needs is
            // decided by AccountR, not here.
            onSuccess(mRepository.resetPwd(params))
        }, ResetPwdErrorHandler(onError))
    }

    /**
     * 修改密码
     */
    fun findPwd(params: Map<String, String>, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.findPwd(params))
        }, FindPwdErrorHandler(onError))
    }

    /**
     * 获取好友列表
     */
    fun getFriendList(params: Map<String, String>, onSuccess: (PageList<UserEntity>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getFriendList(params))
        }, GetFriendListErrorHandler(onError))
    }

    /**
     * 获取黑名单列表
     */
    fun getBlackList(params: Map<String, String>, onSuccess: (PageList<UserEntity>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getBlackList(params))
        }, GetBlackListErrorHandler(onError))
    }

    /**
     * 拉黑用户
     */
    fun pullBlack(userId: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            pullBlackUser(userId, onError, this@AccountBridge, onSuccess)
        }, AccountBridgePullBlackErrorHandler(onError))
    }

    /**
     * 移除拉黑用户黑名单
     */
    fun removeBlack(userId: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.removeBlack(userId))
        }, AccountBridgeRemoveBlackErrorHandler(onError))
    }

    /**
     * isFans is passed through to the repository, which uses it to choose between the two user
     * lists. Both results come back as the same PageList<UserEntity> type.
     */
    fun getFansOrFocus(
        isFans: Boolean,
        params: Map<String, String>,
        onSuccess: (PageList<UserEntity>) -> Unit,
        onError: (String) -> Unit
    ) {
        withScopeLaunch({
            onSuccess(mRepository.getFansOrFocus(isFans, params))
        }, GetFansOrFocusErrorHandler(onError))
    }

    /**
     * 添加好友
     */
    fun addFriend(userId: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            AddFriendAction(userId, onError, this@AccountBridge, onSuccess).run()
        }, AddFriendErrorHandler(onError))
    }

    /**
     * 关注好友，以及取消关注好友
     */
    fun focusUser(userId: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            focusUserAction(userId, onError, onSuccess)
        }, FocusUserErrorHandler(onError))
    }

    /**
     * 加入隐身模式
     */
    fun toStealth(userId: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            toStealthUser(userId, onError, onSuccess)
        }, ToStealthErrorHandler(onError))
    }

    /**
     * 获取隐身模式列表
     */
    fun getStealthList(params: Map<String, String>, onSuccess: (PageList<UserEntity>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getStealthList(params))
        }, GetStealthListErrorHandler(onError))
    }

    /**
     * 举报用户
     */
    fun reportUser(imgPathList: List<String>, params: MutableMap<String, String>, onUploadSuccess: (List<String>) -> Unit, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // The local images are uploaded one after another in list order, so the first failure
            // stops the rest and no report is sent; their addresses go into params as picUrl.
            reportUserWithImages(imgPathList, onUploadSuccess, params, onSuccess)
        }, ReportUserErrorHandler(onError))
    }

    fun getReportList(params: Map<String, String>, onSuccess: (PageList<ReportItem>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getReportList(params))
        }, GetReportListErrorHandler(onError))
    }

    /**
     * 我的脚印或谁访问了我
     */
    fun getVisitOreFootprint(isVisit: Boolean, params: Map<String, String>, onSuccess: (PageList<UserEntity>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // isVisit selects between visitors and footprints in the repository, and both results
            // share the PageList<UserEntity> shape.
            onSuccess(mRepository.getVisitOreFootprint(isVisit, params))
        }, AccountBridgeGetVisitOreFootprintErrorHandler(onError))
    }

    /**
     * 用户设置内容 通话设置 免打扰
     */
    fun getUserSetting(onSuccess: (UserSetting) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getUserSetting())
        }, AccountBridgeGetUserSettingErrorHandler(onError))
    }

    /**
     * 音聊视频通话 金额列表
     */
    fun getUserSettingList(type: String, onSuccess: (MutableList<ChargeItem>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // type is forwarded unchanged to choose which charge list is returned, and the
            // repository's list is passed on as a mutable copy.
            onSuccess(mRepository.getUserSettingList(type).toMutableList())
        }, AccountBridgeGetUserSettingListErrorHandler(onError))
    }

    /**
     * 修改 免打扰朋友
     */
    fun changeUserCommonSetting(params: Map<String, String>, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.changeUserCommonSetting(params))
        }, ChangeUserCommonSettingErrorHandler(onError))
    }

    /**
     * 修改 本人用户 音聊 视频 价格
     */
    fun changeUserPriceSetting(params: Map<String, String>, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.changeUserPriceSetting(params))
        }, ChangeUserPriceSettingErrorHandler(onError))
    }

    fun getCallUserInfo(
        userId: String,
        onSuccess: (CallPriceInfo) -> Unit,
        onError: (String) -> Unit
    ) {
        withScopeLaunch({
            // Returns the price info for the given user rather than a full UserEntity.
            val userInfo = mRepository.getCallUserInfo(userId)
            onSuccess(userInfo)
        }, GetCallUserInfoErrorHandler(onError))
    }

    /**
     * 我的邀请
     */
    fun getMyInviteList(params: Map<String, String>, onSuccess: (PageList<InviteItem>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getMyInviteList(params))
        }, GetMyInviteListErrorHandler(onError))
    }

    /**
     * 查看下级
     */
    fun getSubInviteList(params: Map<String, String>, onSuccess: (PageList<InviteItem>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getSubInviteList(params))
        }, AccountBridgeGetSubInviteListErrorHandler(onError))
    }

    fun getInviteFriendInfo(onSuccess: (InviteInfo) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getInviteFriendInfo())
        }, GetInviteFriendInfoErrorHandler(onError))
    }

    /**
     * 我的收益
     */
    fun getMyEarningsList(params: Map<String, String>, onSuccess: (PageList<EarningsItem>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getMyEarningsList(params))
        }, GetMyEarningsListErrorHandler(onError))
    }

    /**
     * 获取账户信息
     */
    fun getAccountDetails(onSuccess: (AccountDetails) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getAccountDetails())
        }, GetAccountDetailsErrorHandler(onError))
    }

    /**
     * 我的账单
     */
    fun getAccountDetailsList(params: Map<String, String>, onSuccess: (PageList<AccountDetail>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getAccountDetailsList(params))
        }, GetAccountDetailsListErrorHandler(onError))
    }

    /**
     * 获取提现信息
     */
    fun getPayoutsInfo(onSuccess: (PayoutsInfo) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getPayoutsInfo())
        }, GetPayoutsInfoErrorHandler(onError))
    }

    /**
     * 获取提现列表
     */
    fun getPayoutsHistoryList(params: Map<String, String>, onSuccess: (PageList<PayoutRecord>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getPayoutsHistoryList(params))
        }, GetPayoutsHistoryListErrorHandler(onError))
    }

    /**
     * 新增编辑 提现账号
     */
    fun addOrEditPayoutsAccount(params: MutableMap<String, String>, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.addOrEditPayoutsAccount(params))
        }, AddOrEditPayoutsAccountErrorHandler(onError))
    }

    /**
     * 提现
     */
    fun payouts(price: Int, accountId: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // price is sent as the Int it arrives as. Nothing here converts units or checks the
            // amount against the account balance.
            onSuccess(mRepository.payouts(price, accountId))
        }, AccountBridgePayoutsErrorHandler(onError))
    }

    /**
     * 删除 提现记录
     */
    fun clearPayoutsHistory(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.clearPayoutsHistory())
        }, ClearPayoutsHistoryErrorHandler(onError))
    }

    fun getPickUpInfo(onSuccess: (PickUpInfo) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getPickUpInfo())
        }, GetPickUpInfoErrorHandler(onError))
    }

    fun changePickUpInfo(resultItem: PickUpInfo, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            ChangePickUpInfoAction(resultItem, this@AccountBridge, onSuccess).run()
        }, ChangePickUpInfoErrorHandler(onError))
    }

    /**
     * 获取相册信息
     */
    fun getAlbumList(userId: String = "", onSuccess: (Album) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // userId is forwarded whether or not the caller supplied it; the default only lets
            // callers leave it out.
            onSuccess(mRepository.getAlbumList(userId))
        }, GetAlbumListErrorHandler(onError))
    }

    fun changeAlbum(context: Context, imgPathList: MutableList<MediaItem>, onUploadSuccess: (MutableList<MediaItem>) -> Unit, onSuccess: (Album) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // Local items are uploaded (videos compressed first) and remote ones kept;
            // onUploadSuccess gets the uploaded list before the repository produces the Album.
            ChangeAlbumAction(imgPathList, onUploadSuccess, this@AccountBridge, onSuccess, context).run()
        }, ChangeAlbumErrorHandler(onError))
    }

    fun changeCover(coverPath: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // The cover is uploaded first, then saved with a one-key map. Whatever
            // changeSingleUserInfo returns is discarded, and onSuccess gets the uploaded string,
            // so the caller can show the new cover straight away.
            val coverUrl = mCommonRepository.uploadSingleImg(File(coverPath))
            mRepository.changeSingleUserInfo(mutableMapOf("coverUrl" to coverUrl))
            onSuccess(coverUrl)
        }, ChangeCoverErrorHandler(onError))
    }

    fun getRealNameAuthInfo(onSuccess: (RealNameAuthInfo) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getRealNameAuthInfo())
        }, GetRealNameAuthInfoErrorHandler(onError))
    }

    fun commitRealNameAuthInfo(context: Context, resultItem: RealNameAuthInfo, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // The local photos (and the video, compressed with the context) are uploaded first, and
            // the returned string is passed to onSuccess.
            commitRealNameAuthInfoCoroutine(resultItem, context, onSuccess)
        }, CommitRealNameAuthInfoErrorHandler(onError))
    }

    /**
     * 修改声音签名
     */
    fun changeVoiceSign(params: Map<String, String>, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.changeVoiceSign(params))
        }, ChangeVoiceSignErrorHandler(onError))
    }

    //{"userCallSpeechSounds": "语音签名地址", "userCallSoundsLong": 语音签名时长}
    fun handleVoice(type: RecordE, voicePath: String, voiceTime: Int, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // The upload happens before the type is checked, and the second argument marks the
            // file as voice. Every RecordE value therefore costs one upload, even one that reaches
            // neither branch below.
            val voiceUrl = mCommonRepository.uploadSingleImg(File(voicePath), "voice")
            when (type) {
                RecordE.VOICE_SIGN -> {
                    //修改声音签名
                    val params = mutableMapOf("userCallSpeechSounds" to voiceUrl, "userCallSoundsLong" to voiceTime.toString())
                    mRepository.changeVoiceSign(params)
                    //提示页面自己修改播放时长
                    sendEvent(VoiceEvent(voiceUrl, voiceTime), "event_change_voice_sign")
                    onSuccess(voiceUrl)
                }

                RecordE.PICKUP -> {
                    // For this type no server setting is changed here. The URL and duration are
                    // only broadcast on "event_upload_pick_voice" for another screen to use.
                    sendEvent(VoiceEvent(voiceUrl, voiceTime), "event_upload_pick_voice")
                    onSuccess(voiceUrl)
                }

                else -> {}
            }
        }, AccountBridgeHandleVoiceErrorHandler(onError))
    }

    fun giveGift(userId: String, giftId: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // Giving to oneself is refused; otherwise the gift goes to the repository, the
            // event_give_gift event follows, and its string result is passed on unchanged.
            giveGiftAndNotify(userId, onError, this@AccountBridge, giftId, onSuccess)
        }, AccountBridgeGiveGiftErrorHandler(onError))
    }

    fun guard(userId: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            guardUser(userId, onError, this@AccountBridge, onSuccess)
        }, AccountBridgeGuardErrorHandler(onError))
    }

    fun cancelAccount(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // Takes no arguments: the repository call alone decides which account it acts on.
            onSuccess(mRepository.cancelAccount())
        }, CancelAccountErrorHandler(onError))
    }

    fun getGiftList(onSuccess: (MutableList<GiftItem>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // Returns a plain mutable list, while getGiftWallList below returns a PageList for one
            // user.
            val list = mRepository.getGiftList()
            onSuccess(list.toMutableList())
        }, GetGiftListErrorHandler(onError))
    }

    fun getGiftWallList(userId: String, onSuccess: (PageList<GiftItem>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            val list = mRepository.getGiftWallList(userId)
            onSuccess(list)
        }, GetGiftWallListErrorHandler(onError))
    }

    fun getGuardList(params: Map<String, String>, onSuccess: (PageList<GuardInfo>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // The params map is forwarded unchanged, and the paged guard records come back through
            // onSuccess.
            onSuccess(mRepository.getGuardList(params))
        }, GetGuardListErrorHandler(onError))
    }

    /**
     * 常用语列表
     */
    fun getPhrasesList(params: Map<String, String>, onSuccess: (PageList<FastPhrase>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            onSuccess(mRepository.getPhrasesList(params))
        }, GetPhrasesListErrorHandler(onError))
    }

    fun addOrEditPhrases(params: MutableMap<String, String>, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // Adding and editing share one call; the contents of the map decide which one the
            // repository performs.
            onSuccess(mRepository.addOrEditPhrases(params))
        }, AddOrEditPhrasesErrorHandler(onError))
    }

    fun removePhrases(id: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // The phrase's id is passed straight to removePhrases.
            onSuccess(mRepository.removePhrases(id))
        }, AccountBridgeRemovePhrasesErrorHandler(onError))
    }

    fun selfBind(imgPathList: List<String>, params: MutableMap<String, String>, onUploadSuccess: (List<String>) -> Unit, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // This works like reportUser: images are uploaded one at a time in order, and any
            // failure stops the rest along with the selfBind request; the addresses go into params
            // as provePic.
            selfBindWithImages(imgPathList, onUploadSuccess, params, onSuccess)
        }, SelfBindErrorHandler(onError))
    }

    fun selfBindHistory(params: Map<String, String>, onSuccess: (PageList<BindChildRecord>) -> Unit, onError: (String) -> Unit) {
        withScopeLaunch({
            // The params map is forwarded as-is, and the paged BindChildRecord list is passed to
            // onSuccess.
            onSuccess(mRepository.selfBindHistory(params))
        }, SelfBindHistoryErrorHandler(onError))
    }
}
