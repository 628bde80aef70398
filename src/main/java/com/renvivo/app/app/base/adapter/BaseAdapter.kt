/*
 * Adapts BaseQuickAdapter to a convert that also receives the item's data index, and makes every
 * holder a CustomViewHolder.
 */
package com.renvivo.app.app.base.adapter

import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 列表适配器基类：ViewHolder 固定为 CustomViewHolder，支持加载更多；convert 额外提供 item 在数据中的位置
 */
abstract class BaseAdapter<T>(@LayoutRes layoutResId: Int, data: List<T>? = null) :
    BaseQuickAdapter<T, CustomViewHolder>(layoutResId, data?.toMutableList()), LoadMoreModule {

    abstract fun convert(holder: CustomViewHolder, item: T, index: Int)

    override fun convert(holder: CustomViewHolder, item: T) {
        // Header rows take the first layout positions, so subtracting them gives the data index:
        // with one header, layout position 3 gives index 2.
        convert(holder, item, holder.layoutPosition - headerLayoutCount)
    }

    override fun createBaseViewHolder(view: View): CustomViewHolder {
        return CustomViewHolder(view)
    }
}
