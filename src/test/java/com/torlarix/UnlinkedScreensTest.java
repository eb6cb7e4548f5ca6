/*
 * Robolectric tests for activities and adapters that are reached only by building them directly:
 * DropdownActivity, TempTagTransporterPlate, ServiceAdapter, ChecklistAdapter and Demo1. Each test
 * drives views with clicks and reads the newest alert's text through message(). Where the code
 * posts work, it drains the main looper with idle(). Started activities are read from
 * Robolectric's recorded intents rather than launched, and saved choices are read back through
 * Prefs.
 */
package com.torlarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.torlarix.activity.DropdownActivity;
import com.torlarix.activity.HomeActivity;
import com.torlarix.activity.ServiceActivity;
import com.torlarix.adapter.ChecklistAdapter;
import com.torlarix.adapter.ServiceAdapter;
import com.torlarix.activity.screens.InteriorRearCargo;
import com.torlarix.activity.screens.TempTagTransporterPlate;
import com.torlarix.model.ServiceData;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.imageio.ImageIO;

/** The screens nothing in the app starts. */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest {

    /**
     * Reads the message of the most recently shown AlertDialog. It throws if none has been shown,
     * and if the code under test shows nothing new, an older dialog's text is returned.
     */
    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Runs every task queued on the main looper up to the current clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dropdownRefusesPromptThenSavesChoiceAndOpensHome() {
        DropdownActivity dropdown = Robolectric.buildActivity(DropdownActivity.class).setup().get();
        // A click before any spinner choice is expected to warn and to start nothing.
        dropdown.findViewById(R.id.img_change_password).performClick();
        assertEquals("Please select the Service Name.", message());
        assertNull(shadowOf(dropdown).getNextStartedActivity());

        MaterialSpinner spinner = dropdown.findViewById(R.id.spinner_windshield);
        spinner.expand();
        // Position 1 selects the second entry, whose text is the preference value asserted below.
        spinner.getListView().performItemClick(null, 1, 0);
        dropdown.findViewById(R.id.img_change_password).performClick();
        assertEquals("No CheckList", Prefs.with(dropdown).getString(SharedPreferencesName.DROPDOWN, null));
        assertEquals(HomeActivity.class.getName(), shadowOf(dropdown).getNextStartedActivity().getComponent().getClassName());
        // After opening home, the dropdown screen is expected to finish itself.
        assertTrue(dropdown.isFinishing());
    }

    @Test
    public void transporterPlateTakesAnswersDatePhotoAndGoesOn() throws Exception {
        // The controller is kept so this instance can be torn down later and a fresh one built to
        // check the restored answers.
        ActivityController<TempTagTransporterPlate> controller = Robolectric.buildActivity(TempTagTransporterPlate.class).setup();
        TempTagTransporterPlate plate = controller.get();
        // The first Next comes before any answer is given.
        plate.findViewById(R.id.btn_next).performClick();
        assertEquals("Please select temp Hard Plate present or not?", message());

        plate.findViewById(R.id.present_yes).performClick();
        ((EditText) plate.findViewById(R.id.issuing_state)).setText("TX");
        ((EditText) plate.findViewById(R.id.license_plate_number)).setText("ABC1234");
        // The date field shows a picker fragment under the tag "tag"; idle() lets the fragment
        // transaction commit before the lookup.
        plate.findViewById(R.id.license_exp_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ((DatePickerFragmentDialog) plate.getSupportFragmentManager().findFragmentByTag("tag")).getDialog();
        // DatePicker months are zero-based, so the month index passed here is one less than the
        // month the field shows; the field lists month, day, then year.
        picker.updateDate(2026, 2, 5);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("03-05-2026", ((EditText) plate.findViewById(R.id.license_exp_date)).getText().toString());
        plate.findViewById(R.id.btn_next).performClick();
        // With answers and a date filled in, the photo is the requirement still left.
        assertEquals("Please take a picture of License Plate.", message());

        plate.findViewById(R.id.cap_frontBumper_Click).performClick();
        // The capture intent is only recorded, so the test itself writes an image file and then
        // delivers RESULT_OK.
        ShadowActivity.IntentForResult camera = shadowOf(plate).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Writes an 8 by 8 JPEG at the static path the activity set when the capture button was
        // clicked.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(TempTagTransporterPlate.selectedPath));
        shadowOf(plate).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ImageView photo = plate.findViewById(R.id.cap_frontBumper_Image);
        // Polls up to 200 times, sleeping 10 ms and draining the looper each pass, until the
        // drawable is set; the assertions below fail if about two seconds pass without it.
        for (int i = 0; i < 200 && photo.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertNotNull(photo.getDrawable());
        photo.performClick();
        // Tapping the thumbnail is expected to open a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Answers the last question so that Next can move on.
        plate.findViewById(R.id.toggle_no).performClick();
        plate.findViewById(R.id.btn_next).performClick();
        assertEquals(InteriorRearCargo.class.getName(), shadowOf(plate).getNextStartedActivity().getComponent().getClassName());

        // Leaving and coming back shows the answers, the photo included, and Next goes on again.
        controller.pause().stop().destroy();
        plate = Robolectric.buildActivity(TempTagTransporterPlate.class).setup().get();
        assertTrue(((RadioButton) plate.findViewById(R.id.present_yes)).isChecked());
        assertTrue(((RadioButton) plate.findViewById(R.id.toggle_no)).isChecked());
        assertEquals(View.VISIBLE, plate.findViewById(R.id.cap_frontBumper_Image).getVisibility());
        plate.findViewById(R.id.btn_next).performClick();
        assertEquals(InteriorRearCargo.class.getName(), shadowOf(plate).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceRowsShowTheirOwnAnswerWhenRecycled() {
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        // Built directly so rows can be requested with a chosen convertView, as a ListView would
        // do.
        ServiceAdapter adapter = new ServiceAdapter(service, service);
        adapter.setData(new Gson().fromJson("[{\"description\":\"Oil\"},{\"description\":\"Tires\"}]",
                new TypeToken<ArrayList<ServiceData>>() { }.getType()));
        // Passing row back as convertView makes the adapter reuse one view for different items,
        // which is the case this test targets.
        View row = adapter.getView(0, null, null);
        row.findViewById(R.id.yes).performClick();
        // Item 1 was never answered, so neither button may carry over item 0's yes.
        row = adapter.getView(1, row, null);
        assertFalse(((RadioButton) row.findViewById(R.id.yes)).isChecked());
        assertFalse(((RadioButton) row.findViewById(R.id.no)).isChecked());
        // Reusing the view once more for item 0 is expected to bring its yes answer back.
        assertTrue(((RadioButton) adapter.getView(0, row, null).findViewById(R.id.yes)).isChecked());
    }

    @Test
    public void checklistAdapterShowsTheRowsOfItsMap() {
        // A one-entry map whose value true is expected to show as the yes button checked.
        HashMap<String, Boolean> record = new HashMap<>();
        record.put("Jumper Cables", true);
        // A Demo1 activity serves only as the context; the third argument is null.
        ChecklistAdapter adapter = new ChecklistAdapter(record, Robolectric.buildActivity(Demo1.class).setup().get(), null);
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, null);
        assertEquals("Jumper Cables", ((TextView) row.findViewById(R.id.tv_item)).getText().toString());
        assertTrue(((RadioButton) row.findViewById(R.id.yes)).isChecked());
    }

    @Test
    public void demoButtonCallsBackThroughViewModel() {
        Demo1 demo = Robolectric.buildActivity(Demo1.class).setup().get();
        demo.findViewById(R.id.button2).performClick();
        // ShadowLog captures Log calls by tag, and the first Demo1 entry is expected to name the
        // callback.
        assertEquals("onPasswordChange", ShadowLog.getLogsForTag("Demo1").get(0).msg);
    }
}
