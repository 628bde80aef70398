// Stand-in for SuperTextView (com.allen.library): a row with a left text, a right text and a right
// icon, built in code. android:text goes to the left text, android:summary to the right text;
// android:textSize and android:textColor apply to both texts.
package com.allen.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text, android.R.attr.summary};
    private final TextView leftTextView;
    private final TextView rightTextView;
    private final ImageView rightIconIV;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTextView = new TextView(context);
        rightTextView = new TextView(context);
        rightIconIV = new ImageView(context);
        addView(leftTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(rightIconIV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The library reads its own attributes, such as sLeftTextString and sRightTextString; this
        // stub ignores them and reads only these four framework attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        if (a.hasValue(0)) {
            float size = a.getDimension(0, 0f);
            leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        ColorStateList color = a.getColorStateList(1);
        if (color != null) {
            leftTextView.setTextColor(color);
            rightTextView.setTextColor(color);
        }
        leftTextView.setText(a.getText(2));
        rightTextView.setText(a.getText(3));
        a.recycle();
    }

    public SuperTextView setRightString(CharSequence text) {
        rightTextView.setText(text);
        return this;
    }

    public String getRightString() {
        return rightTextView.getText().toString();
    }

    public SuperTextView setRightTextColor(int color) {
        rightTextView.setTextColor(color);
        return this;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getRightIconIV() {
        return rightIconIV;
    }
}
