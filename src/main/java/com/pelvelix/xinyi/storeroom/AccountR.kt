/*
 * Exposes account, login, profile, social, gift, album, setting, invite, payout, report and
 * sub-account server calls as suspend functions, each building and finishing one request. Every
 * method follows one chain: RxHttp.postJson or RxHttp.get with a fixed path, then either the
 * caller's map (through addAll), named single values (through add) or nothing, then a parser from
 * BaseRxHttp.wrapResponseParser built from the method's reflected return type, then a final
 * await() whose result is returned directly. The class keeps no fields, so calls share no state and need no order, and callers
 * supply every parameter key themselves.
 */
package com.pelvelix.xinyi.storeroom

import com.pelvelix.xinyi.networked.base.PageList

import app.user.model.LoginResult
import app.user.model.EarningsItem
import app.user.model.InviteItem
import app.user.model.PayoutRecord
import app.user.model.PayoutsInfo
import app.user.model.FastPhrase
import app.user.model.PickUpInfo
import app.user.model.ChargeItem
import app.user.model.RealNameAuthInfo
import app.user.model.ReportItem
import app.user.model.BindChildRecord
import app.user.model.UserEntity
import app.user.model.UserSetting
import app.user.model.AccountDetail
import app.user.model.AccountDetails
import app.user.model.Album
import app.user.model.CallPriceInfo
import app.user.model.GiftItem
import app.user.model.GuardInfo
import app.user.model.InviteInfo

import rxhttp.toAwait
import rxhttp.retry
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Has no constructor arguments or fields, so any number of instances behave identically.
 */
class AccountR {

    /**
     * 获取验证码
     */
    suspend fun getVerifyCode(params: Map<String,String>): String{
        // The type token passed to wrapResponseParser must describe the same type the function declares,
        // since the chain's result is returned without a cast; every method below repeats this
        // pairing.
        return RxHttp.postJson("/app/msg/send/msg")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()

    }
    /**
     * 密码登录
     */
    suspend fun pwdLogin(params: Map<String,String>): LoginResult{
        // The caller's map is forwarded whole through addAll, so its keys must already match what
        // this path expects; nothing is added, renamed or checked here.
        return RxHttp.postJson("/app/user/auth/pw")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<LoginResult>(typeOf<LoginResult>().javaType)).await()

    }
    /**
     * 验证码登录
     */
    suspend fun codeLogin(params: Map<String,String>): LoginResult{
        return RxHttp.postJson("/app/user/auth/login")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<LoginResult>(typeOf<LoginResult>().javaType)).await()

    }
    /**
     * 一键登录
     */
    suspend fun oneKeyLogin(getMobileToken: String): LoginResult{
        // Only one named value is sent; wxLogin below uses the same key name and return type and
        // differs only in path.
        return RxHttp.postJson("/app/user/auth/get/mobile")
            .add("getMobileToken", getMobileToken).toAwait(BaseRxHttp.wrapResponseParser<LoginResult>(typeOf<LoginResult>().javaType)).await()
    }

    /**
     * 微信登录
     */
    suspend fun wxLogin(getMobileToken: String): LoginResult{
        return RxHttp.postJson("/app/user/auth/wx/login")
            .add("getMobileToken", getMobileToken).toAwait(BaseRxHttp.wrapResponseParser<LoginResult>(typeOf<LoginResult>().javaType)).await()
    }

    /**
     * 注册并登录
     */
    suspend  fun registerAndLogin(params: Map<String,String>):LoginResult{
        // Returns LoginResult like the other login calls, so callers can handle registration and
        // login results the same way.
        return RxHttp.postJson("/app/user/auth/register")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<LoginResult>(typeOf<LoginResult>().javaType)).await()
    }

    /**
     * 创建用户基本信息，失败时最多重试3次
     */
    suspend fun createUserInfo(params: Map<String,String>):UserEntity{
        // retry(3) is placed after the parser and before the final await(), so a failed attempt is
        // repeated up to three more times before the error reaches the caller; it is the only
        // retrying call in this class, so the same creation data may be sent several times.
        return RxHttp.postJson("/app/userInfo/base/info")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<UserEntity>(typeOf<UserEntity>().javaType)).retry(3).await()
    }

    /**
     * 重置密码
     */
    suspend fun resetPwd(params: Map<String,String>):String{
       // resetPwd and findPwd take the same map shape and return type; only the path differs.
       return RxHttp.postJson("/app/user/auth/rest/pw")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 找回密码
     */
    suspend fun findPwd(params: Map<String,String>):String{
        return RxHttp.postJson("/app/user/auth/find/pw")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 修改用户信息
     */
    suspend fun editUserInfo(params: Map<String,String>):String{
        // An action answers with no data; the parser then gives its msg, so this and the other
        // String methods never return null.
        return RxHttp.postJson("/app/userInfo/update/info")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 修改单项用户信息
     */
    suspend fun changeSingleUserInfo(params: Map<String,String>):String{
        return RxHttp.postJson("/app/userInfo/update/singe/info")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 修改语音签名
     */
    suspend fun changeVoiceSign(params: Map<String,String>):String{
        // Same map style as changeSingleUserInfo; the only difference is the path ending info2
        // instead of info.
        return RxHttp.postJson("/app/userInfo/update/singe/info2")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 获取其他用户信息
     */
    suspend fun getOtherUserInfo(userId: String):UserEntity{
        // Methods from here through guard start from RxHttp.get and send nothing but userId, so the
        // path alone selects the action.
        return RxHttp.get("/app/userInfo/get/other/datum")
            .add("userId",userId).toAwait(BaseRxHttp.wrapResponseParser<UserEntity>(typeOf<UserEntity>().javaType)).await()
    }

    /**
     * 添加好友
     */
    suspend fun addFriend(userId: String):String{
        return RxHttp.get("/app/userInfo/do/friend")
            .add("userId",userId).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }
    /**
     * 关注用户
     */
    suspend fun focusUser(userId: String):String{
        return RxHttp.get("/app/userInfo/do/concert")
            .add("userId",userId).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 拉黑
     */
    suspend fun pullBlack(userId: String):String{
        return RxHttp.get("/app/user/manager/do/block")
            .add("userId",userId).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }
    /**
     * 踢出黑名单
     */
    suspend fun removeBlack(userId: String):String{
        return RxHttp.get("/app/user/manager/remove/block")
            .add("userId",userId).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     *隐身
     */
    suspend fun toStealth(userId: String):String{
        return RxHttp.get("/app/user/manager/hide")
            .add("userId",userId).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    suspend fun guard(userId: String):String{
        // Unlike the sibling calls, this path sits under /app/user/ig, the same prefix as
        // getGuardList and the invite calls further down.
        return RxHttp.get("/app/user/ig/guard")
            .add("userId",userId).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 黑名单列表
     */
    suspend fun getBlackList(params: Map<String,String>):PageList<UserEntity>{
        // typeOf keeps the type argument, so javaType here is the parameterized
        // PageList<UserEntity>, whereas a class literal would give only the raw PageList. The map
        // goes whole through addAll, so paging keys come from the caller.
        return RxHttp.get("/app/user/manager/block/page")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<UserEntity>>(typeOf<PageList<UserEntity>>().javaType)).await()
    }

    /**
     * 隐身名单
     */
    suspend fun getStealthList(params: Map<String,String>): PageList<UserEntity>{
        return RxHttp.get("/app/user/manager/hide/page")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<UserEntity>>(typeOf<PageList<UserEntity>>().javaType)).await()
    }

    /**
     *守护列表
     */
    suspend fun getGuardList(params: Map<String,String>): PageList<GuardInfo>{
        return RxHttp.get("/app/user/ig/guard/page")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<GuardInfo>>(typeOf<PageList<GuardInfo>>().javaType)).await()
    }

    /**
     * 获取访客或足迹列表
     */
    suspend fun getVisitOreFootprint(visit:Boolean,params: Map<String,String>): PageList<UserEntity>{
        // visit=true picks /footprint/visit/page and false picks /footprint/footprint/page; both
        // share one result type, so a single call site serves either list.
        val url = if (visit) "/app/user/footprint/visit/page" else "/app/user/footprint/footprint/page"
        return RxHttp.get(url)
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<UserEntity>>(typeOf<PageList<UserEntity>>().javaType)).await()
    }

    /**
     * 获取粉丝或关注
     */
    suspend fun getFansOrFocus(beConcerned: Boolean,params: Map<String,String>):PageList<UserEntity>{
        // beConcerned=true picks /footprint/beConcern/page and false picks
        // /footprint/concern/page, with the same PageList<UserEntity> result.
        val url = if (beConcerned) "/app/user/footprint/beConcern/page" else "/app/user/footprint/concern/page"
        return RxHttp.get(url)
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<UserEntity>>(typeOf<PageList<UserEntity>>().javaType)).await()
    }

    /**
     * 获取好友列表
     */
    suspend fun getFriendList(params:Map<String, String>): PageList<UserEntity>{
        return RxHttp.get("/app/userInfo/friend/page")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<UserEntity>>(typeOf<PageList<UserEntity>>().javaType)).await()
    }


    /**
     * 举报用户
     */
    suspend fun reportUser(params: Map<String,String>): String{
        // Report data is sent as a map through addAll on a RxHttp.postJson request, the same
        // pattern as the other write calls that take a map.
        return RxHttp.postJson("/app/user/manager/do/report")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     *自己设置价格
     */
    suspend fun changeUserPriceSetting(params: Map<String,String>): String{
        return RxHttp.postJson("/app/user/common/set/price")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 个人设置其他
     */
    suspend fun changeUserCommonSetting(params: Map<String,String>): String{
        // Shares the /app/user/common/set prefix with changeUserPriceSetting above; the two differ
        // only by the /price suffix.
        return RxHttp.postJson("/app/user/common/set")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 获取常用语列表
     */
    suspend fun getPhrasesList(params: Map<String, String>): PageList<FastPhrase>{
        return RxHttp.get("/app/user/manager/fastmsg/page")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<FastPhrase>>(typeOf<PageList<FastPhrase>>().javaType)).await()
    }

    /**
     * 添加或编辑常用语
     */
    suspend fun addOrEditPhrases(params: Map<String, String>): String{
        return RxHttp.postJson("/app/user/manager/set/fastMsg")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }
    /**
     * 删除常用语
     */
    suspend fun removePhrases(id: String): String{
        // Deletion sends just the entry id under key id, while addOrEditPhrases above takes the
        // whole map instead.
        return RxHttp.get("/app/user/manager/delete/fastMsg")
            .add("id", id).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }
    /**
     * 设置搭讪语
     */
    suspend fun changePickUpInfo(params: Map<String, String>): String{
        return RxHttp.postJson("/app/user/manager/set/accost")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 搭讪语
     */
    suspend fun getPickUpInfo(): PickUpInfo{
        // No parameter is attached, so the chain goes straight from the path to the converter;
        // getRealNameAuthInfo below does the same.
        return RxHttp.get("/app/user/manager/get/accost")
            .toAwait(BaseRxHttp.wrapResponseParser<PickUpInfo>(typeOf<PickUpInfo>().javaType)).await()
    }


    /**
     * 实名认证信息
     */
    suspend fun getRealNameAuthInfo(): RealNameAuthInfo{
        return RxHttp.get("/app/user/manager/real/name/status")
            .toAwait(BaseRxHttp.wrapResponseParser<RealNameAuthInfo>(typeOf<RealNameAuthInfo>().javaType)).await()
    }


    /**
     * 实名认证信息提交
     */
    suspend fun commitRealNameAuthInfo(params: Map<String, String>): String{
        return RxHttp.postJson("/app/user/manager/real/name")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     *  获取通话用户信息
     */
    suspend fun getCallUserInfo(accpUserId: String): CallPriceInfo{
        // The key is spelled accpUserId, so the argument name matches the key sent, not the userId
        // key used elsewhere.
        return RxHttp.get("/app/user/agora/getPrice")
            .add("accpUserId", accpUserId).toAwait(BaseRxHttp.wrapResponseParser<CallPriceInfo>(typeOf<CallPriceInfo>().javaType)).await()
    }
    /**
     * 获取礼物列表
     */
    suspend fun getGiftList(): List<GiftItem>{
        // Returns a plain List<GiftItem>, while getGiftWallList below returns PageList<GiftItem>
        // for the same item type; each token must follow its own declared type.
        return RxHttp.get("/app/user/gift/record")
            .toAwait(BaseRxHttp.wrapResponseParser<List<GiftItem>>(typeOf<List<GiftItem>>().javaType)).await()
    }
    /**
     * 赠送礼物
     */
    suspend fun giveGift(userId: String,giftId: String): String{
        // Unlike the other user-targeted calls, which send only userId, this one sends both userId
        // and giftId on a RxHttp.postJson request.
        return RxHttp.postJson("/app/user/gift/give")
            .add("userId", userId)
            .add("giftId", giftId)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 礼物墙列表
     */
    suspend fun getGiftWallList(userId: String): PageList<GiftItem>{
        // Takes only userId and no paging map, yet declares a PageList result.
        return RxHttp.get("/app/user/gift/list")
            .add("userId", userId)
            .toAwait(BaseRxHttp.wrapResponseParser<PageList<GiftItem>>(typeOf<PageList<GiftItem>>().javaType)).await()
    }

    /**
     * 获取账户详情
     */
    suspend fun getAccountDetails(): AccountDetails{
        return RxHttp.get("/app/user/account/detail/info")
            .toAwait(BaseRxHttp.wrapResponseParser<AccountDetails>(typeOf<AccountDetails>().javaType)).await()
    }

    /**
     * 获取账户明细列表
     */
    suspend fun getAccountDetailsList(params: Map<String, String>): PageList<AccountDetail>{
        // Paged counterpart of getAccountDetails above, using the different result type
        // AccountDetail.
        return RxHttp.get("/app/user/account/detail/info/page")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<AccountDetail>>(typeOf<PageList<AccountDetail>>().javaType)).await()
    }

    /**
     * 获取相册，userId为空时不传该参数
     */
    suspend fun getAlbumList(userId: String): Album{
        // The request is kept in a variable so userId can be attached conditionally before
        // finishing: getAlbumList("") sends no userId, while getAlbumList("42") sends userId=42.
        val request=RxHttp.get("/app/user/photo")
        if (userId.length > 0) {
            request.add("userId", userId)
        }
        return request.toAwait(BaseRxHttp.wrapResponseParser<Album>(typeOf<Album>().javaType)).await()
    }

    /**
     * 修改相册
     */
    suspend fun changeAlbum(params: Map<String, String>): Album{
        // Declares an Album result, unlike the other map-based write calls, which return String.
        return RxHttp.postJson("/app/user/photo/issue")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<Album>(typeOf<Album>().javaType)).await()
    }

    /**
     * 按类型获取用户收费配置列表
     */
    suspend fun getUserSettingList(type:String): List<ChargeItem>{
        // type is sent as given under key type, and the result is a plain List, not paged.
        return RxHttp.get("/app/common/user/charge/list")
            .add("type", type).toAwait(BaseRxHttp.wrapResponseParser<List<ChargeItem>>(typeOf<List<ChargeItem>>().javaType)).await()
    }

    /**
     * 获取当前用户的设置
     */
    suspend fun getUserSetting(): UserSetting{
        return RxHttp.get("/app/user/common/get")
            .toAwait(BaseRxHttp.wrapResponseParser<UserSetting>(typeOf<UserSetting>().javaType)).await()
    }
    /**
     * 获取用户的邀请信息
     */
    suspend fun getInviteFriendInfo():InviteInfo{
        return RxHttp.get("/app/user/ig/invite/info")
            .toAwait(BaseRxHttp.wrapResponseParser<InviteInfo>(typeOf<InviteInfo>().javaType)).await()
    }

    /**
     * 直接邀请列表
     */
    suspend fun getMyInviteList(params: Map<String, String>): PageList<InviteItem>{
        return RxHttp.get("/app/user/ig/invite/user/page")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<InviteItem>>(typeOf<PageList<InviteItem>>().javaType)).await()
    }

    /**
     * 间接邀请列表
     */
    suspend fun getSubInviteList(params: Map<String, String>): PageList<InviteItem>{
        // Direct and indirect invite lists share PageList<InviteItem> and differ only in path.
        return RxHttp.get("/app/user/ig/indirect/user/page")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<InviteItem>>(typeOf<PageList<InviteItem>>().javaType)).await()
    }

    /**
     * 获取我的收益列表
     */
    suspend fun getMyEarningsList(params: Map<String, String>): PageList<EarningsItem>{
        return RxHttp.get("/app/user/ig/invite/rebate/page")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<EarningsItem>>(typeOf<PageList<EarningsItem>>().javaType)).await()
    }

    /**
     * 获取提现信息
     */
    suspend fun getPayoutsInfo(): PayoutsInfo{
        return RxHttp.get("/app/user/account/pageInfo")
            .toAwait(BaseRxHttp.wrapResponseParser<PayoutsInfo>(typeOf<PayoutsInfo>().javaType)).await()
    }

    /**
     * 添加编辑提现账户
     */
    suspend fun addOrEditPayoutsAccount(params: Map<String, String>): String{
        return RxHttp.postJson("/app/user/account/addOrUp")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 提现到账户
     */
    suspend fun payouts(money:Int,accountId:String): String{
        // money is an Int passed as is, while the map-based calls carry only String values; no
        // range or sign check is made here.
        return RxHttp.postJson("/app/user/account/withdraw/apply")
            .add("money", money)
            .add("accountId", accountId)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 提现记录列表
     */
    suspend fun getPayoutsHistoryList(params: Map<String, String>): PageList<PayoutRecord>{
        return RxHttp.get("/app/user/account/apply/page")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<PayoutRecord>>(typeOf<PageList<PayoutRecord>>().javaType)).await()
    }

    /**
     * 清空提现记录
     */
    suspend fun clearPayoutsHistory(): String{
        // Takes no arguments; like cancelAccount below, it starts from RxHttp.get with only a path.
        return RxHttp.get("/app/user/account/apply/clear")
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 账号注销
     */
    suspend fun cancelAccount(): String{
        return RxHttp.get("/app/userInfo/account/cancel")
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }

    /**
     * 举报记录列表
     */
    suspend fun getReportList(params: Map<String, String>): PageList<ReportItem>{
        return RxHttp.get("/app/user/manager/report/page")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<ReportItem>>(typeOf<PageList<ReportItem>>().javaType)).await()
    }
    /**
     * 获取自己绑定的子账号记录
     */
    suspend fun selfBindHistory(params: Map<String, String>): PageList<BindChildRecord>{
        // Paged history of bound sub-accounts; selfBind below sends new binding data as a map and
        // returns String.
        return RxHttp.get("/app/user/manager/bind/child/record")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<PageList<BindChildRecord>>(typeOf<PageList<BindChildRecord>>().javaType)).await()
    }

    /**
     * 自己绑定子账号
     */
    suspend fun selfBind(params: Map<String, String>): String{
        return RxHttp.postJson("/app/user/manager/bind/child")
            .addAll(params).toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
    }
}
