// Stand-in for NetEase Yidun captcha (com.netease.nis.captcha): the captcha id, theme and listener of a check.
package com.netease.nis.captcha;

import android.content.Context;

/**
 * Holds the id, theme, listener and context from the builder; the theme defaults to LIGHT, this
 * enum's only constant.
 */
public class CaptchaConfiguration {
    public enum Theme { LIGHT }

    final Context context;
    final String captchaId;
    final Theme theme;
    final CaptchaListener listener;

    private CaptchaConfiguration(Builder builder, Context context) {
        this.context = context;
        this.captchaId = builder.captchaId;
        this.theme = builder.theme;
        this.listener = builder.listener;
    }

    public static class Builder {
        private String captchaId;
        private Theme theme = Theme.LIGHT;
        private CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
