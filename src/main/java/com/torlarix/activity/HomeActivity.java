/*
 * Hosts the main screen. A row of three tab icons swaps fragments into tab_container. A logout
 * icon wipes the saved user data and the local database, then returns to login, and every resume
 * starts InsertVehicleDataService. onCreate wires the views and listeners, then picks the first
 * fragment from the launching intent: a "FromSignature" extra of "true" opens the record tab, and
 * a launch with no extras opens the scanner tab. Each tab listener makes its own icon fully opaque
 * and dims the other two to the shared transparency value before it replaces the fragment. Two
 * helpers build a JSON log request for UploadResponse and write a text file to external storage.
 */
package com.torlarix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.torlarix.Delegates.DialogListener;
import com.torlarix.Enum.Tab;
import com.torlarix.R;
import com.torlarix.database.DataBaseHelper;
import com.torlarix.fragment.RecordFragment;
import com.torlarix.fragment.ScannerFragment;
import com.torlarix.retrofit.UploadResponse;
import com.torlarix.service.InsertVehicleDataService;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;
import com.torlarix.utils.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

public class HomeActivity extends BaseActivity  {

    private ViewPager viewPager;
    /**
     * Alpha given to the two unselected tab icons; onCreate sets it to 0.3, so a dimmed icon draws
     * at 30% opacity while the selected one stays at 1.0.
     */
    private float transparency;
    /**
     * The current tab is shown only by alpha: the icon at 1.0 is the selected one.
     */
    ImageView tab_scanner, tab_record, tab_status, logout_icon;
    Intent intent;
    /**
     * Local database handle; logout calls removeAll on it so the next user starts with an empty
     * store.
     */
    DataBaseHelper helper;

    @Override
    protected void configureToolbar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        intent = getIntent();
        viewPager = findViewById(R.id.viewPager);
        helper = new DataBaseHelper(this);
        pref.SavePref(this);
        pref.clear();
        transparency = 0.3f;

        tab_scanner = findViewById(R.id.tab_scanner);
        tab_record = findViewById(R.id.tab_record);
        tab_status = findViewById(R.id.tab_status);
        logout_icon = findViewById(R.id.logout_icon);
        // The three listeners are field initializers, which run when the activity object is
        // constructed, so they already exist by onCreate; they read the tab_* fields only when
        // clicked, after these lookups have filled them.
        tab_scanner.setOnClickListener(scannerListener);
        tab_record.setOnClickListener(historyListener);
        tab_status.setOnClickListener(statusListener);

        // Logout clears the stored user data and returns to the login screen
        logout_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs when the dialog reports a choice; its value argument is not
                // read, so the logout steps below run in full whenever it fires.
                confirmDialog(getString(R.string.alert_title), "Do you want to logout?", new DialogListener() {
                    @Override
                    public void onDialogClick(String value) {
                        // finish only schedules this activity's teardown; the lines after it still
                        // run, so the stored data is cleared and the login screen started before
                        // the activity goes away.
                        finish();
                        // Saving null under both keys replaces the logged-in user's record and the
                        // saved dropdown data; USERDATA is written again by LoginActivity on the
                        // next successful login.
                        Prefs.with(HomeActivity.this).save(SharedPreferencesName.USERDATA, null);
                        Prefs.with(HomeActivity.this).save(SharedPreferencesName.DROPDOWN, null);
                        helper.removeAll();
                        Util.moveToNext(HomeActivity.this, LoginActivity.class);
                    }
                });
            }
        });

        // Only a launch that carries extras takes the record path; the scanner fragment is placed
        // only when the intent has no extras at all.
        if (intent.getExtras() != null) {
            if (intent.getExtras().get("FromSignature").equals("true")) {
                // performClick runs historyListener, which sets the icon alphas for the record tab
                // and replaces the fragment; the next line then replaces it with a RecordFragment
                // again.
                tab_record.performClick();
                Util.replaceFragment(getSupportFragmentManager(), RecordFragment.newInstance(), R.id.tab_container, RecordFragment.newInstance().getTAG());
            }
        } else {
            // Only the fragment is set here; the tab icons keep whatever alpha the layout gives
            // them until a tab is clicked.
            Util.replaceFragment(getSupportFragmentManager(), ScannerFragment.newInstance(Tab.SCANNER), R.id.tab_container, ScannerFragment.newInstance(Tab.SCANNER).getTAG());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Started on every resume, not just once; if the service is already running, Android
        // delivers the new start request to the running instance instead of creating a second one.
        startService(new Intent(this, InsertVehicleDataService.class));

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Selects the scanner tab: full opacity for its icon, the transparency value for the other
     * two, then swaps in a ScannerFragment in scanner mode under that fragment's tag.
     */
    View.OnClickListener scannerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tab_scanner.setAlpha(1.0f);
            tab_record.setAlpha(transparency);
            tab_status.setAlpha(transparency);
            Util.replaceFragment(getSupportFragmentManager(), ScannerFragment.newInstance(Tab.SCANNER), R.id.tab_container, ScannerFragment.newInstance(Tab.SCANNER).getTAG());
        }
    };
    /**
     * Selects the record tab; onCreate also triggers it through performClick when the intent says
     * FromSignature.
     */
    View.OnClickListener historyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tab_scanner.setAlpha(transparency);
            tab_record.setAlpha(1.0f);
            tab_status.setAlpha(transparency);
            Util.replaceFragment(getSupportFragmentManager(), RecordFragment.newInstance(), R.id.tab_container, RecordFragment.newInstance().getTAG());
        }
    };
    /**
     * The status tab reuses ScannerFragment; only the Tab.STATUS argument passed to newInstance
     * tells it apart from the scanner tab.
     */
    View.OnClickListener statusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tab_status.setAlpha(1.0f);
            tab_scanner.setAlpha(transparency);
            tab_record.setAlpha(transparency);
            Util.replaceFragment(getSupportFragmentManager(), ScannerFragment.newInstance(Tab.STATUS), R.id.tab_container, ScannerFragment.newInstance(Tab.STATUS).getTAG());
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // finish runs after the default handling, whatever that handling did, so a single back
        // press closes this activity.
        finish();

    }

    /**
     * Builds a flat map of log fields, serializes it with Gson into a JSON object string and
     * passes it to UploadResponse.execute for sending. The request_sent entry is one preformatted
     * string, so Gson embeds it as an escaped JSON string value, not as nested JSON.
     */
    private void callApiLoggerResponce() {

        HashMap<String,String> apiRequestBody = new HashMap<>();
        apiRequestBody.put("project_name","CheckinApp_Android, "+ "testing");
        apiRequestBody.put("module_interface","Upload JSON DATA");
        apiRequestBody.put("event_action","Upload JSON Testing DATA" +" ,startTime>>"+ "21/08/20 22:28:31 am");
        apiRequestBody.put("method_type","post");
        apiRequestBody.put("request_sent", "\":\"http://www.vehicle-api.example/ScanAPI/api/InsertVehDetail (POST VALUES) " +"{\\\"Token\\\":\\\"YOUR_API_TOKEN\\\",\\\"VIN\\\":\\\"5N1AL0MM0GC506313\\\",\\\"Make\\\":\\\"\\\",\\\"Model\\\":\\\"\\\",\\\"Color\\\":\\\"NA\\\",\\\"OrderId\\\":\\\"4623911\\\",\\\"BL_Number\\\":\\\"8523661\\\",\\\"Latitude\\\":\\\"30.6433729\\\",\\\"Longitude\\\":\\\"76.817494\\\",\\\"HornWorking\\\":\\\"false\\\",\\\"WipersWorking\\\":\\\"false\\\",\\\"RadioWorking\\\":\\\"false\\\",\\\"HeaterWorking\\\":\\\"false\\\",\\\"AirConditionerWorking\\\":\\\"false\\\",\\\"HeadLightsWorking\\\":\\\"false\\\",\\\"TurnSignalWorking\\\":\\\"false\\\",\\\"BrakeLightWorking\\\":\\\"false\\\",\\\"WindowsWorking\\\":\\\"false\\\",\\\"ServiceLightsWorking\\\":\\\"false\\\",\\\"OdometerMileage\\\":\\\"56458\\\",\\\"FuelLevel\\\":\\\"100\\\",\\\"GLOVEBOX_FuelCardPresent\\\":\\\"false\\\",\\\"GLOVEBOX_MaintenanceCardPresent\\\":\\\"false\\\",\\\"GLOVEBOX_OwnersMannualPresent\\\":\\\"false\\\",\\\"GLOVEBOX_RegistationCardPresent\\\":\\\"false\\\",\\\"GLOVEBOX_RegistrationExpiration\\\":\\\"\\\",\\\"GLOVEBOX_InsuranceCardPresent\\\":\\\"false\\\",\\\"GLOVEBOX_InsuranceCardExpiration\\\":\\\"\\\",\\\"PetHairInterior\\\":\\\"false\\\",\\\"OdorInterior\\\":\\\"false\\\",\\\"FloorMatPresent\\\":\\\"false\\\",\\\"CarpetCondition\\\":\\\"Rip\\/Stains\\\",\\\"InteriorSeatCondition\\\":\\\"Rip\\/Stains\\\",\\\"VehicleContentPresent\\\":\\\"None\\\",\\\"PremiumWashRequired\\\":\\\"None\\\",\\\"BodyRrepairRequired\\\":\\\"NO\\\",\\\"MechRepairRequired\\\":\\\"NO\\\",\\\"Sticker_State_Present\\\":\\\"false\\\",\\\"Sticker_State_Expiration\\\":\\\"\\\",\\\"DriverName\\\":\\\"\\\",\\\"Loc_ContactName\\\":\\\"abcd\\\",\\\"ContactEmailAddress\\\":\\\"contact@mail.example\\\",\\\"IsThereHardPlatePresent\\\":\\\"NO\\\",\\\"HardPlate_issueingState\\\":\\\"\\\",\\\"HardPlate_Number\\\":\\\"\\\",\\\"HardPlate_Expiration\\\":\\\"\\\",\\\"ImagesByType\\\":[{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Front-Bumper-8-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"FrontBumper\\\",\\\"ImageTypeId\\\":\\\"8\\\",\\\"IsDamage\\\":\\\"NO\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/WindShield-Crack-Image-20-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"WindShieldCrackImage\\\",\\\"ImageTypeId\\\":\\\"20\\\",\\\"IsDamage\\\":\\\"NO\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Driver-Side-Front-Panel-11-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"DriverSideFrontPanel\\\",\\\"ImageTypeId\\\":\\\"11\\\",\\\"IsDamage\\\":\\\"NO\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Driver-Door(s)-12-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"DriverDoor(s)\\\",\\\"ImageTypeId\\\":\\\"12\\\",\\\"IsDamage\\\":\\\"NO\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Driver-Rear-Panel-13-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"DriverRearPanel\\\",\\\"ImageTypeId\\\":\\\"13\\\",\\\"IsDamage\\\":\\\"NO\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Rear-Bumper-\\/-Trunk-9-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"RearBumper\\/Trunk\\\",\\\"ImageTypeId\\\":\\\"9\\\",\\\"IsDamage\\\":\\\"NO\\\"},{\\\"PhotoURL\\\":\\\"\\\",\\\"PhotoDescription\\\":\\\"LicensePlate\\\",\\\"ImageTypeId\\\":\\\"10\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Interior-Trunk-\\/-Cargo-4-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"InteriorTrunk\\/Cargo\\\",\\\"ImageTypeId\\\":\\\"4\\\",\\\"IsDamage\\\":\\\"NO\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Passenger-Rear-Panel-16-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"PassengerRearPanel\\\",\\\"ImageTypeId\\\":\\\"16\\\",\\\"IsDamage\\\":\\\"NO\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Passenger-Door(s)-15-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"PassengerDoor(s)\\\",\\\"ImageTypeId\\\":\\\"15\\\",\\\"IsDamage\\\":\\\"NO\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Passenger-Front-Fender-14-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"PassengerFrontFender\\\",\\\"ImageTypeId\\\":\\\"14\\\",\\\"IsDamage\\\":\\\"NO\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Interior-Front-3-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"InteriorFront\\\",\\\"ImageTypeId\\\":\\\"3\\\",\\\"IsDamage\\\":\\\"NO\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Keys-17-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"Keys\\\",\\\"ImageTypeId\\\":\\\"17\\\",\\\"IsDamage\\\":\\\"NO\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Instrument-Cluster-2-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"InstrumentCluster\\\",\\\"ImageTypeId\\\":\\\"2\\\",\\\"IsDamage\\\":\\\"NO\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Carpet-Detail-5-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"CarpetDetail\\\",\\\"ImageTypeId\\\":\\\"5\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Seats-Detail-6-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"SeatsDetail\\\",\\\"ImageTypeId\\\":\\\"6\\\"},{\\\"PhotoURL\\\":\\\"\\\",\\\"PhotoDescription\\\":\\\"VehicleContents(IfPresent)\\\",\\\"ImageTypeId\\\":\\\"7\\\",\\\"IsDamage\\\":\\\"\\\"},{\\\"PhotoURL\\\":\\\"https:\\/\\/photos.storage.example\\/images\\/Signature-1-5N1AL0MM0GC506313\\\",\\\"PhotoDescription\\\":\\\"Signature\\\",\\\"ImageTypeId\\\":\\\"1\\\"}],\\\"Amazon\\\":[{\\\"ItemDsc\\\":\\\"Fire Extinguisher\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Door-mounted assist handles\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Assist handle, left rear door\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Assist handle, right rear door\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Jumper Cables\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Decals (VIN QR code, logo and height warning label in dash)\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Triangle kit (saftey)\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"First aid kit\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Cargo Partition prep\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Fold-Up Shelving Including 2 Front Fixed Shelves\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Bulkhead\\/Partition w\\/ Sliding Pass-Through Door \\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Rear Bumper step\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Side Nerf Bars \u00e2\u20ac\u201d Side Impact Protection\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Cargo Composite Flooring\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Side wall paneling full hardboard \\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Parametric Special Module (PSM)\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Backup sensors\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"LED Motion Sensor Lighting\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"In cabin alert system (Geotab)\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"},{\\\"ItemDsc\\\":\\\"Telematics installation\\\",\\\"IsCheck\\\":\\\"NO\\\",\\\"Notes\\\":\\\"done sample\\\"}]}" +"\"");
        apiRequestBody.put("assignment","NONE");
        UploadResponse uploadResponse = new UploadResponse();
        Gson gson = new Gson();
        // Passing HashMap.class makes Gson write the map as a JSON object keyed by the map keys,
        // e.g. {"method_type":"post",...}; key order follows HashMap iteration, not insertion
        // order.
        String json = gson.toJson(apiRequestBody,HashMap.class);
        uploadResponse.execute(json);
    }

    /**
     * Writes sBody to a file named sFileName inside a Notes folder at the root of external
     * storage, and creates that folder first if it is missing.
     */
    public void generateNoteOnSD(Context context, String sFileName, String sBody){
        try
        {
            File root = new File(Environment.getExternalStorageDirectory(), "Notes");
            if (!root.exists())
            {
                // mkdirs also creates any missing parent folders; its boolean result is ignored,
                // so a failed create surfaces as an IOException from the FileWriter below.
                root.mkdirs();
            }
            File gpxfile = new File(root, sFileName);
            // FileWriter without an append flag truncates an existing file, so a second call with
            // the same name replaces its content; try-with-resources closes the writer even if
            // append throws.
            try (FileWriter writer = new FileWriter(gpxfile)) {
                writer.append(sBody);
                writer.flush();
            }
        }
        catch(IOException e)
        {
            // Failures are only printed; the caller gets no signal that nothing was written.
            e.printStackTrace();
        }
    }
}
