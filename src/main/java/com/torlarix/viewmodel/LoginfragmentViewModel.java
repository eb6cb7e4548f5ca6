/*
 * Checks a username and password against UserDataBase and reports the outcome to the delegate,
 * which must be a LoginDelegate. If the database cannot be opened, the user gets a failed login.
 * setActivity must be called before authenticateUser.
 */
package com.torlarix.viewmodel;

import android.app.Activity;
import android.util.Log;

import com.torlarix.BuildConfig;
import com.torlarix.Delegates.BaseDelegate;
import com.torlarix.Delegates.LoginDelegate;
import com.torlarix.database.UserDataBase;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;
import com.torlarix.utils.Util;

public class LoginfragmentViewModel extends BaseViewModel {

    private UserDataBase database;
    /**
     * This field shadows the inherited activity. The constructor only sets the inherited one, and
     * authenticateUser reads this one, so it stays null until setActivity is called.
     */
    private Activity activity;


    public LoginfragmentViewModel(Activity activity, BaseDelegate cb) {
        super(activity, cb);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public void authenticateUser(String username, String password) {
        try {
            database = new UserDataBase(activity);
            database.getWritableDatabase();
        } catch (Exception | Error e) {
            // An unusable database reports a failed login instead of crashing in verifyUser.
            Log.e("LoginfragmentViewModel", "" + e);
            ((LoginDelegate) cb).onLoginFail();
            return;
        }
        // On success, the driver name is saved and the API log call made only when
        // isToStartApiLogger is set.
        if (database.verifyUser(username, password)) {
            ((LoginDelegate) cb).onLoginSucess();
            if (BuildConfig.isToStartApiLogger) {
                Prefs.with(activity).save(SharedPreferencesName.DRIVERNAME, username);
                Util.AppiLogCall(activity, "Login", "username: " + username, "Success");
            }
        } else {
            ((LoginDelegate) cb).onLoginFail();
            // On failure, the username is still saved as the driver name whether or not the logger
            // flag is set.
            Prefs.with(activity).save(SharedPreferencesName.DRIVERNAME, username);
            if (BuildConfig.isToStartApiLogger) {
                Util.AppiLogCall(activity, "Login", "username: " + username, "fail");
            }
        }

    }


}
