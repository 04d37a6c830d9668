/*
 * Turns an action path and its parameters into an unexecuted Retrofit Call<String> against
 * ApiService. Each public method builds a fresh Retrofit and service proxy from the host
 * ApiEndPoint returns at that moment and the client held by OkHttpUtils, so a host change takes
 * effect on the next call. Map parameters for post are serialized to JSON with Gson, while the
 * String overload sends its text as-is.
 */
package com.ralrorio.operatingsystem.data.network;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiHelper {

    private ApiHelper() {
    }

    private static Retrofit createRetrofit(String hostUrl) {
        OkHttpClient httpclient = OkHttpUtils.getInstance().getHttpclient();
        // The scalars converter is registered first, so String request and response bodies are
        // handled as plain text and Gson handles every other type.
        return new Retrofit.Builder().baseUrl(hostUrl)
                .client(httpclient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static ApiService getService() {
        return createRetrofit(get_host()).create(ApiService.class);
    }

    private static String get_host() {
        System.out.println("TAG  hosturl == "+ApiEndPoint.hostUrl());
        return ApiEndPoint.hostUrl();
    }


    public static Call<String> get(String act, HashMap<String, String> params) {
        return getService().get(act, params);

    }

    /**
     * Example: the map {name=a} becomes the JSON body {"name":"a"}, sent with a UTF-8 JSON media
     * type.
     */
    public static Call<String> post(String act, HashMap<String, Object> params) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        System.out.println("TAG  params == "+new Gson().toJson(params));
        return getService().post(act, body);
    }

    public static Call<String> post(String act, String params) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        System.out.println("TAG  params == "+params);
        return getService().post(act, body);
    }
    public static Call<String> login(String act, HashMap<String, String> params) {
        System.out.println("TAG  params == "+new Gson().toJson(params));
        return getService().login(act, params);

    }
    public static Call<String> statistics(String act, HashMap<String, Object> params) {
        return getService().statistics(act, params);

    }
}
