/*
 * Drives TestActivity's call from Java to the page over its bridge web view under Robolectric,
 * with the test playing the page. It finishes the load, answers each queue fetch with a JSON array
 * of messages, and reads the scripts Java evaluates. The one test checks that the button's call
 * reaches the page as functionInJs with its data. It also checks that only the page's reply
 * carrying that call's callId reaches the Java callback, and only once; what the callback prints
 * is caught by swapping System.out.
 */
package com.ralrorio.operatingsystem.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.widget.webview.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class TestActivityTest extends AppTestBase {

    @Test
    public void theButtonCallsThePageHandlerAndTheReplyReachesItsCallback() throws Exception {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class, new Intent()).setup();
        TestActivity activity = controller.get();
        // getView gives the platform WebView inside the BridgeWebView, and its shadow records
        // loads, evaluated scripts and the clients set on it.
        WebView page = (WebView) ((BridgeWebView) activity.findViewById(R.id.bridgeWebView)).getView();
        ShadowWebView shadow = shadowOf(page);
        assertEquals("file:///android_asset/demo.html", shadow.getLastLoadedUrl());

        // The page finishes: the bridge script goes in; it signals and has nothing queued yet.
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge = bridge"));
        answerQueue(shadow, page, new JSONArray());

        activity.findViewById(R.id.test_btn).performClick();
        String js = shadow.getLastEvaluatedJavascript();
        String prefix = "WebViewJavascriptBridge._receive(";
        assertTrue(js, js.startsWith(prefix) && js.endsWith(");"));
        // The argument to _receive is a JSON string literal holding the message JSON, so it is
        // read twice: JSONTokener unquotes the literal to a String, then JSONObject parses the
        // message; cutting the prefix and the trailing ");" leaves just that literal.
        JSONObject call = new JSONObject((String) new JSONTokener(js.substring(prefix.length(), js.length() - 2)).nextValue());
        assertEquals("functionInJs", call.getString("name"));
        assertEquals("data from Java", call.getString("data"));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Both this PrintStream and toString below use UTF-8, so the Chinese reply text survives
        // the capture.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // A reply to another call reaches nothing; the page's reply to this call reaches the callback once.
            answerQueue(shadow, page, new JSONArray()
                    .put(new JSONObject().put("replyTo", "other").put("data", "x"))
                    .put(new JSONObject().put("replyTo", call.getString("callId")).put("data", "网页已收到：data from Java")));
            answerQueue(shadow, page, new JSONArray()
                    .put(new JSONObject().put("replyTo", call.getString("callId")).put("data", "again")));
        } finally {
            // Restored in finally so a failing bridge call does not leave System.out pointing at
            // the buffer.
            System.setOut(out);
        }
        String log = printed.toString("UTF-8");
        assertTrue(log, log.contains("reponse data from js 网页已收到：data from Java"));
        assertFalse(log, log.contains("data from js x") || log.contains("data from js again"));
        controller.pause().stop().destroy();
    }

    private static void answerQueue(ShadowWebView shadow, WebView page, JSONArray queue) {
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, "bridge://queue");
        assertEquals("WebViewJavascriptBridge._fetchQueue();", shadow.getLastEvaluatedJavascript());
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(queue.toString()));
    }
}
