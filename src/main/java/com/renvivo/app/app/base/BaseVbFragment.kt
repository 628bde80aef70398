/*
 * Fragment counterpart of the activity base. onCreateView inflates the binding from type argument
 * 1 into the container without attaching it. onViewCreated then gets the ViewModel from type
 * argument 0, scoped to the fragment, before calling initView and createObserver. The
 * loading-dialog observers are tied to the view lifecycle, so they stop when the view is
 * destroyed.
 */
package com.renvivo.app.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.renvivo.app.app.ext.dismissLoadingDialog
import com.renvivo.app.app.ext.showLoadingDialog
import com.renvivo.base.viewmodel.BaseViewModel

/**
 * Fragment 基类：由泛型参数反射创建 ViewBinding(VB) 和 ViewModel(VM)；
 * 视图创建后调用 initView、createObserver，首次 onResume 时调用一次 lazyLoadData
 */
abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mBind: VB

    /** 宿主 Activity，未依附时为 null */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    /**
     * Reset in onViewCreated, so a recreated view, such as one coming back from the back stack,
     * gets lazyLoadData once more.
     */
    private var isFirstLoad = true

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    /** 懒加载：第一次 onResume 后、视图布局之后调用，只调用一次 */
    open fun lazyLoadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBind = typeArgument<VB>(1).inflateBinding(inflater, container)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstLoad = true
        initBinding()
        mViewModel = ViewModelProvider(this)[typeArgument<VM>(0)]
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            // Posted to the view so lazyLoadData runs after the pending layout pass; the flag is
            // cleared first so later resumes skip it.
            requireView().post { lazyLoadData() }
        }
    }

    protected open fun initBinding() {}

    fun showLoading(message: String? = null) {
        showLoadingDialog(activity, message)
    }

    fun dismissLoading() {
        dismissLoadingDialog()
    }

    fun isInitialized(): Boolean = ::mViewModel.isInitialized
}
