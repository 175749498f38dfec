/*
 * Robolectric tests of the story-theme list on two screens: the discovery tab of MainActivity and
 * CulturalEActivity. load must run first, because it stores the activity and the inner ListView
 * that name, tap and opens read. The indexes those helpers take are theme indexes, which they
 * shift by one past the refresh header.
 */
package com.qualeria.culturalTaizhou;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualeria.culturalTaizhou.activity.*;
import com.qualeria.culturalTaizhou.object.StoryTabBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    private Activity act;
    private ListView lv;

    // Waits for n themes: the list also holds the refresh header and a footer.
    private void load(Activity a, int n) throws Exception {
        act = a;
        lv = ((PullToRefreshListView) a.findViewById(R.id.story_lv)).getRefreshableView();
        Waits.until(() -> lv.getCount() == n + 2);
        assertEquals("台州故事", name(0));
    }

    private String name(int i) {
        // For example, name(0) reads list position 1, the first row after the header.
        return ((StoryTabBean) lv.getItemAtPosition(i + 1)).getTagName();
    }

    private Intent tap(int i, Class<?> screen) {
        // A click with a null view still reaches the list's item-click listener; position and id
        // are both the header-shifted index.
        lv.performItemClick(null, i + 1, i + 1);
        // getNextStartedActivity removes the intent it returns, so each tap checks only the start
        // it caused.
        Intent in = shadowOf(act).getNextStartedActivity();
        assertEquals(screen.getName(), in.getComponent().getClassName());
        return in;
    }

    private void opens(int theme, int size) {
        Intent in = tap(theme, DiscoveryStoryActivity.class);
        // The tag extra is the tapped theme's index, for example 4 for the last of five themes.
        assertEquals(theme, in.getIntExtra("tag", -1));
        // storyBean holds the whole theme list, not just the tapped theme, so its size is the
        // number of themes.
        assertEquals(size, ((List<?>) in.getSerializableExtra("storyBean")).size());
        // Theme index 3 is expected to open BannerWebView with a url rather than the story screen.
        assertEquals("http://127.0.0.1:8080/wechat/story.html",
                tap(3, BannerWebView.class).getStringExtra("url"));
    }

    // A reload refused with status 500, then one that gets no answer: the themes shown stay and
    // open as before, and the loading overlay and the pull indicator end.
    private void failedReloadsKeepThemes(int n) throws Exception {
        // A second server on another loopback address answers every path with HTTP 200 and an
        // envelope whose status is 500, so the refusal comes only from the body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.3", 8080), 0);
        server.createContext("/", ex -> {
            // The length sent is counted in UTF-8 bytes, not characters: the six-character msg
            // alone takes 18 bytes.
            byte[] b = "{\"status\":500,\"msg\":\"服务器维护中\",\"data\":[]}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        PullToRefreshListView ptr = (PullToRefreshListView) act.findViewById(R.id.story_lv);
        try {
            // Pointing app.server.host here sends the next pull to the second server.
            System.setProperty("app.server.host", "127.0.0.3");
            Waits.pull(ptr, true);
            Waits.until(() -> "服务器维护中".equals(ShadowToast.getTextOfLatestToast()));
            System.setProperty("app.server.host", "127.0.0.2");
            Waits.pull(ptr, true);
            // The loading overlay is a sibling of the pull list, so it is looked up through the
            // list's parent.
            Waits.until(() -> !ptr.isRefreshing() && ((View) ptr.getParent()).findViewById(R.id.loading).getVisibility() == View.GONE);
        } finally {
            // Restored in finally so that a failed wait does not leave later requests aimed at the
            // wrong host; stop(0) closes the server without a delay.
            System.setProperty("app.server.host", "127.0.0.1");
            server.stop(0);
        }
        assertEquals(n + 2, lv.getCount());
        opens(1, n);
    }

    @Test
    public void discoveryTabListsThemesAndAllThemes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_discovery).performClick();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        Waits.until(() -> tabs.get(0).isHidden() && !tabs.get(1).isHidden());
        load(main, 5);
        // The discovery tab lists five themes, the last being 全部主题, while CulturalEActivity lists
        // four.
        assertEquals("全部主题", name(4));
        opens(4, 5);
        failedReloadsKeepThemes(5);
    }

    @Test
    public void culturalEListsThemes() throws Exception {
        load(Robolectric.buildActivity(CulturalEActivity.class).setup().get(), 4);
        opens(1, 4);
        failedReloadsKeepThemes(4);
    }
}
