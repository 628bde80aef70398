// Stand-in for React Native (com.facebook.react.uimanager): the type of a native view manager.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C> {
}
