/*
 * Tests the WeWork login button of the login screen, with the WeWork user chosen through the
 * system property wework.userId: a known user signs in, no property leads to a cancelled
 * authorisation, and an unknown user is refused. The @After method clears the property so a value
 * set in one test does not leak into the next. click clears the last-click tag, as in the phone
 * login test, so repeated taps on the same button register.
 */
package com.ralrorio.operatingsystem.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.ui.entrance.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class WeWorkLoginTest extends AppTestBase {

    @After
    public void signOutOfWeWork() {
        System.clearProperty("wework.userId");
    }

    @Test
    public void weWorkLoginSignsInTheWeWorkUser() throws Exception {
        System.setProperty("wework.userId", "zhangsan");
        LoginActivity activity = launch(LoginActivity.class, new Intent());
        click(activity, R.id.check_btn);
        click(activity, R.id.btn_wx);
        // The button is disabled as soon as the login starts, before settle lets the request
        // complete.
        assertFalse(activity.findViewById(R.id.btn_wx).isEnabled());
        settle();

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // 1002 is the id the backend gives this WeWork user, distinct from the phone user's 1001.
        assertEquals(1002, app.getSharedPreferences("operating_system", 0).getInt("user_id", 0));
        // The last recorded request must be the WeWork login POST carrying codeType=op and the
        // WeWork user id as its code.
        String request = backend.requests().get(backend.requests().size() - 1);
        assertTrue(request, request.startsWith("POST /mobile/loginByWx?") && request.contains("codeType=op")
                && request.contains("code=zhangsan"));
    }

    @Test
    public void weWorkNeedsTheProtocolAndACancelOrUnknownUserUnlocksTheScreen() throws Exception {
        LoginActivity activity = launch(LoginActivity.class, new Intent());
        int sent = backend.requests().size();
        click(activity, R.id.btn_wx);
        settle();
        assertEquals("请先同意并勾选协议政策", ShadowToast.getTextOfLatestToast());
        // Without the ticked protocol nothing is sent.
        assertEquals(sent, backend.requests().size());

        click(activity, R.id.check_btn);
        click(activity, R.id.btn_wx);
        settle();
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        // With no property set the authorisation is cancelled before any request, and the button
        // is usable again.
        assertEquals(sent, backend.requests().size());
        assertTrue(activity.findViewById(R.id.btn_wx).isEnabled());

        // An id the server does not know is sent and refused, which must unlock the screen like
        // any other refusal.
        System.setProperty("wework.userId", "nobody");
        click(activity, R.id.btn_wx);
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("用户名无效！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_loading).getVisibility());
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        assertTrue(activity.findViewById(R.id.btn_wx).isEnabled());
        assertNull(nextStarted());
    }

    /** Clicks as a user would, past the screen's guard against a second tap within a second. */
    private static void click(LoginActivity activity, int id) {
        View view = activity.findViewById(id);
        view.setTag(R.id.last_click_time, null);
        view.performClick();
    }
}
