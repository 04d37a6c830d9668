/*
 * Extension helpers that run fragment transactions and toolbar setup on an AppCompatActivity. Tab
 * switching finds fragments by their class simple name used as the tag, so one instance per
 * fragment class lives in the container. selectTab hides the current tab and shows or adds the
 * target, updating userVisibleHint on both, and commits at once. locationTab only adds or shows
 * the target.
 */
package com.ralrorio.operatingsystem.utils

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, frameId: Int) {
    supportFragmentManager.transact {
        replace(frameId, fragment)
    }
}

fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, tag:String){
    supportFragmentManager.transact {
        add(fragment, tag)
    }
}

fun AppCompatActivity.setupActionBar(toolbarId: Int, action: ActionBar.() -> Unit){
    setSupportActionBar(findViewById<Toolbar>(toolbarId))
    supportActionBar?.run {
        action()
    }
}

/**
 * Uses commit(), so the transaction runs later and throws if the activity state was already saved.
 */
private inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        action()
    }.commit()
}

/**
 * Neither hides other fragments nor updates userVisibleHint; the first call adds, later calls only
 * show.
 */
fun locationTab(activity: AppCompatActivity, targetFragment: Fragment, containerId: Int): Unit = activity.run {
    val targetTag = targetFragment.javaClass.simpleName

    val targetFragmentOfTag = supportFragmentManager.findFragmentByTag(targetTag)

    supportFragmentManager.beginTransaction().apply {
        if (targetFragmentOfTag == null) {
            add(containerId, targetFragment, targetTag)
        } else {
            show(targetFragmentOfTag)
        }
        commit()
    }
}

/**
 * Example: switching from HomeFragment to MineFragment hides the fragment tagged HomeFragment, and
 * adds MineFragment under that tag only if none exists.
 */
fun selectTab(activity: AppCompatActivity, targetFragment: Fragment, currentFragment: Fragment, containerId: Int): Unit = activity.run {
    val targetTag = targetFragment.javaClass.simpleName
    val currentTag = currentFragment.javaClass.simpleName

    val targetFragmentOfTag = supportFragmentManager.findFragmentByTag(targetTag)
    val currentFragmentOfTag = supportFragmentManager.findFragmentByTag(currentTag)

    supportFragmentManager.beginTransaction().apply {
        currentFragmentOfTag?.also {
            hide(it)
            // The visible hint is updated beside hide and show for fragments that react to it.
            it.userVisibleHint = false
        }
        if (targetFragmentOfTag == null) {
            add(containerId, targetFragment, targetTag)
            show(targetFragment)
            targetFragment.userVisibleHint = true
        } else {
            show(targetFragmentOfTag)
            targetFragmentOfTag.userVisibleHint = true
        }
        // Runs the transaction at once, so a following findFragmentByTag sees the added fragment,
        // and it does not throw after state save.
        commitNowAllowingStateLoss()
    }
}
