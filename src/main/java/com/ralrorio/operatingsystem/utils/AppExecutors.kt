/*
 * Defines a package-level constant THREAD_COUNT equal to three.
 */
package com.ralrorio.operatingsystem.utils

const val THREAD_COUNT = 3
