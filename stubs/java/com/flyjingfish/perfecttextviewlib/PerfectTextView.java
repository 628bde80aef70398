// Stand-in for PerfectTextView (com.flyjingfish.perfecttextviewlib): a TextView that can report
// taps on its top and end compound drawables to their own listeners.
package com.flyjingfish.perfecttextviewlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class PerfectTextView extends AppCompatTextView {
    public enum ClickScope { allScope }

    private OnClickListener drawableTopListener;
    private OnClickListener drawableEndListener;

    public PerfectTextView(Context context) {
        super(context);
    }

    public PerfectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PerfectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickListener(OnClickListener listener, ClickScope scope) {
        setOnClickListener(listener);
    }

    public void setOnDrawableTopClickListener(OnClickListener listener) {
        drawableTopListener = listener;
    }

    public void setOnDrawableEndClickListener(OnClickListener listener) {
        drawableEndListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable[] drawables = getCompoundDrawablesRelative();
            float x = event.getX();
            float y = event.getY();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            if (drawableTopListener != null && drawables[1] != null
                    && y < getPaddingTop() + drawables[1].getBounds().height() + getCompoundDrawablePadding()) {
                drawableTopListener.onClick(this);
                return true;
            }
            if (drawableEndListener != null && drawables[2] != null) {
                int reach = getPaddingEnd() + drawables[2].getBounds().width() + getCompoundDrawablePadding();
                if (rtl ? x < reach : x > getWidth() - reach) {
                    drawableEndListener.onClick(this);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
