package com.ralrorio.operatingsystem.utils

import org.greenrobot.eventbus.EventBus

/**
 * App events go through greenrobot's default EventBus.
 */
class EventBusUtil {
    companion object {
        fun post(event: Any) {
            EventBus.getDefault().post(event)
        }

        /**
         * A subscriber already registered is left as it is.
         */
        fun register(subscriber: Any) {
            val bus = EventBus.getDefault()
            // EventBus throws when a subscriber registers twice; this check makes repeated calls
            // harmless.
            if (!bus.isRegistered(subscriber)) {
                bus.register(subscriber)
            }
        }

        /**
         * A subscriber that was never registered is ignored.
         */
        fun unregister(subscriber: Any) {
            val bus = EventBus.getDefault()
            if (bus.isRegistered(subscriber)) {
                bus.unregister(subscriber)
            }
        }
    }
}
