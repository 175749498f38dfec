/*
 * Callback run when the user picks cancel in LocationDialog.
 */
package com.qualeria.culturalTaizhou.dialog;

public interface CancelInterface {
    void cancelSelected();
}
