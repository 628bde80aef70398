/*
 * Swipeable photo pager: callers set urls and a start index, and initView makes one
 * CommonPhotosFragment per address. All fragments are created up front and kept alive, and the
 * title tracks the page as position/total.
 */
package com.renvivo.app.ui.common.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renvivo.app.app.base.BaseVbActivity
import com.renvivo.app.databinding.ActivityCommonPhotosBinding
import com.renvivo.base.viewmodel.BaseViewModel

class CommonPhotosActivity : BaseVbActivity<BaseViewModel, ActivityCommonPhotosBinding>() {

    @JvmField
    var index = 0
    @JvmField
    var urls: MutableList<String> = mutableListOf()

    private val mFragmentList = mutableListOf<CommonPhotosFragment>()

    override fun initView(savedInstanceState: Bundle?) {
        // This first title has spaces around the slash, but page changes rewrite it without
        // spaces, as in 2/5.
        titleBar?.title = "1 / ${urls.size}"
        titleBar?.setRightIcon( null)

        urls.forEach {
            mFragmentList.add(CommonPhotosFragment.newInstance(it))
        }

        mBind.vp.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = mFragmentList.size
            override fun getItem(position: Int): Fragment = mFragmentList[position]
            // 不销毁页面
            override fun destroyItem(container: ViewGroup, position: Int, bean: Any) {
            }

            // POSITION_NONE makes the pager treat every item as changed whenever the adapter is
            // notified.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        }
        mBind.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                titleBar?.title = "${position + 1}/${urls.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int,
            ) {
            }
        })
        // A limit equal to the page count keeps every photo page loaded at once.
        mBind.vp.offscreenPageLimit = urls.size
        // A start index past the end leaves the pager on the first page. A valid non-zero index
        // triggers onPageSelected, which updates the title.
        if (index < mFragmentList.size) {
            mBind.vp.currentItem = index
        }
    }
}
