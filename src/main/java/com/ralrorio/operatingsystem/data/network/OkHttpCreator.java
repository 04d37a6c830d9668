/*
 * Builds OkHttp clients that follow redirects, keep cookies in a PersistentCookieStore and attach
 * the saved user token to every request. The creator itself is a lazily made singleton, but each
 * create call returns a new client, so callers that want one shared client must keep it
 * themselves.
 */
package com.ralrorio.operatingsystem.data.network;

import android.text.TextUtils;

import com.ralrorio.operatingsystem.BaseApplication;
import com.ralrorio.operatingsystem.helper.AndroidKit;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpCreator {

    public static String deviceToken = "";
    public static OkHttpCreator instance;

    /**
     * Double-checked: the lock is taken only while instance is still null.
     */
    public static OkHttpCreator getInstance() {
        if (instance == null) {
            synchronized (OkHttpCreator.class) {
                if (instance == null) {
                    instance = new OkHttpCreator();
                }
            }
        }
        return instance;
    }

    public OkHttpClient create() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .cookieJar(new JavaNetCookieJar(
                        new CookieManager(PersistentCookieStore.getInstance(BaseApplication.getContext()), CookiePolicy.ACCEPT_ALL))
                )
                .addInterceptor(chain -> configHeaders(chain));
        return builder.build();
    }

    private static SSLSocketFactory getSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new OkHttpUtils.EasyX509TrustManager(null)}, null);
            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
        }
        return ssfFactory;
    }
    private static Response configHeaders(Interceptor.Chain chain) throws IOException {
        // The token is read on each request, so a token saved after the client was built is still
        // sent.
        String token = AndroidKit.getStringPreference("user_token", "");
        return chain.proceed(chain.request().newBuilder()
                .addHeader("token", !TextUtils.isEmpty(token) ? token : "")
                .build());
    }
}
