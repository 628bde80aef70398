/*
 * Builds each page from its generic arguments. The binding class (argument 1) is inflated and set
 * as content, and the ViewModel class (argument 0) comes from a provider scoped to the activity.
 * onCreate keeps a fixed order: route parameters, binding, view model, title bar and
 * loading-dialog observers, and only then the subclass hooks initView and createObserver, so those
 * hooks can use every field.
 */
package com.renvivo.app.app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.hjq.bar.TitleBar
import com.renvivo.app.app.ext.dismissLoadingDialog
import com.renvivo.app.app.ext.showLoadingDialog
import com.renvivo.app.app.weight.title.DefaultTitleBarListener
import com.renvivo.base.viewmodel.BaseViewModel

/**
 * Activity 基类：由泛型参数反射创建 ViewBinding(VB) 和 ViewModel(VM)，注入路由参数后依次调用 initView、createObserver
 */
abstract class BaseVbActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mBind: VB

    /** 布局中的标题栏，左侧按钮默认返回 */
    var titleBar: TitleBar? = null

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the binding exists, so route fields are already filled when initView reads
        // them.
        injectAutowired()
        mBind = typeArgument<VB>(1).inflateBinding(layoutInflater)
        // Runs before setContentView; BaseActivity uses this hook to set the binding's
        // lifecycleOwner.
        initBinding()
        setContentView(mBind.root)
        mViewModel = ViewModelProvider(this)[typeArgument<VM>(0)]
        titleBar = mBind.root.findTitleBar()
        titleBar?.setOnTitleBarListener(DefaultTitleBarListener({ onBackPressed() }))
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
    }

    protected open fun initBinding() {}

    fun showLoading(message: String? = null) {
        showLoadingDialog(this, message)
    }

    fun dismissLoading() {
        dismissLoadingDialog()
    }

    fun isInitialized(): Boolean = ::mViewModel.isInitialized
}
