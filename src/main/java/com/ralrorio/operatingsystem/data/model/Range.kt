/*
 * Declares no fields, so an instance holds no data of its own.
 */
package com.ralrorio.operatingsystem.data.model

class Range(//用户对应的数据权限
)
