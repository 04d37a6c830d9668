package com.ralrorio.operatingsystem.data.model

//改版后菜单
class MenuData(
    var id: Int,//	int	N	编号
    var projectId: Int?,//	int	N	project.id
    var name: String,//	string	N	菜单名称
    var path: String?,//	string	N	菜单路径
    var code: String,//	string	N	菜单代码
    var iconUrl: String = "",//	String	Y	图标的地址
    var needPower: Int,//	int	N	是否需要授权 0:不需要，1:需要
    var enabled: Int,//	int	N	启用状态：0-禁用，1-启用
    var type: Int,//	int	N	0菜单，1按钮
    var groupId: Int,//	int	N	分组id
    var parentId: Int,//	int	N	父菜单id
    var sort: Int,//	int	N	排序
    var deleted: Int,//	int	N	删除标志，0-正常，1-已删除
    var createBy: Int,//	int	N	创建者编号
    var createTime: String,//	Date	N	创建时间
    var updateBy: Int,//	int	N	更新者编号
    var hidden: Int? = 0,
    var createByName: String,//	string	N	创建人名称
    var updateByName: String,//	string	N	更新人名称
    var updateTime: String,//	string	N	修改时间
    var groupName: String,//	string	N	菜单分组名称
    var btnList: ArrayList<Btn>?,//	array	N	按钮列表 btn数据
    var drawable: Int = -1,
)
