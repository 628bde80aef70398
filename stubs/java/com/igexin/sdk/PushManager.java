// Stand-in for the Getui push SDK (com.igexin.sdk): the push client's local state, kept in
// SharedPreferences: whether push is on, a client id generated when push is first turned on, the
// bound aliases and the tags. Once initialised it hands the app's GTIntentService (the one its
// manifest declares) the client id, as the SDK does after connecting. There is no push server here,
// so no message is delivered and feedback reports are not sent.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        turnOnPush(app);
        String cid = getClientid(app);
        try {
            ServiceInfo[] services = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
                Class<?> type = Class.forName(info.name);
                if (!GTIntentService.class.isAssignableFrom(type)) continue;
                GTIntentService service = (GTIntentService) type.getDeclaredConstructor().newInstance();
                new Handler(Looper.getMainLooper()).post(() -> service.onReceiveClientId(app, cid));
            }
        } catch (Exception e) {
            Log.w("PushManager", "no push service to hand the client id", e);
        }
    }

    public synchronized boolean isPushTurnedOn(Context context) {
        return prefs(context).getBoolean("on", false);
    }

    public synchronized void turnOnPush(Context context) {
        SharedPreferences.Editor editor = prefs(context).edit().putBoolean("on", true);
        if (prefs(context).getString("cid", null) == null) {
            editor.putString("cid", UUID.randomUUID().toString().replace("-", ""));
        }
        editor.apply();
    }

    public synchronized String getClientid(Context context) {
        return prefs(context).getString("cid", "");
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    public synchronized Set<String> queryTag(Context context, String sn) {
        return new HashSet<>(prefs(context).getStringSet("tags", new HashSet<>()));
    }

    public synchronized boolean setTag(Context context, Tag[] tags, String sn) {
        Set<String> names = new HashSet<>();
        for (Tag tag : tags) {
            if (tag != null && tag.getName() != null) names.add(tag.getName());
        }
        prefs(context).edit().putStringSet("tags", names).apply();
        return true;
    }

    public synchronized boolean bindAlias(Context context, String alias, String sn) {
        if (alias == null || alias.isEmpty()) return false;
        Set<String> aliases = new HashSet<>(prefs(context).getStringSet("aliases", new HashSet<>()));
        aliases.add(alias);
        prefs(context).edit().putStringSet("aliases", aliases).apply();
        return true;
    }

    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf, String sn) {
        Set<String> aliases = new HashSet<>(prefs(context).getStringSet("aliases", new HashSet<>()));
        boolean removed = aliases.remove(alias);
        prefs(context).edit().putStringSet("aliases", aliases).apply();
        return removed;
    }
}
