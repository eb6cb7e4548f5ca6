/*
 * BaseDelegate with no-argument callbacks for login failure and login success.
 */
package com.torlarix.Delegates;

public interface LoginDelegate extends BaseDelegate {
    void onLoginFail();

    void onLoginSucess();
}
