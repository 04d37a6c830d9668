/*
 * Keeps a cookie map in memory and a SharedPreferences copy, both under the same
 * "name|domain|path" key. The constructor loads the stored cookies and prunes those that are bad
 * or expired. add and remove change the map and the preferences together. get returns the cookies
 * whose domain matches the request host. encode and decode turn Max-Age into an absolute expiry
 * time and back, so a cookie keeps its deadline across restarts. Every public method is
 * synchronized on the single instance, and that lock is what guards the map.
 */
package com.ralrorio.operatingsystem.data.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrorio.operatingsystem.utils.GsonUtil;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cookie store for the HTTP client's CookieManager: cookies are kept in memory and each one is
 * also written to SharedPreferences "cookie_store", so they survive a restart. Expired cookies are
 * dropped when read.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS_NAME = "cookie_store";

    /**
     * Double-checked like the HTTP client holder: volatile so an unlocked read sees a finished
     * store.
     */
    private static volatile PersistentCookieStore instance;

    private final SharedPreferences prefs;

    /**
     * Key "name|domain|path": a cookie with the same name, domain and path replaces the old one.
     */
    private final Map<String, HttpCookie> cookies = new LinkedHashMap<>();

    public static PersistentCookieStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PersistentCookieStore.class) {
                if (instance == null) {
                    // The application context is kept, so the singleton never holds on to the
                    // context the caller passed in.
                    instance = new PersistentCookieStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Each stored entry is decoded from its text form. Entries that decode to null or have
        // already expired are deleted from the file, and the rest are loaded under their stored
        // key.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            HttpCookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie == null || cookie.hasExpired()) {
                editor.remove(entry.getKey());
            } else {
                cookies.put(entry.getKey(), cookie);
            }
        }
        // All removals are committed in one apply.
        editor.apply();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie.getDomain() == null && uri != null) {
            cookie.setDomain(uri.getHost());
        }
        // The key is built after the domain is filled in, so it matches the key that remove
        // derives from the same URI.
        String key = key(cookie);
        // A cookie that arrives already expired (Max-Age=0) deletes the stored one.
        if (cookie.hasExpired()) {
            cookies.remove(key);
            prefs.edit().remove(key).apply();
        } else {
            cookies.put(key, cookie);
            prefs.edit().putString(key, encode(cookie)).apply();
        }
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        // A URI without a host, such as "file:/x", gets an empty list.
        String host = uri.getHost();
        if (host == null) {
            return result;
        }
        // Expired cookies are pruned first, so they are never returned.
        removeExpired();
        for (HttpCookie cookie : cookies.values()) {
            // Only the domain is compared here.
            if (matches(cookie.getDomain(), host)) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        removeExpired();
        // A copy is returned, so callers never iterate the guarded map itself.
        return new ArrayList<>(cookies.values());
    }

    /**
     * Drops the cookies that have expired, from memory and from the preferences.
     */
    private void removeExpired() {
        SharedPreferences.Editor editor = prefs.edit();
        Iterator<Map.Entry<String, HttpCookie>> it = cookies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, HttpCookie> entry = it.next();
            if (entry.getValue().hasExpired()) {
                it.remove();
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
    }

    /**
     * One "http://host" URI per cookie domain.
     */
    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        for (HttpCookie cookie : cookies.values()) {
            String domain = cookie.getDomain();
            if (domain == null) {
                continue;
            }
            try {
                URI uri = new URI("http", domain.startsWith(".") ? domain.substring(1) : domain, null, null);
                if (!result.contains(uri)) {
                    result.add(uri);
                }
            } catch (URISyntaxException ignored) {
            }
        }
        return result;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        // Same domain fallback as in add, so removing with the URI the cookie was added under
        // finds the same key.
        String domain = cookie.getDomain();
        if (domain == null && uri != null) {
            domain = uri.getHost();
        }
        String key = key(cookie.getName(), domain, cookie.getPath());
        // The stored entry is removed even when the cookie is not in memory.
        prefs.edit().remove(key).apply();
        return cookies.remove(key) != null;
    }

    @Override
    public synchronized boolean removeAll() {
        boolean changed = !cookies.isEmpty();
        cookies.clear();
        // Clears the whole "cookie_store" file, not only the entries written by add.
        prefs.edit().clear().apply();
        return changed;
    }

    private static boolean matches(String domain, String host) {
        if (domain == null) {
            return false;
        }
        // The bare comparison lets domain ".example.com" match host "example.com". domainMatches
        // covers subdomains such as "a.example.com".
        String bare = domain.startsWith(".") ? domain.substring(1) : domain;
        return bare.equalsIgnoreCase(host) || HttpCookie.domainMatches(domain, host);
    }

    private static String key(HttpCookie cookie) {
        return key(cookie.getName(), cookie.getDomain(), cookie.getPath());
    }

    private static String key(String name, String domain, String path) {
        // A null part becomes the text "null", e.g. "sid|null|/".
        return name + "|" + domain + "|" + path;
    }

    private static String encode(HttpCookie cookie) {
        StoredCookie stored = new StoredCookie();
        stored.name = cookie.getName();
        stored.value = cookie.getValue();
        stored.domain = cookie.getDomain();
        stored.path = cookie.getPath();
        stored.portlist = cookie.getPortlist();
        stored.secure = cookie.getSecure();
        stored.httpOnly = cookie.isHttpOnly();
        stored.version = cookie.getVersion();
        // Max-Age counts from the cookie's creation, so it is stored as an absolute time.
        long maxAge = cookie.getMaxAge();
        // E.g. Max-Age 3600 saved at time T becomes T + 3,600,000 ms. A negative Max-Age marks a
        // session cookie and is stored as -1.
        stored.expiresAt = maxAge < 0 ? -1 : System.currentTimeMillis() + maxAge * 1000;
        return GsonUtil.toJson(stored);
    }

    private static HttpCookie decode(String json) {
        StoredCookie stored = GsonUtil.fromJson(json, StoredCookie.class);
        // A null parse result or a missing name discards the entry, and the constructor then
        // deletes it.
        if (stored == null || stored.name == null) {
            return null;
        }
        try {
            // The HttpCookie constructor rejects invalid cookie names with
            // IllegalArgumentException, which ends in null below.
            HttpCookie cookie = new HttpCookie(stored.name, stored.value);
            cookie.setDomain(stored.domain);
            cookie.setPath(stored.path);
            cookie.setPortlist(stored.portlist);
            cookie.setSecure(stored.secure);
            cookie.setHttpOnly(stored.httpOnly);
            cookie.setVersion(stored.version);
            cookie.setMaxAge(stored.expiresAt < 0
                    ? -1 : Math.max(0, (stored.expiresAt - System.currentTimeMillis()) / 1000));
            return cookie;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The persisted form of one cookie; expiresAt is -1 for a session cookie.
     */
    private static class StoredCookie {
        String name;
        String value;
        String domain;
        String path;
        String portlist;
        boolean secure;
        boolean httpOnly;
        int version;
        /**
         * Wall-clock milliseconds, or -1 for a session cookie.
         */
        long expiresAt;
    }
}
