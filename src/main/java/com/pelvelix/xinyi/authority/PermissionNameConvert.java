/*
 * Turns Android permission names into the display names shown to the user (the
 * common_permission_* strings); permissions of one group give one name.
 */
package com.pelvelix.xinyi.authority;

import android.content.Context;

import com.pelvelix.xinyi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission names are matched only by the text after their last dot, so
 * "android.permission.CAMERA" and any other name ending in ".CAMERA" both give the camera string.
 */
public final class PermissionNameConvert {

    /** The display names of [permissions] in request order, each once; unknown permissions give none. */
    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            int id = nameId(permission);
            // nameId returns 0 when it knows no name, and such permissions are skipped so
            // getString is never asked for resource 0.
            if (id == 0) continue;
            String name = context.getString(id);
            // The check compares resolved strings, not ids, so the result keeps the order of first
            // appearance. For example, CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION gives
            // two names: camera, then location.
            if (!names.contains(name)) names.add(name);
        }
        return names;
    }

    private static int nameId(String permission) {
        // A name without a dot gives lastIndexOf -1, so the whole string is matched; a null name
        // throws here.
        switch (permission.substring(permission.lastIndexOf('.') + 1)) {
            case "CAMERA": return R.string.common_permission_camera;
            // Several permissions in one case list share a single display name.
            case "ACCESS_FINE_LOCATION": case "ACCESS_COARSE_LOCATION": case "ACCESS_BACKGROUND_LOCATION":
                return R.string.common_permission_location;
            case "RECORD_AUDIO": return R.string.common_permission_microphone;
            case "READ_PHONE_STATE": case "CALL_PHONE": return R.string.common_permission_phone;
            case "READ_EXTERNAL_STORAGE": case "WRITE_EXTERNAL_STORAGE": case "MANAGE_EXTERNAL_STORAGE":
                return R.string.common_permission_storage;
            case "POST_NOTIFICATIONS": return R.string.common_permission_post_notifications;
            case "READ_MEDIA_IMAGES": case "READ_MEDIA_VIDEO": case "READ_MEDIA_VISUAL_USER_SELECTED":
                return R.string.common_permission_image_and_video;
            case "READ_MEDIA_AUDIO": return R.string.common_permission_music_and_audio;
            case "REQUEST_INSTALL_PACKAGES": return R.string.common_permission_install_unknown_apps;
            case "SYSTEM_ALERT_WINDOW": return R.string.common_permission_display_over_other_apps;
            case "WRITE_SETTINGS": case "MODIFY_AUDIO_SETTINGS": return R.string.common_permission_modify_system_settings;
            case "BLUETOOTH_CONNECT": case "BLUETOOTH_SCAN": case "BLUETOOTH_ADVERTISE": case "NEARBY_WIFI_DEVICES":
                return R.string.common_permission_nearby_devices;
            case "REQUEST_IGNORE_BATTERY_OPTIMIZATIONS": case "FOREGROUND_SERVICE_MICROPHONE": case "FOREGROUND_SERVICE_CAMERA":
                return R.string.common_permission_ignore_battery_optimize;
            // 0 is the "no name" signal that permissionsToNames checks.
            default: return 0;
        }
    }
}
