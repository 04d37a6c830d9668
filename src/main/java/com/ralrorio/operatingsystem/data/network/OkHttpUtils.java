/*
 * Holds one shared OkHttpClient behind a lazily created singleton, plus a trust manager that hands
 * every certificate check to the platform's X509 trust manager. getInstance creates the holder
 * with double-checked locking. getHttpclient builds the client through OkHttpCreator on its first
 * call and returns that same client afterwards.
 */
package com.ralrorio.operatingsystem.data.network;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    /**
     * Volatile, so a thread that reads a non-null instance without taking the lock also sees it
     * fully constructed.
     */
    private static volatile OkHttpUtils instance;

    /**
     * Built once on first use and shared by every Retrofit instance, so the cookie jar and the
     * connection pool are shared too.
     */
    private OkHttpClient httpclient;

    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        // The outer check skips the lock once the holder exists. The inner check, made under the
        // lock, stops two threads that both saw null from each creating a holder.
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized on the holder, so two first calls racing each other still build only one
     * client.
     */
    public synchronized OkHttpClient getHttpclient() {
        if (httpclient == null) {
            httpclient = OkHttpCreator.getInstance().create();
        }
        return httpclient;
    }

    /**
     * Checks certificates with the platform's X509 trust manager, initialised with the given key
     * store (null = the system trust store).
     */
    public static class EasyX509TrustManager implements X509TrustManager {

        private final X509TrustManager standardTrustManager;

        public EasyX509TrustManager(KeyStore keystore) throws NoSuchAlgorithmException, KeyStoreException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keystore);
            X509TrustManager found = null;
            // The first X509 trust manager in the factory's list becomes the delegate, and any
            // later ones are ignored.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    found = (X509TrustManager) trustManager;
                    break;
                }
            }
            // Without an X509 manager, construction fails here instead of leaving a null delegate
            // that would fail on the first check.
            if (found == null) {
                throw new NoSuchAlgorithmException("no X509 trust manager found");
            }
            standardTrustManager = found;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Each check is passed straight to the delegate, which throws CertificateException
            // when it rejects the chain.
            standardTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            standardTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return standardTrustManager.getAcceptedIssuers();
        }
    }
}
