// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget): one wheel of options.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;
import java.util.Objects;

/**
 * Hosts one full-width WheelView; setDefaultValue picks the first item equal to the value or
 * showing its text, else keeps the selection.
 */
public class OptionWheelLayout extends FrameLayout {
    private final WheelView wheelView;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<?> data) {
        wheelView.setData(data, 0);
    }

    /** Selects the first option equal to the value, or showing the same text. */
    public void setDefaultValue(Object value) {
        List<?> data = wheelView.getData();
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            String text = item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item);
            if (Objects.equals(item, value) || text.equals(String.valueOf(value))) {
                wheelView.setData(data, i);
                return;
            }
        }
    }

    public WheelView getWheelView() {
        return wheelView;
    }
}
