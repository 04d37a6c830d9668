package com.ralrorio.operatingsystem.connectstate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.ralrorio.operatingsystem.connectstate.base.ConnectivityProvider.NetworkState
import com.ralrorio.operatingsystem.connectstate.base.ConnectivityProvider.NetworkState.ConnectedState
import com.ralrorio.operatingsystem.connectstate.base.ConnectivityProvider.NetworkState.NotConnectedState
import com.ralrorio.operatingsystem.connectstate.base.ConnectivityProviderBaseImpl

class ConnectivityProviderLegacyImpl(private val context: Context, private val cm: ConnectivityManager) : ConnectivityProviderBaseImpl() {
        private val receiver: BroadcastReceiver = ConnectivityReceiver()
        override fun subscribe() {
            // CONNECTIVITY_ACTION is a sticky broadcast, so onReceive can fire right after
            // registration with the last known state.
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }

        override fun unsubscribe() {
            context.unregisterReceiver(receiver)
        }

        override val networkState: NetworkState
            get() {
                val activeNetwork = cm.activeNetworkInfo
                return if (activeNetwork != null) {
                    ConnectedState.ConnectedLegacy(activeNetwork)
                } else {
                    NotConnectedState
                }
            }

        private inner class ConnectivityReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val activeNetwork = cm.activeNetworkInfo
                // getActiveNetworkInfo methods returns the existing network state
                // At the time the broadcast is received,
                // EXTRA_NETWORK_INFO returns the NetworkInfo for new network state.
                val extraNetworkInfo = intent.getParcelableExtra<NetworkInfo?>(ConnectivityManager.EXTRA_NETWORK_INFO)
                // A network that is still connecting already counts as connected here.
                val networkState: NetworkState = if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
                    ConnectedState.ConnectedLegacy(activeNetwork)
                } else if (activeNetwork != null && extraNetworkInfo != null && activeNetwork.isConnectedOrConnecting != extraNetworkInfo.isConnectedOrConnecting) {
                    // If network changes, it generates 2 broadcasts: one indicating the loss of current connection and
                    // another indicating the connection of the new network.
                    // So even if receiver reports DISCONNECTED or SUSPENDED, we might still be connected to another one.
                    // That's if the NetworkInfo of active network is connected and that of the other one is not connected
                    ConnectedState.ConnectedLegacy(extraNetworkInfo)
                } else if (extraNetworkInfo != null || activeNetwork != null) {
                    // Reached when both infos are present and agree on not being connected, or
                    // only one info is present; either way ConnectedLegacy is reported even if
                    // that info is disconnected. The left operand is non-null whenever
                    // extraNetworkInfo is null, so the !! cannot fail.
                    ConnectedState.ConnectedLegacy(activeNetwork ?: extraNetworkInfo!!)
                } else {
                    // Only when both the active info and the broadcast extra are null.
                    NotConnectedState
                }
                // Every broadcast produces a dispatch, so the same state may be sent repeatedly.
                dispatchChange(networkState)
            }
        }

}
