package com.torlarix.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torlarix.Delegates.DialogListener;
import com.torlarix.R;
import com.torlarix.utils.SavePref;

/**
 * Base of the app's screens: binds pref before a subclass's onCreate goes on, and shows the
 * app's error and confirm dialogs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public SavePref pref = new SavePref();

    protected View.OnClickListener backListener = v -> finish();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref.SavePref(this);
    }

    protected abstract void configureToolbar();

    /** Shows the message with one OK button, which finishes the screen when istoKillActivity. */
    public void throwError(String strMessage, final boolean istoKillActivity) {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.app_name_app))
                .setMessage(strMessage)
                .setPositiveButton("OK", (dialog, id) -> {
                    if (istoKillActivity) {
                        finish();
                    }
                })
                .show();
    }

    /** Asks; Yes calls the listener, No only closes the dialog. */
    public void confirmDialog(String title, String message, DialogListener listener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", (dialog, id) -> listener.onDialogClick(""))
                .setNegativeButton("No", null)
                .show();
    }
}
