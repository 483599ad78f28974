/*
 * Stand-in for the IM SDK's message: its sender and receiver, time, and one element (text, custom
 * data, image or video). isSelf and getUserID are seen from the user logged in now.
 */
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;

    private final String msgID = UUID.randomUUID().toString();
    String sender = "";
    String receiver = "";
    private long timestamp;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private V2TIMImageElem imageElem;
    private V2TIMVideoElem videoElem;

    public String getMsgID() { return msgID; }

    public String getSender() { return sender; }

    /** The other user of the one-to-one conversation. */
    public String getUserID() { return isSelf() ? receiver : sender; }

    public boolean isSelf() { return sender.equals(V2TIMManager.getInstance().getLoginUser()); }

    /** Seconds since the epoch, set when the message is sent. */
    public long getTimestamp() { return timestamp; }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public V2TIMTextElem getTextElem() { return textElem; }

    public void setTextElem(V2TIMTextElem elem) { textElem = elem; }

    public V2TIMCustomElem getCustomElem() { return customElem; }

    public void setCustomElem(V2TIMCustomElem elem) { customElem = elem; }

    public V2TIMImageElem getImageElem() { return imageElem; }

    public void setImageElem(V2TIMImageElem elem) { imageElem = elem; }

    public V2TIMVideoElem getVideoElem() { return videoElem; }

    public void setVideoElem(V2TIMVideoElem elem) { videoElem = elem; }

    public int getElemType() {
        if (textElem != null) return V2TIM_ELEM_TYPE_TEXT;
        if (customElem != null) return V2TIM_ELEM_TYPE_CUSTOM;
        return imageElem != null ? V2TIM_ELEM_TYPE_IMAGE : V2TIM_ELEM_TYPE_VIDEO;
    }
}
