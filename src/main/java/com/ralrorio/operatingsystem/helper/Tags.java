/*
 * Declares shared string constants, implicitly public static final, that serve as lookup keys for
 * install and agreement state, user profile fields, menu list data, login and close broadcast
 * names, and update flags.
 */
package com.ralrorio.operatingsystem.helper;

public interface Tags {

    /**
     * The constant names and their values can differ, so any code reading stored data must use
     * these constants rather than retyping the names.
     */
    String FIRST_INSTALL = "first_install";

    /**是否同意协议 true:同意， false：不同意 不存在：没有表态*/

    String AGREE_PROTOCOL = "agree_protocol";

    String USER_INFO = "user_info";
    String USER_ID = "user_id";
    String USER_TOKEN = "user_token";
    String USER_TYPE = "user_type";
    String USER_AVATAR = "user_avatar";
    String NICK_NAME = "nick_name";
    String USER_SEX = "user_sex";
    String LONG_NAME = "long_name";
    /**
     * The value is "mobile_num", not "phone_num".
     */
    String PHONE_NUM = "mobile_num";
    String USER_REGIST_TIME = "register_time";


    /** 菜单数据的存储键 */
    String MENUS_IDS_LIST = "menu_ids_list";
    String ACCUMULATIVE_MENUS_LIST = "accumulative_menu_list";
    String MONTH_MENUS_LIST = "month_menu_list";
    String APP_MENUS_LIST = "app_menu_list";

    /**登录，注册广播  */
    String NORMAL_LOGIN = "normal_login";
    String BACK_FROM_WX = "back_from_wx";
    String LOGIN_IN_OUT = "login_in_out";

    /**退出当前activity*/
    String CLOSE_ACTIVITY = "close_activity";

    /**强制更新标识 */
    String FORCE_UPDATE = "force_update";

    /**
     * The value is camelCase, unlike the snake_case values above, so matching is exact on
     * "showOverlay".
     */
    String SHOW_OVERLAY = "showOverlay";
    String LAST_UPDATE_TIME = "last_update_time";
}
