/*
 * Carries a single ProtocolType value in its receive field.
 */
package com.ralrorio.operatingsystem.data.model

import com.ralrorio.operatingsystem.data.network.ProtocolType

class H5WxPayReceiver(
    val receive: ProtocolType
) {
}
