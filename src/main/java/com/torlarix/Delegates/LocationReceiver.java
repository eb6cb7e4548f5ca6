/*
 * Callback that receives a latitude and longitude pair as doubles.
 */
package com.torlarix.Delegates;

public interface LocationReceiver {
    void onLocation(double lat,double lng);
}
