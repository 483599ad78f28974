/*
 * Exposes account, login, profile, social, gift, album, setting, invite, payout, report and
 * sub-account server calls as suspend functions, each building and finishing one request. Every
 * method follows one chain: o_2.j.d or o_2.j.b with a fixed path, then either the caller's map
 * (through B or A), named single values (through z) or nothing, then a converter from c_2.a.a
 * built from the method's reflected return type, then a final a() whose result is returned
 * directly. The class keeps no fields, so calls share no state and need no order, and callers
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

import rxhttp.a
import rxhttp.retry
import rxhttp.wrapper.param.c_2
import rxhttp.wrapper.param.o_2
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
        // The type token passed to c_2.a.a must describe the same type the function declares,
        // since the chain's result is returned without a cast; every method below repeats this
        // pairing.
        return o_2.j.d("/app/msg/send/msg")
            .B(params).a(c_2.a.a<String>(typeOf<String>().javaType)).a()

    }
    /**
     * 密码登录
     */
    suspend fun pwdLogin(params: Map<String,String>): LoginResult{
        // The caller's map is forwarded whole through B, so its keys must already match what this
        // path expects; nothing is added, renamed or checked here.
        return o_2.j.d("/app/user/auth/pw")
            .B(params).a(c_2.a.a<LoginResult>(typeOf<LoginResult>().javaType)).a()

    }
    /**
     * 验证码登录
     */
    suspend fun codeLogin(params: Map<String,String>): LoginResult{
        return o_2.j.d("/app/user/auth/login")
            .B(params).a(c_2.a.a<LoginResult>(typeOf<LoginResult>().javaType)).a()

    }
    /**
     * 一键登录
     */
    suspend fun oneKeyLogin(getMobileToken: String): LoginResult{
        // Only one named value is sent; wxLogin below uses the same key name and return type and
        // differs only in path.
        return o_2.j.d("/app/user/auth/get/mobile")
            .z("getMobileToken", getMobileToken).a(c_2.a.a<LoginResult>(typeOf<LoginResult>().javaType)).a()
    }

    /**
     * 微信登录
     */
    suspend fun wxLogin(getMobileToken: String): LoginResult{
        return o_2.j.d("/app/user/auth/wx/login")
            .z("getMobileToken", getMobileToken).a(c_2.a.a<LoginResult>(typeOf<LoginResult>().javaType)).a()
    }

    /**
     * 注册并登录
     */
    suspend  fun registerAndLogin(params: Map<String,String>):LoginResult{
        // Returns LoginResult like the other login calls, so callers can handle registration and
        // login results the same way.
        return o_2.j.d("/app/user/auth/register")
            .B(params).a(c_2.a.a<LoginResult>(typeOf<LoginResult>().javaType)).a()
    }

    /**
     * 创建用户基本信息，失败时最多重试3次
     */
    suspend fun createUserInfo(params: Map<String,String>):UserEntity{
        // retry(3) is placed after the converter and before the final a(), so a failed attempt is
        // repeated up to three more times before the error reaches the caller; it is the only
        // retrying call in this class, so the same creation data may be sent several times.
        return o_2.j.d("/app/userInfo/base/info")
            .B(params).a(c_2.a.a<UserEntity>(typeOf<UserEntity>().javaType)).retry(3).a()
    }

    /**
     * 重置密码
     */
    suspend fun resetPwd(params: Map<String,String>):String{
       // resetPwd and findPwd take the same map shape and return type; only the path differs.
       return o_2.j.d("/app/user/auth/rest/pw")
            .B(params).a(c_2.a.a<String>(typeOf<String>().javaType)).a()
    }

    /**
     * 找回密码
     */
    suspend fun findPwd(params: Map<String,String>):String{
        return o_2.j.d("/app/user/auth/find/pw")
            .B(params).a(c_2.a.a<String>(typeOf<String>().javaType)).a()
    }

    /**
     * 修改用户信息
     */
    suspend fun editUserInfo(params: Map<String,String>):String?{
        // Both the return type and its token are nullable, so callers of this and the other
        // String? methods must handle a null result.
        return o_2.j.d("/app/userInfo/update/info")
            .B(params).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     * 修改单项用户信息
     */
    suspend fun changeSingleUserInfo(params: Map<String,String>):String?{
        return o_2.j.d("/app/userInfo/update/singe/info")
            .B(params).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     * 修改语音签名
     */
    suspend fun changeVoiceSign(params: Map<String,String>):String?{
        // Same map style as changeSingleUserInfo; the only difference is the path ending info2
        // instead of info.
        return o_2.j.d("/app/userInfo/update/singe/info2")
            .B(params).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     * 获取其他用户信息
     */
    suspend fun getOtherUserInfo(userId: String):UserEntity{
        // Methods from here through guard start from o_2.j.b and send nothing but userId, so the
        // path alone selects the action.
        return o_2.j.b("/app/userInfo/get/other/datum")
            .z("userId",userId).a(c_2.a.a<UserEntity>(typeOf<UserEntity>().javaType)).a()
    }

    /**
     * 添加好友
     */
    suspend fun addFriend(userId: String):String?{
        return o_2.j.b("/app/userInfo/do/friend")
            .z("userId",userId).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }
    /**
     * 关注用户
     */
    suspend fun focusUser(userId: String):String?{
        return o_2.j.b("/app/userInfo/do/concert")
            .z("userId",userId).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     * 拉黑
     */
    suspend fun pullBlack(userId: String):String?{
        return o_2.j.b("/app/user/manager/do/block")
            .z("userId",userId).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }
    /**
     * 踢出黑名单
     */
    suspend fun removeBlack(userId: String):String?{
        return o_2.j.b("/app/user/manager/remove/block")
            .z("userId",userId).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     *隐身
     */
    suspend fun toStealth(userId: String):String?{
        return o_2.j.b("/app/user/manager/hide")
            .z("userId",userId).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    suspend fun guard(userId: String):String?{
        // Unlike the sibling calls, this path sits under /app/user/ig, the same prefix as
        // getGuardList and the invite calls further down.
        return o_2.j.b("/app/user/ig/guard")
            .z("userId",userId).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     * 黑名单列表
     */
    suspend fun getBlackList(params: Map<String,String>):PageList<UserEntity>{
        // typeOf keeps the type argument, so javaType here is the parameterized
        // PageList<UserEntity>, whereas a class literal would give only the raw PageList. The map
        // goes whole through A, so paging keys come from the caller.
        return o_2.j.b("/app/user/manager/block/page")
            .A(params).a(c_2.a.a<PageList<UserEntity>>(typeOf<PageList<UserEntity>>().javaType)).a()
    }

    /**
     * 隐身名单
     */
    suspend fun getStealthList(params: Map<String,String>): PageList<UserEntity>{
        return o_2.j.b("/app/user/manager/hide/page")
            .A(params).a(c_2.a.a<PageList<UserEntity>>(typeOf<PageList<UserEntity>>().javaType)).a()
    }

    /**
     *守护列表
     */
    suspend fun getGuardList(params: Map<String,String>): PageList<GuardInfo>{
        return o_2.j.b("/app/user/ig/guard/page")
            .A(params).a(c_2.a.a<PageList<GuardInfo>>(typeOf<PageList<GuardInfo>>().javaType)).a()
    }

    /**
     * 获取访客或足迹列表
     */
    suspend fun getVisitOreFootprint(visit:Boolean,params: Map<String,String>): PageList<UserEntity>{
        // visit=true picks /footprint/visit/page and false picks /footprint/footprint/page; both
        // share one result type, so a single call site serves either list.
        val url = if (visit) "/app/user/footprint/visit/page" else "/app/user/footprint/footprint/page"
        return o_2.j.b(url)
            .A(params).a(c_2.a.a<PageList<UserEntity>>(typeOf<PageList<UserEntity>>().javaType)).a()
    }

    /**
     * 获取粉丝或关注
     */
    suspend fun getFansOrFocus(beConcerned: Boolean,params: Map<String,String>):PageList<UserEntity>{
        // beConcerned=true picks /footprint/beConcern/page and false picks
        // /footprint/concern/page, with the same PageList<UserEntity> result.
        val url = if (beConcerned) "/app/user/footprint/beConcern/page" else "/app/user/footprint/concern/page"
        return o_2.j.b(url)
            .A(params).a(c_2.a.a<PageList<UserEntity>>(typeOf<PageList<UserEntity>>().javaType)).a()
    }

    /**
     * 获取好友列表
     */
    suspend fun getFriendList(params:Map<String, String>): PageList<UserEntity>{
        return o_2.j.b("/app/userInfo/friend/page")
            .A(params).a(c_2.a.a<PageList<UserEntity>>(typeOf<PageList<UserEntity>>().javaType)).a()
    }


    /**
     * 举报用户
     */
    suspend fun reportUser(params: Map<String,String>): String?{
        // Report data is sent as a map through B on a d-built request, the same pattern as the
        // other write calls that take a map.
        return o_2.j.d("/app/user/manager/do/report")
            .B(params).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     *自己设置价格
     */
    suspend fun changeUserPriceSetting(params: Map<String,String>): String?{
        return o_2.j.d("/app/user/common/set/price")
            .B(params).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     * 个人设置其他
     */
    suspend fun changeUserCommonSetting(params: Map<String,String>): String?{
        // Shares the /app/user/common/set prefix with changeUserPriceSetting above; the two differ
        // only by the /price suffix.
        return o_2.j.d("/app/user/common/set")
            .B(params).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     * 获取常用语列表
     */
    suspend fun getPhrasesList(params: Map<String, String>): PageList<FastPhrase>{
        return o_2.j.b("/app/user/manager/fastmsg/page")
            .A(params).a(c_2.a.a<PageList<FastPhrase>>(typeOf<PageList<FastPhrase>>().javaType)).a()
    }

    /**
     * 添加或编辑常用语
     */
    suspend fun addOrEditPhrases(params: Map<String, String>): String?{
        return o_2.j.d("/app/user/manager/set/fastMsg")
            .B(params).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }
    /**
     * 删除常用语
     */
    suspend fun removePhrases(id: String): String?{
        // Deletion sends just the entry id under key id, while addOrEditPhrases above takes the
        // whole map instead.
        return o_2.j.b("/app/user/manager/delete/fastMsg")
            .z("id", id).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }
    /**
     * 设置搭讪语
     */
    suspend fun changePickUpInfo(params: Map<String, String>): String?{
        return o_2.j.d("/app/user/manager/set/accost")
            .B(params).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     * 搭讪语
     */
    suspend fun getPickUpInfo(): PickUpInfo{
        // No parameter is attached, so the chain goes straight from the path to the converter;
        // getRealNameAuthInfo below does the same.
        return o_2.j.b("/app/user/manager/get/accost")
            .a(c_2.a.a<PickUpInfo>(typeOf<PickUpInfo>().javaType)).a()
    }


    /**
     * 实名认证信息
     */
    suspend fun getRealNameAuthInfo(): RealNameAuthInfo{
        return o_2.j.b("/app/user/manager/real/name/status")
            .a(c_2.a.a<RealNameAuthInfo>(typeOf<RealNameAuthInfo>().javaType)).a()
    }


    /**
     * 实名认证信息提交
     */
    suspend fun commitRealNameAuthInfo(params: Map<String, String>): String?{
        return o_2.j.d("/app/user/manager/real/name")
            .B(params).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     *  获取通话用户信息
     */
    suspend fun getCallUserInfo(accpUserId: String): CallPriceInfo{
        // The key is spelled accpUserId, so the argument name matches the key sent, not the userId
        // key used elsewhere.
        return o_2.j.b("/app/user/agora/getPrice")
            .z("accpUserId", accpUserId).a(c_2.a.a<CallPriceInfo>(typeOf<CallPriceInfo>().javaType)).a()
    }
    /**
     * 获取礼物列表
     */
    suspend fun getGiftList(): List<GiftItem>{
        // Returns a plain List<GiftItem>, while getGiftWallList below returns PageList<GiftItem>
        // for the same item type; each token must follow its own declared type.
        return o_2.j.b("/app/user/gift/record")
            .a(c_2.a.a<List<GiftItem>>(typeOf<List<GiftItem>>().javaType)).a()
    }
    /**
     * 赠送礼物
     */
    suspend fun giveGift(userId: String,giftId: String): String?{
        // Unlike the other user-targeted calls, which send only userId, this one sends both userId
        // and giftId on a d-built request.
        return o_2.j.d("/app/user/gift/give")
            .z("userId", userId)
            .z("giftId", giftId)
            .a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     * 礼物墙列表
     */
    suspend fun getGiftWallList(userId: String): PageList<GiftItem>{
        // Takes only userId and no paging map, yet declares a PageList result.
        return o_2.j.b("/app/user/gift/list")
            .z("userId", userId)
            .a(c_2.a.a<PageList<GiftItem>>(typeOf<PageList<GiftItem>>().javaType)).a()
    }

    /**
     * 获取账户详情
     */
    suspend fun getAccountDetails(): AccountDetails{
        return o_2.j.b("/app/user/account/detail/info")
            .a(c_2.a.a<AccountDetails>(typeOf<AccountDetails>().javaType)).a()
    }

    /**
     * 获取账户明细列表
     */
    suspend fun getAccountDetailsList(params: Map<String, String>): PageList<AccountDetail>{
        // Paged counterpart of getAccountDetails above, using the different result type
        // AccountDetail.
        return o_2.j.b("/app/user/account/detail/info/page")
            .A(params).a(c_2.a.a<PageList<AccountDetail>>(typeOf<PageList<AccountDetail>>().javaType)).a()
    }

    /**
     * 获取相册，userId为空时不传该参数
     */
    suspend fun getAlbumList(userId: String): Album{
        // The request is kept in a variable so userId can be attached conditionally before
        // finishing: getAlbumList("") sends no userId, while getAlbumList("42") sends userId=42.
        val request=o_2.j.b("/app/user/photo")
        if (userId.length > 0) {
            request.z("userId", userId)
        }
        return request.a(c_2.a.a<Album>(typeOf<Album>().javaType)).a()
    }

    /**
     * 修改相册
     */
    suspend fun changeAlbum(params: Map<String, String>): Album{
        // Declares an Album result, unlike the other map-based write calls, which return String?.
        return o_2.j.d("/app/user/photo/issue")
            .B(params).a(c_2.a.a<Album>(typeOf<Album>().javaType)).a()
    }

    /**
     * 按类型获取用户收费配置列表
     */
    suspend fun getUserSettingList(type:String): List<ChargeItem>{
        // type is sent as given under key type, and the result is a plain List, not paged.
        return o_2.j.b("/app/common/user/charge/list")
            .z("type", type).a(c_2.a.a<List<ChargeItem>>(typeOf<List<ChargeItem>>().javaType)).a()
    }

    /**
     * 获取当前用户的设置
     */
    suspend fun getUserSetting(): UserSetting{
        return o_2.j.b("/app/user/common/get")
            .a(c_2.a.a<UserSetting>(typeOf<UserSetting>().javaType)).a()
    }
    /**
     * 获取用户的邀请信息
     */
    suspend fun getInviteFriendInfo():InviteInfo{
        return o_2.j.b("/app/user/ig/invite/info")
            .a(c_2.a.a<InviteInfo>(typeOf<InviteInfo>().javaType)).a()
    }

    /**
     * 直接邀请列表
     */
    suspend fun getMyInviteList(params: Map<String, String>): PageList<InviteItem>{
        return o_2.j.b("/app/user/ig/invite/user/page")
            .A(params).a(c_2.a.a<PageList<InviteItem>>(typeOf<PageList<InviteItem>>().javaType)).a()
    }

    /**
     * 间接邀请列表
     */
    suspend fun getSubInviteList(params: Map<String, String>): PageList<InviteItem>{
        // Direct and indirect invite lists share PageList<InviteItem> and differ only in path.
        return o_2.j.b("/app/user/ig/indirect/user/page")
            .A(params).a(c_2.a.a<PageList<InviteItem>>(typeOf<PageList<InviteItem>>().javaType)).a()
    }

    /**
     * 获取我的收益列表
     */
    suspend fun getMyEarningsList(params: Map<String, String>): PageList<EarningsItem>{
        return o_2.j.b("/app/user/ig/invite/rebate/page")
            .A(params).a(c_2.a.a<PageList<EarningsItem>>(typeOf<PageList<EarningsItem>>().javaType)).a()
    }

    /**
     * 获取提现信息
     */
    suspend fun getPayoutsInfo(): PayoutsInfo{
        return o_2.j.b("/app/user/account/pageInfo")
            .a(c_2.a.a<PayoutsInfo>(typeOf<PayoutsInfo>().javaType)).a()
    }

    /**
     * 添加编辑提现账户
     */
    suspend fun addOrEditPayoutsAccount(params: Map<String, String>): String?{
        return o_2.j.d("/app/user/account/addOrUp")
            .B(params).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     * 提现到账户
     */
    suspend fun payouts(money:Int,accountId:String): String?{
        // money is an Int passed as is, while the map-based calls carry only String values; no
        // range or sign check is made here.
        return o_2.j.d("/app/user/account/withdraw/apply")
            .z("money", money)
            .z("accountId", accountId)
            .a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     * 提现记录列表
     */
    suspend fun getPayoutsHistoryList(params: Map<String, String>): PageList<PayoutRecord>{
        return o_2.j.b("/app/user/account/apply/page")
            .A(params).a(c_2.a.a<PageList<PayoutRecord>>(typeOf<PageList<PayoutRecord>>().javaType)).a()
    }

    /**
     * 清空提现记录
     */
    suspend fun clearPayoutsHistory(): String?{
        // Takes no arguments; like cancelAccount below, it starts from o_2.j.b with only a path.
        return o_2.j.b("/app/user/account/apply/clear")
            .a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     * 账号注销
     */
    suspend fun cancelAccount(): String?{
        return o_2.j.b("/app/userInfo/account/cancel")
            .a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }

    /**
     * 举报记录列表
     */
    suspend fun getReportList(params: Map<String, String>): PageList<ReportItem>{
        return o_2.j.b("/app/user/manager/report/page")
            .A(params).a(c_2.a.a<PageList<ReportItem>>(typeOf<PageList<ReportItem>>().javaType)).a()
    }
    /**
     * 获取自己绑定的子账号记录
     */
    suspend fun selfBindHistory(params: Map<String, String>): PageList<BindChildRecord>{
        // Paged history of bound sub-accounts; selfBind below sends new binding data as a map and
        // returns String?.
        return o_2.j.b("/app/user/manager/bind/child/record")
            .A(params).a(c_2.a.a<PageList<BindChildRecord>>(typeOf<PageList<BindChildRecord>>().javaType)).a()
    }

    /**
     * 自己绑定子账号
     */
    suspend fun selfBind(params: Map<String, String>): String?{
        return o_2.j.d("/app/user/manager/bind/child")
            .B(params).a(c_2.a.a<String?>(typeOf<String?>().javaType)).a()
    }
}
