/*
 * Stand-in for the app's customised TUIChat truth-or-dare result: who lost the game and, once
 * chosen (status 1), the punishment taken and whether it is a gift.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.google.gson.Gson;

public class CustomTruthDareResultMessage {
    public String businessID = "custom_truth_dare_result";
    public String gameId = "";
    public String loserName = "";
    public int status;
    public String punishContent = "";
    public boolean isGift;

    public static CustomTruthDareResultMessage parseData(String data) {
        try {
            CustomTruthDareResultMessage m = new Gson().fromJson(data, CustomTruthDareResultMessage.class);
            return m != null && "custom_truth_dare_result".equals(m.businessID) ? m : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
