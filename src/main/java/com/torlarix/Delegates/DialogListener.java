/*
 * Single callback that receives the input string from a dialog click.
 */
package com.torlarix.Delegates;

public interface DialogListener {
    void onDialogClick(String input);
}
