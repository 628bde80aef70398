// Stand-in for React Native (com.facebook.react): drives a ReactActivity. With no JavaScript engine
// it shows a plain view naming the component and its launch options, and keeps the React context's
// current activity up to date.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.react.bridge.ReactContext;

public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;
    private ReactContext reactContext;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost();
    }

    void onCreate() {
        reactContext = getReactNativeHost().getReactContext();
        StringBuilder text = new StringBuilder("React Native component: ").append(mainComponentName);
        Bundle options = getLaunchOptions();
        if (options != null) {
            for (String key : options.keySet()) {
                text.append('\n').append(key).append(" = ").append(options.get(key));
            }
        }
        TextView view = new TextView(activity);
        view.setText(text);
        activity.setContentView(view);
    }

    void onResume() {
        reactContext.setCurrentActivity(activity);
    }

    void onDestroy() {
        if (reactContext != null && reactContext.getCurrentActivity() == activity) {
            reactContext.setCurrentActivity(null);
        }
    }
}
