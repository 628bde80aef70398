// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget): shared part of the date
// and time layouts: three linked number wheels whose picks stay between a start and an end value,
// each lower wheel's bounds following the wheels above it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

abstract class NumberWheelLayout extends LinearLayout {
    final WheelView[] wheels = new WheelView[3];
    int[] start;
    int[] end;
    final int[] selected = new int[3];

    NumberWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                int[] want = new int[3];
                for (int j = 0; j < 3; j++) want[j] = (Integer) wheels[j].getCurrentItem();
                select(want);
                onPicked();
            });
        }
    }

    /** Lowest value of wheel i when no bound applies. */
    abstract int floor(int i);

    /** Highest value of wheel i when no bound applies, given the values of the wheels above. */
    abstract int ceiling(int i, int[] values);

    /** Called after the user turned a wheel. */
    abstract void onPicked();

    void select(int[] want) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 3; i++) {
            int lo = atStart ? start[i] : floor(i);
            int hi = atEnd ? end[i] : ceiling(i, selected);
            selected[i] = Math.max(lo, Math.min(hi, want[i]));
            List<Integer> values = new ArrayList<>();
            for (int v = lo; v <= hi; v++) values.add(v);
            wheels[i].setData(values, selected[i] - lo);
            atStart &= selected[i] == start[i];
            atEnd &= selected[i] == end[i];
        }
    }
}
