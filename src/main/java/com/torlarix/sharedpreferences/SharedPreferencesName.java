/*
 * Names the keys used with Prefs; each value equals its constant's name, and changing a value
 * would leave data saved under the old key unread.
 */
package com.torlarix.sharedpreferences;

/**
 * Keys of the values kept through Prefs.
 */
public class SharedPreferencesName {
    public static final String USERDATA = "USERDATA";
    public static final String DROPDOWN = "DROPDOWN";
    public static final String LAT = "LAT";
    public static final String LNG = "LNG";
    public static final String SCANRESULT = "SCANRESULT";
    public static final String VIN = "VIN";
    public static final String OrderID = "OrderID";
    public static final String BL_Number = "BL_Number";
    public static final String DRIVERNAME = "DRIVERNAME";
}
