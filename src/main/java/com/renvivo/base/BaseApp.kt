/*
 * Provides the process-wide Application. It publishes itself as appContext and registers
 * activity-stack and network-state tracking when created. It also owns one ViewModelStore, so
 * ViewModels from getAppViewModelProvider are shared across the whole app.
 */
package com.renvivo.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.renvivo.base.network.manager.NetworkStateManager

/**
 * 全局 Application：持有应用级的 ViewModelStore，使 getAppViewModelProvider() 取到的 ViewModel 在进程内唯一
 */
lateinit var appContext: Application
    private set

open class BaseApp : Application(), ViewModelStoreOwner {

    private val mAppViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // appContext is set as early as attachBaseContext so code that runs before onCreate can
        // already use it; onCreate sets it again.
        appContext = this
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        // This feeds KtxActivityManger's activity list and the foreground state from the first
        // activity on.
        registerActivityLifecycleCallbacks(KtxActivityManger.lifecycleCallbacks)
        NetworkStateManager.instance.register(this)
    }

    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }
}
