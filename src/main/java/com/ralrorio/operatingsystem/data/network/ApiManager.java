/*
 * Maps each app operation to a fixed action path under /mobile and to the request shape ApiHelper
 * should use. Every method only builds the Call, so the caller must still execute or enqueue it.
 */
package com.ralrorio.operatingsystem.data.network;

import java.util.HashMap;

import retrofit2.Call;

public class ApiManager {

    private ApiManager() {
    }

    public static Call<String> doPhoneLogin(boolean isLogin,HashMap<String, String> map) {
        // isLogin true selects loginByWx and false selects loginByCode; both send the map as query
        // parameters on a POST.
        return ApiHelper.login(isLogin?"loginByWx":"loginByCode", map);
    }

    public static Call<String> sendVerifyCode(HashMap<String, String> map) {
        return ApiHelper.get("getCode", map);
    }


    public static Call<String> getStatistics(HashMap<String, Object> map,boolean isServerManage) {
        // isServerManage chooses between the serverManage and salesMan performance statistics
        // paths.
        return ApiHelper.statistics(isServerManage?"pub/homePage/serverManage/performanceStatInfo":"pub/homePage/salesMan/performanceStatInfo", map);
    }

    public static Call<String> getMenusList(HashMap<String, Object> params) {
        return ApiHelper.post("sys/app/menu/listAll", params);
    }

    public static Call<String> getAppSettingMenus( HashMap<String, String> params) {
        // Shares its path with modifyAppSettingMenus, which sends a POST with a JSON body instead
        // of a GET with query parameters.
        return ApiHelper.get("sys/app/menu/userSetting", params);
    }
    public static Call<String> modifyAppSettingMenus( HashMap<String, Object> params) {
        return ApiHelper.post("sys/app/menu/userSetting", params);
    }
    public static Call<String> modifyMenuSettingMenus( String  params) {
        return ApiHelper.post("sys/app/menu/menuSetting", params);
    }
    public static Call<String> getUpdateLog( HashMap<String, String> params) {
        return ApiHelper.get("sys/updateLog/lately/get", params);
    }
}
