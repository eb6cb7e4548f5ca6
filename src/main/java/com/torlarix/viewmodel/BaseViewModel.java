/*
 * Holds the activity and delegate callback that subclasses use, and wraps a blocking progress
 * dialog that the user cannot cancel. A dialog is only dismissed if startProgress created it
 * first. Both methods swallow any exception, so dialog failures never reach the caller.
 */
package com.torlarix.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.lifecycle.ViewModel;

import com.torlarix.Delegates.BaseDelegate;

public class BaseViewModel extends ViewModel {
    Activity activity;
    ProgressDialog progressDialog;
    BaseDelegate cb;

    public BaseViewModel() {
    }

    public BaseViewModel(Activity activity, BaseDelegate cb) {
        this.activity = activity;
        this.cb = cb;
    }


    public BaseViewModel(BaseDelegate cb) {
        this.cb = cb;

    }

    protected void startProgress(String msg) {
        try {
            // Each call replaces the stored dialog, so stopProgress can only dismiss the most
            // recent one.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
        }

    }

    protected void stopProgress() {

        try {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }

    }
}
