/*
 * Presenter contract: a start entry point plus a settable view of type T.
 */
package com.ralrorio.operatingsystem.ui.base

interface BasePresenter<T> {
    fun start()

    var view: T

}
