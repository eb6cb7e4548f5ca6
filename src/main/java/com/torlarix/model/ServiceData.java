package com.torlarix.model;

/**
 * One row of the service list on the status screen.
 */
public class ServiceData {

    private String description;

    public String getDescription() {
        return description;
    }
}
