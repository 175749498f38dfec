/*
 * One check run per click: 0 lets the chain continue, and any other value stops it.
 */
package com.qualeria.culturalTaizhou.event.filter;

public interface IFilter {
    int filter();
}
