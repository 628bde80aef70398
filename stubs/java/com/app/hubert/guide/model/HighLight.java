// Stand-in for NewbieGuide (com.app.hubert.guide.model): a view left uncovered by the guide overlay,
// cut out with the given shape and padding.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape { CIRCLE }

    public final View view;
    public final Shape shape;
    public final int padding;

    HighLight(View view, Shape shape, int padding) {
        this.view = view;
        this.shape = shape;
        this.padding = padding;
    }
}
