// Stand-in for BottomNavigationViewEx: material's BottomNavigationView with the three switches the home
// screen sets. Shifting mode maps to the label visibility mode; animation toggles item animations.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class BottomNavigationViewEx extends BottomNavigationView {

    private boolean animationEnabled = true;

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx enableAnimation(boolean enable) {
        animationEnabled = enable;
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? NavigationBarView.LABEL_VISIBILITY_SELECTED
                : NavigationBarView.LABEL_VISIBILITY_LABELED);
        return this;
    }

    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable && animationEnabled);
        return this;
    }
}
