/*
 * Drives the inspection screens under Robolectric the way a driver would: each test opens a
 * screen, taps its views, and checks either the refusal dialog it shows or the next screen it
 * starts. Photos go through a simulated camera and the real PhotoEditorActivity; answers go
 * through radio groups, spinners and month pickers. The shared state is the current
 * ActivityController plus the photos and answers maps, which fill records so that later checks can
 * compare them with the check-in stored by DataBaseHelper and the values each step keeps in
 * default SharedPreferences.
 */
package com.torlarix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.torlarix.activity.CheckList;
import com.torlarix.activity.HomeActivity;
import com.torlarix.activity.screens.Accessories;
import com.torlarix.activity.screens.AdditionalInformation;
import com.torlarix.activity.screens.DriverSideDoor;
import com.torlarix.activity.screens.DriverSideFrontPanel;
import com.torlarix.activity.screens.DriverSideRearPanel;
import com.torlarix.activity.screens.FrontBumper;
import com.torlarix.activity.screens.GloveBox;
import com.torlarix.activity.screens.InstrumentPanel;
import com.torlarix.activity.screens.InteriorCarpet;
import com.torlarix.activity.screens.InteriorFront;
import com.torlarix.activity.screens.InteriorRearCargo;
import com.torlarix.activity.screens.InteriorSeats;
import com.torlarix.activity.screens.KeysRemote;
import com.torlarix.activity.screens.PassengerSideDoor;
import com.torlarix.activity.screens.PassengerSideFrontPanel;
import com.torlarix.activity.screens.PassengerSideRearPanel;
import com.torlarix.activity.screens.RearPanelBumber;
import com.torlarix.activity.screens.Signature;
import com.torlarix.activity.screens.TempTagLicensePlate;
import com.torlarix.activity.screens.VehicleContents;
import com.torlarix.activity.screens.WindShield;
import com.torlarix.database.DataBaseHelper;
import com.torlarix.model.ScanDetail;
import com.torlarix.model.UserModel;
import com.torlarix.model.VinDetail;
import com.torlarix.model.screens_model.MainModelSave;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;
import com.williamww.silkysignature.views.SignaturePad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/** The inspection from FrontBumper to Signature, run as a driver runs it; the camera is the test. */
@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

    /**
     * Serves as the photo folder name, through ScanDetail and CameraUtils, and as the value
     * expected in the stored record and the home list.
     */
    private static final String VIN = "5N1AL0MM0GC506313";
    /**
     * The order in which Next moves between the screens. Each index is also the i given to fill,
     * so even indices answer No and odd ones Yes.
     */
    private static final List<Class<? extends Activity>> STEPS = Arrays.asList(FrontBumper.class,
            WindShield.class, DriverSideFrontPanel.class, DriverSideDoor.class, DriverSideRearPanel.class,
            RearPanelBumber.class, TempTagLicensePlate.class, InteriorRearCargo.class,
            PassengerSideRearPanel.class, PassengerSideDoor.class, PassengerSideFrontPanel.class,
            InteriorFront.class, KeysRemote.class, InstrumentPanel.class, InteriorCarpet.class,
            InteriorSeats.class, VehicleContents.class, Accessories.class, GloveBox.class,
            AdditionalInformation.class, CheckList.class, Signature.class);

    /**
     * The screen being driven; open and moveTo replace it.
     */
    private ActivityController<? extends Activity> current;
    /**
     * Photo path per step class, filled by fill and later matched against the stored imagePath
     * fields.
     */
    private final Map<Class<?>, String> photos = new HashMap<>();
    /**
     * Damage answer label per photo step, "No" or "Yes", compared with the stored damage fields
     * and with the radio group of a reopened screen.
     */
    private final Map<Class<?>, String> answers = new HashMap<>();

    @Before
    public void signedInWithScannedVin() {
        // Location is left null; only the user name is checked later.
        UserModel driver = new UserModel("driver1", null, "0.0", "0.0");
        Prefs.with(RuntimeEnvironment.getApplication()).save(SharedPreferencesName.USERDATA, driver);
        // This checklist type sends AdditionalInformation on to CheckList, as
        // additionalInformationGoesOnByChecklistType shows.
        Prefs.with(RuntimeEnvironment.getApplication()).save(SharedPreferencesName.DROPDOWN, "Amazon Checklist");
        // CameraUtils reads the VIN from this singleton to name the photo folder.
        ScanDetail.getInstance().setVinDetail(new VinDetail(VIN, driver));
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear(); // roots of an earlier test
    }

    @Test
    public void wholeInspectionStoresTheCheckIn() throws Exception {
        // Only the first screen is opened directly; each later one is built from the intent its
        // predecessor started.
        open(STEPS.get(0));
        // Stops before the last entry, Signature, which is handled by hand below.
        for (int i = 0; i < STEPS.size() - 1; i++) {
            fill(current.get(), i);
            forward(current.get());
            moveTo(STEPS.get(i + 1));
        }

        Activity signature = current.get();
        SignaturePad pad = signature.findViewById(R.id.signature_pad);
        // Drawing, clearing and drawing again exercises the clear button before the real signature
        // is saved.
        draw(pad, 20, 20, 120, 80);
        click(signature, R.id.page_button_clear);
        draw(pad, 30, 90, 90, 40, 200, 100);
        click(signature, R.id.page_button_save);
        // Declining keeps nothing, so the second save starts from an empty table.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, new DataBaseHelper(signature).getMainModelSave().size());
        click(signature, R.id.page_button_save);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(signature.isFinishing());

        // Exactly one row shows that the declined save wrote nothing and the accepted one wrote
        // once.
        List<MainModelSave> saved = new DataBaseHelper(signature).getMainModelSave();
        assertEquals(1, saved.size());
        // The stored model is compared as a Gson tree by field path, so the field names are
        // checked as well as the values.
        JsonElement stored = new Gson().toJsonTree(saved.get(0).getMainModel());
        expect(stored, "vinDetail.vin", VIN, "userModel.userName", "driver1");
        for (Class<?> step : photos.keySet()) {
            // Field prefix from the step class: FrontBumper gives "frontBumperModel." and
            // TempTagLicensePlate gives "tempTagLicensePlateModel.".
            String model = Character.toLowerCase(step.getSimpleName().charAt(0)) + step.getSimpleName().substring(1) + "Model.";
            expect(stored, model + "imagePath", photos.get(step));
            if (answers.containsKey(step)) {
                expect(stored, model + "damage", answers.get(step));
            }
        }
        // Seventeen steps have a camera button: the fifteen of the refusal test plus
        // TempTagLicensePlate and VehicleContents.
        assertEquals(17, photos.size());
        expect(stored, "tempTagLicensePlateModel.present", "Yes",
                "tempTagLicensePlateModel.licensePlateIssuingState", "TX",
                "tempTagLicensePlateModel.licensePlateNumber", "ABC123",
                "tempTagLicensePlateModel.licenseExpDate", "3/2027",
                "instrumentPanelModel.odoMeter", "56458", "instrumentPanelModel.fuelLevel", "75",
                "vehicleContentsModel.vehicleContent", "Present",
                "accessoriesModel.horn", "Yes", "accessoriesModel.wipers", "No", "accessoriesModel.radio", "Yes",
                "accessoriesModel.heat", "No", "accessoriesModel.ac", "Yes", "accessoriesModel.headLights", "No",
                "accessoriesModel.turnSignals", "Yes", "accessoriesModel.brakeLights", "No",
                "accessoriesModel.windows", "Yes", "accessoriesModel.serviceLightsOff", "No",
                "gloveBoxModel.fuelCard", "Yes", "gloveBoxModel.maintenanceCard", "No",
                "gloveBoxModel.ownersManual", "Yes", "gloveBoxModel.registrationCard", "Yes",
                "gloveBoxModel.registrationDate", "3/2027", "gloveBoxModel.insuranceCard", "Yes",
                "gloveBoxModel.insuranceDate", "11/2026", "gloveBoxModel.petHairPresent", "No",
                "gloveBoxModel.odorPresent", "Yes", "gloveBoxModel.frontFloorMatsPresent", "Yes",
                "additionalInformationModel.needAWash", "Premium wash",
                "additionalInformationModel.needBodyRepairs", "Yes",
                "additionalInformationModel.needMechanicalRepairs", "No",
                "additionalInformationModel.stickerStatePresent", "Yes",
                "additionalInformationModel.stickerStateExpDate", "6/2026",
                "additionalInformationModel.contactName", "Pat Doe",
                "additionalInformationModel.contactEmail", "pat@example.com",
                "checkListModel.notes", "Shelves loose", "checkListModel.name20", "Assist handle, left rear door");
        // Item k was answered with child k % 2, and item 20 through toggle33: item 1 gives "true",
        // item 2 gives "false", and item 20 uses 33 and gives "true".
        for (int k = 1; k <= 20; k++) {
            expect(stored, "checkListModel.text" + k, (k == 20 ? 33 : k) % 2 == 1 ? "true" : "false");
        }
        // The signature image must be a non-empty file at the stored path.
        assertTrue(new File(stored.getAsJsonObject().getAsJsonObject("signatureModel").get("imagePath").getAsString()).length() > 0);

        // After the save, Signature opens HomeActivity with "FromSignature" set, and the home list
        // then shows the one saved check-in with the VIN in its second line.
        Intent home = shadowOf(signature).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("true", home.getStringExtra("FromSignature"));
        Activity records = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(VIN, ((TextView) records.findViewById(R.id.line2)).getText().toString());
    }

    @Test
    public void photoStepsRefuseNextWithoutPhotoThenWithoutAnswer() throws Exception {
        // Each row holds the screen, the label its messages use, and its own damage message, or
        // null for the default "Is <label> damaged?". The labels are the screen's wording, not the
        // model names.
        Object[][] steps = {{FrontBumper.class, "Front Bumper", null}, {WindShield.class, "WindShield", null},
                {DriverSideFrontPanel.class, "Driver Side Front Panel", null},
                {DriverSideDoor.class, "Driver Side Door", null},
                {DriverSideRearPanel.class, "Driver Side Rear Panel", null},
                {RearPanelBumber.class, "Rear Panel/Bumber", null},
                {InteriorRearCargo.class, "Interior Rear Cargo", null},
                {PassengerSideRearPanel.class, "Passenger Side Rear Panel", null},
                {PassengerSideDoor.class, "Passenger Side Door", null},
                {PassengerSideFrontPanel.class, "Passenger Side Front Panel", null},
                {InteriorFront.class, "Interior Front", null},
                {KeysRemote.class, "Keys, Remotes And Toll Transporter", null},
                {InstrumentPanel.class, "Instrument Panel", null},
                {InteriorCarpet.class, "Interior Carpet", "Carpet Condition should be selected."},
                {InteriorSeats.class, "Interior Seat", "Seats Condition should be selected."}};
        for (Object[] step : steps) {
            @SuppressWarnings("unchecked") Activity a = open((Class<? extends Activity>) step[0]);
            // Order of checks per screen: no photo, a photo then deleted, a photo again without an
            // answer, then Back and the top back icon each finish the screen.
            refused(a, "Please take a picture of " + step[1] + ".");
            takePhoto(a);
            click(a, R.id.imageView_delete);
            // Deleting swaps the views back: the image is hidden, the camera button shown, and
            // Next refuses again.
            assertEquals(View.GONE, a.findViewById(R.id.cap_frontBumper_Image).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.cap_frontBumper_Click).getVisibility());
            refused(a, "Please take a picture of " + step[1] + ".");
            takePhoto(a);
            refused(a, step[2] != null ? (String) step[2] : "Is " + step[1] + " damaged?");
            click(a, R.id.btn_prev);
            assertTrue(a.isFinishing());
            Activity b = open(a.getClass());
            click(b, R.id.back_icon);
            assertTrue(b.isFinishing());
        }
        Activity panel = open(InstrumentPanel.class);
        takePhoto(panel);
        // Answering No settles the damage question, leaving the odometer and then the fuel level
        // as the next refusals.
        answer(panel, R.id.toggle, 0);
        refused(panel, "Please enter value for ODO Meter.");
        type(panel, R.id.odometer, "56458");
        refused(panel, "Please select fuel level.");
    }

    @Test
    public void contentsAndPlateStepsRefuseUntilComplete() throws Exception {
        Activity contents = open(VehicleContents.class);
        refused(contents, "Please select the condition of Vehicle Contents.");
        // Not Accessible still requires a photo and a damage answer.
        choose(contents, "Not Accessible");
        refused(contents, "Please take a picture of Vehicle Contents.");
        takePhoto(contents);
        refused(contents, "Is Vehicle Content damaged?");
        // Choosing None hides the photo and answer block and lets Next through without the damage
        // answer.
        choose(contents, "None");
        assertEquals(View.GONE, contents.findViewById(R.id.linear_layout).getVisibility());
        forward(contents);
        moveTo(Accessories.class);

        Activity plate = open(TempTagLicensePlate.class);
        refused(plate, "Please select temp Hard Plate present or not?");
        // Child 1 is Yes: a present plate shows the photo area and asks for the state, the number
        // and the expiry, in that order.
        answer(plate, R.id.toggle_present, 1);
        assertEquals(View.VISIBLE, plate.findViewById(R.id.lay_image).getVisibility());
        refused(plate, "Please enter License Plate Issuing state.");
        type(plate, R.id.issuing_state, "TX");
        refused(plate, "Please enter License Plate Number.");
        type(plate, R.id.license_plate_number, "ABC123");
        refused(plate, "Please select License Expiration Date.");
        pickMonth(plate, R.id.license_exp_date, 2, 2027);
        refused(plate, "Please take a picture of License Plate.");
        // Switching to No then lets Next through without the plate photo.
        answer(plate, R.id.toggle_present, 0);
        forward(plate);
        moveTo(InteriorRearCargo.class);
    }

    @Test
    public void listStepsRefuseUntilEveryAnswerIsGiven() throws Exception {
        Activity accessories = open(Accessories.class);
        String[] items = {"Horn", "Wipers", "Radio", "Heat", "AC", "Head lights", "Turn signals", "Brake lights",
                "Windows", "Service lights off"};
        for (int k = 0; k < items.length; k++) {
            // Each item is refused in turn until its Yes is tapped, so the refusals come in list
            // order.
            refused(accessories, items[k] + " should be selected in accessories list.");
            answer(accessories, id("toggle" + (k + 1)), 1);
        }
        forward(accessories);
        moveTo(GloveBox.class);

        Activity glove = current.get();
        // toggle5 and toggle7 are never tapped; the "reg" and "ins" rows stand for the expiry date
        // fields that the card's Yes answer shows.
        String[][] questions = {{"toggle1", "Fuel card should be selected in Glove Box list."},
                {"toggle2", "Maintenance card should be selected in Glove Box list."},
                {"toggle3", "Owner's manual should be selected in Glove Box list."},
                {"toggle4", "Registration Card should be selected in Glove Box list."},
                {"reg", "Expiration Date of registration card should be required."},
                {"toggle6", "Insurance Card should be selected in Glove Box list."},
                {"ins", "Expiration Date of insurance card should be required."},
                {"toggle8", "Pet Hair Present should be selected in Interior Cabin list."},
                {"toggle9", "Odor Present should be selected in Interior Cabin list."},
                {"toggle10", "Front Floor Mats Present should be selected in Interior Cabin list."}};
        for (String[] q : questions) {
            refused(glove, q[1]);
            if (q[0].startsWith("toggle")) {
                answer(glove, id(q[0]), 1);
            } else {
                assertEquals(View.VISIBLE, glove.findViewById(id(q[0] + "_card_layout")).getVisibility());
                // Month index 0 with 2028 writes "1/2028".
                pickMonth(glove, id(q[0] + "_card_date"), 0, 2028);
            }
        }
        forward(glove);
        moveTo(AdditionalInformation.class);

        Activity info = current.get();
        refused(info, "Does the vehicle need a wash?");
        choose(info, "Auto detail");
        refused(info, "Does the vehicle need body repair?");
        answer(info, R.id.toggle1, 0);
        refused(info, "Does the vehicle need mechanical repair?");
        answer(info, R.id.toggle2, 0);
        refused(info, "Is state inspection sticker/state documentation present?");
        answer(info, R.id.toggle3, 1);
        refused(info, "Sticker/State Expiration Date should be required.");
        pickMonth(info, R.id.license_exp_date1, 5, 2026);
        refused(info, "Please enter contact name.");
        type(info, R.id.contact_name, "Pat Doe");
        // An address with nothing after the @ is refused with its own message before the valid one
        // is typed.
        type(info, R.id.contact_email, "pat@");
        refused(info, "Please enter valid email address?");
        type(info, R.id.contact_email, "pat@example.com");
        forward(info);
        moveTo(CheckList.class);

        Activity checklist = current.get();
        refused(checklist, "Fold-Up Shelving Including 2 Front Fixed Shelves should be selected in the Checklist.");
        // fill answers every item and types notes; clearing the notes afterwards shows that the
        // notes check runs after the item checks.
        fill(checklist, 0);
        type(checklist, R.id.notes, "");
        refused(checklist, "Please enter notes.");
        type(checklist, R.id.notes, "ok");
        forward(checklist);
        moveTo(Signature.class);
    }

    @Test
    public void checklistItemsLeftUnansweredStayUnansweredWhenReopened() {
        Activity checklist = open(CheckList.class);
        // Only item 9 is answered Yes. After destroying and reopening, an unanswered item is still
        // refused and item 9 comes back as Yes.
        answer(checklist, id("toggle9"), 1);
        current.pause().stop().destroy();
        refused(open(CheckList.class), "Bulkhead/Partition w/ Sliding Pass-Through Door should be selected in the Checklist.");
        assertTrue(((RadioButton) ((RadioGroup) current.get().findViewById(id("toggle9"))).getChildAt(1)).isChecked());
    }

    @Test
    public void additionalInformationGoesOnByChecklistType() {
        Activity info = open(AdditionalInformation.class);
        choose(info, "None");
        answer(info, R.id.toggle1, 0);
        answer(info, R.id.toggle2, 0);
        answer(info, R.id.toggle3, 0);
        type(info, R.id.contact_name, "Pat Doe");
        // With "No Checklist", Next goes straight to Signature; switching back sends it to
        // CheckList, so the type is read at each press.
        Prefs.with(info).save(SharedPreferencesName.DROPDOWN, "No Checklist");
        forward(info);
        assertEquals(Signature.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        Prefs.with(info).save(SharedPreferencesName.DROPDOWN, "Amazon Checklist");
        forward(info);
        assertEquals(CheckList.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answersComeBackWhenAStepIsOpenedAgain() throws Exception {
        // For each step: fill, destroy, snapshot what the steps saved, reopen and check that the
        // photo and answer come back. Then go on and check that the snapshot is unchanged, so
        // reopening and pressing Next rewrite nothing.
        for (int i = 0; i < STEPS.size() - 1; i++) {
            fill(open(STEPS.get(i)), i);
            current.pause().stop().destroy();
            String saved = savedSteps();
            Activity again = open(STEPS.get(i));
            if (photos.containsKey(again.getClass())) {
                assertEquals(View.VISIBLE, again.findViewById(R.id.cap_frontBumper_Image).getVisibility());
            }
            if (answers.containsKey(again.getClass())) {
                int checked = ((RadioGroup) again.findViewById(R.id.toggle)).getCheckedRadioButtonId();
                assertEquals(answers.get(again.getClass()), ((TextView) again.findViewById(checked)).getText().toString());
            }
            forward(again);
            moveTo(STEPS.get(i + 1));
            assertEquals(STEPS.get(i).getSimpleName(), saved, savedSteps());
        }
        Activity bumper = open(FrontBumper.class);
        click(bumper, R.id.cap_frontBumper_Image); // the large view: Glide loads only into a sized view
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.aimage).getWidth() > 0);
        // Delete, then Back; the reopened screen wants a photo again, so the deletion is saved on
        // leaving.
        click(bumper, R.id.imageView_delete);
        click(bumper, R.id.btn_prev);
        current.pause().stop().destroy();
        refused(open(FrontBumper.class), "Please take a picture of Front Bumper.");
    }

    /** Answers a step the way the walk does; i picks the answers (No/Yes alternate). */
    private void fill(Activity a, int i) throws Exception {
        // The plate and contents screens answer their opening question first, as their order of
        // refusals demands.
        if (a instanceof TempTagLicensePlate) {
            answer(a, R.id.toggle_present, 1);
            type(a, R.id.issuing_state, "TX");
            type(a, R.id.license_plate_number, "ABC123");
            pickMonth(a, R.id.license_exp_date, 2, 2027);
        }
        if (a instanceof VehicleContents) {
            choose(a, "Present");
        }
        // Any screen with a camera button gets a photo; the plate screen skips the damage answer,
        // and its Yes/No is the present answer set above.
        if (a.findViewById(R.id.cap_frontBumper_Click) != null) {
            photos.put(a.getClass(), takePhoto(a));
            if (!(a instanceof TempTagLicensePlate)) {
                // Example: FrontBumper at index 0 answers No, and WindShield at index 1 answers
                // Yes.
                answers.put(a.getClass(), answer(a, R.id.toggle, i % 2));
            }
        }
        if (a instanceof InstrumentPanel) {
            type(a, R.id.odometer, "56458");
            choose(a, "75");
        }
        if (a instanceof Accessories) {
            for (int k = 1; k <= 10; k++) {
                // k % 2 gives Yes to odd items, so the horn is Yes and the wipers No, as the walk
                // expects.
                answer(a, id("toggle" + k), k % 2);
            }
        }
        if (a instanceof GloveBox) {
            for (int k : new int[]{1, 2, 3, 4, 6, 8, 9, 10}) {
                // Items 2 and 8 answer No and the others Yes, so both card answers are Yes and
                // both date fields appear.
                answer(a, id("toggle" + k), k == 2 || k == 8 ? 0 : 1);
            }
            pickMonth(a, R.id.reg_card_date, 2, 2027);
            pickMonth(a, R.id.ins_card_date, 10, 2026);
        }
        if (a instanceof AdditionalInformation) {
            choose(a, "Premium wash");
            answer(a, R.id.toggle1, 1);
            answer(a, R.id.toggle2, 0);
            answer(a, R.id.toggle3, 1);
            pickMonth(a, R.id.license_exp_date1, 5, 2026);
            type(a, R.id.contact_name, "Pat Doe");
            type(a, R.id.contact_email, "pat@example.com");
        }
        if (a instanceof CheckList) {
            for (int k = 1; k <= 20; k++) {
                // Item 20 is driven through toggle33, and 33 % 2 = 1 answers it Yes.
                answer(a, id("toggle" + (k == 20 ? 33 : k)), (k == 20 ? 33 : k) % 2);
            }
            type(a, R.id.notes, "Shelves loose");
        }
    }

    /**
     * The camera and the editor as a driver uses them: the camera writes a JPEG through the
     * EXTRA_OUTPUT URI, the editor opens from the screen's intent and Done hands its result back.
     */
    private String takePhoto(Activity a) throws Exception {
        // Runs both halves in turn. It finds the file the camera button created, writes a 32x24
        // JPEG into it and returns RESULT_OK with no data. It then runs the editor that the screen
        // starts with request code 3 and hands the editor's result back.
        click(a, R.id.cap_frontBumper_Click);
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(0, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Earlier photos in this folder already hold bytes, so the length-zero filter picks only
        // the new file.
        File[] created = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), VIN).listFiles(f -> f.length() == 0);
        assertEquals(1, created.length);
        assertEquals(created[0].getName(), output.getLastPathSegment());
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", created[0]);
        // The result carries no Intent, so the screen must use the path it was given before the
        // camera started.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PhotoEditorActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(3, edit.requestCode);
        Activity editor = Robolectric.buildActivity(PhotoEditorActivity.class, edit.intent).setup().get();
        // The first Button in the editor's view tree is its only one, Done.
        views(editor.getWindow().getDecorView(), Button.class).get(0).performClick();
        assertTrue(editor.isFinishing());
        shadowOf(a).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(getMainLooper()).idle();

        shadowOf(a).clearNextStartedActivities(); // camera and editor, taken above
        String path = shadowOf(editor).getResultIntent().getStringExtra("imagePath");
        assertTrue(path, new File(path).length() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cap_frontBumper_Image).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cap_frontBumper_Click).getVisibility());
        return path;
    }

    private Activity open(Class<? extends Activity> step) {
        // setup runs create, start and resume; the previous controller is dropped without being
        // stopped.
        current = Robolectric.buildActivity(step).setup();
        return current.get();
    }

    /** The screen the current one started is opened from its intent; the current one pauses. */
    private void moveTo(Class<? extends Activity> step) {
        Intent next = shadowOf(current.get()).getNextStartedActivity();
        assertEquals(step.getName(), next.getComponent().getClassName());
        // The old screen is paused and stopped but not destroyed, as when a real screen starts
        // another.
        current.pause().stop();
        // Building from the started intent passes its extras on.
        current = Robolectric.buildActivity(step, next).setup();
    }

    private void forward(Activity a) {
        // Screens without btn_next use txt_done as their forward button.
        click(a, a.findViewById(R.id.btn_next) != null ? R.id.btn_next : R.id.txt_done);
    }

    /** Next or Done shows this message and stays on the screen. */
    private void refused(Activity a, String message) {
        forward(a);
        // The refusal is the most recent alert dialog; it is dismissed before the next tap.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(message, dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private void confirm(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Both save taps lead to this dialog; the button passed in chooses its Yes or No.
        assertEquals("Data Has Uploaded to Local Server", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the work the click posted, such as dialogs and started screens, before the
        // caller checks.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the group's child (0 is No, 1 is Yes) and returns its label. */
    private String answer(Activity a, int group, int child) {
        RadioButton button = (RadioButton) ((RadioGroup) a.findViewById(group)).getChildAt(child);
        button.performClick();
        return button.getText().toString();
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void choose(Activity a, String item) {
        MaterialSpinner spinner = a.findViewById(R.id.spinner_windshield);
        int index = spinner.getItems().indexOf(item);
        spinner.expand();
        // The spinner's list leaves out the selected item, so the items after it move up one: with
        // items A, B, C and B selected, C sits at list position 1.
        spinner.getListView().performItemClick(null, index > spinner.getSelectedIndex() ? index - 1 : index, 0);
        assertEquals(item, spinner.getText().toString());
    }

    /** Taps the date field and sets the month picker (0-based month) and year, then OK. */
    private void pickMonth(Activity a, int field, int month, int year) {
        click(a, field);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> pickers = views(dialog.getWindow().getDecorView(), NumberPicker.class);
        // The year is set before the month; the field then shows month + 1, so month 10 of 2026
        // reads "11/2026".
        pickers.get(1).setValue(year);
        pickers.get(0).setValue(month);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals((month + 1) + "/" + year, ((EditText) a.findViewById(field)).getText().toString());
    }

    private void draw(SignaturePad pad, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < xy.length; k += 2) {
            // The first point presses and later ones move; each event is k ms after the start, and
            // the lift comes at the last point.
            int action = k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + k, action, xy[k], xy[k + 1], 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    private int id(String name) {
        // Returns 0 when the package has no view id of that name.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.torlarix");
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first with the root before its children, so the list order follows the layout
        // order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int k = 0; root instanceof ViewGroup && k < ((ViewGroup) root).getChildCount(); k++) {
            found.addAll(views(((ViewGroup) root).getChildAt(k), type));
        }
        return found;
    }

    /** Pairs of "model.field" paths into the stored check-in and the values they must hold. */
    private static void expect(JsonElement stored, String... pathsAndValues) {
        for (int k = 0; k < pathsAndValues.length; k += 2) {
            JsonElement e = stored;
            // Each dotted part steps one object deeper; a missing part gives null and fails on the
            // next step.
            for (String part : pathsAndValues[k].split("\\.")) {
                e = e.getAsJsonObject().get(part);
            }
            assertEquals(pathsAndValues[k], pathsAndValues[k + 1], e.getAsString());
        }
    }

    /** What the steps have saved for themselves, without the time AdditionalInformation stamps. */
    private static String savedSteps() {
        // TreeMap sorts the keys so that two snapshots compare as equal strings; the regex drops
        // every dateTime entry inside the stored JSON.
        return new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getAll()).toString().replaceAll("\"dateTime\":\"[^\"]*\"", "");
    }
}
