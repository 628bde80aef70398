// Stand-in for NewbieGuide (com.app.hubert.guide): shows guide pages one after another in an overlay
// on the activity's decor view: the page colour with circles cut out around the highlighted views,
// and the page layout on top. Tapping one of the page's click ids (or anywhere, if it has none)
// moves to the next page. A labelled guide is shown only once (remembered in SharedPreferences).
package com.app.hubert.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            if (pages.isEmpty()) return;
            // With no label the guide is shown every time, whereas the library's builder refuses
            // to show a guide whose label is missing.
            if (label != null) {
                SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
                if (prefs.getBoolean(label, false)) return;
                prefs.edit().putBoolean(label, true).apply();
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.post(() -> showPage(decor, 0));
        }

        private void showPage(ViewGroup decor, int index) {
            if (index >= pages.size()) return;
            GuidePage page = pages.get(index);
            GuideLayout overlay = new GuideLayout(activity, page);
            View.OnClickListener next = v -> {
                decor.removeView(overlay);
                showPage(decor, index + 1);
            };
            if (page.layoutRes != 0) LayoutInflater.from(activity).inflate(page.layoutRes, overlay, true);
            boolean hasTarget = false;
            for (int id : page.clickToDismissIds) {
                View target = overlay.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(next);
                    hasTarget = true;
                }
            }
            overlay.setClickable(true);
            // When any dismiss id is found, taps elsewhere are swallowed by the clickable overlay,
            // whereas library pages by default also move on when tapped anywhere.
            if (!hasTarget) overlay.setOnClickListener(next);
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @SuppressLint("ViewConstructor")
    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] here = new int[2];
        private final int[] there = new int[2];

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(page.backgroundColor);
            getLocationInWindow(here);
            for (HighLight highLight : page.highLights) {
                highLight.view.getLocationInWindow(there);
                float cx = there[0] - here[0] + highLight.view.getWidth() / 2f;
                float cy = there[1] - here[1] + highLight.view.getHeight() / 2f;
                float radius = Math.max(highLight.view.getWidth(), highLight.view.getHeight()) / 2f + highLight.padding;
                canvas.drawCircle(cx, cy, radius, clear);
            }
        }
    }
}
