/*
 * Routes a back press through a FragmentManager: fragments are offered the event first, and only
 * if none consumes it is the back stack popped. The Fragment and FragmentActivity overloads only
 * choose the child or support manager and delegate.
 */
package com.ralrorio.operatingsystem.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * 处理返回键事件，考虑了 Fragment 中嵌套的 child fragments 的处理。
 */
class BackHandleHelper {
    companion object {
        fun handleBackPress(fragmentManager: FragmentManager): Boolean {
            val fragmentList = fragmentManager.fragments
            var index = fragmentList.size - 1

            // Walks from the end of the list to the start and returns at the first fragment that
            // consumes the press; an empty list goes straight to the back stack check.
            while (index >= 0) {
                val childFragment = fragmentList[index]
                if (isFragmentBackHandled(childFragment)) {
                    return true
                }
                index--
            }

            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
                return true
            }
            return false
        }

        fun handleBackPress(fragment: Fragment): Boolean {
            val fragmentManager = fragment.childFragmentManager
            return handleBackPress(fragmentManager)
        }

        fun handleBackPress(fragmentActivity: FragmentActivity): Boolean {
            val fragmentManager = fragmentActivity.supportFragmentManager
            return handleBackPress(fragmentManager)
        }

        /**
         * Short-circuits, so onBackPressed runs only on a non-null, visible fragment with its
         * user-visible hint set that implements BackHandledInterface.
         */
        fun isFragmentBackHandled(fragment: Fragment?): Boolean {
            return fragment != null && fragment.isVisible && fragment.userVisibleHint
                    && fragment is BackHandledInterface
                    && fragment.onBackPressed()
        }
    }
}
