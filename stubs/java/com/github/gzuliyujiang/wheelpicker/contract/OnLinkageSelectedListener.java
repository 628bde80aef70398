// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.contract): the items picked on the three linked wheels.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
