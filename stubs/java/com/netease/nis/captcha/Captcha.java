// Stand-in for NetEase Yidun captcha (com.netease.nis.captcha): the captcha service cannot be
// reached from this build, so validate() reports an error to the listener (on the main thread)
// instead of showing a check.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {
    public enum CloseType {}

    private static final int ERROR_SERVICE_UNAVAILABLE = -1;
    private static final Captcha INSTANCE = new Captcha();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) return;
        mainHandler.post(() -> config.listener.onError(ERROR_SERVICE_UNAVAILABLE, "captcha service unavailable"));
    }

    public void destroy() {
        configuration = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
