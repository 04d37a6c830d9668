/*
 * Holds one settings row. It implements java.io.Serializable, and by default id and drawable are
 * -1 and checkState is true.
 */
package com.ralrorio.operatingsystem.data.model

import java.io.Serializable

data class SetItem(
    var id: Int = -1, var title: String = "",
    var drawable: Int = -1,
    var checkState: Boolean = true,
    var iconUrl: String = ""
) : Serializable
