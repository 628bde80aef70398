// Stand-in for React Native (com.facebook.react.bridge): the context native modules run in. It
// tracks the current activity and runs work on the UI thread. With no JavaScript engine, calls on
// JavaScript modules (such as emitted events) are only logged.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.Arrays;

public class ReactContext extends ContextWrapper {
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void runOnUiQueueThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else uiHandler.post(runnable);
    }

    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> moduleInterface) {
        return (T) Proxy.newProxyInstance(moduleInterface.getClassLoader(), new Class<?>[]{moduleInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    Log.d("ReactContext", "no JS engine: " + moduleInterface.getSimpleName() + "."
                            + method.getName() + (args == null ? "[]" : Arrays.toString(args)));
                    return null;
                });
    }
}
