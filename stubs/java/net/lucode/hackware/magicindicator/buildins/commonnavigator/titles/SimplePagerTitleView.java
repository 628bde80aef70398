// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a centred one-line pager tab
// title that marks itself selected or not when its page is chosen.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SimplePagerTitleView extends AppCompatTextView {
    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void onSelected(int index, int totalCount) {
        setSelected(true);
    }

    public void onDeselected(int index, int totalCount) {
        setSelected(false);
    }
}
