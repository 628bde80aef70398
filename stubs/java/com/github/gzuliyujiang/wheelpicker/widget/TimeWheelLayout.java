// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget): hour, minute and second
// wheels limited to a time range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

public class TimeWheelLayout extends NumberWheelLayout {
    private TimeEntity defaultValue;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRange(TimeEntity.target(0, 0, 0), TimeEntity.target(23, 59, 59), null);
    }

    private static int[] values(TimeEntity time) {
        return new int[]{time.getHour(), time.getMinute(), time.getSecond()};
    }

    public void setRange(TimeEntity startValue, TimeEntity endValue, TimeEntity defaultValue) {
        start = values(startValue);
        end = values(endValue);
        if (defaultValue != null) this.defaultValue = defaultValue;
        select(defaultValue != null ? values(defaultValue) : selected.clone());
    }

    public TimeEntity getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(TimeEntity defaultValue) {
        this.defaultValue = defaultValue;
        select(values(defaultValue));
    }

    public int getSelectedHour() {
        return selected[0];
    }

    public int getSelectedMinute() {
        return selected[1];
    }

    public int getSelectedSecond() {
        return selected[2];
    }

    @Override
    int floor(int i) {
        return 0;
    }

    @Override
    int ceiling(int i, int[] values) {
        return 59;
    }

    /**
     * Turning a wheel reports to no listener here, while the library's TimeWheelLayout passes the
     * picked time to an OnTimeSelectedListener.
     */
    @Override
    void onPicked() {
    }
}
