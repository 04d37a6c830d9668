/*
 * Checks GoogleStyleRefreshRecycleView with a plain adapter of 30 rows, each 100 pixels tall, set
 * on its inner list. The list wraps that adapter with a header row in front, so content changes
 * and grid spans come out shifted by one position. RefreshController drives refresh and load-more.
 * showTheList builds a bare activity, makes the view its content and idles the looper, so the list
 * is laid out before each test.
 */
package com.ralrorio.operatingsystem.widget.refresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The pull-to-refresh list of the workbench: its header row, its grid and its paging. */
@RunWith(RobolectricTestRunner.class)
public class RefreshListTest {
    private GoogleStyleRefreshRecycleView refresh;
    private final Rows rows = new Rows();

    @Before
    public void showTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        refresh = new GoogleStyleRefreshRecycleView(activity);
        activity.setContentView(refresh);
        refresh.getListLayout().setLayoutManager(new LinearLayoutManager(activity));
        refresh.getListLayout().setAdapter(rows);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void contentChangesReachTheListOnceShiftedPastTheHeaderRow() {
        List<String> events = new ArrayList<>();
        // getAdapter gives the wrapping adapter, not rows, so its observers see list positions.
        refresh.getListLayout().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeInserted(int start, int count) { events.add("inserted " + start + "+" + count); }
            public void onItemRangeMoved(int from, int to, int count) { events.add("moved " + from + ">" + to); }
            public void onItemRangeChanged(int start, int count) { events.add("changed " + start + "+" + count); }
        });
        // The count grows before the notice so the sizes agree; content 0 becomes list 1, and the
        // move from 0 to 2 becomes 1 to 3.
        rows.count++;
        rows.notifyItemInserted(0);
        rows.notifyItemMoved(0, 2);
        assertEquals("[inserted 1+1, moved 1>3]", events.toString());
    }

    @Test
    public void aGridAsksTheContentSpansByContentPosition() {
        GridLayoutManager grid = new GridLayoutManager(refresh.getContext(), 2);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public int getSpanSize(int position) { return position == 0 ? 2 : 1; }
        });
        refresh.getListLayout().setLayoutManager(grid);
        // The lookup read back takes list positions: list 1 is content 0 (span 2) and list 2 is
        // content 1 (span 1).
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) refresh.getListLayout().getLayoutManager()).getSpanSizeLookup();
        assertEquals("2 1", spans.getSpanSize(1) + " " + spans.getSpanSize(2));
    }

    @Test
    public void aListenerThatCompletesAtOnceLeavesRefreshAndLoadMoreFree() {
        List<String> calls = new ArrayList<>();
        RefreshController controller = new RefreshController(refresh);
        controller.setRefreshListener(new RefreshController.OnAdapterRefreshListener() {
            // Completing inside the callback checks that the controller is not left busy; the
            // second initRefresh must still fire.
            public void onRefreshBegin() { calls.add("refresh"); controller.onRefreshComplete(1); }
            public void onLoadMoreBegin(int page, int offset) { calls.add("more " + page); controller.onRefreshComplete(5); }
        });
        // autoLoadMore is what the list calls when it is scrolled to its end.
        refresh.getListLayout().setLoadMoreListener(controller::autoLoadMore);
        controller.initRefresh();
        // 5000 pixels passes all 30 rows (3000 pixels), so load-more fires and asks for page 2
        // after the first refresh.
        refresh.getListLayout().scrollBy(0, 5000);
        controller.initRefresh();
        // The refresh after load-more still fires, so a completed load leaves refresh free.
        assertEquals("[refresh, more 2, refresh]", calls.toString());
    }

    /** Rows of 100 pixels, as many as count. */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count = 30;

        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) { };
        }

        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { }

        public int getItemCount() { return count; }
    }
}
