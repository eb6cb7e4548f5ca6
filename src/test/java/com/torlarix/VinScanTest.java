/*
 * Tests the scan flow from HomeActivity into ScannerActivity. A checklist must be chosen first,
 * and the tab extra decides whether a valid VIN opens FrontBumper or ServiceActivity. Wrong-length
 * codes are refused, and a manual-entry dialog appears after a countdown. Scans are handed
 * straight to handleResult as zxing Results, and the saved ScanDetail is read back from Prefs.
 * idleFor advances looper time, so the countdown is tested without waiting in real time.
 */
package com.torlarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.torlarix.Enum.Tab;
import com.torlarix.activity.HomeActivity;
import com.torlarix.activity.ScannerActivity;
import com.torlarix.activity.ServiceActivity;
import com.torlarix.activity.screens.FrontBumper;
import com.torlarix.model.ScanDetail;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Choose the checklist, scan or type a VIN, go on to the inspection or the status screen. */
@RunWith(RobolectricTestRunner.class)
public class VinScanTest {

    /**
     * A 17-character VIN; variants one character longer or shorter test the length rule.
     */
    private static final String VIN = "1HGCM82633A004352";
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Message of the newest AlertDialog; it throws if none was ever shown.
     */
    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Builds the scanner and runs it through create, start and resume with an intent that carries
     * the tab.
     */
    private static ScannerActivity scanner(Intent intent) {
        return Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
    }

    /**
     * Starts a scanner for the tab, hands it a decoded CODE_39 result, and drains the looper so
     * posted dialogs and starts are in place before the caller checks.
     */
    private ScannerActivity scan(Tab tab, String code) {
        ScannerActivity scanner = scanner(new Intent(app, ScannerActivity.class).putExtra("tab", tab));
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.CODE_39));
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    /**
     * Reads back the VIN saved under SCANRESULT; it throws NullPointerException if nothing was
     * saved.
     */
    private String savedVin() {
        return Prefs.with(app).getObject(SharedPreferencesName.SCANRESULT, ScanDetail.class).getVinDetail().getVin();
    }

    @Test
    public void scannerTabNeedsChecklistThenScanOpensFrontBumper() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drains start-up work the home screen posted before the first click.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.scan_img).performClick();
        assertEquals("Please select the type of checklist.", message());
        assertNull(shadowOf(home).getNextStartedActivity());

        MaterialSpinner spinner = home.findViewById(R.id.spinner_windshield);
        spinner.expand();
        // Position 0 picks the first entry, which is expected to be saved as the DROPDOWN
        // preference.
        spinner.getListView().performItemClick(null, 0, 0);
        home.findViewById(R.id.scan_img).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), next.getComponent().getClassName());
        // assertSame works because an enum read back from a serializable extra resolves to the
        // same constant.
        assertSame(Tab.SCANNER, next.getSerializableExtra("tab"));
        assertEquals("Amazon Checklist", Prefs.with(app).getString(SharedPreferencesName.DROPDOWN, null));

        ScannerActivity scanner = scanner(next);
        scanner.handleResult(new Result(VIN, null, null, BarcodeFormat.CODE_39));
        // No looper idle comes before this check, so the start is expected directly from
        // handleResult.
        assertEquals(FrontBumper.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
        assertEquals(VIN, savedVin());
    }

    @Test
    public void vinLengthRulesAndTabRouting() {
        ScannerActivity scanner = scan(Tab.SCANNER, VIN);
        assertEquals(FrontBumper.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());

        scanner = scan(Tab.STATUS, "I" + VIN);
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(VIN, next.getStringExtra("vin"));
        assertEquals(VIN, savedVin());

        // Refused on the scanner tab: an 18-character code with a leading X, and a 16-character
        // code.
        for (String refused : new String[]{"X" + VIN, VIN.substring(1)}) {
            // Clearing the saved result first lets the null check below prove that the refused
            // scan saved nothing, instead of finding the earlier valid scan.
            Prefs.with(app).save(SharedPreferencesName.SCANRESULT, null);
            scanner = scan(Tab.SCANNER, refused);
            assertEquals("VIN No. must have 17 characters", message());
            assertNull(shadowOf(scanner).getNextStartedActivity());
            assertNull(Prefs.with(app).getObject(SharedPreferencesName.SCANRESULT, ScanDetail.class));
            // Pressing OK on the refusal is expected to lead to the manual-entry dialog.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Enter Vin No", message());
        }
    }

    @Test
    public void manualEntryOpensAfterAboutSixSeconds() {
        ScannerActivity scanner = scanner(new Intent(app, ScannerActivity.class).putExtra("tab", Tab.SCANNER));
        // No dialog after 5 seconds of looper time but one after 7, which places the countdown
        // between 5 and 7 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enter Vin No", message());

        ((EditText) shadowOf(dialog).getView()).setText(VIN.toLowerCase());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FrontBumper.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
        assertEquals(VIN, savedVin());
    }

    @Test
    public void leavingAndReturningRestartsTheCountdownOnce() {
        ActivityController<ScannerActivity> scanner = Robolectric.buildActivity(ScannerActivity.class,
                new Intent(app, ScannerActivity.class).putExtra("tab", Tab.SCANNER)).setup();
        // The pause and resume come 3 seconds in. At 8 seconds in total there is still no dialog,
        // so the countdown restarted. After 10 more seconds exactly one dialog has been shown, so
        // the first timer did not fire as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        scanner.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void manualEntryOfWrongLengthClosesScanner() {
        ScannerActivity scanner = scanner(new Intent(app, ScannerActivity.class).putExtra("tab", Tab.SCANNER));
        // Seven seconds is past the countdown, so the entry dialog is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("X" + VIN);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("VIN No. must have 17 characters", message());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(scanner).getNextStartedActivity());
        // After OK on a manual-entry refusal, the scanner is expected to close without starting
        // anything.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void statusTabScanShowsVinAndUploadWarnsWithoutNetwork() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Switching to the status tab is expected to make the scan button send Tab.STATUS.
        home.findViewById(R.id.tab_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.scan_img).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertSame(Tab.STATUS, next.getSerializableExtra("tab"));

        ScannerActivity scanner = scanner(next);
        scanner.handleResult(new Result(VIN, null, null, BarcodeFormat.CODE_39));
        // ServiceActivity is built from the intent the scanner recorded, so it receives the vin
        // extra.
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        assertEquals(VIN, ((TextView) service.findViewById(R.id.vin_value)).getText().toString());
        // The service list starts empty and no dialog is shown before upload is pressed.
        assertEquals(0, ((android.widget.ListView) service.findViewById(R.id.list_service)).getCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Clearing the active network info makes the connectivity manager report that the device
        // is offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        service.findViewById(R.id.img_upload).performClick();
        assertEquals("Internet is not available on device", message());
    }
}
