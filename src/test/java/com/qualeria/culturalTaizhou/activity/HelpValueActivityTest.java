/*
 * Robolectric tests of HelpValueActivity, which holds a support-record fragment and a
 * consumption-record fragment behind two radio tabs. start builds the activity with a value of 36,
 * and fragments are found by their container id. The user id set before each test picks the
 * records: 1001 has pages of rows and 1002 has none. ptr and rows search inside one fragment's
 * view because both fragments use the same list id.
 */
package com.qualeria.culturalTaizhou.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qualeria.culturalTaizhou.MyApplication;
import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.Waits;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class HelpValueActivityTest {
    ActivityController<HelpValueActivity> c;
    HelpValueActivity a;

    @Before
    public void setUp() {
        MyApplication.loginUserInfor.setUserId("1001");
    }

    @After
    public void tearDown() {
        // loginUserInfor is static, so the id is cleared after each test to keep it from reaching
        // other test classes.
        MyApplication.loginUserInfor.setUserId("");
    }

    Fragment start(int id) {
        // setup drives create, start and resume, so the fragments and their views exist when it
        // returns.
        c = Robolectric.buildActivity(HelpValueActivity.class, new Intent().putExtra("supporValue", 36)).setup();
        a = c.get();
        return frag(id);
    }

    Fragment frag(int id) {
        return a.getSupportFragmentManager().findFragmentById(id);
    }

    static PullToRefreshBase ptr(Fragment f) {
        return (PullToRefreshBase) f.getView().findViewById(R.id.help_list);
    }

    static ListAdapter rows(Fragment f) {
        // The pull list wraps its adapter to add header and footer views, so the wrapped adapter
        // is taken out to count only record rows.
        return ((HeaderViewListAdapter) ((ListView) ptr(f).getRefreshableView()).getAdapter()).getWrappedAdapter();
    }

    static TextView text(View v, int id) {
        return (TextView) v.findViewById(id);
    }

    @Test
    public void showsValueAndOneTabAtATime() {
        Fragment help = start(R.id.help_fragment_record), consume = frag(R.id.help_fragment_consume);
        assertEquals("36", ((TextView) a.findViewById(R.id.help_tv_value)).getText().toString());
        assertTrue(!help.isHidden() && consume.isHidden());
        ((RadioButton) a.findViewById(R.id.help_tab_view_consume)).setChecked(true);
        // A tab change commits a fragment transaction that runs later, so pending ones are run
        // before the visibility is checked.
        a.getSupportFragmentManager().executePendingTransactions();
        assertTrue(help.isHidden() && !consume.isHidden());
        a.findViewById(R.id.title_left).performClick();
        assertTrue(a.isFinishing());
    }

    void pages(int id, int numId, String first, int total) throws Exception {
        Fragment f = start(id);
        Waits.until(() -> rows(f).getCount() == 20);
        // Builds the first row through the adapter with no recycled view and no parent, then reads
        // its number text, +5 or -20 in the two tests.
        assertEquals(first, text(rows(f).getView(0, null, null), numId).getText().toString());
        assertEquals(View.GONE, f.getView().findViewById(R.id.help_vt_null).getVisibility());
        // a reload and a next page that get no answer keep the rows shown and the page to ask for
        System.setProperty("app.server.host", "127.0.0.2");
        try {
            Waits.pull(ptr(f), true);
            // Each failed request shows one toast, so the counts 1 and 2 mark the reload and then
            // the next-page request ending.
            Waits.until(() -> ShadowToast.shownToastCount() == 1);
            Waits.pull(ptr(f), false);
            Waits.until(() -> ShadowToast.shownToastCount() == 2);
        } finally {
            System.setProperty("app.server.host", "127.0.0.1");
        }
        assertEquals(20, rows(f).getCount());
        Waits.pull(ptr(f), false);
        // total is the 20 rows plus the second page: 25 support rows, 5 more, or 23 consumption
        // rows, 3 more.
        Waits.until(() -> rows(f).getCount() == total);
    }

    @Test
    public void supportPullUpAppendsNextPage() throws Exception {
        pages(R.id.help_fragment_record, R.id.help_record_num, "+5", 25);
    }

    @Test
    public void consumePullUpAppendsNextPage() throws Exception {
        pages(R.id.help_fragment_consume, R.id.consume_record_num, "-20", 23);
    }

    @Test
    public void noRecordsShowEmptyText() throws Exception {
        // Set after setUp and before start, so both fragments' first requests use 1002.
        MyApplication.loginUserInfor.setUserId("1002");
        TextView h = text(start(R.id.help_fragment_record).getView(), R.id.help_vt_null);
        TextView c = text(frag(R.id.help_fragment_consume).getView(), R.id.help_vt_null);
        // Both empty texts become visible although the consumption tab is hidden, so both
        // fragments ask for their records when they are created.
        Waits.until(() -> h.getVisibility() == View.VISIBLE && c.getVisibility() == View.VISIBLE);
        assertEquals("您还没有助力记录", h.getText().toString());
        assertEquals("您还没有消耗记录", c.getText().toString());
    }

    @Test
    public void failedAnswerAfterLeavingToasts() throws Exception {
        // The server holds every answer until the activity is destroyed, then fails it with HTTP
        // 500 and no body (length -1).
        CountDownLatch left = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.3", 8080), 0);
        server.createContext("/", ex -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                // HttpHandler.handle may throw only IOException, so the interruption is wrapped in
                // one.
                throw new IOException(e);
            }
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        server.start();
        System.setProperty("app.server.host", "127.0.0.3");
        try {
            start(R.id.help_fragment_record);
            // The activity is destroyed while the requests still wait, so the failures arrive
            // after the screen is gone.
            c.pause().stop().destroy();
            left.countDown();
            // Two toasts, both showing request_error, one for each request that failed.
            Waits.until(() -> ShadowToast.shownToastCount() == 2);
            assertEquals(a.getString(R.string.request_error), ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("app.server.host", "127.0.0.1");
            server.stop(0);
        }
    }
}
