// Stand-in for NewbieGuide (com.app.hubert.guide.model): one page of a guide: overlay colour,
// highlighted views, and the layout shown on top with the ids of the views that move on.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    // Dim black unless setBackgroundColor is called.
    public int backgroundColor = 0xB3000000;
    public final List<HighLight> highLights = new ArrayList<>();
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        highLights.add(new HighLight(view, shape, padding));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes, int... clickToDismissIds) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }
}
