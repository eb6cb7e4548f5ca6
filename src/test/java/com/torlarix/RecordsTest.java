/*
 * Robolectric tests of the records tab on the home screen. One test saves a check-in as JSON
 * through DataBaseHelper and opens the tab. It expects the row to show the VIN and time, and a
 * click to start DetailActivity, whose fields and gallery it then checks. The other test expects
 * the empty label and no rows. Both reach the tab through recordsTab, which drains the main looper
 * so the list is filled before any view is read.
 */
package com.torlarix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torlarix.activity.DetailActivity;
import com.torlarix.activity.HomeActivity;
import com.torlarix.database.DataBaseHelper;
import com.torlarix.model.UserModel;
import com.torlarix.model.VinDetail;
import com.torlarix.model.screens_model.MainModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Saved check-ins in the records tab, and the detail screen of one. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Robolectric's application context, used for the files directory that holds test photos and
     * for the database helper.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds HomeActivity through create, start and resume, clicks the records tab, then runs
     * every queued main-looper task so the tab's posted work is finished before assertions read
     * views.
     */
    private HomeActivity recordsTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Writes an 8 by 8 all-black RGB PNG into the app's files directory and returns its path, so a
     * photo slot points at a file that really decodes.
     */
    private String photo(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files as a device does: a missing one gives null
    public void savedCheckinShowsInRecordsAndOpensDetail() throws Exception {
        // The first argument is the text the detail screen is expected to show as the scanner's
        // name.
        UserModel driver = new UserModel("Boston", null, "0.0", "0.0");
        MainModel mainModel = new MainModel();
        mainModel.setUserModel(driver);
        mainModel.setVinDetail(new VinDetail("1HGCM82633A004352", driver));
        mainModel.getAdditionalInformationModel().setDateTime("02 Mar 2025, 10:15 AM");
        mainModel.getFrontBumperModel().setImagePath(photo("front.png"));
        // A photo file that is gone takes no thumbnail and keeps none of the later ones from showing.
        mainModel.getWindShieldModel().setImagePath(new File(app.getFilesDir(), "gone.png").getPath());
        mainModel.getKeysRemoteModel().setImagePath(photo("keys.png"));
        // The row is saved before the activity is built, so the tab finds it on its first load.
        new DataBaseHelper(app).insertCheckin(new Gson().toJson(mainModel));

        HomeActivity home = recordsTab();
        assertEquals(View.GONE, home.findViewById(R.id.lable_empty).getVisibility());
        // Child 0 is the first laid-out row, and it is the only check-in saved.
        View row = ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("1HGCM82633A004352", ((TextView) row.findViewById(R.id.line2)).getText().toString());
        assertEquals("02 Mar 2025, 10:15 AM", ((TextView) row.findViewById(R.id.time)).getText().toString());
        row.performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // here and later used to build the detail screen by hand.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra is expected to be the string "1", not the VIN itself.
        assertEquals("1", next.getStringExtra("VinNo"));

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        assertEquals("1HGCM82633A004352", ((TextView) detail.findViewById(R.id.label_vinno_value)).getText().toString());
        assertEquals("Boston", ((TextView) detail.findViewById(R.id.label_scanBy_name)).getText().toString());
        LinearLayout gallery = detail.findViewById(R.id.id_gallery);
        // Three slots were given paths, but only the front bumper and keys files exist, giving two
        // children with keys second.
        assertEquals(2, gallery.getChildCount());
        assertEquals("Keys", ((TextView) gallery.getChildAt(1).findViewById(R.id.id_index_gallery_item_text)).getText().toString());
    }

    @Test
    public void emptyRecordsShowLabel() {
        // Relies on each Robolectric test starting with fresh app storage, so no check-in from the
        // other test is present.
        HomeActivity home = recordsTab();
        assertEquals(View.VISIBLE, home.findViewById(R.id.lable_empty).getVisibility());
        // A count of zero confirms that the label matches a truly empty adapter, not rows that are
        // merely hidden.
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
