/*
 * Each getter hands the load-more adapter the child view it shows for one load state, found by id
 * in view_footer_short_video, so those four ids have to exist in that layout.
 */
package com.renvivo.app.app.weight.refresh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvivo.app.R
import com.renvivo.app.databinding.ViewFooterShortVideoBinding

/**
 * 列表加载更多的底部视图（view_footer_short_video）
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    /**
     * attachToRoot is false because the adapter adds the footer to the list itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        ViewFooterShortVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.layoutLoading)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.layoutLoadComplete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.layoutLoadEnd)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.layoutLoadFail)
}
