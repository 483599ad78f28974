/*
 * Stand-in for the app's customised TUIChat truth-or-dare invitation: the game and the answer
 * given to it (0 open, 1 accepted, 2 rejected).
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.google.gson.Gson;

public class CustomTruthDareInviteMessage {
    public String businessID = "custom_truth_dare_invite";
    public String gameId = "";
    public int status;

    public static CustomTruthDareInviteMessage parseData(String data) {
        try {
            CustomTruthDareInviteMessage m = new Gson().fromJson(data, CustomTruthDareInviteMessage.class);
            return m != null && "custom_truth_dare_invite".equals(m.businessID) ? m : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
