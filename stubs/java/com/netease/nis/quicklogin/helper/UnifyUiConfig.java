// Stand-in for NetEase Yidun quick login (com.netease.nis.quicklogin.helper): the look of the
// sign-in page. No sign-in page is shown in this build, so the builder accepts every setting and
// keeps only the listeners and custom views.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.listener.LoginListener;

import java.util.ArrayList;
import java.util.List;

public class UnifyUiConfig {
    public interface MaskNumberListener {
        void onGetMaskNumber(TextView maskNumberTextView, String maskNumber);
    }

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }

    final ActivityLifecycleCallbacks activityLifecycleCallbacks;
    final LoginListener loginListener;
    final List<View> customViews;

    private UnifyUiConfig(Builder builder) {
        activityLifecycleCallbacks = builder.activityLifecycleCallbacks;
        loginListener = builder.loginListener;
        customViews = builder.customViews;
    }

    public static class Builder {
        private ActivityLifecycleCallbacks activityLifecycleCallbacks;
        private LoginListener loginListener;
        private final List<View> customViews = new ArrayList<>();

        /**
         * Each setter from here to setLoadingView ignores its argument and just returns the
         * builder, so none of the chosen styling takes effect, whereas in the Yidun SDK these
         * settings style the carrier sign-in page. This includes setMaskNumberListener, so its
         * listener is never called.
         */
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setStatusBarDarkColor(boolean dark) { return this; }
        public Builder setNavigationIconDrawable(Drawable drawable) { return this; }
        public Builder setNavTitleDrawablePadding(int padding) { return this; }
        public Builder setNavTitleDrawable(Drawable drawable) { return this; }
        public Builder setNavigationBackIconWidth(int width) { return this; }
        public Builder setNavigationBackIconHeight(int height) { return this; }
        public Builder setNavigationHeight(int height) { return this; }
        public Builder setNavigationBackgroundColor(int color) { return this; }
        public Builder setNavigationTitle(String title) { return this; }
        public Builder setProtocolPageNavBackIconDrawable(Drawable drawable) { return this; }
        public Builder setProtocolPageNavBackIconWidth(int width) { return this; }
        public Builder setProtocolPageNavBackIconHeight(int height) { return this; }
        public Builder setProtocolPageNavHeight(int height) { return this; }
        public Builder setProtocolPageNavColor(int color) { return this; }
        public Builder setMaskNumberListener(MaskNumberListener listener) { return this; }
        public Builder setMaskNumberSize(int size) { return this; }
        public Builder setMaskNumberTopYOffset(int offset) { return this; }
        public Builder setSloganTopYOffset(int offset) { return this; }
        public Builder setSloganColor(int color) { return this; }
        public Builder setSloganSize(int size) { return this; }
        public Builder setHideLogo(boolean hide) { return this; }
        public Builder setLogoIconDrawable(Drawable drawable) { return this; }
        public Builder setLoginBtnText(String text) { return this; }
        public Builder setLoginBtnTextSize(int size) { return this; }
        public Builder setLoginBtnTextColor(int color) { return this; }
        public Builder setLoginBtnWidth(int width) { return this; }
        public Builder setLoginBtnHeight(int height) { return this; }
        public Builder setLoginBtnBackgroundDrawable(Drawable drawable) { return this; }
        public Builder setLoginBtnTopYOffset(int offset) { return this; }
        public Builder setPrivacySize(int size) { return this; }
        public Builder setPrivacyTextStart(String text) { return this; }
        public Builder setProtocolConnect(String text) { return this; }
        public Builder setProtocolText(String text) { return this; }
        public Builder setProtocolLink(String link) { return this; }
        public Builder setProtocol2Text(String text) { return this; }
        public Builder setProtocol2Link(String link) { return this; }
        public Builder setProtocol3Text(String text) { return this; }
        public Builder setProtocol3Link(String link) { return this; }
        public Builder setPrivacyTextEnd(String text) { return this; }
        public Builder setPrivacyTextColor(int color) { return this; }
        public Builder setPrivacyProtocolColor(int color) { return this; }
        public Builder setPrivacyTextMarginLeft(int margin) { return this; }
        public Builder setPrivacyMarginLeft(int margin) { return this; }
        public Builder setPrivacyMarginRight(int margin) { return this; }
        public Builder setPrivacyBottomYOffset(int offset) { return this; }
        public Builder setPrivacyTopYOffset(int offset) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setHidePrivacyCheckBox(boolean hide) { return this; }
        public Builder setCheckBoxGravity(int gravity) { return this; }
        public Builder setCheckedImageDrawable(Drawable drawable) { return this; }
        public Builder setUnCheckedImageDrawable(Drawable drawable) { return this; }
        public Builder setPrivacyCheckBoxWidth(int width) { return this; }
        public Builder setPrivacyCheckBoxHeight(int height) { return this; }
        public Builder setBackPressedAvailable(boolean available) { return this; }
        public Builder setLoadingVisible(boolean visible) { return this; }
        public Builder setLoadingView(ViewGroup view) { return this; }

        public Builder setActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
            activityLifecycleCallbacks = callbacks;
            return this;
        }

        public Builder setLoginListener(LoginListener listener) {
            loginListener = listener;
            return this;
        }

        /**
         * Only the view is kept; the view id, position type and click listener are dropped, so
         * that listener is never called, unlike in the Yidun SDK, where a tap on the custom view
         * reaches it.
         */
        public Builder addCustomView(View view, String viewId, int positionType, CustomViewListener listener) {
            customViews.add(view);
            return this;
        }

        /**
         * The context is ignored, and the built config keeps the builder's own custom-view list
         * rather than a copy of it.
         */
        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
