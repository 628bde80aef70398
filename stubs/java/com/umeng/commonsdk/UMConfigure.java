// Stand-in for the Umeng analytics SDK (served, but its class files carry no stack maps and fail the JVM's
// verifier): keeps the pre-init settings; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        if (logEnabled) Log.d("UMConfigure", "preInit " + appKey + " / " + channel);
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
