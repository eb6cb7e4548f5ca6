/*
 * Single-method callback that is handed a path string when invoked.
 */
package com.torlarix.Delegates;

public interface CameraHandler2 {
    void onCameraStart2(String path);
}
