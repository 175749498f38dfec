/*
 * Runs MainActivity through create, start and resume, then idles the main looper until lin_layout
 * holds at least four blocks, and for 1.5 seconds more so that answers arriving after the blocks
 * still land. It then walks the window's view tree, and that of the latest dialog if it is still
 * showing, printing each shown non-empty text.
 */
package com.qualeria.culturalTaizhou;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: launches MainActivity in its host against the server stand-in and
 * prints the texts that its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final LinearLayout blocks = (LinearLayout) activity.findViewById(R.id.lin_layout);
        Waits.until(() -> blocks.getChildCount() >= 4);
        long settle = System.currentTimeMillis() + 1500;
        // settle is a deadline computed once, so this wait only keeps idling the looper until the
        // deadline passes.
        Waits.until(() -> System.currentTimeMillis() > settle);
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // isShown is false for a view that is hidden itself or through an ancestor, so the whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
