/*
 * Drives the workbench tab of MainActivity: openWorkbench signs a user in, builds the activity,
 * selects the work item and returns the fragment's root view. groups flattens the visible rows of
 * the recycler view into strings so one assertion compares group names and tile labels in order,
 * and tile finds a tile by its label so it can be clicked. The network tests swap the app's base
 * address or the server's answer only around the refresh call, then check the status layout, the
 * refresh indicator and the toast.
 */
package com.ralrorio.operatingsystem.ui.entrance.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrorio.operatingsystem.AppTestBase;
import com.ralrorio.operatingsystem.R;
import com.ralrorio.operatingsystem.data.network.ApiEndPoint;
import com.ralrorio.operatingsystem.ui.entrance.MainActivity;
import com.ralrorio.operatingsystem.ui.web.WebActivity;
import com.ralrorio.operatingsystem.widget.refresh.GoogleStyleRefreshRecycleView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

public class WorkbenchFragmentTest extends AppTestBase {
    private ActivityController<MainActivity> controller;

    @After
    public void closeScreen() {
        // The null check keeps teardown from throwing when openWorkbench failed before building
        // the activity.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void listsTheUsersAppsUnderTheirGroupsAndATileOpensItsPage() throws Exception {
        View work = openWorkbench();
        // The list's toString joins the groups with ", " inside brackets, so three groups read as
        // "[A: x y, B: z, C: w]".
        assertEquals("[客户管理: 客户列表 网络客户 客户跟进, 订单管理: 订单列表 新建订单, 财务: 收款记录]", groups(work).toString());

        tile(work, "客户跟进").performClick();
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // A tile opens WebActivity with a url made of the H5 base address followed by that tile's
        // path.
        assertEquals(ApiEndPoint.INSTANCE.getBASE_URL_H5_NO_SPLASH() + "/customer/follow", page.getStringExtra("url"));
        tile(work, "网络客户").performClick();
        assertEquals(ApiEndPoint.INSTANCE.getBASE_URL_H5_NO_SPLASH() + "/extCustomer_", nextStarted().getStringExtra("url"));
    }

    @Test
    public void aFailedPullShowsTheErrorStateAndRetryLoadsAgain() throws Exception {
        View work = openWorkbench();
        GoogleStyleRefreshRecycleView refresh = work.findViewById(R.id.refresh_list);
        // Binding port 0 lets the system choose a free port; closing the socket at the end of the
        // try block leaves nothing listening there, so a request to it cannot connect.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The unreachable address applies only inside the lambda, so the retry below goes to the
        // normal backend again.
        whileTheAppUses("http://127.0.0.1:" + closedPort + "/", () -> {
            refresh.autoRefresh(0);
            settle();
        });
        View status = work.findViewById(R.id.status_layout);
        assertTrue(status.isShown() && status.findViewById(R.id.error_view).isShown());
        assertFalse(refresh.getRefreshLayout().isRefreshing());
        // The port number in the toast shows that the connection error text reaches the user; the
        // message argument prints the actual toast if the check fails.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(String.valueOf(closedPort)));

        // Retry loads again from the normal backend: the status layout hides and the three groups
        // return.
        status.findViewById(R.id.btn_retry).performClick();
        settle();
        assertFalse(status.isShown());
        assertEquals(3, groups(work).size());
    }

    @Test
    public void anAnswerWithoutAResultEndsThePullUnderAnEmptyStatusLayout() throws Exception {
        View work = openWorkbench();
        GoogleStyleRefreshRecycleView refresh = work.findViewById(R.id.refresh_list);
        // A body with a message but no result field; the pull must still end and leave the status
        // layout showing without its loading view.
        whileTheServerAnswers("{\"message\":\"服务繁忙\"}", () -> {
            refresh.autoRefresh(0);
            settle();
        });
        View status = work.findViewById(R.id.status_layout);
        assertFalse(refresh.getRefreshLayout().isRefreshing());
        assertTrue(status.isShown());
        assertFalse(status.findViewById(R.id.status_loading).isShown());
    }

    private View openWorkbench() throws Exception {
        signIn("13812345678");
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        settle();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_work);
        // The second settle runs after the tab switch so that the workbench's load has finished
        // before the list is read.
        settle();
        return controller.get().getSupportFragmentManager().findFragmentByTag("WorkbenchFragment").getView();
    }

    /** Each shown group as "name: tile tile …". */
    private static List<String> groups(View work) {
        // Only rows attached as children of the RecyclerView are read, so rows scrolled out of
        // view are not listed.
        List<String> groups = new ArrayList<>();
        RecyclerView list = work.findViewById(R.id.recycleView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.label_name);
            // Rows without a label_name view are not group rows and are skipped, as are hidden
            // rows.
            if (name == null || !row.isShown()) continue;
            StringBuilder group = new StringBuilder(name.getText()).append(':');
            ViewGroup tiles = row.findViewById(R.id.label_recyclerview);
            // Each tile contributes the text of its label_content view, in child order.
            for (int j = 0; j < tiles.getChildCount(); j++) {
                group.append(' ').append(((TextView) tiles.getChildAt(j).findViewById(R.id.label_content)).getText());
            }
            groups.add(group.toString());
        }
        return groups;
    }

    private static View tile(View work, String name) {
        ArrayList<View> found = new ArrayList<>();
        // The first match's parent is the clickable tile; if no view has the text, get(0) throws
        // IndexOutOfBoundsException.
        work.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return (View) found.get(0).getParent();
    }
}
