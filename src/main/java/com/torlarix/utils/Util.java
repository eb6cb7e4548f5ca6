/*
 * Static helpers with no state of their own. The same active-network reading feeds the connection
 * check and the speed text. AppiLogCall combines that text with the device name, the time and the
 * driver name stored in Prefs into one JSON map sent through UploadResponse.
 */
package com.torlarix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.torlarix.R;
import com.torlarix.retrofit.UploadResponse;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Navigation, formatting and device helpers shared by the screens.
 */
public class Util {

    /** Starts the class with no extras and finishes the caller. */
    public static void moveToNext(Activity activity, Class<?> next) {
        activity.startActivity(new Intent(activity, next));
        // Finishing after starting takes the caller off the back stack, so Back from the new
        // screen does not return to it.
        activity.finish();
    }

    public static void moveToNextWithOutFinish(Activity activity, Class<?> next) {
        activity.startActivity(new Intent(activity, next));
    }

    /** The tab travels as the Serializable extra "tab". */
    public static void moveToNextWithOutFinish(Activity activity, Class<?> next, Enum tab) {
        // Enum is Serializable, so the receiver reads it back with getSerializableExtra("tab").
        activity.startActivity(new Intent(activity, next).putExtra("tab", tab));
    }

    /** The VIN travels as the extra "vin". */
    public static void moveToNextWithOutFinish(Activity activity, Class<?> next, String vin) {
        activity.startActivity(new Intent(activity, next).putExtra("vin", vin));
    }

    public static void replaceFragment(FragmentManager manager, Fragment fragment, int container, String tag) {
        // replace removes whatever fragments sit in the container first; commit runs the change
        // later on the main thread, not at once.
        manager.beginTransaction().replace(container, fragment, tag).commit();
    }

    public static boolean checkInternetConnection(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives false rather than an exception.
        return info != null && info.isConnected();
    }

    public static int convertDpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Index of the value in the array, or 0 when it is not there. */
    public static int findArrayIndex(String[] array, String value) {
        // indexOf returns -1 for a missing value, which max turns into 0: looking up "X" in {"A",
        // "B"} selects "A".
        return Math.max(0, Arrays.asList(array).indexOf(value));
    }

    public static String getCurrentDateTime() {
        // HH is the 24-hour clock, yet "a" still adds AM or PM, so 2:07:09 in the afternoon reads
        // "14:07:09 PM".
        return new SimpleDateFormat("dd/MM/yy HH:mm:ss a", Locale.US).format(new Date());
    }

    public static String getCurrentDateTimeForHistory() {
        // Here hh is the 12-hour clock, so the same moment reads "02:07 PM" after the date.
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date());
    }

    public static String getDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getRealSpeedString(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "No network" : info.getTypeName() + " " + info.getSubtypeName();
    }

    /** Two-digit, zero-padded day or month. */
    public static String getSingleDate(int value) {
        // Example: 3 becomes "03" and 12 stays "12"; a value over 99 keeps all its digits.
        return String.format(Locale.US, "%02d", value);
    }

    public static boolean isValidEmail(String email) {
        return Validator.isValidEmail(email);
    }

    /** Sends one record to the logging API, in the form of the screens' own loggers. */
    public static void AppiLogCall(Context context, String moduleInterface, String requestSent, String responseReceived) {
        HashMap<String, String> map = new HashMap<>();
        map.put("project_name", context.getString(R.string.app_name2) + ", " + getDevice() + ", " + getRealSpeedString(context));
        map.put("module_interface", moduleInterface);
        map.put("request_sent", requestSent);
        map.put("responce_received", responseReceived);
        // With no driver name saved, the assignment is just "CHECKIN-".
        map.put("assignment", "CHECKIN-" + Prefs.with(context).getString(SharedPreferencesName.DRIVERNAME, ""));
        map.put("event_action", getCurrentDateTime());
        // Serializing against HashMap.class gives a flat JSON object of the six string pairs.
        new UploadResponse().execute(new Gson().toJson(map, HashMap.class));
    }
}
