/*
 * Callback run when the user picks confirm in LocationDialog.
 */
package com.qualeria.culturalTaizhou.dialog;

public interface ConfirmInterface {
    void confirmSelected();
}
