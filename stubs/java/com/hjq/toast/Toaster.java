// Stand-in for Toaster (com.hjq.toast): shows android.widget.Toast messages built from the
// application's custom toast layout, at the configured gravity, on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Application application;
    private static int layoutId;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setView(int id) {
        layoutId = id;
    }

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    /**
     * An id with no string resource makes getText throw Resources.NotFoundException in this stub,
     * whereas Toaster shows the number itself as the text.
     */
    public static void show(int id) {
        show(application.getText(id));
    }

    public static void show(CharSequence text) {
        if (application == null) throw new IllegalStateException("Toaster has not been initialised");
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> show(text));
            return;
        }
        Toast toast;
        if (layoutId != 0) {
            toast = new Toast(application);
            View view = LayoutInflater.from(application).inflate(layoutId, null);
            TextView message = view.findViewById(android.R.id.message);
            if (message == null) message = findTextView(view);
            if (message != null) message.setText(text);
            toast.setView(view);
            toast.setDuration(text != null && text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        }
        if (gravity != 0) toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
