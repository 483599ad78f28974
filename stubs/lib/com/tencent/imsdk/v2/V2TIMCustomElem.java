/*
 * Stand-in for the IM SDK's custom element: the app's own payload bytes.
 */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data = new byte[0];

    public byte[] getData() { return data; }

    public void setData(byte[] data) { this.data = data; }
}
