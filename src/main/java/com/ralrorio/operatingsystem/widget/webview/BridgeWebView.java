package com.ralrorio.operatingsystem.widget.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * X5 WebView carrying the app's JS bridge.
 * <p>
 * Protocol: after each page load the asset {@value #SCRIPT_ASSET} is injected; it defines
 * window.WebViewJavascriptBridge and fires the document event "WebViewJavascriptBridgeReady".
 * The page queues its messages and signals the app by loading {@value #SCHEME}... in a hidden
 * iframe; the app then fetches the queue with WebViewJavascriptBridge._fetchQueue() (JSON text
 * of an array) and hands it messages with WebViewJavascriptBridge._receive(json).
 * A message is {"name", "data", "callId"} (a call; no name = the receiver's default handler;
 * callId only when an answer is wanted) or {"replyTo", "data"} (the answer to callId).
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    private static final String SCRIPT_ASSET = "WebViewJavascriptBridge.js";
    private static final String SCHEME = "bridge://";
    private static String script;

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> pendingReplies = new ConcurrentHashMap<>();
    private final BridgeHandler defaultHandler = new DefaultHandler();
    private final AtomicLong callSeq = new AtomicLong();
    /**
     * Scripts for the page held back until the current page has the bridge; null once it has.
     */
    private List<String> startupScripts = new ArrayList<>();
    private OnShouldOverrideUrlLoading onShouldOverrideUrlLoading;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient());
    }

    /**
     * Navigation that is not the bridge's own is reported to this listener.
     */
    public void setOnShouldOverrideUrlLoading(OnShouldOverrideUrlLoading listener) {
        onShouldOverrideUrlLoading = listener;
    }

    /**
     * The page calls the handler by this name; a later registration under the same name replaces it.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler registered under handlerName; its answer goes to callBack (may be null).
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        postMessage(handlerName, data, callBack);
    }

    @Override
    public void send(String data) {
        postMessage(null, data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        postMessage(null, data, responseCallback);
    }

    private void postMessage(String handlerName, String data, CallBackFunction callBack) {
        try {
            JSONObject message = new JSONObject().put("name", handlerName).put("data", data);
            if (callBack != null) {
                String callId = "n" + callSeq.incrementAndGet();
                pendingReplies.put(callId, callBack);
                message.put("callId", callId);
            }
            deliver(message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void deliver(JSONObject message) {
        final String js = "WebViewJavascriptBridge._receive(" + JSONObject.quote(message.toString()) + ");";
        runOnMain(() -> {
            if (startupScripts != null) {
                startupScripts.add(js);
            } else {
                evaluateJavascript(js, null);
            }
        });
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            post(action);
        }
    }

    /**
     * A signal from the page: the bridge is in place (flush what waited for it), and messages may be queued.
     */
    private void onSignal() {
        if (startupScripts != null) {
            List<String> waiting = startupScripts;
            startupScripts = null;
            for (String js : waiting) {
                evaluateJavascript(js, null);
            }
        }
        evaluateJavascript("WebViewJavascriptBridge._fetchQueue();", this::dispatch);
    }

    private void dispatch(String queue) {
        try {
            Object value = queue == null ? null : new JSONTokener(queue).nextValue();
            // The engine hands back the returned string JSON-quoted; unwrap it.
            if (value instanceof String) {
                value = new JSONTokener((String) value).nextValue();
            }
            if (!(value instanceof JSONArray)) {
                return;
            }
            JSONArray messages = (JSONArray) value;
            for (int i = 0; i < messages.length(); i++) {
                handle(messages.getJSONObject(i));
            }
        } catch (JSONException e) {
            // A malformed queue is dropped.
        }
    }

    private void handle(JSONObject message) {
        String replyTo = text(message, "replyTo");
        if (replyTo != null) {
            CallBackFunction callBack = pendingReplies.remove(replyTo);
            if (callBack != null) {
                callBack.onCallBack(text(message, "data"));
            }
            return;
        }
        String name = text(message, "name");
        BridgeHandler handler = name == null ? defaultHandler : handlers.get(name);
        if (handler == null) {
            return;
        }
        final String callId = text(message, "callId");
        handler.handler(text(message, "data"), answer -> {
            if (callId != null) {
                try {
                    deliver(new JSONObject().put("replyTo", callId).put("data", answer));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    private static String text(JSONObject message, String key) {
        return message.isNull(key) ? null : message.optString(key);
    }

    private String script() {
        if (script == null) {
            try (InputStream in = getContext().getAssets().open(SCRIPT_ASSET)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                script = out.toString("UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException("missing asset " + SCRIPT_ASSET, e);
            }
        }
        return script;
    }

    private class BridgeWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith(SCHEME)) {
                onSignal();
                return true;
            }
            if (onShouldOverrideUrlLoading != null) {
                return onShouldOverrideUrlLoading.onShouldOverrideUrlLoading(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The new page has no bridge yet: hold messages until its script signals.
            if (startupScripts == null) {
                startupScripts = new ArrayList<>();
            }
            if (onShouldOverrideUrlLoading != null) {
                onShouldOverrideUrlLoading.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Run as a script, not loaded as a javascript: URL (whose text would be percent-decoded).
            evaluateJavascript(script(), null);
            if (onShouldOverrideUrlLoading != null) {
                onShouldOverrideUrlLoading.onPageFinished(view, url);
            }
        }
    }

    public interface OnShouldOverrideUrlLoading {
        boolean onShouldOverrideUrlLoading(WebView webView, String url);

        void onPageStarted(WebView webView, String url, Bitmap favicon);

        void onPageFinished(WebView webView, String url);
    }
}
