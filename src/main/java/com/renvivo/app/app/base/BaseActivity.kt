package com.renvivo.app.app.base

import androidx.databinding.ViewDataBinding
import com.renvivo.base.viewmodel.BaseViewModel

/**
 * 使用 DataBinding 的 Activity 基类，binding 的 lifecycleOwner 为当前 Activity
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVbActivity<VM, DB>() {

    override fun initBinding() {
        mBind.lifecycleOwner = this
    }
}
