/*
 * Turns a layout id and its inflated root view into the matching ViewDataBinding for the data
 * binding runtime, and turns a layout tag string back into a layout id. getDataBinder first maps
 * the layout id through layoutCodes to a dense internal id from 1 to 129. It then sends that id to
 * one of three factory methods in blocks of 50, and that method checks the root view's tag against
 * the one tag string allowed for the layout before it constructs the binding. getLayoutId goes the
 * other way through the LayoutTagLookup map, and collectDependencies hands two further mappers to
 * the runtime. All tables are static and filled once at class load, so each layout must appear in
 * step in four places: its constant, layoutCodes, one factory switch and layoutTagIds.
 */
package com.pelvelix.xinyi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvelix.xinyi.databinding.ActivityMainBinding;
import com.pelvelix.xinyi.databinding.ActivityRegisterBinding;
import com.pelvelix.xinyi.databinding.DialogFgChoosePayTypeBinding;
import com.pelvelix.xinyi.databinding.DialogFgPushCommentBinding;
import com.pelvelix.xinyi.databinding.FgBossTeamItemBinding;
import com.pelvelix.xinyi.databinding.ItemCustomTabBinding;
import com.pelvelix.xinyi.databinding.ItemLocalAccountDetailsBinding;
import com.pelvelix.xinyi.databinding.ItemPhrasesBinding;
import com.pelvelix.xinyi.databinding.ItemUserHomeTagBinding;
import com.pelvelix.xinyi.databinding.ActivityCrashBinding;
import com.pelvelix.xinyi.databinding.ActivityMyBossTeamBinding;
import com.pelvelix.xinyi.databinding.ActivityReportBinding;
import com.pelvelix.xinyi.databinding.DialogFgChoosePhrasesBinding;
import com.pelvelix.xinyi.databinding.DialogFgSayHelloBinding;
import com.pelvelix.xinyi.databinding.FgDynamicBinding;
import com.pelvelix.xinyi.databinding.ItemDynamicBinding;
import com.pelvelix.xinyi.databinding.ItemMainTabBinding;
import com.pelvelix.xinyi.databinding.ItemPunishBinding;
import com.pelvelix.xinyi.databinding.ItemViolationBinding;
import com.pelvelix.xinyi.databinding.ActivityAccountDetailsBinding;
import com.pelvelix.xinyi.databinding.ActivityMyReportBinding;
import com.pelvelix.xinyi.databinding.ActivityResetPwdBinding;
import com.pelvelix.xinyi.databinding.DialogFgChoosePunishBinding;
import com.pelvelix.xinyi.databinding.DialogFgSignBinding;
import com.pelvelix.xinyi.databinding.FgHomeBinding;
import com.pelvelix.xinyi.databinding.ItemDynamicCommentBinding;
import com.pelvelix.xinyi.databinding.ItemMineBottomBinding;
import com.pelvelix.xinyi.databinding.ItemRechargeGoldBinding;
import com.pelvelix.xinyi.databinding.ItemVipBinding;
import com.pelvelix.xinyi.databinding.ActivityAlbumManagementBinding;
import com.pelvelix.xinyi.databinding.ActivityNotifyDescBinding;
import com.pelvelix.xinyi.databinding.ActivitySearchUserBinding;
import com.pelvelix.xinyi.databinding.DialogFgCommonChooseBinding;
import com.pelvelix.xinyi.databinding.DialogFgSysNoticeBinding;
import com.pelvelix.xinyi.databinding.FgMineBinding;
import com.pelvelix.xinyi.databinding.ItemDynamicImgBinding;
import com.pelvelix.xinyi.databinding.ItemMineCenterBinding;
import com.pelvelix.xinyi.databinding.ItemReoprtImgeBinding;
import com.pelvelix.xinyi.databinding.ItemVipHistoryBinding;
import com.pelvelix.xinyi.databinding.ActivityAudioCallBinding;
import com.pelvelix.xinyi.databinding.ActivityOpenVipBinding;
import com.pelvelix.xinyi.databinding.ActivitySelfBindBinding;
import com.pelvelix.xinyi.databinding.DialogFgCommonInputMulLineBinding;
import com.pelvelix.xinyi.databinding.DialogFgUpdateBinding;
import com.pelvelix.xinyi.databinding.FgMsgBinding;
import com.pelvelix.xinyi.databinding.ItemDynamicNotifyBinding;
import com.pelvelix.xinyi.databinding.ItemMyDynamicBinding;
import com.pelvelix.xinyi.databinding.ItemReportBinding;
import com.pelvelix.xinyi.databinding.ItemVipTipBinding;
import com.pelvelix.xinyi.databinding.ActivityBeautySettingBinding;
import com.pelvelix.xinyi.databinding.ActivityPayoutsAccountEditBinding;
import com.pelvelix.xinyi.databinding.ActivitySettingBinding;
import com.pelvelix.xinyi.databinding.DialogFgCommonInputSingleLineBinding;
import com.pelvelix.xinyi.databinding.DialogFgVoiceRecordBinding;
import com.pelvelix.xinyi.databinding.FgNotifyBinding;
import com.pelvelix.xinyi.databinding.ItemFansFocusBinding;
import com.pelvelix.xinyi.databinding.ItemMyEarningsBinding;
import com.pelvelix.xinyi.databinding.ItemSearchHistoryBinding;
import com.pelvelix.xinyi.databinding.ItemVisitFootprintBinding;
import com.pelvelix.xinyi.databinding.ActivityBossSubTeamBinding;
import com.pelvelix.xinyi.databinding.ActivityPayoutsBinding;
import com.pelvelix.xinyi.databinding.ActivitySplashBinding;
import com.pelvelix.xinyi.databinding.DialogFgCommonTipBinding;
import com.pelvelix.xinyi.databinding.DialogFgVoiceRecordFinishBinding;
import com.pelvelix.xinyi.databinding.FgUserAlbumBinding;
import com.pelvelix.xinyi.databinding.ItemFriendBinding;
import com.pelvelix.xinyi.databinding.ItemMyGuardFailBinding;
import com.pelvelix.xinyi.databinding.ItemSelfBindHistoryBinding;
import com.pelvelix.xinyi.databinding.LayoutFaceBeautyControlBinding;
import com.pelvelix.xinyi.databinding.ActivityCommonSettingBinding;
import com.pelvelix.xinyi.databinding.ActivityPhrasesSettingBinding;
import com.pelvelix.xinyi.databinding.ActivityUserGiftBinding;
import com.pelvelix.xinyi.databinding.DialogFgDatePickerBinding;
import com.pelvelix.xinyi.databinding.DialogLoadingBinding;
import com.pelvelix.xinyi.databinding.FgUserInfoBinding;
import com.pelvelix.xinyi.databinding.ItemGiftBinding;
import com.pelvelix.xinyi.databinding.ItemMyGuardSuccessBinding;
import com.pelvelix.xinyi.databinding.ItemSelfBindHistoryImgeBinding;
import com.pelvelix.xinyi.databinding.LayoutListStateBinding;
import com.pelvelix.xinyi.databinding.EditProfileBinding;
import com.pelvelix.xinyi.databinding.EditFormBinding;
import com.pelvelix.xinyi.databinding.MainPageBinding;
import com.pelvelix.xinyi.databinding.ListPageBinding;
import com.pelvelix.xinyi.databinding.DialogLoginTipBinding;
import com.pelvelix.xinyi.databinding.ItemAccountDetailsBinding;
import com.pelvelix.xinyi.databinding.ItemGiftWallBinding;
import com.pelvelix.xinyi.databinding.ItemMyInviteBinding;
import com.pelvelix.xinyi.databinding.ItemSignBinding;
import com.pelvelix.xinyi.databinding.LayoutListStateTitlebarBinding;
import com.pelvelix.xinyi.databinding.ActivityDynamicDescBinding;
import com.pelvelix.xinyi.databinding.ActivityPriceSettingBinding;
import com.pelvelix.xinyi.databinding.ActivityVideoCallBinding;
import com.pelvelix.xinyi.databinding.DialogFgGoldRechargeInputBinding;
import com.pelvelix.xinyi.databinding.DialogSplashProtocolTipBinding;
import com.pelvelix.xinyi.databinding.ItemAddresBinding;
import com.pelvelix.xinyi.databinding.ItemGoldRechargeHistoryBinding;
import com.pelvelix.xinyi.databinding.ItemMyStealthBinding;
import com.pelvelix.xinyi.databinding.ItemSubTeamBinding;
import com.pelvelix.xinyi.databinding.LayoutPopCustomBinding;
import com.pelvelix.xinyi.databinding.ActivityEditUserInfoBinding;
import com.pelvelix.xinyi.databinding.ActivityPushDynamicBinding;
import com.pelvelix.xinyi.databinding.ActivityWebBinding;
import com.pelvelix.xinyi.databinding.DialogFgGuardBinding;
import com.pelvelix.xinyi.databinding.DialogYoungModelOpenBinding;
import com.pelvelix.xinyi.databinding.ItemAnnouncementBinding;
import com.pelvelix.xinyi.databinding.ItemHomeItemBinding;
import com.pelvelix.xinyi.databinding.ItemNotifyBinding;
import com.pelvelix.xinyi.databinding.ItemSysNotifyBinding;
import com.pelvelix.xinyi.databinding.LayoutSearchHistoryBinding;
import com.pelvelix.xinyi.databinding.ActivityFindPwdBinding;
import com.pelvelix.xinyi.databinding.ActivityRealNameAuthBinding;
import com.pelvelix.xinyi.databinding.DialogFgCResBinding;
import com.pelvelix.xinyi.databinding.DialogFgLoctionTipBinding;
import com.pelvelix.xinyi.databinding.DialogYoungModelPwdBinding;
import com.pelvelix.xinyi.databinding.ItemBlackBinding;
import com.pelvelix.xinyi.databinding.ItemImgeAddBinding;
import com.pelvelix.xinyi.databinding.ItemPayoutsAccountBinding;
import com.pelvelix.xinyi.databinding.ItemTeamBinding;
import com.pelvelix.xinyi.databinding.TitlebarBinding;
import com.pelvelix.xinyi.databinding.ActivityInviteFriendsBinding;
import com.pelvelix.xinyi.databinding.ActivityRechargeGoldBinding;
import com.pelvelix.xinyi.databinding.DialogFgChooseAddressBinding;
import com.pelvelix.xinyi.databinding.DialogFgPhrasesAddOrEditBinding;
import com.pelvelix.xinyi.databinding.FgAccountDetailsItemBinding;
import com.pelvelix.xinyi.databinding.ItemChoosePhrasesBinding;
import com.pelvelix.xinyi.databinding.ItemImgeBinding;
import com.pelvelix.xinyi.databinding.ItemPayoutsHistoryBinding;
import com.pelvelix.xinyi.databinding.ItemUserAlbumBinding;
import com.pelvelix.xinyi.databinding.ActivityLoginBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers the same way; all lookup state lives in the
 * static layoutCodes table and in the LayoutTagLookup holder, and both are read-only after class
 * initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids run densely from 1 to 129 in alphabetical order of the constant names; 0 is
     * never assigned, because SparseIntArray.get returns 0 for a missing key and getDataBinder
     * reads 0 as "not a layout this mapper knows".
     */
    private static final int LAYOUT_ACTIVITYACCOUNTDETAILS = 1;
    private static final int LAYOUT_ACTIVITYALBUMMANAGEMENT = 2;
    private static final int LAYOUT_ACTIVITYAUDIOCALL = 3;
    private static final int LAYOUT_ACTIVITYBEAUTYSETTING = 4;
    private static final int LAYOUT_ACTIVITYBOSSSUBTEAM = 5;
    private static final int LAYOUT_ACTIVITYCOMMONSETTING = 6;
    /**
     * Ids 1 to 37 are the activity layouts; their order here fixes both their place in
     * createBindingGroup1 and their position in layoutCodes, so inserting a new one means
     * renumbering every constant after it.
     */
    private static final int LAYOUT_ACTIVITYCRASH = 7;
    /**
     * The constant keeps the create_user_info layout name even though createBindingGroup1 builds
     * an EditProfileBinding for it; the constant follows the layout, not the binding class.
     */
    private static final int LAYOUT_ACTIVITYCREATEUSERINFO = 8;
    private static final int LAYOUT_ACTIVITYDYNAMICDESC = 9;
    private static final int LAYOUT_ACTIVITYEDITUSERINFO = 10;
    private static final int LAYOUT_ACTIVITYFINDPWD = 11;
    private static final int LAYOUT_ACTIVITYINVITEFRIENDS = 12;
    private static final int LAYOUT_ACTIVITYLOGIN = 13;
    private static final int LAYOUT_ACTIVITYMAIN = 14;
    private static final int LAYOUT_ACTIVITYMYBOSSTEAM = 15;
    private static final int LAYOUT_ACTIVITYMYREPORT = 16;
    private static final int LAYOUT_ACTIVITYNOTIFYDESC = 17;
    private static final int LAYOUT_ACTIVITYOPENVIP = 18;
    private static final int LAYOUT_ACTIVITYPAYOUTS = 19;
    private static final int LAYOUT_ACTIVITYPAYOUTSACCOUNTEDIT = 20;
    private static final int LAYOUT_ACTIVITYPHRASESSETTING = 21;
    /**
     * Named after the pickup_setting layout, while the binding built for it is EditFormBinding;
     * search by the constant or the tag string, not by the class name, when tracing this layout.
     */
    private static final int LAYOUT_ACTIVITYPICKUPSETTING = 22;
    private static final int LAYOUT_ACTIVITYPRICESETTING = 23;
    private static final int LAYOUT_ACTIVITYPUSHDYNAMIC = 24;
    private static final int LAYOUT_ACTIVITYREALNAMEAUTH = 25;
    private static final int LAYOUT_ACTIVITYRECHARGEGOLD = 26;
    private static final int LAYOUT_ACTIVITYREGISTER = 27;
    private static final int LAYOUT_ACTIVITYREPORT = 28;
    private static final int LAYOUT_ACTIVITYRESETPWD = 29;
    private static final int LAYOUT_ACTIVITYSEARCHUSER = 30;
    private static final int LAYOUT_ACTIVITYSELFBIND = 31;
    private static final int LAYOUT_ACTIVITYSETTING = 32;
    private static final int LAYOUT_ACTIVITYSPLASH = 33;
    private static final int LAYOUT_ACTIVITYUSERGIFT = 34;
    /**
     * Named after the user_home layout; the object built for it is a MainPageBinding.
     */
    private static final int LAYOUT_ACTIVITYUSERHOME = 35;
    private static final int LAYOUT_ACTIVITYVIDEOCALL = 36;
    private static final int LAYOUT_ACTIVITYWEB = 37;
    /**
     * Id 38 starts the dialog layouts, which run up to 64 and span the boundary between the first
     * and second factory groups.
     */
    private static final int LAYOUT_DIALOGFGCRES = 38;
    private static final int LAYOUT_DIALOGFGCHOOSEADDRESS = 39;
    private static final int LAYOUT_DIALOGFGCHOOSEPAYTYPE = 40;
    private static final int LAYOUT_DIALOGFGCHOOSEPHRASES = 41;
    private static final int LAYOUT_DIALOGFGCHOOSEPUNISH = 42;
    private static final int LAYOUT_DIALOGFGCOMMONCHOOSE = 43;
    private static final int LAYOUT_DIALOGFGCOMMONINPUTMULLINE = 44;
    private static final int LAYOUT_DIALOGFGCOMMONINPUTSINGLELINE = 45;
    private static final int LAYOUT_DIALOGFGCOMMONTIP = 46;
    private static final int LAYOUT_DIALOGFGDATEPICKER = 47;
    /**
     * Named after the dialog_fg_gift layout; createBindingGroup1 returns a ListPageBinding for it.
     */
    private static final int LAYOUT_DIALOGFGGIFT = 48;
    private static final int LAYOUT_DIALOGFGGOLDRECHARGEINPUT = 49;
    /**
     * 50 is the highest id handled by createBindingGroup1, since (50 - 1) / 50 = 0 in integer
     * division.
     */
    private static final int LAYOUT_DIALOGFGGUARD = 50;
    /**
     * 51 is the lowest id handled by createBindingGroup2, since (51 - 1) / 50 = 1.
     */
    private static final int LAYOUT_DIALOGFGLOCTIONTIP = 51;
    private static final int LAYOUT_DIALOGFGPHRASESADDOREDIT = 52;
    private static final int LAYOUT_DIALOGFGPUSHCOMMENT = 53;
    private static final int LAYOUT_DIALOGFGSAYHELLO = 54;
    private static final int LAYOUT_DIALOGFGSIGN = 55;
    private static final int LAYOUT_DIALOGFGSYSNOTICE = 56;
    private static final int LAYOUT_DIALOGFGUPDATE = 57;
    private static final int LAYOUT_DIALOGFGVOICERECORD = 58;
    private static final int LAYOUT_DIALOGFGVOICERECORDFINISH = 59;
    private static final int LAYOUT_DIALOGLOADING = 60;
    private static final int LAYOUT_DIALOGLOGINTIP = 61;
    private static final int LAYOUT_DIALOGSPLASHPROTOCOLTIP = 62;
    private static final int LAYOUT_DIALOGYOUNGMODELOPEN = 63;
    private static final int LAYOUT_DIALOGYOUNGMODELPWD = 64;
    /**
     * Ids 65 to 73 are the fg layouts, all inside the second group.
     */
    private static final int LAYOUT_FGACCOUNTDETAILSITEM = 65;
    private static final int LAYOUT_FGBOSSTEAMITEM = 66;
    private static final int LAYOUT_FGDYNAMIC = 67;
    private static final int LAYOUT_FGHOME = 68;
    private static final int LAYOUT_FGMINE = 69;
    private static final int LAYOUT_FGMSG = 70;
    private static final int LAYOUT_FGNOTIFY = 71;
    private static final int LAYOUT_FGUSERALBUM = 72;
    private static final int LAYOUT_FGUSERINFO = 73;
    /**
     * Ids 74 to 123 are the item layouts; they straddle the second and third groups at the 100/101
     * boundary.
     */
    private static final int LAYOUT_ITEMACCOUNTDETAILS = 74;
    private static final int LAYOUT_ITEMADDRES = 75;
    private static final int LAYOUT_ITEMANNOUNCEMENT = 76;
    private static final int LAYOUT_ITEMBLACK = 77;
    private static final int LAYOUT_ITEMCHOOSEPHRASES = 78;
    private static final int LAYOUT_ITEMCUSTOMTAB = 79;
    private static final int LAYOUT_ITEMDYNAMIC = 80;
    private static final int LAYOUT_ITEMDYNAMICCOMMENT = 81;
    private static final int LAYOUT_ITEMDYNAMICIMG = 82;
    private static final int LAYOUT_ITEMDYNAMICNOTIFY = 83;
    private static final int LAYOUT_ITEMFANSFOCUS = 84;
    private static final int LAYOUT_ITEMFRIEND = 85;
    private static final int LAYOUT_ITEMGIFT = 86;
    private static final int LAYOUT_ITEMGIFTWALL = 87;
    private static final int LAYOUT_ITEMGOLDRECHARGEHISTORY = 88;
    private static final int LAYOUT_ITEMHOMEITEM = 89;
    private static final int LAYOUT_ITEMIMGE = 90;
    private static final int LAYOUT_ITEMIMGEADD = 91;
    private static final int LAYOUT_ITEMLOCALACCOUNTDETAILS = 92;
    private static final int LAYOUT_ITEMMAINTAB = 93;
    private static final int LAYOUT_ITEMMINEBOTTOM = 94;
    private static final int LAYOUT_ITEMMINECENTER = 95;
    private static final int LAYOUT_ITEMMYDYNAMIC = 96;
    private static final int LAYOUT_ITEMMYEARNINGS = 97;
    private static final int LAYOUT_ITEMMYGUARDFAIL = 98;
    private static final int LAYOUT_ITEMMYGUARDSUCCESS = 99;
    /**
     * 100 is the last id in createBindingGroup2: (100 - 1) / 50 = 1.
     */
    private static final int LAYOUT_ITEMMYINVITE = 100;
    /**
     * 101 is the first id in createBindingGroup3: (101 - 1) / 50 = 2.
     */
    private static final int LAYOUT_ITEMMYSTEALTH = 101;
    private static final int LAYOUT_ITEMNOTIFY = 102;
    private static final int LAYOUT_ITEMPAYOUTSACCOUNT = 103;
    private static final int LAYOUT_ITEMPAYOUTSHISTORY = 104;
    private static final int LAYOUT_ITEMPHRASES = 105;
    private static final int LAYOUT_ITEMPUNISH = 106;
    private static final int LAYOUT_ITEMRECHARGEGOLD = 107;
    private static final int LAYOUT_ITEMREOPORTIMGE = 108;
    private static final int LAYOUT_ITEMREPORT = 109;
    private static final int LAYOUT_ITEMSEARCHHISTORY = 110;
    private static final int LAYOUT_ITEMSELFBINDHISTORY = 111;
    private static final int LAYOUT_ITEMSELFBINDHISTORYIMGE = 112;
    private static final int LAYOUT_ITEMSIGN = 113;
    private static final int LAYOUT_ITEMSUBTEAM = 114;
    private static final int LAYOUT_ITEMSYSNOTIFY = 115;
    private static final int LAYOUT_ITEMTEAM = 116;
    /**
     * The constant name keeps the "ALUBM" spelling of its layout, while the binding class it maps
     * to is ItemUserAlbumBinding.
     */
    private static final int LAYOUT_ITEMUSERALUBM = 117;
    private static final int LAYOUT_ITEMUSERHOMETAG = 118;
    private static final int LAYOUT_ITEMVIOLATION = 119;
    private static final int LAYOUT_ITEMVIP = 120;
    private static final int LAYOUT_ITEMVIPHISTORY = 121;
    private static final int LAYOUT_ITEMVIPTIP = 122;
    private static final int LAYOUT_ITEMVISITFOOTPRINT = 123;
    /**
     * Ids 124 to 128 are the layout_* layouts; their layout ids are not contiguous, unlike most
     * earlier blocks.
     */
    private static final int LAYOUT_LAYOUTFACEBEAUTYCONTROL = 124;
    private static final int LAYOUT_LAYOUTLISTSTATE = 125;
    private static final int LAYOUT_LAYOUTLISTSTATETITLEBAR = 126;
    private static final int LAYOUT_LAYOUTPOPCUSTOM = 127;
    private static final int LAYOUT_LAYOUTSEARCHHISTORY = 128;
    /**
     * 129 is the highest id, so the third group holds 29 layouts (101 to 129) rather than a full
     * block of 50; an id of 151 or more would fall through getDataBinder's switch and return null.
     */
    private static final int LAYOUT_TITLEBAR = 129;
    /**
     * Maps each layout id a caller may pass to getDataBinder onto the internal id above; the
     * initial capacity of 129 equals the number of entries, so the static block fills it without
     * growing the backing arrays.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(129);
    static {
        // Each put pairs a layout id (key) with its internal id (value); lookups later use binary
        // search over the sorted keys, so the order of these calls does not affect results, only
        // insertion cost.
        layoutCodes.put(2131558528, 1);
        layoutCodes.put(2131558529, 2);
        // Worked trace: layoutId 2131558530 gives internal id 3, (3 - 1) / 50 = 0 picks
        // createBindingGroup1, and case LAYOUT_ACTIVITYAUDIOCALL builds an
        // ActivityAudioCallBinding if the tag matches.
        layoutCodes.put(2131558530, 3);
        layoutCodes.put(2131558531, 4);
        layoutCodes.put(2131558532, 5);
        layoutCodes.put(2131558533, 6);
        layoutCodes.put(2131558534, 7);
        layoutCodes.put(2131558535, 8);
        layoutCodes.put(2131558536, 9);
        layoutCodes.put(2131558537, 10);
        layoutCodes.put(2131558538, 11);
        layoutCodes.put(2131558539, 12);
        layoutCodes.put(2131558540, 13);
        // Layout id 2131558541 maps to 14, LAYOUT_ACTIVITYMAIN, which createBindingGroup1 answers
        // with an ActivityMainBinding.
        layoutCodes.put(2131558541, 14);
        layoutCodes.put(2131558542, 15);
        layoutCodes.put(2131558543, 16);
        layoutCodes.put(2131558544, 17);
        layoutCodes.put(2131558545, 18);
        layoutCodes.put(2131558546, 19);
        layoutCodes.put(2131558547, 20);
        layoutCodes.put(2131558548, 21);
        layoutCodes.put(2131558549, 22);
        layoutCodes.put(2131558550, 23);
        layoutCodes.put(2131558551, 24);
        layoutCodes.put(2131558552, 25);
        layoutCodes.put(2131558553, 26);
        layoutCodes.put(2131558554, 27);
        layoutCodes.put(2131558555, 28);
        layoutCodes.put(2131558556, 29);
        layoutCodes.put(2131558557, 30);
        layoutCodes.put(2131558558, 31);
        layoutCodes.put(2131558559, 32);
        layoutCodes.put(2131558560, 33);
        layoutCodes.put(2131558561, 34);
        layoutCodes.put(2131558562, 35);
        layoutCodes.put(2131558563, 36);
        // Last key of the first contiguous run; the layout ids between 2131558564 and 2131558582
        // have no entry, so get returns 0 for them and getDataBinder returns null without reading
        // the view's tag.
        layoutCodes.put(2131558564, 37);
        // The keys jump here while the internal ids continue at 38; internal ids must stay
        // gap-free even where layout ids are not, because the factory switches assume every number
        // from 1 to 129 has a case.
        layoutCodes.put(2131558582, 38);
        layoutCodes.put(2131558583, 39);
        layoutCodes.put(2131558584, 40);
        layoutCodes.put(2131558585, 41);
        layoutCodes.put(2131558586, 42);
        layoutCodes.put(2131558587, 43);
        layoutCodes.put(2131558588, 44);
        layoutCodes.put(2131558589, 45);
        layoutCodes.put(2131558590, 46);
        layoutCodes.put(2131558591, 47);
        layoutCodes.put(2131558592, 48);
        layoutCodes.put(2131558593, 49);
        layoutCodes.put(2131558594, 50);
        // Key 2131558595 maps to 51, the first id routed to createBindingGroup2.
        layoutCodes.put(2131558595, 51);
        layoutCodes.put(2131558596, 52);
        layoutCodes.put(2131558597, 53);
        layoutCodes.put(2131558598, 54);
        layoutCodes.put(2131558599, 55);
        layoutCodes.put(2131558600, 56);
        layoutCodes.put(2131558601, 57);
        layoutCodes.put(2131558602, 58);
        layoutCodes.put(2131558603, 59);
        layoutCodes.put(2131558604, 60);
        layoutCodes.put(2131558605, 61);
        layoutCodes.put(2131558606, 62);
        layoutCodes.put(2131558607, 63);
        // Last key of the dialog run; ids from 2131558609 to 2131558619 are absent and resolve to
        // null.
        layoutCodes.put(2131558608, 64);
        // The fg block starts at 2131558620 with internal id 65.
        layoutCodes.put(2131558620, 65);
        layoutCodes.put(2131558621, 66);
        layoutCodes.put(2131558622, 67);
        layoutCodes.put(2131558623, 68);
        layoutCodes.put(2131558624, 69);
        layoutCodes.put(2131558625, 70);
        layoutCodes.put(2131558626, 71);
        layoutCodes.put(2131558627, 72);
        // Layout ids 2131558629 to 2131558650 fall between this entry and the next and are not
        // mapped here.
        layoutCodes.put(2131558628, 73);
        layoutCodes.put(2131558651, 74);
        layoutCodes.put(2131558652, 75);
        layoutCodes.put(2131558653, 76);
        layoutCodes.put(2131558654, 77);
        layoutCodes.put(2131558655, 78);
        layoutCodes.put(2131558656, 79);
        layoutCodes.put(2131558657, 80);
        layoutCodes.put(2131558658, 81);
        layoutCodes.put(2131558659, 82);
        layoutCodes.put(2131558660, 83);
        layoutCodes.put(2131558661, 84);
        layoutCodes.put(2131558662, 85);
        layoutCodes.put(2131558663, 86);
        layoutCodes.put(2131558664, 87);
        layoutCodes.put(2131558665, 88);
        layoutCodes.put(2131558666, 89);
        layoutCodes.put(2131558667, 90);
        layoutCodes.put(2131558668, 91);
        layoutCodes.put(2131558669, 92);
        layoutCodes.put(2131558670, 93);
        layoutCodes.put(2131558671, 94);
        layoutCodes.put(2131558672, 95);
        layoutCodes.put(2131558673, 96);
        layoutCodes.put(2131558674, 97);
        layoutCodes.put(2131558675, 98);
        layoutCodes.put(2131558676, 99);
        // Key 2131558677 maps to 100, the last id createBindingGroup2 accepts; the next key,
        // mapping to 101, is the first sent to createBindingGroup3.
        layoutCodes.put(2131558677, 100);
        layoutCodes.put(2131558678, 101);
        layoutCodes.put(2131558679, 102);
        layoutCodes.put(2131558680, 103);
        layoutCodes.put(2131558681, 104);
        layoutCodes.put(2131558682, 105);
        layoutCodes.put(2131558683, 106);
        layoutCodes.put(2131558684, 107);
        layoutCodes.put(2131558685, 108);
        layoutCodes.put(2131558686, 109);
        layoutCodes.put(2131558687, 110);
        layoutCodes.put(2131558688, 111);
        layoutCodes.put(2131558689, 112);
        layoutCodes.put(2131558690, 113);
        layoutCodes.put(2131558691, 114);
        layoutCodes.put(2131558692, 115);
        layoutCodes.put(2131558693, 116);
        layoutCodes.put(2131558694, 117);
        layoutCodes.put(2131558695, 118);
        layoutCodes.put(2131558696, 119);
        layoutCodes.put(2131558697, 120);
        layoutCodes.put(2131558698, 121);
        layoutCodes.put(2131558699, 122);
        // Last key of the long item run that began at 2131558651.
        layoutCodes.put(2131558700, 123);
        // From here the keys are scattered (...714, ...716, ...717, ...721, ...724, ...769); ids
        // such as 2131558715 or 2131558718 are not present, so a view inflated from them gets null
        // from getDataBinder.
        layoutCodes.put(2131558714, 124);
        layoutCodes.put(2131558716, 125);
        layoutCodes.put(2131558717, 126);
        layoutCodes.put(2131558721, 127);
        layoutCodes.put(2131558724, 128);
        // Highest key, mapping to 129, LAYOUT_TITLEBAR, the last case of createBindingGroup3.
        layoutCodes.put(2131558769, 129);
    }

    /**
     * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag string and
     * throws IllegalArgumentException for any other, so a view inflated from a different layout
     * than the id claims fails loudly instead of getting a binding of the wrong class. tag is
     * non-null because getDataBinder checked it before calling.
     */
    private final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            // Every case has the same shape: compare the tag, construct on a match, otherwise
            // throw; the braces give each case its own scope and no case falls through, because
            // each one either returns or throws.
            case LAYOUT_ACTIVITYACCOUNTDETAILS: {
                // The literal is the receiver of equals, so a tag of any other type, such as an
                // Integer, compares false and reaches the throw instead of causing a
                // ClassCastException.
                if ("layout/happy_activity_account_details_0".equals(tag)) {
                    return new ActivityAccountDetailsBinding(component, view);
                }
                // The message names the layout without the "layout/" prefix and "_0" suffix and
                // appends the tag received; a non-String tag is shown through its toString in the
                // concatenation.
                throw new IllegalArgumentException("The tag for happy_activity_account_details is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYALBUMMANAGEMENT: {
                if ("layout/happy_activity_album_management_0".equals(tag)) {
                    return new ActivityAlbumManagementBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_album_management is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYAUDIOCALL: {
                if ("layout/happy_activity_audio_call_0".equals(tag)) {
                    return new ActivityAudioCallBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_audio_call is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYBEAUTYSETTING: {
                if ("layout/happy_activity_beauty_setting_0".equals(tag)) {
                    return new ActivityBeautySettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_beauty_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYBOSSSUBTEAM: {
                if ("layout/happy_activity_boss_sub_team_0".equals(tag)) {
                    return new ActivityBossSubTeamBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_boss_sub_team is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOMMONSETTING: {
                if ("layout/happy_activity_common_setting_0".equals(tag)) {
                    return new ActivityCommonSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_common_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCRASH: {
                if ("layout/happy_activity_crash_0".equals(tag)) {
                    return new ActivityCrashBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_crash is invalid. Received: " + tag);
            }
            // The tag and message use the create_user_info layout name, but the object returned is
            // an EditProfileBinding; the class is chosen here and nowhere else in this mapper.
            case LAYOUT_ACTIVITYCREATEUSERINFO: {
                if ("layout/happy_activity_create_user_info_0".equals(tag)) {
                    // A caller casting the result must cast to EditProfileBinding; casting to a
                    // class named after the layout would fail at run time.
                    return new EditProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_create_user_info is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDYNAMICDESC: {
                if ("layout/happy_activity_dynamic_desc_0".equals(tag)) {
                    return new ActivityDynamicDescBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_dynamic_desc is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYEDITUSERINFO: {
                if ("layout/happy_activity_edit_user_info_0".equals(tag)) {
                    return new ActivityEditUserInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_edit_user_info is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYFINDPWD: {
                if ("layout/happy_activity_find_pwd_0".equals(tag)) {
                    return new ActivityFindPwdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_find_pwd is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYINVITEFRIENDS: {
                if ("layout/happy_activity_invite_friends_0".equals(tag)) {
                    return new ActivityInviteFriendsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_invite_friends is invalid. Received: " + tag);
            }
            // Worked failure: a view tagged "layout/happy_activity_main_0" passed with the login
            // layout id reaches this case (id 13), fails the equals, and throws with "The tag for
            // happy_activity_login is invalid. Received: layout/happy_activity_main_0".
            case LAYOUT_ACTIVITYLOGIN: {
                if ("layout/happy_activity_login_0".equals(tag)) {
                    return new ActivityLoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_login is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/happy_activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_main is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMYBOSSTEAM: {
                if ("layout/happy_activity_my_boss_team_0".equals(tag)) {
                    return new ActivityMyBossTeamBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_my_boss_team is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMYREPORT: {
                if ("layout/happy_activity_my_report_0".equals(tag)) {
                    return new ActivityMyReportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_my_report is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYNOTIFYDESC: {
                if ("layout/happy_activity_notify_desc_0".equals(tag)) {
                    return new ActivityNotifyDescBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_notify_desc is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYOPENVIP: {
                if ("layout/happy_activity_open_vip_0".equals(tag)) {
                    return new ActivityOpenVipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_open_vip is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPAYOUTS: {
                if ("layout/happy_activity_payouts_0".equals(tag)) {
                    return new ActivityPayoutsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_payouts is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPAYOUTSACCOUNTEDIT: {
                if ("layout/happy_activity_payouts_account_edit_0".equals(tag)) {
                    return new ActivityPayoutsAccountEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_payouts_account_edit is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPHRASESSETTING: {
                if ("layout/happy_activity_phrases_setting_0".equals(tag)) {
                    return new ActivityPhrasesSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_phrases_setting is invalid. Received: " + tag);
            }
            // The pickup_setting tag yields an EditFormBinding; the tag string here and the key in
            // layoutTagIds must stay identical for getLayoutId and this check to agree.
            case LAYOUT_ACTIVITYPICKUPSETTING: {
                if ("layout/happy_activity_pickup_setting_0".equals(tag)) {
                    return new EditFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_pickup_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPRICESETTING: {
                if ("layout/happy_activity_price_setting_0".equals(tag)) {
                    return new ActivityPriceSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_price_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPUSHDYNAMIC: {
                if ("layout/happy_activity_push_dynamic_0".equals(tag)) {
                    return new ActivityPushDynamicBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_push_dynamic is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYREALNAMEAUTH: {
                if ("layout/happy_activity_real_name_auth_0".equals(tag)) {
                    return new ActivityRealNameAuthBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_real_name_auth is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYRECHARGEGOLD: {
                if ("layout/happy_activity_recharge_gold_0".equals(tag)) {
                    return new ActivityRechargeGoldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_recharge_gold is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYREGISTER: {
                if ("layout/happy_activity_register_0".equals(tag)) {
                    return new ActivityRegisterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_register is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYREPORT: {
                if ("layout/happy_activity_report_0".equals(tag)) {
                    return new ActivityReportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_report is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYRESETPWD: {
                if ("layout/happy_activity_reset_pwd_0".equals(tag)) {
                    return new ActivityResetPwdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_reset_pwd is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSEARCHUSER: {
                if ("layout/happy_activity_search_user_0".equals(tag)) {
                    return new ActivitySearchUserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_search_user is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSELFBIND: {
                if ("layout/happy_activity_self_bind_0".equals(tag)) {
                    return new ActivitySelfBindBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_self_bind is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSETTING: {
                if ("layout/happy_activity_setting_0".equals(tag)) {
                    return new ActivitySettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSPLASH: {
                if ("layout/happy_activity_splash_0".equals(tag)) {
                    return new ActivitySplashBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_splash is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYUSERGIFT: {
                if ("layout/happy_activity_user_gift_0".equals(tag)) {
                    return new ActivityUserGiftBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_user_gift is invalid. Received: " + tag);
            }
            // The user_home tag yields a MainPageBinding.
            case LAYOUT_ACTIVITYUSERHOME: {
                if ("layout/happy_activity_user_home_0".equals(tag)) {
                    return new MainPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_user_home is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYVIDEOCALL: {
                if ("layout/happy_activity_video_call_0".equals(tag)) {
                    return new ActivityVideoCallBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_video_call is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWEB: {
                if ("layout/happy_activity_web_0".equals(tag)) {
                    return new ActivityWebBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_activity_web is invalid. Received: " + tag);
            }
            // Id 38, the first dialog case; its tag is "layout/happy_dialog_fg_c_res_0" exactly,
            // as listed in layoutTagIds.
            case LAYOUT_DIALOGFGCRES: {
                if ("layout/happy_dialog_fg_c_res_0".equals(tag)) {
                    return new DialogFgCResBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_c_res is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGCHOOSEADDRESS: {
                if ("layout/happy_dialog_fg_choose_address_0".equals(tag)) {
                    return new DialogFgChooseAddressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_choose_address is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGCHOOSEPAYTYPE: {
                if ("layout/happy_dialog_fg_choose_pay_type_0".equals(tag)) {
                    return new DialogFgChoosePayTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_choose_pay_type is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGCHOOSEPHRASES: {
                if ("layout/happy_dialog_fg_choose_phrases_0".equals(tag)) {
                    return new DialogFgChoosePhrasesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_choose_phrases is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGCHOOSEPUNISH: {
                if ("layout/happy_dialog_fg_choose_punish_0".equals(tag)) {
                    return new DialogFgChoosePunishBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_choose_punish is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGCOMMONCHOOSE: {
                if ("layout/happy_dialog_fg_common_choose_0".equals(tag)) {
                    return new DialogFgCommonChooseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_common_choose is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGCOMMONINPUTMULLINE: {
                if ("layout/happy_dialog_fg_common_input_mul_line_0".equals(tag)) {
                    return new DialogFgCommonInputMulLineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_common_input_mul_line is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGCOMMONINPUTSINGLELINE: {
                if ("layout/happy_dialog_fg_common_input_single_line_0".equals(tag)) {
                    return new DialogFgCommonInputSingleLineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_common_input_single_line is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGCOMMONTIP: {
                if ("layout/happy_dialog_fg_common_tip_0".equals(tag)) {
                    return new DialogFgCommonTipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_common_tip is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGDATEPICKER: {
                if ("layout/happy_dialog_fg_date_picker_0".equals(tag)) {
                    return new DialogFgDatePickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_date_picker is invalid. Received: " + tag);
            }
            // The dialog_fg_gift tag yields a ListPageBinding.
            case LAYOUT_DIALOGFGGIFT: {
                if ("layout/happy_dialog_fg_gift_0".equals(tag)) {
                    return new ListPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_gift is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGGOLDRECHARGEINPUT: {
                if ("layout/happy_dialog_fg_gold_recharge_input_0".equals(tag)) {
                    return new DialogFgGoldRechargeInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_gold_recharge_input is invalid. Received: " + tag);
            }
            // Id 50 is the last case this method can receive; LAYOUT_DIALOGFGLOCTIONTIP (51) lives
            // in createBindingGroup2.
            case LAYOUT_DIALOGFGGUARD: {
                if ("layout/happy_dialog_fg_guard_0".equals(tag)) {
                    return new DialogFgGuardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_guard is invalid. Received: " + tag);
            }
        }
        // Reached only for an internal id with no case here; getDataBinder sends only ids 1 to 50
        // to this method, so with the current tables this line runs only if a constant is moved
        // without moving its case.
        return null;
    }

    /**
     * Builds the binding for internal ids 51 to 100, with the same tag check and throw as
     * createBindingGroup1; getDataBinder calls it when (internalId - 1) / 50 equals 1.
     */
    private final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            // Id 51; its tag keeps the "loction" spelling, and both this check and the
            // layoutTagIds key must use that exact string.
            case LAYOUT_DIALOGFGLOCTIONTIP: {
                if ("layout/happy_dialog_fg_loction_tip_0".equals(tag)) {
                    return new DialogFgLoctionTipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_loction_tip is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGPHRASESADDOREDIT: {
                if ("layout/happy_dialog_fg_phrases_add_or_edit_0".equals(tag)) {
                    return new DialogFgPhrasesAddOrEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_phrases_add_or_edit is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGPUSHCOMMENT: {
                if ("layout/happy_dialog_fg_push_comment_0".equals(tag)) {
                    return new DialogFgPushCommentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_push_comment is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGSAYHELLO: {
                if ("layout/happy_dialog_fg_say_hello_0".equals(tag)) {
                    return new DialogFgSayHelloBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_say_hello is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGSIGN: {
                if ("layout/happy_dialog_fg_sign_0".equals(tag)) {
                    return new DialogFgSignBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_sign is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGSYSNOTICE: {
                if ("layout/happy_dialog_fg_sys_notice_0".equals(tag)) {
                    return new DialogFgSysNoticeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_sys_notice is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGUPDATE: {
                if ("layout/happy_dialog_fg_update_0".equals(tag)) {
                    return new DialogFgUpdateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_update is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGVOICERECORD: {
                if ("layout/happy_dialog_fg_voice_record_0".equals(tag)) {
                    return new DialogFgVoiceRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_voice_record is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGFGVOICERECORDFINISH: {
                if ("layout/happy_dialog_fg_voice_record_finish_0".equals(tag)) {
                    return new DialogFgVoiceRecordFinishBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_fg_voice_record_finish is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGLOADING: {
                if ("layout/happy_dialog_loading_0".equals(tag)) {
                    return new DialogLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_loading is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGLOGINTIP: {
                if ("layout/happy_dialog_login_tip_0".equals(tag)) {
                    return new DialogLoginTipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_login_tip is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGSPLASHPROTOCOLTIP: {
                if ("layout/happy_dialog_splash_protocol_tip_0".equals(tag)) {
                    return new DialogSplashProtocolTipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_splash_protocol_tip is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGYOUNGMODELOPEN: {
                if ("layout/happy_dialog_young_model_open_0".equals(tag)) {
                    return new DialogYoungModelOpenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_young_model_open is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGYOUNGMODELPWD: {
                if ("layout/happy_dialog_young_model_pwd_0".equals(tag)) {
                    return new DialogYoungModelPwdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_dialog_young_model_pwd is invalid. Received: " + tag);
            }
            // Id 65, the first fg layout; these cases differ from the others only in their tag
            // strings and classes.
            case LAYOUT_FGACCOUNTDETAILSITEM: {
                if ("layout/happy_fg_account_details_item_0".equals(tag)) {
                    return new FgAccountDetailsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_fg_account_details_item is invalid. Received: " + tag);
            }
            case LAYOUT_FGBOSSTEAMITEM: {
                if ("layout/happy_fg_boss_team_item_0".equals(tag)) {
                    return new FgBossTeamItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_fg_boss_team_item is invalid. Received: " + tag);
            }
            case LAYOUT_FGDYNAMIC: {
                if ("layout/happy_fg_dynamic_0".equals(tag)) {
                    return new FgDynamicBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_fg_dynamic is invalid. Received: " + tag);
            }
            case LAYOUT_FGHOME: {
                if ("layout/happy_fg_home_0".equals(tag)) {
                    return new FgHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_fg_home is invalid. Received: " + tag);
            }
            case LAYOUT_FGMINE: {
                if ("layout/happy_fg_mine_0".equals(tag)) {
                    return new FgMineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_fg_mine is invalid. Received: " + tag);
            }
            case LAYOUT_FGMSG: {
                if ("layout/happy_fg_msg_0".equals(tag)) {
                    return new FgMsgBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_fg_msg is invalid. Received: " + tag);
            }
            case LAYOUT_FGNOTIFY: {
                if ("layout/happy_fg_notify_0".equals(tag)) {
                    return new FgNotifyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_fg_notify is invalid. Received: " + tag);
            }
            // The tag uses the "alubm" spelling while the class is FgUserAlbumBinding; changing
            // the spelling in one place but not in layoutTagIds would break either getLayoutId or
            // this check.
            case LAYOUT_FGUSERALBUM: {
                if ("layout/happy_fg_user_alubm_0".equals(tag)) {
                    return new FgUserAlbumBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_fg_user_alubm is invalid. Received: " + tag);
            }
            case LAYOUT_FGUSERINFO: {
                if ("layout/happy_fg_user_info_0".equals(tag)) {
                    return new FgUserInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_fg_user_info is invalid. Received: " + tag);
            }
            // Id 74 begins the item cases, which continue into createBindingGroup3 after id 100.
            case LAYOUT_ITEMACCOUNTDETAILS: {
                if ("layout/happy_item_account_details_0".equals(tag)) {
                    return new ItemAccountDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_account_details is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMADDRES: {
                if ("layout/happy_item_addres_0".equals(tag)) {
                    return new ItemAddresBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_addres is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMANNOUNCEMENT: {
                if ("layout/happy_item_announcement_0".equals(tag)) {
                    return new ItemAnnouncementBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_announcement is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMBLACK: {
                if ("layout/happy_item_black_0".equals(tag)) {
                    return new ItemBlackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_black is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCHOOSEPHRASES: {
                if ("layout/happy_item_choose_phrases_0".equals(tag)) {
                    return new ItemChoosePhrasesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_choose_phrases is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCUSTOMTAB: {
                if ("layout/happy_item_custom_tab_0".equals(tag)) {
                    return new ItemCustomTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_custom_tab is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMDYNAMIC: {
                if ("layout/happy_item_dynamic_0".equals(tag)) {
                    return new ItemDynamicBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_dynamic is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMDYNAMICCOMMENT: {
                if ("layout/happy_item_dynamic_comment_0".equals(tag)) {
                    return new ItemDynamicCommentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_dynamic_comment is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMDYNAMICIMG: {
                if ("layout/happy_item_dynamic_img_0".equals(tag)) {
                    return new ItemDynamicImgBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_dynamic_img is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMDYNAMICNOTIFY: {
                if ("layout/happy_item_dynamic_notify_0".equals(tag)) {
                    return new ItemDynamicNotifyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_dynamic_notify is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMFANSFOCUS: {
                if ("layout/happy_item_fans_focus_0".equals(tag)) {
                    return new ItemFansFocusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_fans_focus is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMFRIEND: {
                if ("layout/happy_item_friend_0".equals(tag)) {
                    return new ItemFriendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_friend is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMGIFT: {
                if ("layout/happy_item_gift_0".equals(tag)) {
                    return new ItemGiftBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_gift is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMGIFTWALL: {
                if ("layout/happy_item_gift_wall_0".equals(tag)) {
                    return new ItemGiftWallBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_gift_wall is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMGOLDRECHARGEHISTORY: {
                if ("layout/happy_item_gold_recharge_history_0".equals(tag)) {
                    return new ItemGoldRechargeHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_gold_recharge_history is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMHOMEITEM: {
                if ("layout/happy_item_home_item_0".equals(tag)) {
                    return new ItemHomeItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_home_item is invalid. Received: " + tag);
            }
            // The "imge" spelling is part of the tag string and must be matched exactly.
            case LAYOUT_ITEMIMGE: {
                if ("layout/happy_item_imge_0".equals(tag)) {
                    return new ItemImgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_imge is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMIMGEADD: {
                if ("layout/happy_item_imge_add_0".equals(tag)) {
                    return new ItemImgeAddBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_imge_add is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMLOCALACCOUNTDETAILS: {
                if ("layout/happy_item_local_account_details_0".equals(tag)) {
                    return new ItemLocalAccountDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_local_account_details is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMAINTAB: {
                if ("layout/happy_item_main_tab_0".equals(tag)) {
                    return new ItemMainTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_main_tab is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMINEBOTTOM: {
                if ("layout/happy_item_mine_bottom_0".equals(tag)) {
                    return new ItemMineBottomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_mine_bottom is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMINECENTER: {
                if ("layout/happy_item_mine_center_0".equals(tag)) {
                    return new ItemMineCenterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_mine_center is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMYDYNAMIC: {
                if ("layout/happy_item_my_dynamic_0".equals(tag)) {
                    return new ItemMyDynamicBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_my_dynamic is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMYEARNINGS: {
                if ("layout/happy_item_my_earnings_0".equals(tag)) {
                    return new ItemMyEarningsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_my_earnings is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMYGUARDFAIL: {
                if ("layout/happy_item_my_guard_fail_0".equals(tag)) {
                    return new ItemMyGuardFailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_my_guard_fail is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMYGUARDSUCCESS: {
                if ("layout/happy_item_my_guard_success_0".equals(tag)) {
                    return new ItemMyGuardSuccessBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_my_guard_success is invalid. Received: " + tag);
            }
            // Id 100, the last case this method can receive.
            case LAYOUT_ITEMMYINVITE: {
                if ("layout/happy_item_my_invite_0".equals(tag)) {
                    return new ItemMyInviteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_my_invite is invalid. Received: " + tag);
            }
        }
        // Reached only for an id outside 51 to 100, which getDataBinder does not route here.
        return null;
    }

    /**
     * Builds the binding for internal ids 101 to 129, with the same tag check and throw as the
     * other two groups; getDataBinder calls it when (internalId - 1) / 50 equals 2, that is, for
     * ids 101 to 150.
     */
    private final ViewDataBinding createBindingGroup3(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            // Id 101, the first case of the third group.
            case LAYOUT_ITEMMYSTEALTH: {
                if ("layout/happy_item_my_stealth_0".equals(tag)) {
                    return new ItemMyStealthBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_my_stealth is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMNOTIFY: {
                if ("layout/happy_item_notify_0".equals(tag)) {
                    return new ItemNotifyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_notify is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPAYOUTSACCOUNT: {
                if ("layout/happy_item_payouts_account_0".equals(tag)) {
                    return new ItemPayoutsAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_payouts_account is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPAYOUTSHISTORY: {
                if ("layout/happy_item_payouts_history_0".equals(tag)) {
                    return new ItemPayoutsHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_payouts_history is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPHRASES: {
                if ("layout/happy_item_phrases_0".equals(tag)) {
                    return new ItemPhrasesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_phrases is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPUNISH: {
                if ("layout/happy_item_punish_0".equals(tag)) {
                    return new ItemPunishBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_punish is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMRECHARGEGOLD: {
                if ("layout/happy_item_recharge_gold_0".equals(tag)) {
                    return new ItemRechargeGoldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_recharge_gold is invalid. Received: " + tag);
            }
            // The tag keeps the "reoprt_imge" spelling, and the class ItemReoprtImgeBinding uses
            // it as well.
            case LAYOUT_ITEMREOPORTIMGE: {
                if ("layout/happy_item_reoprt_imge_0".equals(tag)) {
                    return new ItemReoprtImgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_reoprt_imge is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMREPORT: {
                if ("layout/happy_item_report_0".equals(tag)) {
                    return new ItemReportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_report is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSEARCHHISTORY: {
                if ("layout/happy_item_search_history_0".equals(tag)) {
                    return new ItemSearchHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_search_history is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSELFBINDHISTORY: {
                if ("layout/happy_item_self_bind_history_0".equals(tag)) {
                    return new ItemSelfBindHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_self_bind_history is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSELFBINDHISTORYIMGE: {
                if ("layout/happy_item_self_bind_history_imge_0".equals(tag)) {
                    return new ItemSelfBindHistoryImgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_self_bind_history_imge is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSIGN: {
                if ("layout/happy_item_sign_0".equals(tag)) {
                    return new ItemSignBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_sign is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSUBTEAM: {
                if ("layout/happy_item_sub_team_0".equals(tag)) {
                    return new ItemSubTeamBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_sub_team is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMSYSNOTIFY: {
                if ("layout/happy_item_sys_notify_0".equals(tag)) {
                    return new ItemSysNotifyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_sys_notify is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTEAM: {
                if ("layout/happy_item_team_0".equals(tag)) {
                    return new ItemTeamBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_team is invalid. Received: " + tag);
            }
            // The tag keeps the "alubm" spelling, while the class returned is
            // ItemUserAlbumBinding.
            case LAYOUT_ITEMUSERALUBM: {
                if ("layout/happy_item_user_alubm_0".equals(tag)) {
                    return new ItemUserAlbumBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_user_alubm is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMUSERHOMETAG: {
                if ("layout/happy_item_user_home_tag_0".equals(tag)) {
                    return new ItemUserHomeTagBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_user_home_tag is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMVIOLATION: {
                if ("layout/happy_item_violation_0".equals(tag)) {
                    return new ItemViolationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_violation is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMVIP: {
                if ("layout/happy_item_vip_0".equals(tag)) {
                    return new ItemVipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_vip is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMVIPHISTORY: {
                if ("layout/happy_item_vip_history_0".equals(tag)) {
                    return new ItemVipHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_vip_history is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMVIPTIP: {
                if ("layout/happy_item_vip_tip_0".equals(tag)) {
                    return new ItemVipTipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_vip_tip is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMVISITFOOTPRINT: {
                if ("layout/happy_item_visit_footprint_0".equals(tag)) {
                    return new ItemVisitFootprintBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_item_visit_footprint is invalid. Received: " + tag);
            }
            // Id 124 begins the layout_* cases, whose layout ids are the scattered keys at the end
            // of layoutCodes.
            case LAYOUT_LAYOUTFACEBEAUTYCONTROL: {
                if ("layout/happy_layout_face_beauty_control_0".equals(tag)) {
                    return new LayoutFaceBeautyControlBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_layout_face_beauty_control is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTLISTSTATE: {
                if ("layout/happy_layout_list_state_0".equals(tag)) {
                    return new LayoutListStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_layout_list_state is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTLISTSTATETITLEBAR: {
                if ("layout/happy_layout_list_state_titlebar_0".equals(tag)) {
                    return new LayoutListStateTitlebarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_layout_list_state_titlebar is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTPOPCUSTOM: {
                if ("layout/happy_layout_pop_custom_0".equals(tag)) {
                    return new LayoutPopCustomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_layout_pop_custom is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTSEARCHHISTORY: {
                if ("layout/happy_layout_search_history_0".equals(tag)) {
                    return new LayoutSearchHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_layout_search_history is invalid. Received: " + tag);
            }
            // Id 129, the highest internal id and the last case in all three groups.
            case LAYOUT_TITLEBAR: {
                if ("layout/happy_titlebar_0".equals(tag)) {
                    return new TitlebarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for happy_titlebar is invalid. Received: " + tag);
            }
        }
        // Reached for ids 130 to 150, which the switch in getDataBinder would route here but which
        // layoutCodes never produces.
        return null;
    }

    /**
     * Tells the data binding runtime which other mappers to consult, so layouts from those
     * libraries resolve through their own mappers rather than through this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two adds below; a new list is built on every call, so
        // callers may modify it without affecting later calls.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The base adapters mapper from the data binding library itself.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The mapper from the com.drake.brv library, named by its full package path to avoid a
        // clash with this class's own simple name.
        result.add(new com.drake.brv.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a single root view. An unknown layoutId returns null rather than throwing; a known
     * layoutId with an untagged view throws RuntimeException; a known layoutId with the wrong tag
     * throws IllegalArgumentException from the chosen group.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 when the key is absent, which is why no internal id is 0.
        int internalId = layoutCodes.get(layoutId);
        // Skips the tag check entirely for layouts not in the table, so an untagged view from an
        // unknown layout gives null, not an exception.
        if(internalId > 0) {
            // The tag is read only after the id is known, and is passed unchanged to the group
            // method for its exact string comparison.
            Object tag = view.getTag();
            // A known layout always needs a tag, because each group method can only choose a
            // binding by comparing against it.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are split into groups of 50 per factory method
            switch((internalId - 1) / 50) {
                // (internalId - 1) / 50 maps 1..50 to 0, 51..100 to 1 and 101..150 to 2; for
                // example, internal id 14 gives 13 / 50 = 0, so createBindingGroup1 handles it.
                case 0:  {
                    return createBindingGroup1(component, view, internalId, tag);
                }
                // Example: internal id 73 gives 72 / 50 = 1, so createBindingGroup2 builds the
                // FgUserInfoBinding.
                case 1:  {
                    return createBindingGroup2(component, view, internalId, tag);
                }
                // Example: internal id 129 gives 128 / 50 = 2, so createBindingGroup3 builds the
                // TitlebarBinding.
                case 2:  {
                    return createBindingGroup3(component, view, internalId, tag);
                }
            }
        }
        // Reached for unknown layouts; it is also reached if the quotient is 3 or more, which
        // layoutCodes cannot produce with its largest internal id of 129.
        return null;
    }

    /**
     * Handles a layout given as several root views. A null or empty array returns null before any
     * lookup.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checking the length first keeps views[0] below from throwing
        // ArrayIndexOutOfBoundsException on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view overload, so unknown layout ids yield 0 and skip
        // the check.
        int internalId = layoutCodes.get(layoutId);
        if(internalId > 0) {
            // Only the first view's tag is read; the other views in the array are not examined.
            Object tag = views[0].getTag();
            if(tag == null) {
                // Same rule as the single-view overload: a known layout with an untagged first
                // view throws instead of returning.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, whether or not the layout is known, so callers
        // of this overload get null for every layout in this table.
        return null;
    }

    /**
     * Translates a root tag string back into its layout id. Both a null tag and an unrecognized
     * tag return 0, so callers cannot tell those two cases apart.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early keeps a null key from reaching the map and from forcing LayoutTagLookup
        // to initialize needlessly.
        if (tag == null) {
            return 0;
        }
        // The first access here triggers LayoutTagLookup's static initialization, so its 129-entry
        // map is built on the first getLayoutId call rather than when this class loads.
        Integer tmpVal = LayoutTagLookup.layoutTagIds.get(tag);
        // The ternary unboxes only non-null values; unboxing tmpVal directly when the tag is
        // unknown would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * No layout here declares a variable, so the only BR id is 0, "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    /**
     * A holder class, so its map is built by the JVM's class initialization on first use, which is
     * thread-safe without locking; it is the inverse of layoutCodes combined with the tag strings
     * checked in the three group methods.
     */
    private static class LayoutTagLookup {
        /**
         * An initial capacity of 129 rounds up to a table of 256 buckets with a resize threshold
         * of 192 at the default load factor of 0.75, so all 129 puts fit without rehashing; the
         * map is never modified after the static block.
         */
        static final HashMap<String, Integer> layoutTagIds = 
            new HashMap<String, Integer>(129);
        static {
            // Each key is exactly the tag string its group method accepts, and each value is the
            // same layout id used as a key in layoutCodes; for example, this tag maps to
            // 2131558528, which layoutCodes maps to internal id 1.
            layoutTagIds.put("layout/happy_activity_account_details_0", 2131558528);
            layoutTagIds.put("layout/happy_activity_album_management_0", 2131558529);
            layoutTagIds.put("layout/happy_activity_audio_call_0", 2131558530);
            layoutTagIds.put("layout/happy_activity_beauty_setting_0", 2131558531);
            layoutTagIds.put("layout/happy_activity_boss_sub_team_0", 2131558532);
            layoutTagIds.put("layout/happy_activity_common_setting_0", 2131558533);
            layoutTagIds.put("layout/happy_activity_crash_0", 2131558534);
            // The create_user_info tag maps to 2131558535, internal id 8, whose binding is
            // EditProfileBinding; getLayoutId reports only the id, never the class.
            layoutTagIds.put("layout/happy_activity_create_user_info_0", 2131558535);
            layoutTagIds.put("layout/happy_activity_dynamic_desc_0", 2131558536);
            layoutTagIds.put("layout/happy_activity_edit_user_info_0", 2131558537);
            layoutTagIds.put("layout/happy_activity_find_pwd_0", 2131558538);
            layoutTagIds.put("layout/happy_activity_invite_friends_0", 2131558539);
            layoutTagIds.put("layout/happy_activity_login_0", 2131558540);
            // Round trip: getLayoutId("layout/happy_activity_main_0") returns 2131558541, and
            // passing that id with a view carrying this tag to getDataBinder yields an
            // ActivityMainBinding.
            layoutTagIds.put("layout/happy_activity_main_0", 2131558541);
            layoutTagIds.put("layout/happy_activity_my_boss_team_0", 2131558542);
            layoutTagIds.put("layout/happy_activity_my_report_0", 2131558543);
            layoutTagIds.put("layout/happy_activity_notify_desc_0", 2131558544);
            layoutTagIds.put("layout/happy_activity_open_vip_0", 2131558545);
            layoutTagIds.put("layout/happy_activity_payouts_0", 2131558546);
            layoutTagIds.put("layout/happy_activity_payouts_account_edit_0", 2131558547);
            layoutTagIds.put("layout/happy_activity_phrases_setting_0", 2131558548);
            layoutTagIds.put("layout/happy_activity_pickup_setting_0", 2131558549);
            layoutTagIds.put("layout/happy_activity_price_setting_0", 2131558550);
            layoutTagIds.put("layout/happy_activity_push_dynamic_0", 2131558551);
            layoutTagIds.put("layout/happy_activity_real_name_auth_0", 2131558552);
            layoutTagIds.put("layout/happy_activity_recharge_gold_0", 2131558553);
            layoutTagIds.put("layout/happy_activity_register_0", 2131558554);
            layoutTagIds.put("layout/happy_activity_report_0", 2131558555);
            layoutTagIds.put("layout/happy_activity_reset_pwd_0", 2131558556);
            layoutTagIds.put("layout/happy_activity_search_user_0", 2131558557);
            layoutTagIds.put("layout/happy_activity_self_bind_0", 2131558558);
            layoutTagIds.put("layout/happy_activity_setting_0", 2131558559);
            layoutTagIds.put("layout/happy_activity_splash_0", 2131558560);
            layoutTagIds.put("layout/happy_activity_user_gift_0", 2131558561);
            layoutTagIds.put("layout/happy_activity_user_home_0", 2131558562);
            layoutTagIds.put("layout/happy_activity_video_call_0", 2131558563);
            layoutTagIds.put("layout/happy_activity_web_0", 2131558564);
            // The layout ids jump here just as in layoutCodes; any tag that is not a key in this
            // map returns 0 from getLayoutId.
            layoutTagIds.put("layout/happy_dialog_fg_c_res_0", 2131558582);
            layoutTagIds.put("layout/happy_dialog_fg_choose_address_0", 2131558583);
            layoutTagIds.put("layout/happy_dialog_fg_choose_pay_type_0", 2131558584);
            layoutTagIds.put("layout/happy_dialog_fg_choose_phrases_0", 2131558585);
            layoutTagIds.put("layout/happy_dialog_fg_choose_punish_0", 2131558586);
            layoutTagIds.put("layout/happy_dialog_fg_common_choose_0", 2131558587);
            layoutTagIds.put("layout/happy_dialog_fg_common_input_mul_line_0", 2131558588);
            layoutTagIds.put("layout/happy_dialog_fg_common_input_single_line_0", 2131558589);
            layoutTagIds.put("layout/happy_dialog_fg_common_tip_0", 2131558590);
            layoutTagIds.put("layout/happy_dialog_fg_date_picker_0", 2131558591);
            layoutTagIds.put("layout/happy_dialog_fg_gift_0", 2131558592);
            layoutTagIds.put("layout/happy_dialog_fg_gold_recharge_input_0", 2131558593);
            layoutTagIds.put("layout/happy_dialog_fg_guard_0", 2131558594);
            // The key keeps the "loction" spelling; a tag spelled any other way is not found and
            // yields 0.
            layoutTagIds.put("layout/happy_dialog_fg_loction_tip_0", 2131558595);
            layoutTagIds.put("layout/happy_dialog_fg_phrases_add_or_edit_0", 2131558596);
            layoutTagIds.put("layout/happy_dialog_fg_push_comment_0", 2131558597);
            layoutTagIds.put("layout/happy_dialog_fg_say_hello_0", 2131558598);
            layoutTagIds.put("layout/happy_dialog_fg_sign_0", 2131558599);
            layoutTagIds.put("layout/happy_dialog_fg_sys_notice_0", 2131558600);
            layoutTagIds.put("layout/happy_dialog_fg_update_0", 2131558601);
            layoutTagIds.put("layout/happy_dialog_fg_voice_record_0", 2131558602);
            layoutTagIds.put("layout/happy_dialog_fg_voice_record_finish_0", 2131558603);
            layoutTagIds.put("layout/happy_dialog_loading_0", 2131558604);
            layoutTagIds.put("layout/happy_dialog_login_tip_0", 2131558605);
            layoutTagIds.put("layout/happy_dialog_splash_protocol_tip_0", 2131558606);
            layoutTagIds.put("layout/happy_dialog_young_model_open_0", 2131558607);
            layoutTagIds.put("layout/happy_dialog_young_model_pwd_0", 2131558608);
            layoutTagIds.put("layout/happy_fg_account_details_item_0", 2131558620);
            layoutTagIds.put("layout/happy_fg_boss_team_item_0", 2131558621);
            layoutTagIds.put("layout/happy_fg_dynamic_0", 2131558622);
            layoutTagIds.put("layout/happy_fg_home_0", 2131558623);
            layoutTagIds.put("layout/happy_fg_mine_0", 2131558624);
            layoutTagIds.put("layout/happy_fg_msg_0", 2131558625);
            layoutTagIds.put("layout/happy_fg_notify_0", 2131558626);
            // The "alubm" spelling must match the tag checked in createBindingGroup2 for
            // FgUserAlbumBinding.
            layoutTagIds.put("layout/happy_fg_user_alubm_0", 2131558627);
            layoutTagIds.put("layout/happy_fg_user_info_0", 2131558628);
            layoutTagIds.put("layout/happy_item_account_details_0", 2131558651);
            layoutTagIds.put("layout/happy_item_addres_0", 2131558652);
            layoutTagIds.put("layout/happy_item_announcement_0", 2131558653);
            layoutTagIds.put("layout/happy_item_black_0", 2131558654);
            layoutTagIds.put("layout/happy_item_choose_phrases_0", 2131558655);
            layoutTagIds.put("layout/happy_item_custom_tab_0", 2131558656);
            layoutTagIds.put("layout/happy_item_dynamic_0", 2131558657);
            layoutTagIds.put("layout/happy_item_dynamic_comment_0", 2131558658);
            layoutTagIds.put("layout/happy_item_dynamic_img_0", 2131558659);
            layoutTagIds.put("layout/happy_item_dynamic_notify_0", 2131558660);
            layoutTagIds.put("layout/happy_item_fans_focus_0", 2131558661);
            layoutTagIds.put("layout/happy_item_friend_0", 2131558662);
            layoutTagIds.put("layout/happy_item_gift_0", 2131558663);
            layoutTagIds.put("layout/happy_item_gift_wall_0", 2131558664);
            layoutTagIds.put("layout/happy_item_gold_recharge_history_0", 2131558665);
            layoutTagIds.put("layout/happy_item_home_item_0", 2131558666);
            layoutTagIds.put("layout/happy_item_imge_0", 2131558667);
            layoutTagIds.put("layout/happy_item_imge_add_0", 2131558668);
            layoutTagIds.put("layout/happy_item_local_account_details_0", 2131558669);
            layoutTagIds.put("layout/happy_item_main_tab_0", 2131558670);
            layoutTagIds.put("layout/happy_item_mine_bottom_0", 2131558671);
            layoutTagIds.put("layout/happy_item_mine_center_0", 2131558672);
            layoutTagIds.put("layout/happy_item_my_dynamic_0", 2131558673);
            layoutTagIds.put("layout/happy_item_my_earnings_0", 2131558674);
            layoutTagIds.put("layout/happy_item_my_guard_fail_0", 2131558675);
            layoutTagIds.put("layout/happy_item_my_guard_success_0", 2131558676);
            // Last tag of the second factory group (internal id 100); the map itself has no notion
            // of groups, which exist only in getDataBinder's routing.
            layoutTagIds.put("layout/happy_item_my_invite_0", 2131558677);
            layoutTagIds.put("layout/happy_item_my_stealth_0", 2131558678);
            layoutTagIds.put("layout/happy_item_notify_0", 2131558679);
            layoutTagIds.put("layout/happy_item_payouts_account_0", 2131558680);
            layoutTagIds.put("layout/happy_item_payouts_history_0", 2131558681);
            layoutTagIds.put("layout/happy_item_phrases_0", 2131558682);
            layoutTagIds.put("layout/happy_item_punish_0", 2131558683);
            layoutTagIds.put("layout/happy_item_recharge_gold_0", 2131558684);
            layoutTagIds.put("layout/happy_item_reoprt_imge_0", 2131558685);
            layoutTagIds.put("layout/happy_item_report_0", 2131558686);
            layoutTagIds.put("layout/happy_item_search_history_0", 2131558687);
            layoutTagIds.put("layout/happy_item_self_bind_history_0", 2131558688);
            layoutTagIds.put("layout/happy_item_self_bind_history_imge_0", 2131558689);
            layoutTagIds.put("layout/happy_item_sign_0", 2131558690);
            layoutTagIds.put("layout/happy_item_sub_team_0", 2131558691);
            layoutTagIds.put("layout/happy_item_sys_notify_0", 2131558692);
            layoutTagIds.put("layout/happy_item_team_0", 2131558693);
            // The "alubm" spelling again; this entry pairs with the ItemUserAlbumBinding case in
            // createBindingGroup3.
            layoutTagIds.put("layout/happy_item_user_alubm_0", 2131558694);
            layoutTagIds.put("layout/happy_item_user_home_tag_0", 2131558695);
            layoutTagIds.put("layout/happy_item_violation_0", 2131558696);
            layoutTagIds.put("layout/happy_item_vip_0", 2131558697);
            layoutTagIds.put("layout/happy_item_vip_history_0", 2131558698);
            layoutTagIds.put("layout/happy_item_vip_tip_0", 2131558699);
            layoutTagIds.put("layout/happy_item_visit_footprint_0", 2131558700);
            // The final six entries carry the scattered layout ids also found at the end of
            // layoutCodes; keep them identical so that getLayoutId and getDataBinder agree.
            layoutTagIds.put("layout/happy_layout_face_beauty_control_0", 2131558714);
            layoutTagIds.put("layout/happy_layout_list_state_0", 2131558716);
            layoutTagIds.put("layout/happy_layout_list_state_titlebar_0", 2131558717);
            layoutTagIds.put("layout/happy_layout_pop_custom_0", 2131558721);
            layoutTagIds.put("layout/happy_layout_search_history_0", 2131558724);
            // The last entry, for the titlebar tag, with the highest layout id in either table.
            layoutTagIds.put("layout/happy_titlebar_0", 2131558769);
        }
    }
}
