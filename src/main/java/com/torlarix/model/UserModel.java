/*
 * Holds the driver's name, location and coordinates as strings. Gson writes and reads its fields
 * directly, and after construction only the latitude and longitude can change through setters.
 */
package com.torlarix.model;

/**
 * The logged-in driver, kept in Prefs and inside every saved check-in.
 */
public class UserModel {

    private String userName;
    private String location;
    private String lat;
    private String lng;

    public UserModel() {
    }

    public UserModel(String userName, String location, String lat, String lng) {
        this.userName = userName;
        this.location = location;
        this.lat = lat;
        this.lng = lng;
    }

    public String getUserName() {
        return userName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
