// Stand-in for SuperTextView's shape views (com.allen.library.shape): a TextView whose background colour
// is set through its ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import com.allen.library.helper.ShapeBuilder;

public class ShapeTextView extends AppCompatTextView {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
