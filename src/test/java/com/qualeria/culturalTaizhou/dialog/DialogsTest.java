/*
 * Robolectric tests of three dialogs shown over a bare Activity. The confirm and cancel callbacks
 * handed to each dialog bump confirms and cancels; JUnit makes a new test instance for each
 * method, so both counters start at zero in every test.
 */
package com.qualeria.culturalTaizhou.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    Activity a;
    int confirms, cancels;
    ConfirmInterface ok = () -> confirms++;
    CancelInterface no = () -> cancels++;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void recordPickWritesTextAndDismisses() {
        TextView tv = new TextView(a);
        RecordDialog d = new RecordDialog(a, tv);
        d.show();
        ListView lv = d.findViewById(R.id.record_lv);
        // Row 2 is built straight from the adapter and holds 大专, the value a pick should copy.
        View row = lv.getAdapter().getView(2, null, lv);
        assertEquals("大专", ((TextView) row.findViewById(R.id.record_item_tv)).getText().toString());
        // Clicking the row copies its text into the TextView given to the dialog and dismisses the
        // dialog.
        lv.performItemClick(row, 2, 2);
        assertEquals("大专", tv.getText().toString());
        assertFalse(d.isShowing());
    }

    @Test
    public void veriCodeOkConfirms() {
        VeriCodeHelpDialog d = new VeriCodeHelpDialog(a, ok, no);
        d.show();
        assertFalse(shadowOf(d).isCancelableOnTouchOutside());
        d.findViewById(R.id.ok).performClick();
        assertEquals(1, confirms);
    }

    @Test
    public void versionCloseOnlyWhenNotForced() {
        // With "0" as the fourth argument the close button is visible; with "1", below, it is
        // hidden.
        VersionDialog d = new VersionDialog(a, "新版", "0", ok, no);
        d.show();
        d.findViewById(R.id.update_tv).performClick();
        assertEquals(1, confirms);
        View close = d.findViewById(R.id.close_update_iv);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(d.isShowing());
        // Closing runs the cancel callback once, as well as dismissing the dialog.
        assertEquals(1, cancels);
        d = new VersionDialog(a, "新版", "1", ok, no);
        d.show();
        assertEquals(View.GONE, d.findViewById(R.id.close_update_iv).getVisibility());
    }
}
