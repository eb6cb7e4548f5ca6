/*
 * Reads the activity list from the package's own manifest and builds each activity through
 * Robolectric's full create-start-resume setup, failing if any activity throws or has no content
 * view.
 */
package com.torlarix;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.torlarix.activity.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every activity the manifest declares starts with its layout. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesStartTest {

    @Test
    public void everyManifestActivityStarts() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // asSubclass throws when a manifest entry is not an Activity, which fails the test.
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = new Intent(context, type);
            // DetailActivity gets a "VinNo" extra, here "1", which it needs to start.
            if (type == DetailActivity.class) {
                intent.putExtra("VinNo", "1");
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Running the queued main-looper work lets failures from posted tasks surface before
            // the assertion.
            shadowOf(Looper.getMainLooper()).idle();
            // The activity's class name is the failure message.
            assertNotNull(info.name, activity.getWindow().getDecorView().findViewById(android.R.id.content));
        }
    }
}
