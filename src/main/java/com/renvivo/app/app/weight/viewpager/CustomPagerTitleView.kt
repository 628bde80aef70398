/*
 * Pager tab title that switches between a larger, thicker-stroked text style when selected and a
 * smaller, thinner one when deselected.
 */
package com.renvivo.app.app.weight.viewpager

import android.content.Context
import com.renvivo.base.ext.view.setStrokeWidth
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class CustomPagerTitleView(context: Context) : SimplePagerTitleView(context){

    /**
     * Changing these values takes effect only at the next selection change.
     */
    var mTextSize = 14f
    var mSelectTextSize = 17f
    var mTextStrokeWidth = 1.5f
    var mSelectTextStrokeWidth = 3f

    /**
     * The superclass handling runs first, so this size and stroke are applied last.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        textSize = mSelectTextSize
        setStrokeWidth(mSelectTextStrokeWidth)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        textSize = mTextSize
        setStrokeWidth(mTextStrokeWidth)
    }


}
