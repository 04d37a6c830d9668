/*
 * Holds a button's code, id and name, tied to a fixed menu id.
 */
package com.ralrorio.operatingsystem.data.model

class Btn(val appMenuId: Int, var code: String, var id: Int, var name: String)
