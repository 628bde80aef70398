// Stand-in for SuperTextView's shape views (com.allen.library.shape): a ConstraintLayout whose background colour
// is set through its ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.allen.library.helper.ShapeBuilder;

public class ShapeConstraintLayout extends ConstraintLayout {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeConstraintLayout(Context context) {
        super(context);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, this stub ignores shape attributes given in XML.
     */
    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
