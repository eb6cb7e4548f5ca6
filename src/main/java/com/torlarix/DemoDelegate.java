/*
 * Callback contract used by DemoViewModel: a password-change notice and an error string.
 */
package com.torlarix;

public interface DemoDelegate {
    void onPasswordChange();

    void onError(String error);
}
