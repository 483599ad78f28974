/*
 * Builds user-facing text that pairs each requested permission's display name with a fixed usage
 * description. getPermissionDescription first turns raw permission names into display names
 * through PermissionNameConvert, then looks each one up through permissionsToDescription, which
 * matches it against string resources read from the given Context.
 */
package com.pelvelix.xinyi.authority;

import android.content.Context;

import com.pelvelix.xinyi.R;

import java.util.List;

/**
 * Final with only static methods; no state is kept between calls.
 */
public final class PermissionDescriptionConvert {

    /**
     * Each display name yields one line made of the name, a separator string resource and its
     * description; an empty list gives an empty string.
     */
    public static String getPermissionDescription(Context context, List<String> permissionNameList){
        StringBuilder permissionDescription = new StringBuilder();
        for(String permission : PermissionNameConvert.permissionsToNames(context, permissionNameList)){
            permissionDescription.append(permission).append(context.getString(R.string.common_permission_colon)).append(permissionsToDescription(context, permission)).append("\n");//拼接权限用途
        }
        // trim drops the newline after the last entry, so the result has no trailing line break.
        return permissionDescription.toString().trim();
    }

    /**
     * Compares permissionName with a series of string resources and returns the description for
     * the first match; a null or unmatched name falls through to "未知" (unknown), because equals
     * with a null argument returns false.
     */
    public static String permissionsToDescription(Context context, String permissionName) {
        if(context.getString(R.string.common_permission_camera).equals(permissionName)){
            return "用于修改头像/更换封面/(举报/自主绑定)上传凭证/视频通话/发布动态/美颜设置";
        } else if((context.getString(R.string.common_permission_location)).equals(permissionName)){
            return "用于提供首页附近/动态附近筛选服务";
        } else if((context.getString(R.string.common_permission_microphone)).equals(permissionName)){
            return "用于语音签名/语音消息/视频拍摄/音视频通话";
        } else if((context.getString(R.string.common_permission_phone)).equals(permissionName)){
            return "用于获取设备信息/手机状态";
        } else if((context.getString(R.string.common_permission_storage)).equals(permissionName)){
            // This description holds an embedded newline, so in the text joined by
            // getPermissionDescription this entry spans two lines.
            return "写入--用于图片/视频/语音消息等文件下载/美颜配置写入\n" +
                    "读取--用于图片/视频选择";
        } else if((context.getString(R.string.common_permission_post_notifications)).equals(permissionName)){
            return "用于消息通知提示";
        } else if((context.getString(R.string.common_permission_image_and_video)).equals(permissionName)){
            return "用于图片/视频选择";
        } else if((context.getString(R.string.common_permission_music_and_audio)).equals(permissionName)){
            return "用于选择音频";
        } else if((context.getString(R.string.common_permission_install_unknown_apps)).equals(permissionName)){
            return "用于更新安装APP";
        } else if((context.getString(R.string.common_permission_display_over_other_apps)).equals(permissionName)){
            return "用于音视频通话小窗/拉起音视频提示/礼物特效展示";
        } else if((context.getString(R.string.common_permission_modify_system_settings)).equals(permissionName)){
            return "用于音视频通话扬声器切换";
        } else if((context.getString(R.string.common_permission_nearby_devices)).equals(permissionName)){
            return "用于音视频通话蓝牙设备信息获取";
        } else if((context.getString(R.string.common_permission_ignore_battery_optimize)).equals(permissionName)){
            return "用于音视频通话服务切换后台正常运行";
        } else {
            return "未知";
        }
    }
}
