package launcher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * The web page's part, for the launcher: Robolectric's web view runs no page, so this shadow of the
 * system web view (the one the X5 web view wraps; its clients are X5's wrappers of the app's own)
 * finishes each page load and speaks the JS bridge as the app's page script (assets) does. When the
 * app runs that script the page has the bridge and signals on the bridge's URL scheme; the app's
 * _fetchQueue gets the page's queued messages; the app's _receive brings a call for the page (kept
 * for the screen print) or the reply to a call of the page (printed). As a web engine does, it keeps
 * each loaded page in the back-forward list and loads the earlier one again on going back, and it
 * brings the page's title, a long press on an image and the page's video in full screen to the app.
 */
@Implements(WebView.class)
public class Page extends ShadowWebView {
    private static final String SCRIPT_ASSET = "WebViewJavascriptBridge.js";
    /**
     * The URL the app's web view client is handed as the page's bridge script would hand it,
     * meaning messages wait in the queue.
     */
    private static final String SIGNAL = "bridge://queue";
    /**
     * Read once from the app's assets and shared by all web views. The app's script is compared
     * with it as a whole.
     */
    private static String script;
    /**
     * Static, so one slot serves all web views: a later call replaces an earlier one that was not
     * printed yet.
     */
    private static String lastCall;

    @RealObject private WebView view;
    /**
     * Messages the page queued for the app. The next _fetchQueue hands them over and empties it.
     */
    private JSONArray outbox = new JSONArray();
    /**
     * callId to handler name, so a reply prints with the call it answers.
     */
    private final Map<String, String> waiting = new HashMap<>();
    private boolean bridge;
    private View video;
    private int seq;

    /** The last call the app made to a page since this was asked last, else null. */
    static String takeLastCall() {
        String call = lastCall;
        lastCall = null;
        return call;
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        // The entry is pushed so canGoBack and goBack have a page to return to.
        pushEntryToHistory(url);
        load(url);
    }

    @Implementation
    @Override
    protected void goBack() {
        // Asked before super.goBack moves back. Afterwards getUrl is the earlier page, which is
        // loaded again.
        boolean back = canGoBack();
        super.goBack();
        if (back) load(getUrl());
    }

    /** The page at url loads: it starts, its progress comes to 100 and it finishes. */
    private void load(String url) {
        later(() -> {
            // A new page has no bridge and nothing queued: messages of the page before are
            // dropped.
            bridge = false;
            outbox = new JSONArray();
            // With no client, nobody hears the load.
            if (getWebViewClient() == null) return;
            getWebViewClient().onPageStarted(view, url, null);
            if (getWebChromeClient() != null) getWebChromeClient().onProgressChanged(view, 100);
            getWebViewClient().onPageFinished(view, url);
        });
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String js, ValueCallback<String> callback) {
        super.evaluateJavascript(js, callback);
        try {
            // Only the exact text of the asset counts as the bridge script.
            if (js.equals(script())) {
                bridge = true;
                // As the page script does once it runs, it signals so the app fetches the queue,
                // even an empty one.
                signal();
            } else if (bridge && js.startsWith("WebViewJavascriptBridge._fetchQueue(")) {
                // The queue goes back as a JSON string literal, the way a script's string value
                // comes back: an empty queue [] arrives as "[]", quotes included.
                String queue = JSONObject.quote(outbox.toString());
                // Emptied here, so each message is handed over once.
                outbox = new JSONArray();
                if (callback != null) later(() -> callback.onReceiveValue(queue));
            } else if (bridge && js.startsWith("WebViewJavascriptBridge._receive(")) {
                // The argument is a JS string literal holding the message's JSON. The tokener
                // stops at its closing quote, so the trailing ")" is not read.
                JSONTokener argument = new JSONTokener(js.substring(js.indexOf('(') + 1));
                JSONObject message = new JSONObject((String) argument.nextValue());
                String data = message.isNull("data") ? null : message.getString("data");
                if (!message.isNull("replyTo")) {
                    // A reply carries the callId of a page call. remove drops it from waiting and
                    // gives null for an unknown id.
                    System.out.println("== the app's reply to the page's " + waiting.remove(message.getString("replyTo")) + ": " + data);
                } else {
                    // A call without a name is for the default handler. Null data adds nothing,
                    // and empty data shows as "" so it differs from none.
                    lastCall = (message.isNull("name") ? "(default handler)" : message.getString("name"))
                            + (data == null ? "" : data.isEmpty() ? " \"\"" : " " + data);
                }
            }
        } catch (Exception e) {
            // Unchecked, so a malformed message fails the session run.
            throw new IllegalStateException(e);
        }
    }

    /** The page calls the app's handler with data (null: none), wanting a reply. */
    void call(String name, String data) throws Exception {
        // Before the script runs, the app could not fetch a message, so none is queued.
        if (!bridge) {
            System.out.println("!! the page has no bridge yet (not loaded)");
            return;
        }
        // Ids go p1, p2, … per web view.
        String callId = "p" + ++seq;
        waiting.put(callId, name);
        outbox.put(new JSONObject().put("name", name).put("data", data).put("callId", callId));
        signal();
    }

    /** The page navigates to url (a link or a redirect); the web view client decides. */
    void go(String url) {
        // When the client returns false, the web view loads the URL itself. view.loadUrl comes
        // back through this shadow and so enters history.
        if (!getWebViewClient().shouldOverrideUrlLoading(view, url)) view.loadUrl(url);
    }

    /** The page's file input asks for a file. */
    void chooseFile() {
        if (getWebChromeClient() == null) return;
        getWebChromeClient().onShowFileChooser(view,
                uris -> System.out.println("== the page's file input got: " + Arrays.toString(uris)),
                new WebChromeClient.FileChooserParams() {
                    @Override public int getMode() { return MODE_OPEN; }
                    @Override public String[] getAcceptTypes() { return new String[] {""}; }
                    @Override public boolean isCaptureEnabled() { return false; }
                    @Override public CharSequence getTitle() { return null; }
                    @Override public String getFilenameHint() { return null; }
                    @Override public Intent createIntent() {
                        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
                    }
                });
    }

    /** As the engine's view delegate does: a long click reaches the view's listener when it is on screen. */
    @Implementation(methodName = "performLongClick")
    protected boolean longClick() {
        // With no parent, the press returns false and does nothing. Otherwise the real
        // View.performLongClick runs and reaches the app's listener.
        return view.getParent() != null && view.new PrivateAccess().super_performLongClick();
    }

    /** The page's title arrives. */
    void title(String text) {
        if (getWebChromeClient() != null) getWebChromeClient().onReceivedTitle(view, text);
    }

    /** A long press where the page shows an image with that URL. */
    void hold(String url) {
        // The app's listener reads the hit test result, so it is set before the press.
        setHitTestResult(createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url));
        view.performLongClick();
    }

    /** The page's video goes full screen (the engine hands the app a view for it), or leaves it. */
    void fullScreen(boolean on) {
        if (getWebChromeClient() == null) return;
        if (!on) {
            if (video == null) System.out.println("!! the page's video is not in full screen");
            else getWebChromeClient().onHideCustomView();
            return;
        }
        // A fresh view each time, given a description so the screen print can name it.
        video = new FrameLayout(view.getContext());
        video.setBackgroundColor(Color.BLACK);
        video.setContentDescription("the page's video");
        // The callback is how the app leaves full screen. It clears video, so a later exit is
        // refused.
        getWebChromeClient().onShowCustomView(video, () -> {
            video = null;
            System.out.println("== the page's video is back in the page");
        });
    }

    private void signal() {
        // Posted, so the app sees the signal only after its current call returns.
        later(() -> getWebViewClient().shouldOverrideUrlLoading(view, SIGNAL));
    }

    /** What the page does runs after the app's call returns, as on a phone. */
    private void later(Runnable action) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Nothing reaches the clients of a destroyed web view.
            if (!wasDestroyCalled()) action.run();
        });
    }

    private static String script() throws Exception {
        if (script == null) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(SCRIPT_ASSET);
                 Scanner all = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
                // With \A as delimiter the whole asset is one token. An asset with no text has no
                // token.
                script = all.hasNext() ? all.next() : "";
            }
        }
        return script;
    }
}
