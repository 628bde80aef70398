// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget): three linked wheels fed
// by a LinkageProvider; turning a wheel refills the wheels after it and reports the picked items.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private LinkageProvider provider;
    private OnLinkageSelectedListener listener;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        firstWheelView = addWheel(context, 0);
        secondWheelView = addWheel(context, 1);
        thirdWheelView = addWheel(context, 2);
    }

    private WheelView addWheel(Context context, int level) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (level == 0) refill(newVal, 0, 0);
            else if (level == 1) refill(firstWheelView.getValue(), newVal, 0);
            if (listener != null) {
                listener.onLinkageSelected(firstWheelView.getCurrentItem(), secondWheelView.getCurrentItem(),
                        thirdWheelView.getCurrentItem());
            }
        });
        return wheel;
    }

    private void refill(int first, int second, int third) {
        firstWheelView.setData(provider.provideFirstData(), first);
        int firstIndex = Math.max(0, firstWheelView.getCurrentPosition());
        secondWheelView.setData(provider.linkageSecondData(firstIndex), second);
        int secondIndex = Math.max(0, secondWheelView.getCurrentPosition());
        thirdWheelView.setData(provider.thirdLevelVisible() ? provider.linkageThirdData(firstIndex, secondIndex) : null, third);
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheelView.setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        thirdWheelView.setVisibility(provider.thirdLevelVisible() ? VISIBLE : GONE);
        refill(0, 0, 0);
    }

    /** Moves every wheel to the given position (or its last item). */
    public void setDefaultItemPosition(int position) {
        if (provider != null) refill(position, position, position);
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        this.listener = listener;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }
}
