/*
 * Login screen: performLogin hands the two typed fields to LoginfragmentViewModel, which reports
 * back through the LoginDelegate callbacks this activity implements. On success it stores a
 * UserModel built from the typed username, the launching intent's "location" extra and the saved
 * coordinates, then opens HomeActivity and closes itself; on failure it shows an error.
 */
package com.torlarix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.torlarix.Delegates.LoginDelegate;
import com.torlarix.R;
import com.torlarix.model.UserModel;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;
import com.torlarix.utils.Util;
import com.torlarix.viewmodel.LoginfragmentViewModel;

public class LoginActivity extends BaseActivity implements LoginDelegate {

    EditText ed_username,ed_password;
    LoginfragmentViewModel viewModel;

    @Override
    protected void configureToolbar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The activity is passed in twice; as a LoginDelegate it is where the view model's success
        // and failure results arrive.
        viewModel = new LoginfragmentViewModel(this,this);
        viewModel.setActivity(this);
        ed_username = findViewById(R.id.ed_username);
        ed_password = findViewById(R.id.ed_password);


    }

    /**
     * An empty username or password shows the missing-field error instead of being checked.
     */
    public void performLogin(View view) {
        if (ed_username.getText().length() > 0 && ed_password.getText().length() > 0)
        viewModel.authenticateUser(ed_username.getText().toString(),ed_password.getText().toString());
        else
            throwError("Either Username or Password is Missing",false);
    }

    @Override
    public void onLoginSucess() {
        // Coordinates default to "0.0" when none have been saved.
        String latitide = Prefs.with(this).getString(SharedPreferencesName.LAT, "0.0");
        String longitude = Prefs.with(this).getString(SharedPreferencesName.LNG, "0.0");
        // getStringExtra returns null if the launching intent had no "location" extra, so the
        // model can carry a null location.
        UserModel userModel = new UserModel(ed_username.getText().toString(),getIntent().getStringExtra("location"),latitide,longitude);
        // HomeActivity's logout overwrites this key with null.
        Prefs.with(this).save(SharedPreferencesName.USERDATA, userModel);
        Util.moveToNext(LoginActivity.this, HomeActivity.class);
        // finish takes the login screen off the back stack, so pressing back on the home screen
        // does not return here.
        finish();
    }

    @Override
    public void onLoginFail() {
        throwError("Either User Name or Password is wrong",false);
    }
}
