/*
 * Stand-in for the app's customised TUIChat call message: a call's record in the chat (hung up
 * with its length, or missed) and the payload of a call invitation.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.google.gson.Gson;

public class CustomCallMessage {
    public static final int ACTION_HANG_UP = 2;
    public static final int ACTION_MISSED = 7;
    public String businessID = "custom_call";
    /** 2 hung up, 7 missed; 0 while the call is being set up. */
    public int action_type;
    /** 1 video, 2 voice. */
    public int call_type;
    public String token = "";
    public String channelName = "";
    /** Seconds the call lasted. */
    public int duration;

    /** The message in [data], or null when it is not one. */
    public static CustomCallMessage parseData(String data) {
        try {
            return new Gson().fromJson(data, CustomCallMessage.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
