/*
 * Callback that receives a response string, or an error notice with no arguments.
 */
package com.torlarix.Delegates;

public interface ResponseHandler {
    void onResponse(String data);

    void onError();
}
