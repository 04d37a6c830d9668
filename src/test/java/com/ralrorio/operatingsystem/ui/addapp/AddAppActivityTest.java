/*
 * Drives the add-app screen against the local test backend, covering the app switches, the search
 * box, a second delivery of the menus and error answers. The first test opens the screen from the
 * last home tile and turns one app off. It then reads the JSON body the screen posts to
 * menuSetting. Next it hands the result back to MainActivity and checks that only a listAll
 * request follows and that the home grid drops the app. showAll posts hidden=0 for menu ids 1 to 8
 * before and after that test, so the stored flags start and end switched on, and closeMain
 * destroys any MainActivity that a test built.
 */
package com.ralrorio.operatingsystem.ui.addapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.data.model.MenuData;
import com.ralrorio.operatingsystem.data.model.SetItem;
import com.ralrorio.operatingsystem.data.model.UpdateHomeMessage;
import com.ralrorio.operatingsystem.helper.AndroidKit;
import com.ralrorio.operatingsystem.ui.entrance.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddAppActivityTest extends AppTestBase {

    private static final String MENU_SETTING = "/mobile/sys/app/menu/menuSetting";
    /**
     * These are the rows the adapter holds for this user, in order. Each empty title is a spacer
     * row that ends a group, so three groups give nine entries.
     */
    private static final List<String> ALL = Arrays.asList("客户列表", "网络客户", "客户跟进", "", "订单列表", "新建订单", "", "收款记录", "");
    /**
     * It is kept in a field so that closeMain can destroy it after the test, even when an
     * assertion fails.
     */
    private ActivityController<MainActivity> main;

    @Test
    public void switchingAnAppOffRemovesItFromTheHomeGridAndReachesTheStandIn() throws Exception {
        signIn("13812345678");
        // Every app is switched on first, so flags left by another test cannot change the rows or
        // the posted body.
        showAll();
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup();
            settle();
            View home = main.get().getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();
            RecyclerView tiles = home.findViewById(R.id.common_recyclerview);
            // The add tile is the last child of the home grid. The intent its click starts is
            // passed to launch, so the screen gets the same extras that MainActivity sent.
            tiles.getChildAt(tiles.getChildCount() - 1).performClick(); // 添加应用
            Intent opened = nextStarted();

            // This is the request count before the screen loads, so the frequency check below only
            // counts requests made from this point on.
            int before = backend.requests().size();
            AddAppActivity addApp = launch(AddAppActivity.class, opened);
            RecyclerView rows = addApp.findViewById(R.id.menus_rv);
            assertEquals(ALL, titles(rows));
            // Position 3 is the first spacer row: it must be dp_12 tall and must not show a
            // switch.
            View spacer = rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.root_view);
            assertEquals((int) app.getResources().getDimension(R.dimen.dp_12), spacer.getLayoutParams().height);
            assertEquals(View.GONE, spacer.findViewById(R.id.switch_action).getVisibility());

            // Position 1 is 网络客户, and clicking its switch saves the setting list.
            rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.switch_action).performClick(); // 网络客户
            settle();
            StringBuilder sent = new StringBuilder();
            // Builds "id=hidden " pairs from the last body posted to menuSetting.
            for (JsonElement item : JsonParser.parseString(backend.lastBody(MENU_SETTING)).getAsJsonArray()) {
                sent.append(item.getAsJsonObject().get("sysAppMenuId")).append('=').append(item.getAsJsonObject().get("hidden")).append(' ');
            }
            // Only id 2 (网络客户) goes to hidden=1. The body has one entry for each of the six real
            // rows, so ids 6 and 8, which showAll sets, are absent.
            assertEquals("1=0 2=1 3=0 4=0 5=0 7=0 ", sent.toString());
            // There must be exactly one POST to menuSetting since the screen opened, so a single
            // switch click saves only once.
            assertEquals(1, Collections.frequency(backend.requests().subList(before, backend.requests().size()), "POST " + MENU_SETTING));

            addApp.onBackPressed();
            // Back sets a result whose "param" extra is 0; a missing extra would read as the
            // default -1.
            assertEquals(0, shadowOf(addApp).getResultIntent().getIntExtra("param", -1));
            int mark = backend.requests().size();
            // Delivers that result to MainActivity as the finished add-app screen would, and the
            // pause and resume then let it react.
            shadowOf(main.get()).receiveResult(opened, Activity.RESULT_OK, shadowOf(addApp).getResultIntent());
            main.pause().resume();
            settle();
            // The only request after the result is one POST to listAll, which reloads the menus.
            assertEquals(Arrays.asList("POST /mobile/sys/app/menu/listAll"), backend.requests().subList(mark, backend.requests().size()));
            // 网络客户 is gone and the add tile stays last.
            List<String> expected = Arrays.asList("客户列表", "客户跟进", "订单列表", "新建订单", "收款记录", "添加应用");
            assertEquals(expected, names(tiles));

            // Without the local choice the home grid follows the stand-in's hidden flags.
            AndroidKit.INSTANCE.saveObjectArrayList("app_menu_list", null);
            // UpdateHomeMessage makes the home fragment rebuild its grid. The same six tiles show
            // that the backend kept id 2 hidden.
            EventBus.getDefault().post(new UpdateHomeMessage());
            settle();
            assertEquals(expected, names(tiles));
        } finally {
            // This runs even when the test fails, so the hidden flag set above does not reach
            // later tests.
            showAll();
        }
    }

    @Test
    public void searchShowsTheMatchingAppsOnTheSearchKeyAndClearingShowsAll() throws Exception {
        signIn("13812345678");
        AddAppActivity addApp = launch(AddAppActivity.class, new Intent(app, AddAppActivity.class));
        RecyclerView rows = addApp.findViewById(R.id.menus_rv);
        EditText search = addApp.findViewById(R.id.search_et);

        search.setText("订单");
        settle();
        // Typing alone does not filter: the rows stay as ALL until the search action is sent.
        assertEquals(ALL, titles(rows));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // Only the titles that contain 订单 remain, and the filtered list keeps no spacer rows.
        assertEquals(Arrays.asList("订单列表", "新建订单"), titles(rows));

        // Clearing the text brings back every row without any search action.
        search.setText("");
        settle();
        assertEquals(ALL, titles(rows));
    }

    @Test
    public void aSecondDeliveryOfTheMenusReplacesTheRows() throws Exception {
        signIn("13812345678");
        AddAppActivity addApp = launch(AddAppActivity.class, new Intent(app, AddAppActivity.class));
        // Calls updateMenuData directly with two menus from different groups, as a second delivery
        // would.
        addApp.updateMenuData(new Gson().fromJson("[{\"id\":1,\"name\":\"客户列表\",\"iconUrl\":\"\",\"groupName\":\"客户管理\"},"
                + "{\"id\":4,\"name\":\"订单列表\",\"iconUrl\":\"\",\"groupName\":\"订单管理\"}]", new TypeToken<ArrayList<MenuData>>() {}.getType()));
        settle();
        // The new list replaces the loaded rows: each group's menu is followed by its spacer,
        // which gives four entries.
        assertEquals(Arrays.asList("客户列表", "", "订单列表", ""), titles(addApp.findViewById(R.id.menus_rv)));
    }

    @Test
    public void anErrorPageInsteadOfTheSaveOrTheMenusIsShownAsAMessage() throws Exception {
        signIn("13812345678");
        AddAppActivity addApp = launch(AddAppActivity.class, new Intent(app, AddAppActivity.class));
        RecyclerView rows = addApp.findViewById(R.id.menus_rv);
        // This baseline lets each failed call be checked as exactly one more toast.
        int toasts = ShadowToast.shownToastCount();
        whileTheServerAnswers(ERROR_PAGE, () -> {
            rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.switch_action).performClick();
            settle();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());

            // A fresh screen loads its menus on launch, so the failed load shows the second toast.
            launch(AddAppActivity.class, new Intent(app, AddAppActivity.class));
            assertEquals(toasts + 2, ShadowToast.shownToastCount());
        });
    }

    @After
    public void closeMain() {
        // Unregisters the home fragment from the app-wide event bus.
        if (main != null) main.pause().stop().destroy();
    }

    /**
     * Reads the adapter's list rather than the views, so rows that are not laid out still count.
     */
    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (SetItem item : ((AddNormalAdapter) rows.getAdapter()).getMenus()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /**
     * Reads only the attached children, so it lists the tiles the grid has laid out, in screen
     * order.
     */
    private static List<String> names(RecyclerView tiles) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            names.add(((TextView) tiles.getChildAt(i).findViewById(R.id.label_content)).getText().toString());
        }
        return names;
    }

    /** Switches every app of the signed-in user on at the stand-in. */
    private void showAll() throws Exception {
        // Posts straight to the backend with the saved user_token instead of going through the
        // app. A body of ids 1 to 8 with hidden 0 is sent, and any answer other than 200 fails the
        // test.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + MENU_SETTING).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("token", AndroidKit.INSTANCE.getStringPreference("user_token", ""));
        connection.setDoOutput(true);
        StringBuilder body = new StringBuilder("[");
        for (int id = 1; id <= 8; id++) {
            body.append(id > 1 ? "," : "").append("{\"sysAppMenuId\":").append(id).append(",\"hidden\":0}");
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.append(']').toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
