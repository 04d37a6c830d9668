/*
 * Drives the mine tab of MainActivity under Robolectric: each test signs a phone in, builds the
 * activity, switches the bottom navigation to the mine item and looks the fragment up by its tag.
 * The controller field holds that activity so the @After method can pause, stop and destroy it,
 * and every test calls mineTab first because closeMain uses the field without a null check. Tests
 * then read the name and info rows, click rows and read the next started intent, or open the
 * sign-out dialog through signOutDialog and check the stored preferences after either button.
 */
package com.ralrorio.operatingsystem.ui.entrance.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.data.model.LoginEvent;
import com.ralrorio.operatingsystem.data.network.ApiEndPoint;
import com.ralrorio.operatingsystem.helper.AndroidKit;
import com.ralrorio.operatingsystem.ui.aboutus.AboutUsActivity;
import com.ralrorio.operatingsystem.ui.entrance.MainActivity;
import com.ralrorio.operatingsystem.ui.login.LoginActivity;
import com.ralrorio.operatingsystem.ui.web.WebActivity;
import com.ralrorio.operatingsystem.utils.EventBusUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

public class MineFragmentTest extends AppTestBase {

    /**
     * Set only by mineTab; closeMain throws if a test ends without having called it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        controller.pause().stop().destroy();
    }

    @Test
    public void showsTheSignedInUserAndTheNextAfterALogin() throws Exception {
        // The profile shown comes from the phone signed in before MainActivity was built.
        Fragment mine = mineTab("13812345678");
        assertEquals("张珊", text(mine, R.id.user_name));
        assertEquals("星河商贸有限公司华东大区销售二部", text(mine, R.id.user_info));

        // A second sign-in followed by a LoginEvent posted on the event bus makes the already
        // attached fragment show the new user without rebuilding the activity.
        signIn("13966668888");
        EventBusUtil.Companion.post(new LoginEvent());
        assertEquals("刘洋", text(mine, R.id.user_name));
        assertEquals("星河商贸有限公司华东大区客服中心", text(mine, R.id.user_info));
    }

    @Test
    public void theRowsOpenFundsIncomeAndAbout() throws Exception {
        Fragment mine = mineTab("13812345678");
        mine.getView().findViewById(R.id.rl_funds).performClick();
        // nextStarted is read right after each click so that each assertion sees the intent that
        // click started.
        assertEquals(ApiEndPoint.INSTANCE.getURL_PERSON_MONEY(), nextStarted().getStringExtra("url"));
        mine.getView().findViewById(R.id.rl_income).performClick();
        assertEquals(ApiEndPoint.INSTANCE.getURL_PAY_AND_REC_DETAIL(), nextStarted().getStringExtra("url"));
        mine.getView().findViewById(R.id.rl_protocol).performClick();
        assertEquals(AboutUsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signingOutClearsTheStoredUserAndOpensLogin() throws Exception {
        Fragment mine = mineTab("13812345678");
        // Extra state is seeded before sign-out so the test shows that confirming also drops the
        // overlay flag and the month menu list, not only the login fields.
        AndroidKit.INSTANCE.setPreference("showOverlay", true);
        AndroidKit.INSTANCE.saveObjectArrayList("month_menu_list", new ArrayList<>());

        Dialog dialog = signOutDialog(mine);
        dialog.findViewById(R.id.sure).performClick();
        // Idling the main looper lets the work queued by the confirm click run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("", AndroidKit.getStringPreference("user_token", ""));
        assertEquals("", AndroidKit.getStringPreference("nick_name", ""));
        // Reading with a default of true makes these checks fail if the key simply reads back as
        // the default.
        assertFalse(AndroidKit.INSTANCE.getBoolPreference("agree_protocol", true));
        assertFalse(AndroidKit.INSTANCE.getBoolPreference("showOverlay", true));
        assertNull(AndroidKit.INSTANCE.getObjectArrayList("month_menu_list"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cancellingTheSignOutKeepsTheUser() throws Exception {
        Fragment mine = mineTab("13812345678");
        // Captured before the dialog opens so it can be compared after cancelling.
        String token = AndroidKit.getStringPreference("user_token", "");

        Dialog dialog = signOutDialog(mine);
        dialog.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // Without this, two empty strings would also pass the comparison below.
        assertFalse(token.isEmpty());
        assertEquals(token, AndroidKit.getStringPreference("user_token", ""));
        assertTrue(AndroidKit.INSTANCE.getBoolPreference("agree_protocol", false));
        // Cancelling starts no activity, so nothing is queued.
        assertNull(nextStarted());
    }

    /**
     * The sign-in must come before buildActivity so the user is already stored when the tab first
     * loads.
     */
    private Fragment mineTab(String phone) throws Exception {
        signIn(phone);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_mine);
        // Null if no fragment is attached under the tag MineFragment; callers then fail on
        // getView.
        return controller.get().getSupportFragmentManager().findFragmentByTag("MineFragment");
    }

    /**
     * Throws if the view is missing or is not a TextView.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static Dialog signOutDialog(Fragment mine) {
        // The dialog is a fragment in the child fragment manager under the tag LoginOutDialog; the
        // looper is idled first so the transaction is committed and findFragmentByTag can see it.
        mine.getView().findViewById(R.id.rl_sign_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) mine.getChildFragmentManager().findFragmentByTag("LoginOutDialog")).getDialog();
        // Fails early if the dialog never appeared, before the caller clicks its buttons.
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
