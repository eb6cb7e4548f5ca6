/*
 * Checks, under Robolectric, that Prefs returns what it stored: strings as written, objects
 * through getObject, and null after an object is saved as null; the second test requires a Prefs
 * value to outlive SavePref.clear().
 */
package com.torlarix.sharedpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.torlarix.model.UserModel;
import com.torlarix.utils.SavePref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    /**
     * Every Prefs.with call in a test gets this same application context, so later calls read what
     * earlier ones wrote.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stringsStayRawObjectsComeBackAndNullRemoves() {
        Prefs.with(context).save(SharedPreferencesName.DROPDOWN, "Amazon Checklist");
        Prefs.with(context).save(SharedPreferencesName.USERDATA, new UserModel("driver1", null, "0.0", "0.0"));

        assertEquals("Amazon Checklist", Prefs.with(context).getString(SharedPreferencesName.DROPDOWN, null));
        assertEquals("driver1", Prefs.with(context).getObject(SharedPreferencesName.USERDATA, UserModel.class).getUserName());

        // Saving null here must make getObject give null rather than the earlier driver1 record.
        Prefs.with(context).save(SharedPreferencesName.USERDATA, null);
        assertNull(Prefs.with(context).getObject(SharedPreferencesName.USERDATA, UserModel.class));
        // LAT is never saved in this test, so the default given comes back.
        assertEquals("0.0", Prefs.with(context).getString(SharedPreferencesName.LAT, "0.0"));
    }

    @Test
    public void survivesSavePrefClear() {
        Prefs.with(context).save(SharedPreferencesName.DROPDOWN, "No Checklist");
        SavePref pref = new SavePref();
        // The context is handed to SavePref before clear() runs.
        pref.SavePref(context);
        pref.clear();

        assertEquals("No Checklist", Prefs.with(context).getString(SharedPreferencesName.DROPDOWN, null));
    }
}
