package com.ralrorio.operatingsystem.ui.entrance.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.data.model.LoginEvent;
import com.ralrorio.operatingsystem.data.network.ApiEndPoint;
import com.ralrorio.operatingsystem.ui.entrance.MainActivity;
import com.ralrorio.operatingsystem.utils.EventBusUtil;
import com.ralrorio.operatingsystem.widget.webview.BridgeWebView;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

public class MessageFragmentTest extends AppTestBase {

    @Test
    public void theMessageTabLoadsTheMessagePageAndAsksItForTheList() throws Exception {
        signIn("13812345678");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity activity = controller.get();
        settle();
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.action_msg);
        settle();

        BridgeWebView bridge = activity.findViewById(R.id.bridgeWebView);
        WebView page = (WebView) bridge.getView();
        ShadowWebView shadow = shadowOf(page);
        assertEquals(ApiEndPoint.INSTANCE.getURL_MESSAGE(), shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, "bridge://queue");

        tabs.setSelectedItemId(R.id.action_home);
        // Leaving the tab and opening it again sends the getMessageList call.
        tabs.setSelectedItemId(R.id.action_msg);
        String js = shadow.getLastEvaluatedJavascript();
        String prefix = "WebViewJavascriptBridge._receive(";
        assertTrue(js, js.startsWith(prefix));
        // Strips the prefix and the two closing characters, then parses the string literal inside
        // as a JSON object.
        JSONObject call = new JSONObject((String) new JSONTokener(js.substring(prefix.length(), js.length() - 2)).nextValue());
        assertEquals("getMessageList", call.getString("name"));
        assertEquals("", call.getString("data"));
        // The call has only a name and empty data; no callId is sent with it.
        assertFalse(call.has("callId"));

        // A login builds a new web view on the message page.
        EventBusUtil.Companion.post(new LoginEvent());
        settle();
        BridgeWebView rebuilt = activity.findViewById(R.id.bridgeWebView);
        assertNotSame(bridge, rebuilt);
        assertEquals(ApiEndPoint.INSTANCE.getURL_MESSAGE(), shadowOf((WebView) rebuilt.getView()).getLastLoadedUrl());
        // The controller is destroyed here because this test keeps no list of controllers for an
        // after method.
        controller.pause().stop().destroy();
    }
}
