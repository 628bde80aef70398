// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.contract): a date picked on the wheels (month 1-12).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
