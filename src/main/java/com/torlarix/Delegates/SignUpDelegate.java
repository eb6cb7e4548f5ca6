/*
 * BaseDelegate with no-argument callbacks for sign-up success and sign-up failure.
 */
package com.torlarix.Delegates;

public interface SignUpDelegate extends BaseDelegate {
    void onSignUpSucess();

    void onSignUpFail();
}
