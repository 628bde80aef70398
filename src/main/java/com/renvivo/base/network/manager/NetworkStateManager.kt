/*
 * A process-wide singleton turns default-network callbacks from ConnectivityManager into NetState
 * events on one EventLiveData. register must run once with a Context before any event is posted.
 */
package com.renvivo.base.network.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.renvivo.base.callback.livedata.event.EventLiveData

/**
 * 网络变化管理者：监听默认网络的连接与断开，并通过 mNetworkStateCallback 发出 NetState
 */
class NetworkStateManager private constructor() {

    val mNetworkStateCallback = EventLiveData<NetState>()

    private var registered = false

    fun register(context: Context) {
        // This guard stops repeated calls from adding a second callback. The flag is set only
        // after registration, so a missing ConnectivityManager lets a later call try again.
        if (registered) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // postValue is used because network callbacks arrive on a ConnectivityManager
                // thread, not the main thread.
                mNetworkStateCallback.postValue(NetState(isSuccess = true))
            }

            override fun onLost(network: Network) {
                mNetworkStateCallback.postValue(NetState(isSuccess = false))
            }
        })
        registered = true
    }

    companion object {
        val instance: NetworkStateManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkStateManager()
        }
    }
}
