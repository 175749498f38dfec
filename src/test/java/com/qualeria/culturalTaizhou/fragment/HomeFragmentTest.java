/*
 * Robolectric tests of the home fragment, the first fragment of MainActivity. open builds the
 * activity and keeps that fragment's view in page. waitLoaded then idles until there are four
 * blocks, three crowdfunding rows and at least five content rows. The tests check the page built
 * from the server's answers, what its rows and menu items open, the no-network view and its retry,
 * that a recreated view is built once, and how the location label reacts to a found or a missing
 * GPS location.
 */
package com.qualeria.culturalTaizhou.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.MyApplication;
import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.Util.AppConfigUtil;
import com.qualeria.culturalTaizhou.Waits;
import com.qualeria.culturalTaizhou.activity.BannerWebView;
import com.qualeria.culturalTaizhou.activity.CulturalEActivity;
import com.qualeria.culturalTaizhou.activity.MainActivity;
import com.qualeria.culturalTaizhou.activity.crowdFunding.IActivityCrowdFundingDetails;
import com.qualeria.culturalTaizhou.dialog.LocationDialog;
import com.qualeria.culturalTaizhou.http.HttpUrlList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity activity;
    private View page;

    /** Geocoder answering 台州市 for every place */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Registered only through the Config on the location-found test; it ignores the
         * coordinates and max and always returns one address.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("台州市");
            return Collections.singletonList(a);
        }
    }

    @Before
    public void setUp() {
        // Location_latitude is static, so it is cleared before each test; otherwise a value stored
        // by the location test would carry into the next one.
        AppConfigUtil.LocalLocation.Location_latitude = "";
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 0 is the home page; page is its view, which the other helpers search.
        page = activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private ViewGroup group(int id) {
        return (ViewGroup) page.findViewById(id);
    }

    private TextView text(View v, int id) {
        return (TextView) v.findViewById(id);
    }

    private void openLoaded() throws Exception {
        open();
        waitLoaded();
    }

    private void waitLoaded() throws Exception {
        Waits.until(() -> group(R.id.lin_layout).getChildCount() == 4 && group(R.id.crow_layout).getChildCount() == 3
                && group(R.id.content_rows).getChildCount() >= 5);
    }

    @Test
    public void pageBuiltFromServer() throws Exception {
        openLoaded();
        assertEquals(View.VISIBLE, page.findViewById(R.id.scr_view).getVisibility());
        assertEquals(3, group(R.id.top_img_layout).getChildCount());
        assertEquals(8, ((GridView) group(R.id.lin_layout).getChildAt(1)).getCount());
        // guess-you-like adverts (2) come first when they answered before the activities (5)
        int rows = group(R.id.content_rows).getChildCount();
        assertTrue(rows == 5 || rows == 7);
        // Row 1 is the ended project, 已结束 in the tag test, so it opens its details with id c2 and
        // outOfDate true.
        group(R.id.crow_layout).getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IActivityCrowdFundingDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", next.getStringExtra("id"));
        assertTrue(next.getBooleanExtra("outOfDate", false));
    }

    @Test
    public void timeTagOnlyWhileRunning() throws Exception {
        openLoaded();
        String[] states = {"进行中", "已结束", "未开始"};
        for (int i = 0; i < 3; i++) {
            View row = group(R.id.crow_layout).getChildAt(i);
            assertEquals(states[i], text(row, R.id.view_crowd_funding).getText().toString());
            // The time tag at buttom_right shows only for the running project, row 0.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.buttom_right).getVisibility());
        }
    }

    @Test
    public void failedAdvertRequestShowsNoNetwork() throws Exception {
        System.setProperty("app.server.host", "127.0.0.2");
        try {
            open();
            // After the no-network view appears, the sleep and the single extra idle let later
            // callbacks run, so the checks see whether anything hid it.
            Waits.until(() -> page.findViewById(R.id.loading_no_net).isShown());
            Thread.sleep(500);
            Waits.until(() -> true);
            assertTrue(page.findViewById(R.id.loading_no_net).isShown());
            assertEquals(View.GONE, page.findViewById(R.id.scr_view).getVisibility());
        } finally {
            // Restored before the retry, so that the retry reaches the normal host.
            System.setProperty("app.server.host", "127.0.0.1");
        }
        // its retry builds the page once: banner, menu grid, crowdfunding, recommendations
        page.findViewById(R.id.loading_no_net).performClick();
        builtOnce();
    }

    @Test
    public void recreatedViewBuiltOnce() throws Exception {
        openLoaded();
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        // Detaching and then attaching destroys and recreates the fragment's view; commitNow runs
        // each step at once, so the new view is in place on the next line.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        page = home.getView();
        // Exactly four blocks afterwards shows that the recreated view did not gain a second set.
        builtOnce();
    }

    @Test
    public void leavingBeforeTheAnswersIsSafe() throws Exception {
        // Stops and destroys the activity before resume, then sleeps and idles so that the
        // answers' callbacks run after the screen is gone; the test passes when none of them
        // throws.
        Robolectric.buildActivity(MainActivity.class).create().start().stop().destroy();
        Thread.sleep(1000);
        Waits.until(() -> true);
    }

    private void builtOnce() throws Exception {
        waitLoaded();
        // The sleep and the extra idle let any late answer add a duplicate block before the counts
        // are checked.
        Thread.sleep(500);
        Waits.until(() -> true);
        ViewGroup blocks = group(R.id.lin_layout);
        // Block order: banner, menu grid, crowdfunding, content rows.
        assertEquals(4, blocks.getChildCount());
        assertNotNull(blocks.getChildAt(0).findViewById(R.id.top_img_layout));
        assertTrue(blocks.getChildAt(1) instanceof GridView);
        assertNotNull(blocks.getChildAt(2).findViewById(R.id.crow_layout));
        assertNotNull(blocks.getChildAt(3).findViewById(R.id.content_rows));
        assertEquals(View.VISIBLE, page.findViewById(R.id.scr_view).getVisibility());
    }

    @Test
    public void menuItemsOfEachKind() throws Exception {
        openLoaded();
        GridView grid = (GridView) group(R.id.lin_layout).getChildAt(1);
        grid.performItemClick(null, 1, 1);
        Intent broadcast = shadowOf(activity).getBroadcastIntents().get(0);
        assertEquals(MyApplication.MAIN_ACTION_BROADCAST, broadcast.getAction());
        // Menu item 1 sends a broadcast with the action MAIN_ACTION_BROADCAST and position 2, one
        // more than its grid position.
        assertEquals(2, broadcast.getIntExtra("position", 0));
        grid.performItemClick(null, 4, 4);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BannerWebView.class.getName(), web.getComponent().getClassName());
        // Item 4 opens a web page at URL_MAIN_WHYC, and item 3 opens CulturalEActivity.
        assertEquals(HttpUrlList.URL_MAIN_WHYC, web.getStringExtra("url"));
        grid.performItemClick(null, 3, 3);
        assertEquals(CulturalEActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void locationFixShowsCity() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6);
        fix.setLongitude(121.4);
        // The last known GPS location is set before open, so it is already there when the fragment
        // starts.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        open();
        Waits.until(() -> "台州市".equals(text(page, R.id.left_tv).getText().toString()));
        // The latitude is stored as text, the double 28.6 becoming "28.6".
        assertEquals("28.6", AppConfigUtil.LocalLocation.Location_latitude);
        // No location dialog appears when a place is found.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void locationFailureOffersSettings() throws Exception {
        open();
        // With no last known location set, the label turns to 重新定位 and a LocationDialog shows.
        Waits.until(() -> "重新定位".equals(text(page, R.id.left_tv).getText().toString()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LocationDialog && dialog.isShowing());
        dialog.findViewById(R.id.location_confirm_tv).performClick();
        // Confirming opens the system location settings and dismisses the dialog.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }
}
