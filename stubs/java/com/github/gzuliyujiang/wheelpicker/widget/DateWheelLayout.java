// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget): year, month and day
// wheels limited to a date range; turning a wheel reports the picked date to the listener.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends NumberWheelLayout {
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Until setRange is called the wheels cover ten years either side of today.
        setRange(DateEntity.yearOnFuture(-10), DateEntity.yearOnFuture(10), DateEntity.today());
    }

    private static int[] values(DateEntity date) {
        return new int[]{date.getYear(), date.getMonth(), date.getDay()};
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        start = values(startValue);
        end = values(endValue);
        select(defaultValue != null ? values(defaultValue) : selected.clone());
    }

    public void setDefaultValue(DateEntity defaultValue) {
        select(values(defaultValue));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedYear() {
        return selected[0];
    }

    public int getSelectedMonth() {
        return selected[1];
    }

    public int getSelectedDay() {
        return selected[2];
    }

    @Override
    int floor(int i) {
        return i == 0 ? Integer.MIN_VALUE : 1;
    }

    @Override
    int ceiling(int i, int[] values) {
        if (i == 1) return 12;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    void onPicked() {
        if (listener != null) listener.onDateSelected(selected[0], selected[1], selected[2]);
    }
}
