/*
 * Only forwards the activity and delegate to BaseViewModel, and holds a log tag and two time
 * strings that start empty.
 */
package com.torlarix.viewmodel;

import android.app.Activity;

import com.torlarix.Delegates.BaseDelegate;

public class ServiceViewModel extends BaseViewModel {
    String TAG = "ServiceViewModel";
    String startTime = "";
    String endTime = "";

    public ServiceViewModel(Activity activity, BaseDelegate cb) {
        super(activity, cb);
    }


}
