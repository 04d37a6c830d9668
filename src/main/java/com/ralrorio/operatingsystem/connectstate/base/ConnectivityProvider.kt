/*
 * Exposes the device's network state and lets callers register listeners for changes, with a
 * factory that picks an implementation by Android version. Callers get a provider from
 * createProvider, read networkState for the current value, and pass a ConnectivityStateListener to
 * addListener to receive each new NetworkState. The state is either the single NotConnectedState
 * object or a ConnectedState that carries the platform data it was built from.
 */
package com.ralrorio.operatingsystem.connectstate.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import com.ralrorio.operatingsystem.connectstate.ConnectivityProviderImpl
import com.ralrorio.operatingsystem.connectstate.ConnectivityProviderLegacyImpl

/**
 * Provides current connectivity state and allows to subscribe for connectivity updates
 */
interface ConnectivityProvider {
    val networkState: NetworkState

    fun addListener(listener: ConnectivityStateListener)

    fun removeListener(listener: ConnectivityStateListener)

    /**
     * Allows to create new regular (non-singleton) instances.
     * Tries to use new API if possible, falls back to old implementation otherwise.
     */
    //可以创建新的（非单例）实例。
    //尝试在可能的情况下使用新的API，否则返回到旧的实现
    companion object {
        // Devices on API 24 (N) or later get ConnectivityProviderImpl; older ones get the legacy
        // class, which also receives the context.
        fun createProvider(context: Context): ConnectivityProvider {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ConnectivityProviderImpl(connectivityManager)
            else ConnectivityProviderLegacyImpl(context, connectivityManager)
        }
    }

    fun interface ConnectivityStateListener {
        fun onStateChange(state: NetworkState)
    }

    sealed class NetworkState {
        object NotConnectedState : NetworkState()

        /**
         * hasInternet is fixed at construction: Connected reads NET_CAPABILITY_INTERNET, while
         * ConnectedLegacy uses isConnectedOrConnecting, so a network that is still connecting
         * already counts as true.
         */
        sealed class ConnectedState(val hasInternet: Boolean) : NetworkState() {
            data class Connected(val capabilities: NetworkCapabilities) : ConnectedState(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            data class ConnectedLegacy(val networkInfo: NetworkInfo) : ConnectedState(networkInfo.isConnectedOrConnecting)
        }
    }
}
