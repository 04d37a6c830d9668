package com.ralrorio.operatingsystem.connectstate.base

import android.os.Handler
import android.os.Looper
import com.ralrorio.operatingsystem.connectstate.base.ConnectivityProvider.ConnectivityStateListener
import com.ralrorio.operatingsystem.connectstate.base.ConnectivityProvider.NetworkState

/**
 * Keeps the listeners and subscribes to system updates only while there is at least one.
 * A listener added later is not told the current state; it hears the next change.
 */
abstract class ConnectivityProviderBaseImpl : ConnectivityProvider {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableSetOf<ConnectivityStateListener>()
    private var subscribed = false

    override fun addListener(listener: ConnectivityStateListener) {
        listeners.add(listener)
        verifySubscription()
    }

    override fun removeListener(listener: ConnectivityStateListener) {
        listeners.remove(listener)
        verifySubscription()
    }

    private fun verifySubscription() {
        // Subscribes on the first listener and unsubscribes after the last one leaves. The flag
        // keeps a duplicate add, or removing an absent listener, from subscribing or unsubscribing
        // twice.
        if (!subscribed && listeners.isNotEmpty()) {
            subscribe()
            subscribed = true
        } else if (subscribed && listeners.isEmpty()) {
            unsubscribe()
            subscribed = false
        }
    }

    /**
     * Delivers the state on the main thread to every listener registered at that moment.
     */
    protected fun dispatchChange(state: NetworkState) {
        handler.post {
            // Iterates over a copy, so a listener may add or remove listeners, itself included,
            // from onStateChange without breaking the loop. A listener removed after the post but
            // before it runs still hears nothing.
            for (listener in listeners.toList()) {
                listener.onStateChange(state)
            }
        }
    }

    protected abstract fun subscribe()

    protected abstract fun unsubscribe()
}
