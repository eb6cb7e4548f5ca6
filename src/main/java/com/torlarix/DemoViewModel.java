/*
 * Keeps an activity and a DemoDelegate; call() only forwards to the delegate's onPasswordChange
 * and uses no other state.
 */
package com.torlarix;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

public class DemoViewModel extends ViewModel {
    DemoDelegate demoDelegate;
    Activity activity;

    public DemoViewModel(Activity activity, DemoDelegate demoDelegate) {
        this.activity = activity;
        this.demoDelegate = demoDelegate;
    }

    public void call() {
        demoDelegate.onPasswordChange();
    }
}
