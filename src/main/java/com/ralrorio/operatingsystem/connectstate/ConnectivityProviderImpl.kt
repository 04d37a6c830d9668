/*
 * Reports network connectivity through ConnectivityManager's default-network callback. subscribe
 * registers one shared NetworkCallback and unsubscribe removes it. Between those calls, capability
 * changes and loss of the default network are pushed out through dispatchChange. networkState
 * gives an on-demand snapshot: Connected with the active network's capabilities, or
 * NotConnectedState when none can be read.
 */
package com.ralrorio.operatingsystem.connectstate

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import com.ralrorio.operatingsystem.connectstate.base.ConnectivityProvider.NetworkState
import com.ralrorio.operatingsystem.connectstate.base.ConnectivityProvider.NetworkState.ConnectedState
import com.ralrorio.operatingsystem.connectstate.base.ConnectivityProvider.NetworkState.NotConnectedState
import com.ralrorio.operatingsystem.connectstate.base.ConnectivityProviderBaseImpl

class ConnectivityProviderImpl(private val cm: ConnectivityManager) : ConnectivityProviderBaseImpl() {
        /**
         * The same instance is used to register and unregister, so subscribe must come before
         * unsubscribe; ConnectivityManager throws IllegalArgumentException when asked to
         * unregister a callback it does not hold.
         */
        private val networkCallback: ConnectivityManager.NetworkCallback = ConnectivityCallback()
        @SuppressLint("MissingPermission")
        override fun subscribe() {
            cm.registerDefaultNetworkCallback(networkCallback)
        }

        override fun unsubscribe() {
            cm.unregisterNetworkCallback(networkCallback)
        }

        @get:SuppressLint("MissingPermission")
        override val networkState: NetworkState
            get() {
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)
                // getNetworkCapabilities yields null when there is no active network, which maps
                // to NotConnectedState.
                return if (capabilities != null) {
                    ConnectedState.Connected(capabilities)
                } else {
                    NotConnectedState
                }
            }

        private inner class ConnectivityCallback : NetworkCallback() {
            /**
             * Every capability change dispatches Connected again, so listeners can see repeated
             * Connected states for the same network.
             */
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                dispatchChange(ConnectedState.Connected(capabilities))
            }

            override fun onLost(network: Network) {
                dispatchChange(NotConnectedState)
            }
        }

}
