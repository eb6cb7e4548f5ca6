/*
 * Checks whether a service with the given class name is among the services ActivityManager reports
 * as running.
 */
package com.torlarix.service;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceTools {

    private static String LOG_TAG = ServiceTools.class.getName();
    public static boolean isServiceRunning(Context ctx, String clsName)
    {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, and clsName must match the fully
        // qualified class name exactly.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
        {
            if (service.service.getClassName().equals(clsName))
            {
                return true;
            }
        }
        return false;
    }
}
