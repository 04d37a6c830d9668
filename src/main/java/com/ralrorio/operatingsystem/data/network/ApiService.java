/*
 * Retrofit endpoint declarations, package-private so callers go through ApiHelper, which uses the
 * path-based get, statistics, JSON post and login methods. Every path begins with a slash, which
 * Retrofit resolves from the host root rather than appending it to the base URL's path.
 */
package com.ralrorio.operatingsystem.data.network;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

interface ApiService {

    @GET("/mobile")
    Call<String> get(@QueryMap Map<String, String> query);

    /**
     * encoded = true inserts act without escaping, so an act such as sys/updateLog/lately/get
     * keeps its slashes as path separators.
     */
    @GET("/mobile/{path}")
    Call<String> get(@Path(value = "path", encoded = true) String act, @QueryMap Map<String, String> query);

    /**
     * A GET like the one above, but its query values are Objects that Retrofit converts to
     * strings.
     */
    @GET("/mobile/{path}")
    Call<String> statistics(@Path(value = "path", encoded = true) String act, @QueryMap Map<String, Object> query);

    @Multipart
    @POST("/upfile.php")
    Call<String> uploadFile(@Part("submit") RequestBody submit, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("/mobile")
    Call<String> post(@QueryMap Map<String, String> query, @FieldMap Map<String, String> params);

    @Headers("Content-Type: application/json")
    @POST("/mobile/{act}")
    Call<String> wxLogin(@Path(value = "act", encoded = true) String act, @Query("code") String code, @Body RequestBody body);


    @Headers("Content-Type: application/json")
    @POST("/mobile/{act}")
    Call<String> post(@Path(value = "act", encoded = true) String op, @Body RequestBody body);

    /**
     * Although this is a POST, the parameters travel in the query string, and no body is declared.
     */
    @Headers("Content-Type: application/json")
    @POST("/mobile/{act}")
    Call<String> login(@Path(value = "act", encoded = true) String op, @QueryMap Map<String, String> params);

    @DELETE("/mobile/{act}")
    Call<String> delete(@Path(value = "act", encoded = true) String op);

    @POST("/mobile/{act}")
    Call<String> put(@Path(value = "act", encoded = true) String act, @Body RequestBody body);

    @GET("/sns/oauth2/access_token")
    Call<String> wxAccessToken(@QueryMap Map<String, String> query);

    @GET("/sns/userinfo")
    Call<String> wxUserInfo(@QueryMap Map<String, String> query);

}
