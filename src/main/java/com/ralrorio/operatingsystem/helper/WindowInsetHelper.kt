package com.ralrorio.operatingsystem.helper

import android.os.Build
import android.view.View
import android.view.WindowInsets

fun View.doOnApplyWindowInsets(
    f: (View, WindowInsets, InitialPadding) -> Unit) {
    //记录view的初始上下左右padding
    val initialPadding = recordInitialPaddingForView(this)
    //处理WindowInsets的变化
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
        // The insets are returned unchanged, so child views still receive them.
        setOnApplyWindowInsetsListener { v, insets ->
                f(v, insets, initialPadding)
                insets
            }
    }
    //view attach时请求WindowInsets
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        // A listener alone may never fire, because insets are only sent when requested; this asks
        // for them once the view is attached.
        requestApplyInsetsWhenAttached()
    }
}

/**
 * Captured once, before any insets are applied, so each callback adds the inset to the original
 * padding and it never builds up. For example, top padding 8 and a 24 inset always gives 32.
 */
private fun recordInitialPaddingForView(view: View) = InitialPadding(
    view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom
)

fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            requestApplyInsets()
        }
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed on the first attach, so insets are requested only once.
                v.removeOnAttachStateChangeListener(this)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    v.requestApplyInsets()
                }
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * 将状态栏高度加到view的初始顶部padding上
 */
fun View.doOnApplyWindowInsets() {
    // Only the top padding changes; left, right and bottom keep their current values.
    doOnApplyWindowInsets { v, insets, padding ->
        v.setPadding(
            v.paddingLeft, padding.top + insets.systemWindowInsetTop,
            v.paddingRight, v.paddingBottom
        )
    }
}

/**
 * applyTopInset 为 true 时顶部padding为初始顶部padding加状态栏高度，否则为0
 */
fun doOnApplyWindowInsets(view: View, applyTopInset: Boolean) {
    // When applyTopInset is false the top padding becomes 0, dropping the original padding as
    // well.
    view.doOnApplyWindowInsets { v, insets, padding ->
        v.setPadding(
            v.paddingLeft,
            if (applyTopInset) padding.top + insets.systemWindowInsetTop else 0,
            v.paddingRight, v.paddingBottom
        )
    }
}
