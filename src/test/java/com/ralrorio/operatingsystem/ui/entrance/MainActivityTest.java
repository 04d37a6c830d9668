/*
 * Exercises MainActivity's bottom tabs, its reaction to login and local events, and the version
 * check it makes on start. Each test signs in and builds the activity through start, which records
 * the controller and then settles. tearDown destroys every recorded controller and sets the
 * backend's latest version back to 1.0. The update tests set that version before start, then find
 * the dialog fragment tagged UpdateTipDialog and inspect its dialog. shownTabs reads the fragment
 * manager, and requestTo reads the backend's request log.
 */
package com.ralrorio.operatingsystem.ui.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.data.model.EntraLocalEvent;
import com.ralrorio.operatingsystem.data.model.LoginEvent;
import com.ralrorio.operatingsystem.helper.AndroidKit;
import com.ralrorio.operatingsystem.ui.update.AppUpdateActivity;
import com.ralrorio.operatingsystem.utils.EventBusUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivityTest extends AppTestBase {

    /**
     * This holds every activity built by start, so that tearDown can close them all.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        // The version is reset here so that a raised version never carries into the next test.
        backend.setLatestVersion(1, 0);
        for (ActivityController<MainActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOneBefore() throws Exception {
        signIn("13000000000");
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        // At first only the home fragment is visible in the container.
        assertEquals(Collections.singletonList("HomeFragment"), shownTabs(activity));

        nav.setSelectedItemId(R.id.action_work);
        assertEquals(Collections.singletonList("WorkbenchFragment"), shownTabs(activity));
        nav.setSelectedItemId(R.id.action_msg);
        assertEquals(Collections.singletonList("MessageFragment"), shownTabs(activity));
        nav.setSelectedItemId(R.id.action_mine);
        settle();
        assertEquals(Collections.singletonList("MineFragment"), shownTabs(activity));
        nav.setSelectedItemId(R.id.action_home);
        assertEquals(Collections.singletonList("HomeFragment"), shownTabs(activity));

        // Coming back from another screen keeps the chosen tab alone on screen.
        nav.setSelectedItemId(R.id.action_mine);
        controller.pause().stop().restart().resume();
        settle();
        assertEquals(Collections.singletonList("MineFragment"), shownTabs(activity));
        // The navigation must still mark the mine item instead of falling back to home.
        assertEquals(R.id.action_mine, nav.getSelectedItemId());
    }

    @Test
    public void loginAndLocalEventsShowTheirTabAndSelectIt() throws Exception {
        signIn("13000000000");
        MainActivity activity = start().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);

        nav.setSelectedItemId(R.id.action_work);
        // EntraLocalEvent(0) selects home even while the work tab is open, and the value 3 selects
        // mine, as the next step shows.
        EventBusUtil.Companion.post(new EntraLocalEvent(0));
        assertEquals(Collections.singletonList("HomeFragment"), shownTabs(activity));
        assertEquals(R.id.action_home, nav.getSelectedItemId());

        EventBusUtil.Companion.post(new EntraLocalEvent(3));
        settle();
        assertEquals(Collections.singletonList("MineFragment"), shownTabs(activity));
        assertEquals(R.id.action_mine, nav.getSelectedItemId());

        // A login event brings the app back to the home tab from mine.
        EventBusUtil.Companion.post(new LoginEvent());
        settle();
        assertEquals(Collections.singletonList("HomeFragment"), shownTabs(activity));
        assertEquals(R.id.action_home, nav.getSelectedItemId());
    }

    @Test
    public void aNewerVersionIsOfferedAndItsUpdateButtonOpensTheDownload() throws Exception {
        // 2.0 is newer than the app's 1.0.0, so a dialog is expected.
        backend.setLatestVersion(2, 0);
        signIn("13000000000");
        int before = backend.requests().size();
        MainActivity activity = start().get();

        // The check is a GET that carries platform=8 and the app version as query values. The
        // request string is used as the assertion message, so a failure prints it.
        String request = requestTo("/mobile/sys/updateLog/lately/get", before);
        assertTrue(request, request.contains("platform=8") && request.contains("version=1.0.0"));
        Dialog dialog = updateDialog(activity);
        assertTrue(dialog.isShowing());
        assertEquals("1. 首页统计卡片支持自定义排序\n2. 修复若干已知问题",
                ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        // A normal update shows the cancel button.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());

        dialog.findViewById(R.id.btn_update_sure).performClick();
        // A normal update stores force_update as false. Because the default is true, the check
        // fails if nothing was written.
        assertFalse(AndroidKit.INSTANCE.getBoolPreference("force_update", true));
        Intent started = nextStarted();
        assertEquals(AppUpdateActivity.class.getName(), started.getComponent().getClassName());
        // The download address points at the backend's own /download/app.apk.
        assertEquals("http://127.0.0.1:" + backend.port() + "/download/app.apk", started.getStringExtra(AppUpdateActivity.KEY_DOWN_LOAD_URL));
    }

    @Test
    public void aForcedUpdateHasNoCancelAndTheBackKeyKeepsIt() throws Exception {
        // With setLatestVersion(2, 1) the offer is forced, so the cancel button is gone.
        backend.setLatestVersion(2, 1);
        signIn("13000000000");
        Dialog dialog = updateDialog(start().get());

        assertEquals(View.GONE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());
        // A full back press, key down and then key up, must leave a forced dialog open.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_update_sure).performClick();
        // A forced update stores force_update as true. The default false means the check fails if
        // nothing was written.
        assertTrue(AndroidKit.INSTANCE.getBoolPreference("force_update", false));
    }

    @Test
    public void theSameVersionIsNotOffered() throws Exception {
        // The backend reports the same version as the app, so the check is still sent but no
        // UpdateTipDialog is added.
        backend.setLatestVersion(1, 0);
        signIn("13000000000");
        int before = backend.requests().size();
        MainActivity activity = start().get();

        assertTrue(requestTo("/mobile/sys/updateLog/lately/get", before).contains("platform=8"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UpdateTipDialog"));
    }

    @Test
    public void anEmptyAnswerOrAnErrorPageIsReportedAndLeavesNoLoadingUp() throws Exception {
        signIn("13000000000");
        // Runs once with an empty body and once with ERROR_PAGE.
        for (String answer : new String[]{"", ERROR_PAGE}) {
            int toasts = ShadowToast.shownToastCount();
            whileTheServerAnswers(answer, () -> {
                MainActivity activity = start().get();
                assertNull(activity.getSupportFragmentManager().findFragmentByTag("UpdateTipDialog"));
            });
            // The latest dialog is the loading one, and it must be closed even though every answer
            // failed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The update log, the common apps and the statistics each report theirs.
            assertEquals(toasts + 3, ShadowToast.shownToastCount());
        }
    }

    /**
     * Only fragments in R.id.container count, so dialog fragments are ignored. A result with one
     * name means exactly one tab is visible.
     */
    private static List<String> shownTabs(MainActivity activity) {
        List<String> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.container && !fragment.isHidden()) {
                shown.add(fragment.getClass().getSimpleName());
            }
        }
        return shown;
    }

    private static Dialog updateDialog(MainActivity activity) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateTipDialog")).getDialog();
    }

    /**
     * setup takes the activity through create to resume, and settle follows so the checks see the
     * answers to the requests made on start.
     */
    private ActivityController<MainActivity> start() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        settle();
        return controller;
    }

    /** The first request to this path after the first {@code from} requests, or "". */
    private String requestTo(String path, int from) {
        List<String> requests = backend.requests();
        for (String request : requests.subList(from, requests.size())) {
            // Matches only GET requests that have a query string, so the path must be followed by
            // '?'.
            if (request.startsWith("GET " + path + "?")) {
                return request;
            }
        }
        return "";
    }
}
