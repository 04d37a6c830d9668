/*
 * Tests the settings screen that lists the home statistics cards as switchable, draggable rows,
 * and how home follows its changes. A switch click must post the full list once to the userSetting
 * endpoint, and home, once handed the result, hides that card for the monthly period only; a drag
 * reorders rows and saves the order under month_menu_list, which a newly built home then uses.
 * Failed saves show their message or open the login screen. Every MainActivity built goes into
 * mains so the @After method can destroy it.
 */
package com.ralrorio.operatingsystem.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.data.model.SetItem;
import com.ralrorio.operatingsystem.helper.AndroidKit;
import com.ralrorio.operatingsystem.ui.entrance.MainActivity;
import com.ralrorio.operatingsystem.ui.login.LoginActivity;
import com.ralrorio.operatingsystem.ui.setting.helper.DragItemHelperCallBack;
import com.ralrorio.operatingsystem.ui.setting.helper.IDrag;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SettingActivityTest extends AppTestBase {

    /**
     * The save endpoint, used to read the last body, to fail the next call and to count the POSTs.
     */
    private static final String USER_SETTING = "/mobile/sys/app/menu/userSetting";
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    @Test
    public void switchingACardOffHidesItOnHomeForThatTypeOnly() throws Exception {
        signIn("13000000000");
        ActivityController<MainActivity> main = openMain();
        View home = main.get().getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();
        home.findViewById(R.id.setting_tv).performClick();
        // The intent home started is kept both to launch the settings screen and to be handed back
        // with its result.
        Intent opened = nextStarted();

        // Only requests made after this point are counted below.
        int before = backend.requests().size();
        SettingActivity setting = launch(SettingActivity.class, opened);
        RecyclerView rows = setting.findViewById(R.id.setting_rv);
        assertEquals(Arrays.asList("本月报名新客户", "本月新增综合业绩", "本月新增消费", "累计客户未消费",
                "本月二次报名客户", "本月新增业绩", "本月客户下订"), names(rows));
        Switch third = row(rows, 2).findViewById(R.id.switch_action);
        assertTrue(third.isChecked());
        third.performClick();
        settle();
        assertFalse(third.isChecked());
        // The saved body is JSON whose content field is itself a JSON string, so it is parsed
        // twice to reach monthStatistics.
        JsonArray sent = JsonParser.parseString(JsonParser.parseString(backend.lastBody(USER_SETTING))
                .getAsJsonObject().get("content").getAsString()).getAsJsonObject().getAsJsonArray("monthStatistics");
        assertEquals(7, sent.size());
        // All seven entries are sent, not just the change; the third has id 3 and is now off.
        assertEquals("{\"id\":3,\"isEnable\":false}", sent.get(2).toString());
        // Exactly one of the requests since the screen opened is the save POST.
        assertEquals(1, Collections.frequency(backend.requests().subList(before, backend.requests().size()), "POST " + USER_SETTING));

        // Back sets RESULT_OK; receiveResult then hands that result to main as the answer to the
        // intent it started, and a pause and resume lets home refresh its cards.
        setting.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        shadowOf(main.get()).receiveResult(opened, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        main.pause().resume();
        settle();
        // The third title, present in the settings list, is gone from the monthly cards.
        assertEquals(Arrays.asList("本月报名新客户", "本月新增综合业绩", "累计客户未消费", "本月二次报名客户",
                "本月新增业绩", "本月客户下订"), cardTitles(home));

        // Switching home to the accumulated period shows seven cards again, including that
        // period's consumption card, so the switch affected only the monthly type.
        home.findViewById(R.id.rb_accumulation).performClick();
        settle();
        assertEquals(7, cardTitles(home).size());
        assertTrue(cardTitles(home).contains("累计新增消费"));
    }

    @Test
    public void dragSavesTheNewOrderThatHomeFollows() throws Exception {
        signIn("13000000000");
        SettingActivity setting = launch(SettingActivity.class,
                new Intent(app, SettingActivity.class).putExtra(SettingActivity.PANEL_TYPE, 1));
        RecyclerView rows = setting.findViewById(R.id.setting_rv);
        // onMove is called directly on a callback built over the adapter instead of dragging by
        // touch.
        DragItemHelperCallBack drag = new DragItemHelperCallBack((IDrag) rows.getAdapter());
        // The first row dragged down past two rows, one step at a time.
        drag.onMove(rows, rows.findViewHolderForAdapterPosition(0), rows.findViewHolderForAdapterPosition(1));
        settle();
        // After the first move the dragged row sits at position 1, so the second move takes it
        // from 1 to 2, leaving it third.
        drag.onMove(rows, rows.findViewHolderForAdapterPosition(1), rows.findViewHolderForAdapterPosition(2));
        settle();
        List<String> order = Arrays.asList("本月新增综合业绩", "本月新增消费", "本月报名新客户", "累计客户未消费",
                "本月二次报名客户", "本月新增业绩", "本月客户下订");
        assertEquals(order, names(rows));
        List<String> saved = new ArrayList<>();
        for (Object item : AndroidKit.INSTANCE.getObjectArrayList("month_menu_list")) {
            saved.add(((SetItem) item).getTitle());
        }
        assertEquals(order, saved);

        // A MainActivity built after the save reads the saved order for its home cards.
        ActivityController<MainActivity> main = openMain();
        assertEquals(order, cardTitles(main.get().getSupportFragmentManager().findFragmentByTag("HomeFragment").getView()));
    }

    @Test
    public void aFailedSaveShowsItsMessageAndAnExpiredLoginOpensLogin() throws Exception {
        signIn("13000000000");
        SettingActivity setting = launch(SettingActivity.class, new Intent(app, SettingActivity.class));
        RecyclerView rows = setting.findViewById(R.id.setting_rv);

        // The next save fails, and the failure's status text is what the toast shows.
        backend.failNext(USER_SETTING);
        row(rows, 0).findViewById(R.id.switch_action).performClick();
        settle();
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());

        int toasts = ShadowToast.shownToastCount();
        whileTheServerAnswers(ERROR_PAGE, () -> {
            row(rows, 2).findViewById(R.id.switch_action).performClick();
            settle();
        });
        // An error page answer raises exactly one toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // With an expired token stored, the next save leads to the login screen.
        app.getSharedPreferences("operating_system", 0).edit().putString("user_token", "expired").commit();
        row(rows, 1).findViewById(R.id.switch_action).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private ActivityController<MainActivity> openMain() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        mains.add(main);
        settle();
        return main;
    }

    @After
    public void closeMain() {
        // Unregisters the home fragments from the app-wide event bus.
        for (ActivityController<MainActivity> main : mains) main.pause().stop().destroy();
    }

    /**
     * Reads by adapter position; row throws if a position has no laid-out holder.
     */
    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(rows, i).findViewById(R.id.switch_name)).getText().toString());
        }
        return names;
    }

    private static View row(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads only the attached children of the home card list, in layout order.
     */
    private static List<String> cardTitles(View home) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = home.findViewById(R.id.statistics_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.statistics_title)).getText().toString());
        }
        return titles;
    }
}
