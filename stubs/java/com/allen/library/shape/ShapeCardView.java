// Stand-in for SuperTextView's shape views (com.allen.library.shape): a CardView whose background colour
// is set through its ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import com.allen.library.helper.ShapeBuilder;

public class ShapeCardView extends CardView {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeCardView(Context context) {
        super(context);
    }

    public ShapeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
