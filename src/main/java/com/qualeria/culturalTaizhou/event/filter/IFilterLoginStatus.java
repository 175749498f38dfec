/*
 * Always returns 0, so it never blocks a click or ends a filter chain.
 */
package com.qualeria.culturalTaizhou.event.filter;

public class IFilterLoginStatus implements IFilter {

    @Override
    public int filter() {
        return 0;
    }
}
