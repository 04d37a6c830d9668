package com.ralrorio.operatingsystem.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view declared in layouts (the avatar of the mine page); it loads and shows images as any
 * ImageView does.
 */
class FlexiImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
