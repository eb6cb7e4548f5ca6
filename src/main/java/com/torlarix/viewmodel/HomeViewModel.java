/*
 * Adds nothing to BaseViewModel; it only passes the activity and delegate through.
 */
package com.torlarix.viewmodel;

import android.app.Activity;

import com.torlarix.Delegates.BaseDelegate;

public class HomeViewModel extends BaseViewModel {
    public HomeViewModel(Activity activity, BaseDelegate cb) {
        super(activity, cb);
    }
}
