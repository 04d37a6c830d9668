package com.ralrorio.operatingsystem.ui.protocol

import androidx.lifecycle.ViewModel

/**
 * View model type of ProtocolActivity's protocolViewModel field. The screen keeps all it shows in
 * its own constants, so this holds no state.
 */
class ProtocolViewModel : ViewModel()
