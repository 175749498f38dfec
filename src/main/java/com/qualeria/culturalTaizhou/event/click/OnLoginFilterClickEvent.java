/*
 * Adds nothing to OnFilterClickEvent except its own type; both constructors pass straight through.
 */
package com.qualeria.culturalTaizhou.event.click;

public class OnLoginFilterClickEvent extends OnFilterClickEvent {

    public OnLoginFilterClickEvent(String id, OnViewClickEventListener listener) {
        super(id, listener);
    }

    public OnLoginFilterClickEvent(OnViewClickEventListener listener) {
        super(listener);
    }
}
