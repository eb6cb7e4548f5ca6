package com.torlarix.fragment;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torlarix.R;

/**
 * Base of the home tabs: a tag for the fragment transaction and the app's error dialog.
 */
public abstract class BaseFragment extends Fragment {

    String TAG;

    public String getTAG() {
        return TAG;
    }

    abstract void updateUI(View view);

    /** Shows the message with one OK button, which finishes the activity when istoKillActivity. */
    void throwError(String strMessage, final boolean istoKillActivity) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.app_name_app))
                .setMessage(strMessage)
                .setPositiveButton("OK", (dialog, id) -> {
                    if (istoKillActivity) {
                        getActivity().finish();
                    }
                })
                .show();
    }
}
