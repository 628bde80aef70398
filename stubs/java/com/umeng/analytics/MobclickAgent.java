// Stand-in for the Umeng analytics SDK: counts the events the app reports, per event name; nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    private static final Map<String, Integer> counts = new HashMap<>();

    public static synchronized void onEvent(Context context, String eventId) {
        Integer count = counts.get(eventId);
        counts.put(eventId, count == null ? 1 : count + 1);
        if (UMConfigure.isLogEnabled()) Log.d("MobclickAgent", "event " + eventId);
    }

    public static synchronized int getEventCount(String eventId) {
        Integer count = counts.get(eventId);
        return count == null ? 0 : count;
    }

    public static void onKillProcess(Context context) {
    }
}
