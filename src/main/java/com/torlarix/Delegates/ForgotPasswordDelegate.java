/*
 * BaseDelegate with three no-argument callbacks: onSuccess, onFail and getRestCode.
 */
package com.torlarix.Delegates;

public interface ForgotPasswordDelegate extends BaseDelegate {
    void onSuccess();
    void onFail();
    void getRestCode();
}
