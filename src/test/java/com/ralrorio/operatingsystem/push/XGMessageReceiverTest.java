package com.ralrorio.operatingsystem.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.ui.web.WebActivity;
import com.tencent.android.tpush.NotificationAction;

import org.json.JSONObject;
import org.junit.Test;

/**
 * A push click opens WebActivity only when the payload's userId belongs to the signed-in user.
 * Another id, an empty id or no sign-in at all starts nothing.
 */
public class XGMessageReceiverTest extends AppTestBase {

    @Test
    public void aClickForTheLoggedInUserOpensItsPage() throws Exception {
        signIn("13812345678");
        click("http://127.0.0.1/h5/notice/9", "1002");
        Intent opened = nextStarted();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/notice/9", opened.getStringExtra("url"));
    }

    @Test
    public void aClickForAnotherUserOrWhileLoggedOutOpensNothing() throws Exception {
        click("http://127.0.0.1/h5/notice/9", "1002");
        assertNull(nextStarted());
        signIn("13812345678");
        click("http://127.0.0.1/h5/notice/9", "1001");
        // An empty userId is refused like a foreign one and is never taken as a match.
        click("http://127.0.0.1/h5/notice/9", "");
        assertNull(nextStarted());
    }

    /** The broadcast the push SDK sends for a clicked notification. */
    private void click(String url, String userId) throws Exception {
        // The broadcast stays inside this package, and custom_content is a JSON string holding
        // both the url and the userId.
        app.sendBroadcast(new Intent("com.tencent.android.xg.vip.action.FEEDBACK")
                .setPackage(app.getPackageName())
                .putExtra("action", NotificationAction.clicked.getType())
                .putExtra("custom_content", new JSONObject().put("url", url).put("userId", userId).toString()));
        // The receiver runs on the main looper, so idling it delivers the broadcast before
        // nextStarted() is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
