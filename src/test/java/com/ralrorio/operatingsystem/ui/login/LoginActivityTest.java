/*
 * Exercises the phone-code login screen against the backend field of the test base: sending a code
 * and the countdown on the send button, the order of the input checks, server refusals and error
 * pages, an expired token on another screen, and the protocol links. The helpers type into fields,
 * read their text and click; click clears the last_click_time tag first so repeated clicks in one
 * test are not dropped. Most tests end by asserting that the loading overlay is gone and the
 * buttons are enabled again, since every failure path must undo the lock set when login starts.
 */
package com.ralrorio.operatingsystem.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.ui.entrance.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void phoneLoginThroughTheServerStoresTheUserAndOpensMain() throws Exception {
        LoginActivity activity = launch(LoginActivity.class, new Intent());
        type(activity, R.id.et_phone, "13000000000");
        click(activity, R.id.send_code);
        settle();
        TextView sendCode = activity.findViewById(R.id.send_code);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // While counting down, the button shows a seconds count and is disabled; idling sixty
        // seconds of main-looper time runs the whole countdown, after which it reads as resend and
        // is enabled again.
        assertTrue(sendCode.getText().toString().matches("重新获取 \\d+秒"));
        assertFalse(sendCode.isEnabled());
        idle(60);
        assertEquals("重新发送", sendCode.getText().toString());
        assertTrue(sendCode.isEnabled());

        // The code is read from the backend rather than typed as a constant; its length of eight
        // goes with this phone, as the next test's eight-character limit for it shows.
        String code = backend.lastCode("13000000000");
        assertEquals(8, code.length());
        type(activity, R.id.et_code, code);
        // check_btn ticks the protocol box, which the login check requires before any request is
        // sent.
        click(activity, R.id.check_btn);
        click(activity, R.id.btn_login);
        settle();

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        SharedPreferences prefs = app.getSharedPreferences("operating_system", 0);
        // The stored user_info string holds the server answer with the user under data; the
        // separately stored token must equal that field and be non-empty, and an absent avatar is
        // stored as an empty string.
        JsonObject user = JsonParser.parseString(prefs.getString("user_info", "")).getAsJsonObject().getAsJsonObject("data");
        assertEquals(user.get("token").getAsString(), prefs.getString("user_token", ""));
        assertFalse(prefs.getString("user_token", "").isEmpty());
        assertEquals(1001, prefs.getInt("user_id", 0));
        assertEquals("陈晓明", prefs.getString("nick_name", null));
        assertEquals("星河商贸有限公司华东大区销售一部", prefs.getString("long_name", null));
        assertEquals("", prefs.getString("user_avatar", null));
    }

    @Test
    public void loginChecksRunInOrderAndTheCodeLengthFollowsThePhone() throws Exception {
        LoginActivity activity = launch(LoginActivity.class, new Intent());
        // Counting requests first lets the end of the test prove that no failed check reached the
        // server.
        int sent = backend.requests().size();
        // Each click fixes one problem so the next check in the chain produces its toast: empty
        // phone, bad format, empty code, then the unticked protocol.
        click(activity, R.id.btn_login);
        assertEquals("手机号不为空！", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "123");
        click(activity, R.id.btn_login);
        assertEquals("手机号格式不合法！", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "13812345678");
        click(activity, R.id.btn_login);
        assertEquals("验证码不为空！", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_code, "123456");
        // For this phone the code field keeps only four characters, so six typed digits become
        // 1234; for 13000000000 the limit is eight, so ten digits become 12345678.
        assertEquals("1234", text(activity, R.id.et_code));
        click(activity, R.id.btn_login);
        assertEquals("请先同意并勾选协议政策", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(sent, backend.requests().size());

        type(activity, R.id.et_phone, "13000000000");
        type(activity, R.id.et_code, "1234567890");
        assertEquals("12345678", text(activity, R.id.et_code));
    }

    @Test
    public void wrongCodeAndUnknownPhoneShowTheServersErrorAndEveryRefusalUnlocksTheScreen() throws Exception {
        LoginActivity activity = launch(LoginActivity.class, new Intent());
        click(activity, R.id.check_btn);
        type(activity, R.id.et_phone, "13966668888");
        // Picks a code that differs from the last one the backend issued for this phone, so the
        // login is refused as a wrong code.
        type(activity, R.id.et_code, "0000".equals(backend.lastCode("13966668888")) ? "1111" : "0000");
        click(activity, R.id.btn_login);
        // While the request runs the loading overlay is visible and the login button disabled.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_loading).getVisibility());
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
        settle();
        idle(1);
        assertUnlockedWith(activity, "错误的验证码！");

        // The code field keeps the wrong code; only the phone changes, to a number the server does
        // not know.
        type(activity, R.id.et_phone, "13900000000");
        click(activity, R.id.btn_login);
        settle();
        idle(1);
        assertUnlockedWith(activity, "用户名无效！");
        assertNull(nextStarted());

        // An answer carrying an error result code must also leave the screen unlocked.
        whileTheServerAnswers("{\"result\":50000,\"message\":\"系统繁忙\"}", () -> {
            click(activity, R.id.btn_login);
            settle();
        });
        assertEquals(View.GONE, activity.findViewById(R.id.ll_loading).getVisibility());
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void anErrorPageInsteadOfTheCodeOrTheLoginIsShownAndUnlocksTheScreen() throws Exception {
        LoginActivity activity = launch(LoginActivity.class, new Intent());
        // The box is ticked and both fields are valid, so both requests reach the server and get
        // the error page back.
        click(activity, R.id.check_btn);
        type(activity, R.id.et_phone, "13000000000");
        type(activity, R.id.et_code, "12345678");
        String sendCode = text(activity, R.id.send_code);
        int toasts = ShadowToast.shownToastCount();
        whileTheServerAnswers(ERROR_PAGE, () -> {
            click(activity, R.id.send_code);
            settle();
            // An error page on send code raises exactly one toast and leaves the button text
            // unchanged, so no countdown started.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(sendCode, text(activity, R.id.send_code));

            click(activity, R.id.btn_login);
            settle();
        });
        // The latest toast is passed as the expected message, so this checks only the unlock,
        // while the count below checks that the login raised a second toast.
        assertUnlockedWith(activity, ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertNull(nextStarted());
    }

    @Test
    public void anExpiredTokenOnAnotherScreenOpensTheLoginScreen() throws Exception {
        // commit writes synchronously, so the expired token and the accepted protocol are stored
        // before MainActivity starts.
        app.getSharedPreferences("operating_system", 0).edit()
                .putString("user_token", "expired").putBoolean("agree_protocol", true).commit();
        launch(MainActivity.class, new Intent());
        boolean login = false;
        // Every started intent is drained and checked, so the order in which MainActivity starts
        // screens does not matter.
        for (Intent next; (next = nextStarted()) != null; ) {
            login |= LoginActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(login);
    }

    @Test
    public void theTwoProtocolLinksOpenTheAgreementAndPrivacyPages() throws Exception {
        LoginActivity activity = launch(LoginActivity.class, new Intent());
        TextView tip = activity.findViewById(R.id.tip_protocol);
        assertOpensTheProtocolPages(tip);
    }

    private void assertUnlockedWith(LoginActivity activity, String message) {
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_loading).getVisibility());
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        assertTrue(activity.findViewById(R.id.btn_wx).isEnabled());
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(LoginActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks as a user would, past the screen's guard against a second tap within a second. */
    private static void click(LoginActivity activity, int id) {
        View view = activity.findViewById(id);
        view.setTag(R.id.last_click_time, null);
        view.performClick();
    }

    private static void idle(int seconds) {
        // idleFor advances the paused main looper's clock and runs everything due in that span,
        // including delayed posts such as the countdown ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
