/*
 * Pairs a fixed title and content with optional extra text and a background Drawable.
 */
package com.ralrorio.operatingsystem.data.model

import android.graphics.drawable.Drawable

class StatisticsInfo(
    val title: String,
    val content: String,
    var addContent: String = "",
    var backgroundDrawable: Drawable? = null
)
