package com.renvivo.app.app.base

import androidx.databinding.ViewDataBinding
import com.renvivo.base.viewmodel.BaseViewModel

/**
 * 使用 DataBinding 的 Fragment 基类，binding 的 lifecycleOwner 为 Fragment 的视图生命周期
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVbFragment<VM, DB>() {

    override fun initBinding() {
        mBind.lifecycleOwner = viewLifecycleOwner
    }
}
