/*
 * Checks the home tab of MainActivity against the local backend. It covers the statistics cards
 * for the month and accumulation types, the pages their clicks open, the common-app tiles, and the
 * status views for empty, error and refused answers. Each test signs in as a user whose backend
 * data fits the case, opens MainActivity through openHome and reads the HomeFragment's view.
 * closeHome destroys every opened activity afterwards. statRequests reads the request log, cards
 * and tiles read the laid-out children of the two recycler views, and setHidden changes one menu
 * flag directly at the backend.
 */
package com.ralrorio.operatingsystem.ui.entrance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.data.model.LoginEvent;
import com.ralrorio.operatingsystem.data.model.SetItem;
import com.ralrorio.operatingsystem.data.model.UpdateHomeMessage;
import com.ralrorio.operatingsystem.data.network.ApiEndPoint;
import com.ralrorio.operatingsystem.helper.AndroidKit;
import com.ralrorio.operatingsystem.ui.addapp.AddAppActivity;
import com.ralrorio.operatingsystem.ui.entrance.MainActivity;
import com.ralrorio.operatingsystem.ui.login.LoginActivity;
import com.ralrorio.operatingsystem.ui.setting.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragmentTest extends AppTestBase {

    /**
     * This prefix is shared by the serverManage and salesMan statistics paths.
     */
    private static final String STAT = "/mobile/pub/homePage/";
    /**
     * This holds every MainActivity built by openHome, and closeHome closes each one.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @Test
    public void cardsShowTheFiguresOfTheChosenTypeInWan() throws Exception {
        signIn("13000000000");
        // This is the request count before the home opens, so only its own statistics requests are
        // compared.
        int mark = backend.requests().size();
        View home = openHome().get().getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();

        // The month view makes two requests with type=1, serverManage first and then salesMan, and
        // each has an empty lastReadTime.
        assertEquals(Arrays.asList("GET " + STAT + "serverManage/performanceStatInfo?type=1&lastReadTime=",
                "GET " + STAT + "salesMan/performanceStatInfo?type=1&lastReadTime="), statRequests(mark));
        // There are seven cards in this fixed order, and four of them carry a + badge in the month
        // view.
        assertEquals(Arrays.asList("本月报名新客户 356家 +18", "本月新增综合业绩 218.0万 +12.5", "本月新增消费 8.6万",
                "累计客户未消费 3.9万", "本月二次报名客户 64家 +7", "本月新增业绩 218.0万 +12.5", "本月客户下订 32.0万"), cards(home));

        mark = backend.requests().size();
        // Before the switch, the latest dialog is the loading dialog of the first load.
        Dialog firstLoading = ShadowDialog.getLatestDialog();
        home.findViewById(R.id.rb_accumulation).performClick();
        settle();
        // The switch's loading dialog takes the place of the first, which is gone from the window.
        assertFalse(firstLoading.getWindow().getDecorView().isAttachedToWindow());
        // The accumulation button repeats both requests with type=2, in the same order.
        assertEquals(Arrays.asList("GET " + STAT + "serverManage/performanceStatInfo?type=2&lastReadTime=",
                "GET " + STAT + "salesMan/performanceStatInfo?type=2&lastReadTime="), statRequests(mark));
        // In the accumulation view every title starts with 累计 and no card shows a badge.
        assertEquals(Arrays.asList("累计报名新客户 356家", "累计新增综合业绩 218.0万", "累计新增消费 173.0万",
                "累计客户未消费 45.0万", "累计二次报名客户 64家", "累计新增业绩 218.0万", "累计客户下订 32.0万"), cards(home));
    }

    @Test
    public void cardsIvGoAndSettingOpenTheirPages() throws Exception {
        signIn("13000000000");
        View home = openHome().get().getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();

        // A card click passes its list page a query; for the month repeat-customer card that query
        // is limit=month and type=twice.
        card(home, "本月二次报名客户").performClick();
        assertEquals(ApiEndPoint.INSTANCE.getURL_CUSTOMER_MANAGE() + "?limit=month&type=twice", nextStarted().getStringExtra("url"));
        home.findViewById(R.id.iv_go).performClick();
        // iv_go opens the customer choice page with no query.
        assertEquals(ApiEndPoint.INSTANCE.getURL_MANAGE_CHOICE_CUSTOMER(), nextStarted().getStringExtra("url"));

        home.findViewById(R.id.rb_accumulation).performClick();
        settle();
        card(home, "累计客户未消费").performClick();
        // In the accumulation view the not-consumed card uses limit=all.
        assertEquals(ApiEndPoint.INSTANCE.getURL_NOT_CONSUME() + "?limit=all", nextStarted().getStringExtra("url"));
        home.findViewById(R.id.setting_tv).performClick();
        Intent setting = nextStarted();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        // The setting link opens SettingActivity with type 2.
        assertEquals(2, setting.getIntExtra("type", 0));
    }

    @Test
    public void tilesFollowHiddenThenTheSavedChoiceWithTheAddTileLast() throws Exception {
        signIn("13812345678");
        // Hides menu 3 (客户跟进) for this user before the home loads.
        setHidden(3, 1);
        try {
            View home = openHome().get().getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();
            // 客户跟进 is missing because it is hidden, and the add tile comes last.
            assertEquals(Arrays.asList("客户列表", "网络客户", "订单列表", "新建订单", "收款记录", "添加应用"), tiles(home));

            tile(home, "网络客户").performClick();
            // A tile opens its H5 page, and 网络客户 maps to /extCustomer_ on the no-splash base.
            assertEquals(ApiEndPoint.INSTANCE.getBASE_URL_H5_NO_SPLASH() + "/extCustomer_", nextStarted().getStringExtra("url"));
            tile(home, "添加应用").performClick();
            assertEquals(AddAppActivity.class.getName(), nextStarted().getComponent().getClassName());

            // A saved choice overrides hidden; the menu order stays.
            AndroidKit.INSTANCE.saveObjectArrayList("app_menu_list", new ArrayList<>(Arrays.asList(
                    new SetItem(7, "收款记录", 0, true, ""), new SetItem(3, "客户跟进", 0, true, ""),
                    new SetItem(1, "客户列表", 0, false, ""), new SetItem(-1, "", -1, true, ""))));
            // The saved list picks 收款记录 and 客户跟进 but not 客户列表, and no empty tile appears for the
            // SetItem with id -1. 客户跟进 shows although the backend hides it, and it comes before
            // 收款记录 as in the menu.
            EventBus.getDefault().post(new UpdateHomeMessage());
            settle();
            assertEquals(Arrays.asList("客户跟进", "收款记录", "添加应用"), tiles(home));

            // A menu answer whose result is not 1 hides the common apps.
            app.getSharedPreferences("operating_system", 0).edit().putString("user_token", "expired").commit();
            // The token is written straight into the operating_system preferences, so the next
            // reload sends one the backend refuses. The home then hides the common container and
            // starts LoginActivity.
            EventBus.getDefault().post(new UpdateHomeMessage());
            settle();
            assertEquals(View.GONE, home.findViewById(R.id.common_container).getVisibility());
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            // Signs in again because the token was overwritten above; setHidden sends the saved
            // token, so this must come before restoring menu 3.
            signIn("13812345678");
            setHidden(3, 0);
        }
    }

    @Test
    public void emptyListShowsEmptyLoginReloadsFailedRequestShowsError() throws Exception {
        signIn("13966668888"); // no performance figures
        ActivityController<MainActivity> main = openHome();
        View home = main.get().getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();
        // With no figures, only the empty view of the status layout shows.
        assertStatus(home, R.id.empty);

        signIn("13000000000");
        // After signing in as a user who has figures, a LoginEvent followed by a pause and resume
        // reloads the cards.
        EventBus.getDefault().post(new LoginEvent());
        main.pause().resume();
        settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_container).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.status_layout).getVisibility());
        assertEquals(7, cards(home).size());

        // Makes the next salesMan statistics request fail, so the accumulation switch ends in the
        // error view.
        backend.failNext(STAT + "salesMan/performanceStatInfo");
        home.findViewById(R.id.rb_accumulation).performClick();
        settle();
        assertStatus(home, R.id.error_view);
    }

    @Test
    public void aStatisticsAnswerWhoseResultIsNotOneHidesTheLoadingDialog() throws Exception {
        signIn("13000000000");
        // Even when every answer has result 500, the loading dialog must be closed.
        whileTheServerAnswers("{\"result\":500,\"message\":\"服务繁忙\"}", this::openHome);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The server figures arrive, then the performance request that follows them is refused.
        whileTheServerAnswers(path -> path.contains("serverManage") ? "{\"result\":1,\"data\":{}}" : "{\"result\":500}", this::openHome);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @After
    public void closeHome() {
        // Unregisters the home fragments from the app-wide event bus.
        for (ActivityController<MainActivity> main : opened) main.pause().stop().destroy();
    }

    private ActivityController<MainActivity> openHome() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        settle();
        return main;
    }

    /**
     * Checks that the content is hidden and the status layout is shown, and that of empty,
     * error_view and status_loading only the one passed in is visible.
     */
    private static void assertStatus(View home, int shown) {
        assertEquals(View.GONE, home.findViewById(R.id.home_container).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.status_layout).getVisibility());
        for (int id : new int[]{R.id.empty, R.id.error_view, R.id.status_loading}) {
            assertEquals(id == shown ? View.VISIBLE : View.GONE, home.findViewById(id).getVisibility());
        }
    }

    /**
     * Keeps only the performanceStatInfo requests from the request log, starting at the given
     * index.
     */
    private List<String> statRequests(int from) {
        List<String> found = new ArrayList<>();
        for (String request : backend.requests().subList(from, backend.requests().size())) {
            if (request.contains("performanceStatInfo")) found.add(request);
        }
        return found;
    }

    /** Each card as "title value [+badge]". */
    private static List<String> cards(View home) {
        List<String> cards = new ArrayList<>();
        RecyclerView list = home.findViewById(R.id.statistics_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            // The badge text is added only when add_content is visible.
            TextView badge = card.findViewById(R.id.add_content);
            cards.add(((TextView) card.findViewById(R.id.statistics_title)).getText() + " "
                    + ((TextView) card.findViewById(R.id.statistics_name)).getText()
                    + (badge.getVisibility() == View.VISIBLE ? " " + badge.getText() : ""));
        }
        return cards;
    }

    /**
     * Fails the test with the title when no laid-out card has that title.
     */
    private static View card(View home, String title) {
        RecyclerView list = home.findViewById(R.id.statistics_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.statistics_title)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + title);
    }

    private static List<String> tiles(View home) {
        List<String> tiles = new ArrayList<>();
        RecyclerView list = home.findViewById(R.id.common_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            tiles.add(((TextView) list.getChildAt(i).findViewById(R.id.label_content)).getText().toString());
        }
        return tiles;
    }

    private static View tile(View home, String name) {
        RecyclerView list = home.findViewById(R.id.common_recyclerview);
        // For an unknown name indexOf gives -1 and getChildAt(-1) returns null, so a missing tile
        // fails at the click.
        return list.getChildAt(tiles(home).indexOf(name));
    }

    /** Sets one menu's hidden flag for the signed-in user on the stand-in, as the add-app screen does. */
    private void setHidden(int menuId, int hidden) throws Exception {
        // Posts a one-item list with the saved user_token, so the user whose flag changes must be
        // signed in. Any answer other than 200 fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port()
                + "/mobile/sys/app/menu/menuSetting").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("token", AndroidKit.INSTANCE.getStringPreference("user_token", ""));
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("[{\"sysAppMenuId\":" + menuId + ",\"hidden\":" + hidden + "}]").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
