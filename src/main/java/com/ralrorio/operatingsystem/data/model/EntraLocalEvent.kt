package com.ralrorio.operatingsystem.data.model

//进入本地离线模式
class EntraLocalEvent(val position: Int=0)
