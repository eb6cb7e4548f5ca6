package com.torlarix.Delegates;

/**
 * Callback that is handed a data string once data has loaded.
 */
public interface DetalDelegate extends BaseDelegate {
    void ondataLoaded(String data);
}
