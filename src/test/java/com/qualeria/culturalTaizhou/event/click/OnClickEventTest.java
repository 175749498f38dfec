/*
 * Checks click events that ask their filters in order for a code and stop at the first non-zero
 * one, and checks that a filtering event passes a click on only when the codes are zero.
 */
package com.qualeria.culturalTaizhou.event.click;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.qualeria.culturalTaizhou.event.filter.IFilter;
import com.qualeria.culturalTaizhou.event.filter.IFilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnClickEventTest {

    @Test
    public void firstNonZeroCodeWinsAndOnlyZeroPassesFilters() throws Exception {
        View v = new View(RuntimeEnvironment.getApplication());
        List<Integer> codes = new ArrayList<>();
        // An array, so that the lambda can change it; the third filter bumps it each time it runs,
        // so 0 afterwards proves that no click asked it.
        int[] late = {0};
        IFilter[] fs = {() -> 0, () -> 5, () -> 7 + late[0]++};
        OnClickEvent base = new OnClickEvent((view, code) -> codes.add(code));
        base.setFilters(fs);
        base.onClick(v);
        OnClickEvent filtering = new OnFilterClickEvent(base.getClickListener());
        filtering.setFilters(fs);
        filtering.onClick(v);
        // Only one of the two clicks reached the listener, and it passed 5, the first non-zero
        // code.
        assertEquals("[5]", codes.toString());
        assertEquals(0, late[0]);
        OnClickEvent login = new OnLoginFilterClickEvent(base.getClickListener());
        // LOGIN's class is created by reflection through its no-argument constructor; the 0
        // expected below means it lets this click through.
        login.setFilters(new IFilter[]{(IFilter) IFilterType.LOGIN.getClazz().newInstance()});
        login.onClick(v);
        assertEquals("[5, 0]", codes.toString());
    }
}
