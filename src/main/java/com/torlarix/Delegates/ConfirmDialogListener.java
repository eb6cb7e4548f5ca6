/*
 * Callback pair for a dialog's positive and negative button presses.
 */
package com.torlarix.Delegates;

public interface ConfirmDialogListener {
    void onPositiveButtonClick();
    void onNegtiveButtonClick();
}
