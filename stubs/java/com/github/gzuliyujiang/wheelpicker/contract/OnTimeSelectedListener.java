// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.contract): a time picked on the wheels.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
