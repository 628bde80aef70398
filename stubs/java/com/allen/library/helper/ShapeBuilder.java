// Stand-in for SuperTextView's shape helper (com.allen.library.helper): sets a solid or gradient
// colour on a view's background. When the view already has a GradientDrawable background (e.g. a
// <shape> drawable) a copy of it is recoloured, so corners and stroke are kept.
package com.allen.library.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private Integer solidColor;
    private Integer gradientStartColor;
    private Integer gradientEndColor;

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        gradientStartColor = null;
        gradientEndColor = null;
        return this;
    }

    public ShapeBuilder setShapeGradientStartColor(int color) {
        gradientStartColor = color;
        solidColor = null;
        return this;
    }

    public ShapeBuilder setShapeGradientEndColor(int color) {
        gradientEndColor = color;
        solidColor = null;
        return this;
    }

    public void into(View view) {
        Drawable current = view.getBackground();
        GradientDrawable drawable = current instanceof GradientDrawable && current.getConstantState() != null
                ? (GradientDrawable) current.getConstantState().newDrawable().mutate()
                : new GradientDrawable();
        if (solidColor != null) {
            drawable.setColor(solidColor);
        } else if (gradientStartColor != null || gradientEndColor != null) {
            int start = gradientStartColor != null ? gradientStartColor : gradientEndColor;
            int end = gradientEndColor != null ? gradientEndColor : gradientStartColor;
            drawable.setColors(new int[]{start, end});
        }
        view.setBackground(drawable);
    }
}
