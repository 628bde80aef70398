package com.renvivo.app.app.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.renvivo.app.app.weight.title.DefaultTitleBarListener
import com.hjq.bar.TitleBar

/**
 * Default title bar behaviour: the left button goes back on the hosting activity.
 */
fun TitleBar.init(): TitleBar {
    setOnTitleBarListener(DefaultTitleBarListener())
    return this
}

/**
 * Shows fragments as pages (the adapter reads the list live, so pages added to it later show after
 * notifyDataSetChanged) and reports each selected page to onPageSelected.
 */
fun ViewPager2.init(
    activity: FragmentActivity,
    fragments: List<Fragment>,
    isUserInputEnabled: Boolean = true,
    onPageSelected: (Int) -> Unit
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int) = fragments[position]
    }
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onPageSelected.invoke(position)
        }
    })
    return this
}
