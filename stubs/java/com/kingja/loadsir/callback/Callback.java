// Stand-in for LoadSir (com.kingja.loadsir.callback): one page state (loading, error, empty ...),
// shown by inflating the layout its subclass names.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    protected abstract int onCreateView();

    public View getRootView(Context context) {
        return LayoutInflater.from(context).inflate(onCreateView(), null);
    }
}
