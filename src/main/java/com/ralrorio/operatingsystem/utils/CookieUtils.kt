package com.ralrorio.operatingsystem.utils

import android.content.Context
import com.ralrorio.operatingsystem.data.network.PersistentCookieStore
import java.net.URI
import java.net.URISyntaxException

/**
 * Hands the cookies the app's HTTP client holds for a page's host to a web view's cookie store,
 * so the page is loaded in the same session as the app's requests.
 */
object CookieUtils {

    /**
     * For the X5 web view (BridgeWebView).
     */
    fun syncX5Cookie(context: Context, url: String) {
        val cookies = appCookies(context, url)
        // With nothing stored for the host, the web view's cookies are left as they are.
        if (cookies.isEmpty()) return
        com.tencent.smtt.sdk.CookieSyncManager.createInstance(context)
        val cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookies.forEach { cookieManager.setCookie(url, it) }
        // Writes the cookies to storage now rather than at some later point.
        cookieManager.flush()
    }

    /**
     * For the system web view.
     */
    fun syncCookie(context: Context, url: String) {
        val cookies = appCookies(context, url)
        if (cookies.isEmpty()) return
        val cookieManager = android.webkit.CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookies.forEach { cookieManager.setCookie(url, it) }
        cookieManager.flush()
    }

    /**
     * The stored cookies for the url's host as Set-Cookie values for that url (none for a url
     * without a host, such as "").
     */
    private fun appCookies(context: Context, url: String): List<String> {
        val uri = try {
            URI(url)
        } catch (e: URISyntaxException) {
            // A url that cannot be parsed syncs nothing.
            return emptyList()
        }
        if (uri.host.isNullOrEmpty()) return emptyList()
        // Only name, value and path are carried over, with no domain, expiry or secure flag. For
        // example a=1 with path / becomes "a=1; path=/".
        return PersistentCookieStore.getInstance(context).get(uri).map { cookie ->
            if (cookie.path.isNullOrEmpty()) "${cookie.name}=${cookie.value}"
            else "${cookie.name}=${cookie.value}; path=${cookie.path}"
        }
    }
}
