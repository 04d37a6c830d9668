package com.ralrorio.operatingsystem.helper

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode

object BottomNavHelper {

    /**
     * Turns off the shifting animation: every label stays visible and items do not move sideways
     * when selected.
     */
    fun closeAnimation(view: BottomNavigationView) {
        // LABELED keeps all labels shown; the default auto mode hides unselected labels from four
        // items up.
        view.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        view.isItemHorizontalTranslationEnabled = false
    }
}
