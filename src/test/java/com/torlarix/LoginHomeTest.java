/*
 * Robolectric tests drive the login screen and the home screen through their real views, then
 * check the results in shared preferences, in the SQLite user and check-in tables, and in the
 * activity each screen starts next. Each test either types credentials and clicks the login
 * button, or builds the home activity and clicks its tab or logout icons. After each click the
 * main looper is idled, so that posted work such as dialogs, fragment transactions and activity
 * starts has run before the asserts. One test calls the login view model directly with a
 * hand-written delegate, leaving out the activity.
 */
package com.torlarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.torlarix.Delegates.LoginDelegate;
import com.torlarix.activity.HomeActivity;
import com.torlarix.activity.LoginActivity;
import com.torlarix.database.DataBaseHelper;
import com.torlarix.database.UserDataBase;
import com.torlarix.fragment.RecordFragment;
import com.torlarix.fragment.ScannerFragment;
import com.torlarix.model.UserModel;
import com.torlarix.model.screens_model.MainModel;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;
import com.torlarix.viewmodel.LoginfragmentViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Log in, the three home tabs, logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginHomeTest {

    /**
     * Application context shared by the helpers and asserts, used to read the same preferences and
     * database files that the activities write.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds the login activity through its full create, start and resume setup, fills both
     * fields, and presses login. It returns the activity so that callers can inspect the intent it
     * started, whether it is finishing, and the dialog it showed.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_username)).setText(user);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Without idling, a dialog or activity start posted by the click would not be visible to
        // the caller's asserts yet.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void seededUserOpensHome() {
        LoginActivity login = login("Boston", "PASSWORD_PLACEHOLDER");
        // getNextStartedActivity consumes the recorded intent, so it is read only once per check.
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The test expects a successful login to store both the whole user object and the driver
        // name under their own preference keys.
        assertEquals("Boston", Prefs.with(app).getObject(SharedPreferencesName.USERDATA, UserModel.class).getUserName());
        assertEquals("Boston", Prefs.with(app).getString(SharedPreferencesName.DRIVERNAME, null));
    }

    @Test
    public void wrongOrEmptyLoginShowsError() {
        // Each row holds a user name, a password and the exact dialog message expected, first for
        // a wrong password and then for two empty fields.
        for (String[] input : new String[][]{{"Boston", "wrong", "Either User Name or Password is wrong"},
                {"", "", "Either Username or Password is Missing"}}) {
            LoginActivity login = login(input[0], input[1]);
            assertEquals(input[2], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            // A null next intent means the failed attempt did not navigate anywhere.
            assertNull(shadowOf(login).getNextStartedActivity());
            assertNull(Prefs.with(app).getObject(SharedPreferencesName.USERDATA, UserModel.class));
        }
    }

    @Test
    public void passwordsAreStoredHashedAndAVersionOneTableIsRebuilt() {
        // Creates the Register database with an old two-column table and sets its version to 1
        // before any helper opens it, so the helper's upgrade path runs on first use.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("Register"), null);
        old.execSQL("create table UserDetail ( userName text , password text )");
        old.execSQL("insert into UserDetail values ('Boston', 'PASSWORD_PLACEHOLDER')");
        old.setVersion(1);
        old.close();

        // Login must still succeed even though the only existing row stored its password as plain
        // text.
        LoginActivity login = login("Boston", "PASSWORD_PLACEHOLDER");

        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        try (Cursor rows = new UserDataBase(app).getReadableDatabase().rawQuery("select password from UserDetail", null)) {
            // More than one row shows that the table was rebuilt with its seeded rows rather than
            // kept as the single row inserted above. The loop then checks that no stored password
            // contains the typed text.
            assertTrue(rows.getCount() > 1);
            while (rows.moveToNext()) assertFalse(rows.getString(0).contains("PASSWORD_PLACEHOLDER"));
        }
    }

    @Test
    public void anUnusableUserDatabaseReportsAFailedLogin() {
        // A one-element array acts as a mutable cell, because the anonymous delegate can only
        // capture effectively final locals.
        boolean[] failed = {false};
        LoginDelegate delegate = new LoginDelegate() {
            @Override public void onLoginSucess() { }
            @Override public void onLoginFail() { failed[0] = true; }
        };
        // Without setActivity the database has no context to open with.
        new LoginfragmentViewModel(null, delegate).authenticateUser("Boston", "PASSWORD_PLACEHOLDER");
        // No looper idle comes before this assert, so the failure callback must fire before
        // authenticateUser returns.
        assertTrue(failed[0]);
    }

    /**
     * Clicks a tab icon, lets the fragment transaction commit, and returns whatever fragment now
     * fills the tab container.
     */
    private Fragment tab(HomeActivity home, int icon) {
        home.findViewById(icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.tab_container);
    }

    /**
     * A delta of 0 means each alpha must match exactly: 1 for the selected icon and 0.3 for the
     * dimmed ones.
     */
    private void assertAlphas(HomeActivity home, float scanner, float record, float status) {
        assertEquals(scanner, home.findViewById(R.id.tab_scanner).getAlpha(), 0f);
        assertEquals(record, home.findViewById(R.id.tab_record).getAlpha(), 0f);
        assertEquals(status, home.findViewById(R.id.tab_status).getAlpha(), 0f);
    }

    @Test
    public void tabsSwapFragmentsAndDimOtherIcons() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling lets the default scanner fragment commit before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.tab_container) instanceof ScannerFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.dropdown_rl).getVisibility());

        assertTrue(tab(home, R.id.tab_record) instanceof RecordFragment);
        assertAlphas(home, 0.3f, 1f, 0.3f);
        // The status tab is expected to show a ScannerFragment too, and it differs from the
        // scanner tab only in hiding the dropdown.
        assertTrue(tab(home, R.id.tab_status) instanceof ScannerFragment);
        assertAlphas(home, 0.3f, 0.3f, 1f);
        assertEquals(View.GONE, home.findViewById(R.id.dropdown_rl).getVisibility());
        assertTrue(tab(home, R.id.tab_scanner) instanceof ScannerFragment);
        assertAlphas(home, 1f, 0.3f, 0.3f);
        assertEquals(View.VISIBLE, home.findViewById(R.id.dropdown_rl).getVisibility());
    }

    @Test
    public void logoutAsksThenClearsUserAndCheckinsAndOpensLogin() {
        // The user, the dropdown choice and a check-in row are seeded before the home activity is
        // built, so the logout has state to clear.
        Prefs.with(app).save(SharedPreferencesName.USERDATA, new UserModel("Boston", null, "0.0", "0.0"));
        Prefs.with(app).save(SharedPreferencesName.DROPDOWN, "Amazon Checklist");
        DataBaseHelper helper = new DataBaseHelper(app);
        helper.insertCheckin(new Gson().toJson(new MainModel()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.logout_icon).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to logout?", shadowOf(dialog).getMessage());
        // Clicking the icon only asks for confirmation, and the user data must still be present
        // until the positive button is pressed.
        assertNotNull(Prefs.with(app).getObject(SharedPreferencesName.USERDATA, UserModel.class));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(Prefs.with(app).getObject(SharedPreferencesName.USERDATA, UserModel.class));
        assertNull(Prefs.with(app).getString(SharedPreferencesName.DROPDOWN, null));
        // The saved check-in list must be empty after logout.
        assertEquals(0, helper.getMainModelSave().size());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
