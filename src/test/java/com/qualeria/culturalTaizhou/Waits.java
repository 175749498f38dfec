/*
 * Helpers for tests whose work ends on the main looper. until alternates idling that looper,
 * checking the condition and sleeping 20 ms, so callbacks posted from request threads run between
 * checks; with an always-true condition it idles the looper exactly once. pull drives a
 * pull-to-refresh list without a touch gesture.
 */
package com.qualeria.culturalTaizhou;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Requests answer on a background thread and post their callbacks to the paused main looper: this
 * idles the looper until the condition holds, or fails after ten seconds.
 */
public class Waits {

    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Pulls a list as a finger would: its refresh indicator shows, then its listener runs. */
    public static void pull(PullToRefreshBase<?> list, boolean down) throws Exception {
        list.setRefreshing(false);
        // The listener field is private, so it is read by reflection; getDeclaredField throws if
        // PullToRefreshBase has no field of that name.
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2 listener = (PullToRefreshBase.OnRefreshListener2) field.get(list);
        // The tests use the pull-down callback to reload and the pull-up callback to load the next
        // page.
        if (down) {
            listener.onPullDownToRefresh(list);
        } else {
            listener.onPullUpToRefresh(list);
        }
    }
}
