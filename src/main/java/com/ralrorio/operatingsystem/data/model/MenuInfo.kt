/*
 * Pairs a mutable display name with an optional Drawable icon.
 */
package com.ralrorio.operatingsystem.data.model

import android.graphics.drawable.Drawable

data class MenuInfo(
    /*图标*/
    var drawable: Drawable?,
    /*名称*/
    var name: String,
)
