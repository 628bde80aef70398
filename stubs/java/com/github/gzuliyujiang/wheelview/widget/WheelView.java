// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelview.widget): a wheel of items built on
// NumberPicker. Items show their TextProvider text (or toString()); the wheel reports the current
// position and item.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The library's wheel is its own drawn View with its own change listener, while this stub extends
 * NumberPicker, so the layouts here listen through NumberPicker.setOnValueChangedListener.
 */
public class WheelView extends NumberPicker {
    private List<?> data = Collections.emptyList();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setData(null, 0);
    }

    public void setData(List<?> items, int position) {
        List<?> newData = items == null ? Collections.emptyList() : new ArrayList<>(items);
        if (!newData.equals(data) || getDisplayedValues() == null) {
            data = newData;
            String[] texts = new String[Math.max(1, data.size())];
            texts[0] = "";
            for (int i = 0; i < data.size(); i++) {
                Object item = data.get(i);
                texts[i] = item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item);
            }
            setDisplayedValues(null);
            setMinValue(0);
            setMaxValue(texts.length - 1);
            setDisplayedValues(texts);
            setWrapSelectorWheel(false);
        }
        setValue(Math.max(0, Math.min(position, getMaxValue())));
    }

    public List<?> getData() {
        return data;
    }

    public int getCurrentPosition() {
        return data.isEmpty() ? -1 : getValue();
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }
}
