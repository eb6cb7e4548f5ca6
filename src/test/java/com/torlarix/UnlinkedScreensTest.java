package com.torlarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.torlarix.activity.DropdownActivity;
import com.torlarix.activity.HomeActivity;
import com.torlarix.activity.screens.InteriorRearCargo;
import com.torlarix.activity.screens.TempTagTransporterPlate;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Job 5: the screens nothing in the app starts. */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest {

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dropdownRefusesPromptThenSavesChoiceAndOpensHome() {
        DropdownActivity dropdown = Robolectric.buildActivity(DropdownActivity.class).setup().get();
        dropdown.findViewById(R.id.img_change_password).performClick();
        assertEquals("Please select the Service Name.", message());
        assertNull(shadowOf(dropdown).getNextStartedActivity());

        MaterialSpinner spinner = dropdown.findViewById(R.id.spinner_windshield);
        spinner.expand();
        spinner.getListView().performItemClick(null, 1, 0);
        dropdown.findViewById(R.id.img_change_password).performClick();
        assertEquals("No CheckList", Prefs.with(dropdown).getString(SharedPreferencesName.DROPDOWN, null));
        assertEquals(HomeActivity.class.getName(), shadowOf(dropdown).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dropdown.isFinishing());
    }

    @Test
    public void transporterPlateTakesAnswersDatePhotoAndGoesOn() throws Exception {
        TempTagTransporterPlate plate = Robolectric.buildActivity(TempTagTransporterPlate.class).setup().get();
        plate.findViewById(R.id.btn_next).performClick();
        assertEquals("Please select temp Hard Plate present or not?", message());

        plate.findViewById(R.id.present_yes).performClick();
        ((EditText) plate.findViewById(R.id.issuing_state)).setText("TX");
        ((EditText) plate.findViewById(R.id.license_plate_number)).setText("ABC1234");
        plate.findViewById(R.id.license_exp_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ((DatePickerFragmentDialog) plate.getSupportFragmentManager().findFragmentByTag("tag")).getDialog();
        picker.updateDate(2026, 2, 5);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("03-05-2026", ((EditText) plate.findViewById(R.id.license_exp_date)).getText().toString());
        plate.findViewById(R.id.btn_next).performClick();
        assertEquals("Please take a picture of License Plate.", message());

        plate.findViewById(R.id.cap_frontBumper_Click).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(plate).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(TempTagTransporterPlate.selectedPath));
        shadowOf(plate).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ImageView photo = plate.findViewById(R.id.cap_frontBumper_Image);
        for (int i = 0; i < 200 && photo.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertNotNull(photo.getDrawable());
        photo.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        plate.findViewById(R.id.toggle_no).performClick();
        plate.findViewById(R.id.btn_next).performClick();
        assertEquals(InteriorRearCargo.class.getName(), shadowOf(plate).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void demoButtonCallsBackThroughViewModel() {
        Demo1 demo = Robolectric.buildActivity(Demo1.class).setup().get();
        demo.findViewById(R.id.button2).performClick();
        assertEquals("onPasswordChange", ShadowLog.getLogsForTag("Demo1").get(0).msg);
    }
}
