package com.qualeria.culturalTaizhou.handler;

/**
 * A tag row's holder, named by VenueListAdapter.OnMyClickListener; nothing in this code uses its
 * contents.
 */
public class Tab_labelHandler {
}
