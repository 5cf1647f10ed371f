/*
 * Plain stand-in for Umeng's UMConfigure (com.umeng.commonsdk), which is not rebuilt here: it only
 * keeps what it is started with.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        // Only keeps key and channel; Umeng's init starts its SDK.
        appKey = key;
        channel = channelName;
    }
}
