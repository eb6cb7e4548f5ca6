/*
 * Uploads one saved vehicle check-in. A button click takes the fourth record from the database
 * helper, and a chain of seventeen AsyncTasks uploads its photos one after another, each link
 * starting the next from its onPostExecute. Every link shares the same MainModelSave: it reads one
 * screen model's local image path, uploads that file and writes the returned path back into the
 * model. The last link turns the filled model into the InsertVehDetail JSON request through
 * makeJson and posts it. An inner UploadRecord task can also post a request and report the
 * exchange to an API logger when the build flag is set.
 */
package com.torlarix;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.torlarix.Delegates.ResponseHandler;
import com.torlarix.database.DataBaseHelper;
import com.torlarix.model.VinDetail;
import com.torlarix.model.screens_model.DriverSideDoorModel;
import com.torlarix.model.screens_model.DriverSideFrontPanelModel;
import com.torlarix.model.screens_model.DriverSideRearPanelModel;
import com.torlarix.model.screens_model.FrontBumperModel;
import com.torlarix.model.screens_model.InstrumentPanelModel;
import com.torlarix.model.screens_model.InteriorCarpetModel;
import com.torlarix.model.screens_model.InteriorFrontModel;
import com.torlarix.model.screens_model.InteriorRearCargoModel;
import com.torlarix.model.screens_model.InteriorSeatsModel;
import com.torlarix.model.screens_model.KeysRemoteModel;
import com.torlarix.model.screens_model.MainModel;
import com.torlarix.model.screens_model.MainModelSave;
import com.torlarix.model.screens_model.PassengerSideDoorModel;
import com.torlarix.model.screens_model.PassengerSideFrontPanelModel;
import com.torlarix.model.screens_model.PassengerSideRearPanelModel;
import com.torlarix.model.screens_model.RearPanelBumberModel;
import com.torlarix.model.screens_model.TempTagLicensePlateModel;
import com.torlarix.model.screens_model.VehicleContentsModel;
import com.torlarix.model.screens_model.WindShieldModel;
import com.torlarix.retrofit.UploadResponse;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;
import com.torlarix.utils.ImageManager;
import com.torlarix.utils.Util;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts the single button that starts an upload, plus helpers the nested tasks call. makeJson,
 * insertVehDetailUrl and TAG are static so the static task classes can reach them without an
 * activity instance.
 */
public class MainActivity extends AppCompatActivity {


    Button button;
    /**
     * Created once in onCreate; each click calls getMainModelSave on it again.
     */
    DataBaseHelper helper;

    /**
     * Static so the static nested task classes, which hold no MainActivity instance, can log under
     * the same tag.
     */
    static String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById below; otherwise the button lookup
        // returns null and setting its listener throws.
        setContentView(R.layout.activity_main);


        button = findViewById(R.id.button);
        // Built from the application context rather than the activity, so the helper does not keep
        // this activity reachable.
        helper = new DataBaseHelper(getApplicationContext());


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Read inside the listener, so every press works from the list the helper gives at
                // that moment.
                ArrayList<MainModelSave> mainModelSaves = helper.getMainModelSave();

                Log.e(TAG, "mainModelSaves:: " + mainModelSaves.size());

                // Index 3 picks the fourth saved record; with fewer than four there is nothing to send.
                if (mainModelSaves.size() < 4)
                    return;
                MainModelSave mainModelSave = mainModelSaves.get(3);

                // The upload chain sends the photos first and then posts the record with their URLs.
                mainModelSave.setHandler(new ResponseHandler() {
                    @Override
                    public void onResponse(String autoId) {
                        // Called with the record's auto id on the success path; it only logs, so
                        // nothing here marks the record as sent in the helper.
                        Log.e(TAG, "record posted: " + autoId);
                    }

                    @Override
                    public void onError() {
                        // The failure callback carries no id, so the record's own auto id is read
                        // from the captured MainModelSave.
                        Log.e(TAG, "record not posted: " + mainModelSave.getAutoId());
                    }
                });
                // Starts the first link on the main thread, as AsyncTask requires. No arguments
                // are passed because every link reads what it needs from mainModelSave. The click
                // returns at once while the chain keeps running.
                new FrontBumperTask(mainModelSave).execute();


            }
        });


    }


    /**
     * Builds the check-in request and posts it with the inner UploadRecord, which can report the
     * exchange to the API logger. The chain's end posts differently, with the retrofit
     * UploadRecord and the record's handler.
     */
    private void makeJsonResponse(MainModelSave mainModelSave) {
        JSONObject jsonObj = makeJson(mainModelSave);
        // makeJson returns null on any failure while building. Then nothing is posted, and nothing
        // is logged beyond makeJson's own line.
        if (jsonObj != null)
            new MainActivity.UploadRecord(mainModelSave).execute(insertVehDetailUrl(), jsonObj.toString());
    }

    /** InsertVehDetail's address: the system property "checkin.insertVehDetail", by default the shop's. */
    static String insertVehDetailUrl() {
        return System.getProperty("checkin.insertVehDetail", "https://www.vehicle-scan.example/ScanAPI/api/InsertVehDetail");
    }

    /**
     * The check-in request of makeJsonResponse and of the upload chain's end, or null when building
     * it failed.
     */
    static JSONObject makeJson(MainModelSave mainModelSave) {
        JSONObject jsonObj;
        // Read outside the try, so a null mainModelSave throws to the caller instead of yielding
        // null.
        MainModel mainModel = mainModelSave.getMainModel();


        // Every step sits in one try. Any exception, such as a getter returning null, is logged
        // and no request is built.
        try {
            jsonObj = new JSONObject();

            jsonObj.put("Token", "YOUR_API_TOKEN");
            // The "" + prefix turns the value into text, so a null VIN is sent as the word null. A
            // null VinDetail throws instead and ends the build in the catch.
            jsonObj.put("VIN", "" + mainModel.getVinDetail().getVin());
            // Make and Model are always sent empty and Color as NA; no model value feeds these
            // three keys.
            jsonObj.put("Make", "");
            jsonObj.put("Model", "");
            jsonObj.put("Color", "NA");

            //Accessories Module
            jsonObj.put("HornWorking", (mainModel.getAccessoriesModel().getHorn().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("WipersWorking", (mainModel.getAccessoriesModel().getWipers().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("RadioWorking", (mainModel.getAccessoriesModel().getRadio().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("HeaterWorking", (mainModel.getAccessoriesModel().getHeat().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("AirConditionerWorking", (mainModel.getAccessoriesModel().getAc().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("HeadLightsWorking", (mainModel.getAccessoriesModel().getHeadLights().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("TurnSignalWorking", (mainModel.getAccessoriesModel().getTurnSignals().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("BrakeLightWorking", (mainModel.getAccessoriesModel().getBrakeLights().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("WindowsWorking", (mainModel.getAccessoriesModel().getWindows().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("ServiceLightsWorking", (mainModel.getAccessoriesModel().getServiceLightsOff().equalsIgnoreCase("Yes")) ? "true" : "false");


            //Instrument Panel Module
            jsonObj.put("OdometerMileage", "" + mainModel.getInstrumentPanelModel().getOdoMeter());
            jsonObj.put("FuelLevel", "" + mainModel.getInstrumentPanelModel().getFuelLevel());

            //GloveBox Module
            jsonObj.put("GLOVEBOX_FuelCardPresent", (mainModel.getGloveBoxModel().getFuelCard().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("GLOVEBOX_MaintenanceCardPresent", (mainModel.getGloveBoxModel().getMaintenanceCard().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("GLOVEBOX_OwnersMannualPresent", (mainModel.getGloveBoxModel().getOwnersManual().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("GLOVEBOX_RegistationCardPresent", (mainModel.getGloveBoxModel().getRegistrationCard().equalsIgnoreCase("Yes")) ? "true" : "false");
            // The expiration dates are put as they come, without "" +. A null date therefore
            // removes the key rather than sending "null", because org.json's put drops a null
            // value.
            jsonObj.put("GLOVEBOX_RegistrationExpiration", (mainModel.getGloveBoxModel().getRegistrationDate()));
            jsonObj.put("GLOVEBOX_InsuranceCardPresent", (mainModel.getGloveBoxModel().getInsuranceCard().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("GLOVEBOX_InsuranceCardExpiration", (mainModel.getGloveBoxModel().getInsuranceDate()));
            // PetHairInterior, OdorInterior and FloorMatPresent are read from the glove-box model
            // too, not from an interior screen model.
            jsonObj.put("PetHairInterior", (mainModel.getGloveBoxModel().getPetHairPresent().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("OdorInterior", (mainModel.getGloveBoxModel().getOdorPresent().equalsIgnoreCase("Yes")) ? "true" : "false");
            jsonObj.put("FloorMatPresent", (mainModel.getGloveBoxModel().getFrontFloorMatsPresent().equalsIgnoreCase("Yes")) ? "true" : "false");

            //Interior Carpet Module
            jsonObj.put("CarpetCondition", "" + mainModel.getInteriorCarpetModel().getDamage());

            //Interior Seats Module
            jsonObj.put("InteriorSeatCondition", "" + mainModel.getInteriorSeatsModel().getDamage());

            //Vehicle Contents Module
            jsonObj.put("VehicleContentPresent", "" + mainModel.getVehicleContentsModel().getVehicleContent());

            //AdditionalInformation Module
            jsonObj.put("PremiumWashRequired", "" + mainModel.getAdditionalInformationModel().getNeedAWash());
            // Repair flags are sent as the text of whatever the getters return, with no Yes/No
            // mapping, unlike the accessory answers above.
            jsonObj.put("BodyRrepairRequired", "" + mainModel.getAdditionalInformationModel().getNeedBodyRepairs());
            jsonObj.put("MechRepairRequired", "" + mainModel.getAdditionalInformationModel().getNeedMechanicalRepairs());
            // The test is written negated, yet the result matches the other yes/no fields: Yes in
            // any case gives "true", anything else "false".
            jsonObj.put("Sticker_State_Present", (!mainModel.getAdditionalInformationModel().getStickerStatePresent().equalsIgnoreCase("Yes")) ? "false" : "true");
            jsonObj.put("Sticker_State_Expiration", "" + mainModel.getAdditionalInformationModel().getStickerStateExpDate());
            // DriverName and Loc_ContactName both carry getContactName, so changing that getter
            // changes both keys.
            jsonObj.put("DriverName", "" + mainModel.getAdditionalInformationModel().getContactName());
            jsonObj.put("Loc_ContactName", "" + mainModel.getAdditionalInformationModel().getContactName());
            jsonObj.put("ContactEmailAddress", "" + mainModel.getAdditionalInformationModel().getContactEmail());

            //TempTagLicensePlate Module
            jsonObj.put("IsThereHardPlatePresent", "" + mainModel.getTempTagLicensePlateModel().getPresent());
            jsonObj.put("HardPlate_issueingState", "" + mainModel.getTempTagLicensePlateModel().getLicensePlateIssuingState());
            jsonObj.put("HardPlate_Number", "" + mainModel.getTempTagLicensePlateModel().getLicensePlateNumber());
            jsonObj.put("HardPlate_Expiration", "" + mainModel.getTempTagLicensePlateModel().getLicenseExpDate());

            //ImagesByType Module
            //Images Details
            JSONObject front_bumper = new JSONObject();
            front_bumper.put("PhotoURL", mainModel.getFrontBumperModel().getImagePath());
            front_bumper.put("PhotoDescription", mainModel.getFrontBumperModel().getName().replaceAll("\\s", ""));
            front_bumper.put("ImageTypeId", mainModel.getFrontBumperModel().getId());
            // ImageTypeId and IsDamage are put without conversion. Their JSON type follows the
            // getters' return types, and a null drops the key from this entry.
            front_bumper.put("IsDamage", mainModel.getFrontBumperModel().getDamage());

            JSONObject wind_shield = new JSONObject();
            wind_shield.put("PhotoURL", mainModel.getWindShieldModel().getImagePath());
            wind_shield.put("PhotoDescription", mainModel.getWindShieldModel().getName().replaceAll("\\s", ""));
            wind_shield.put("ImageTypeId", mainModel.getWindShieldModel().getId());
            // Same four keys as the bumper entry. A name getter returning null throws on
            // replaceAll and ends the build in the catch.
            wind_shield.put("IsDamage", mainModel.getWindShieldModel().getDamage());

            JSONObject driver_side_front_panel = new JSONObject();
            driver_side_front_panel.put("PhotoURL", mainModel.getDriverSideFrontPanelModel().getImagePath());
            driver_side_front_panel.put("PhotoDescription", mainModel.getDriverSideFrontPanelModel().getName().replaceAll("\\s", ""));
            driver_side_front_panel.put("ImageTypeId", mainModel.getDriverSideFrontPanelModel().getId());
            driver_side_front_panel.put("IsDamage", mainModel.getDriverSideFrontPanelModel().getDamage());

            JSONObject driver_side_door = new JSONObject();
            driver_side_door.put("PhotoURL", mainModel.getDriverSideDoorModel().getImagePath());
            driver_side_door.put("PhotoDescription", mainModel.getDriverSideDoorModel().getName().replaceAll("\\s", ""));
            driver_side_door.put("ImageTypeId", mainModel.getDriverSideDoorModel().getId());
            driver_side_door.put("IsDamage", mainModel.getDriverSideDoorModel().getDamage());

            JSONObject driver_side_rear_panel = new JSONObject();
            driver_side_rear_panel.put("PhotoURL", mainModel.getDriverSideRearPanelModel().getImagePath());
            driver_side_rear_panel.put("PhotoDescription", mainModel.getDriverSideRearPanelModel().getName().replaceAll("\\s", ""));
            driver_side_rear_panel.put("ImageTypeId", mainModel.getDriverSideRearPanelModel().getId());
            driver_side_rear_panel.put("IsDamage", mainModel.getDriverSideRearPanelModel().getDamage());

            JSONObject rear_panel_bumper = new JSONObject();
            rear_panel_bumper.put("PhotoURL", mainModel.getRearPanelBumberModel().getImagePath());
            rear_panel_bumper.put("PhotoDescription", mainModel.getRearPanelBumberModel().getName().replaceAll("\\s", ""));
            rear_panel_bumper.put("ImageTypeId", mainModel.getRearPanelBumberModel().getId());
            rear_panel_bumper.put("IsDamage", mainModel.getRearPanelBumberModel().getDamage());

            // This entry has only three keys; no IsDamage is put for the plate photo.
            JSONObject temp_tag_license_plate = new JSONObject();
            temp_tag_license_plate.put("PhotoURL", mainModel.getTempTagLicensePlateModel().getImagePath());
            temp_tag_license_plate.put("PhotoDescription", mainModel.getTempTagLicensePlateModel().getName().replaceAll("\\s", ""));
            temp_tag_license_plate.put("ImageTypeId", mainModel.getTempTagLicensePlateModel().getId());

            JSONObject interior_rear_cargo = new JSONObject();
            interior_rear_cargo.put("PhotoURL", mainModel.getInteriorRearCargoModel().getImagePath());
            interior_rear_cargo.put("PhotoDescription", mainModel.getInteriorRearCargoModel().getName().replaceAll("\\s", ""));
            interior_rear_cargo.put("ImageTypeId", mainModel.getInteriorRearCargoModel().getId());
            interior_rear_cargo.put("IsDamage", mainModel.getInteriorRearCargoModel().getDamage());

            JSONObject passenger_side_rear_panel = new JSONObject();
            passenger_side_rear_panel.put("PhotoURL", mainModel.getPassengerSideRearPanelModel().getImagePath());
            passenger_side_rear_panel.put("PhotoDescription", mainModel.getPassengerSideRearPanelModel().getName().replaceAll("\\s", ""));
            passenger_side_rear_panel.put("ImageTypeId", mainModel.getPassengerSideRearPanelModel().getId());
            passenger_side_rear_panel.put("IsDamage", mainModel.getPassengerSideRearPanelModel().getDamage());

            JSONObject passenger_side_door = new JSONObject();
            passenger_side_door.put("PhotoURL", mainModel.getPassengerSideDoorModel().getImagePath());
            passenger_side_door.put("PhotoDescription", mainModel.getPassengerSideDoorModel().getName().replaceAll("\\s", ""));
            passenger_side_door.put("ImageTypeId", mainModel.getPassengerSideDoorModel().getId());
            passenger_side_door.put("IsDamage", mainModel.getPassengerSideDoorModel().getDamage());

            JSONObject passenger_side_front_panel = new JSONObject();
            passenger_side_front_panel.put("PhotoURL", mainModel.getPassengerSideFrontPanelModel().getImagePath());
            passenger_side_front_panel.put("PhotoDescription", mainModel.getPassengerSideFrontPanelModel().getName().replaceAll("\\s", ""));
            passenger_side_front_panel.put("ImageTypeId", mainModel.getPassengerSideFrontPanelModel().getId());
            passenger_side_front_panel.put("IsDamage", mainModel.getPassengerSideFrontPanelModel().getDamage());

            JSONObject interior_front = new JSONObject();
            interior_front.put("PhotoURL", mainModel.getInteriorFrontModel().getImagePath());
            interior_front.put("PhotoDescription", mainModel.getInteriorFrontModel().getName().replaceAll("\\s", ""));
            interior_front.put("ImageTypeId", mainModel.getInteriorFrontModel().getId());
            interior_front.put("IsDamage", mainModel.getInteriorFrontModel().getDamage());

            JSONObject keys_remote = new JSONObject();
            keys_remote.put("PhotoURL", mainModel.getKeysRemoteModel().getImagePath());
            keys_remote.put("PhotoDescription", mainModel.getKeysRemoteModel().getName().replaceAll("\\s", ""));
            keys_remote.put("ImageTypeId", mainModel.getKeysRemoteModel().getId());
            keys_remote.put("IsDamage", mainModel.getKeysRemoteModel().getDamage());

            JSONObject instrument_panel = new JSONObject();
            instrument_panel.put("PhotoURL", mainModel.getInstrumentPanelModel().getImagePath());
            instrument_panel.put("PhotoDescription", mainModel.getInstrumentPanelModel().getName().replaceAll("\\s", ""));
            instrument_panel.put("ImageTypeId", mainModel.getInstrumentPanelModel().getId());
            instrument_panel.put("IsDamage", mainModel.getInstrumentPanelModel().getDamage());

            JSONObject interior_carpet = new JSONObject();
            interior_carpet.put("PhotoURL", mainModel.getInteriorCarpetModel().getImagePath());
            interior_carpet.put("PhotoDescription", mainModel.getInteriorCarpetModel().getName().replaceAll("\\s", ""));
            interior_carpet.put("ImageTypeId", mainModel.getInteriorCarpetModel().getId());
            interior_carpet.put("IsDamage", mainModel.getInteriorCarpetModel().getDamage());

            JSONObject interior_seats = new JSONObject();
            interior_seats.put("PhotoURL", mainModel.getInteriorSeatsModel().getImagePath());
            interior_seats.put("PhotoDescription", mainModel.getInteriorSeatsModel().getName().replaceAll("\\s", ""));
            interior_seats.put("ImageTypeId", mainModel.getInteriorSeatsModel().getId());
            interior_seats.put("IsDamage", mainModel.getInteriorSeatsModel().getDamage());

            JSONObject vehicle_contents = new JSONObject();
            vehicle_contents.put("PhotoURL", mainModel.getVehicleContentsModel().getImagePath());
            vehicle_contents.put("PhotoDescription", mainModel.getVehicleContentsModel().getName().replaceAll("\\s", ""));
            vehicle_contents.put("ImageTypeId", mainModel.getVehicleContentsModel().getId());
            vehicle_contents.put("IsDamage", mainModel.getVehicleContentsModel().getDamage());


            // The seventeen entries are added in the same order the upload chain runs,
            // FrontBumperTask first and VehicleContentsTask last.
            JSONArray imageJsonArray = new JSONArray();
            imageJsonArray.put(front_bumper);
            imageJsonArray.put(wind_shield);
            imageJsonArray.put(driver_side_front_panel);
            imageJsonArray.put(driver_side_door);
            imageJsonArray.put(driver_side_rear_panel);
            imageJsonArray.put(rear_panel_bumper);
            imageJsonArray.put(temp_tag_license_plate);
            imageJsonArray.put(interior_rear_cargo);
            imageJsonArray.put(passenger_side_rear_panel);
            imageJsonArray.put(passenger_side_door);
            imageJsonArray.put(passenger_side_front_panel);
            imageJsonArray.put(interior_front);
            imageJsonArray.put(keys_remote);
            imageJsonArray.put(instrument_panel);
            imageJsonArray.put(interior_carpet);
            imageJsonArray.put(interior_seats);
            imageJsonArray.put(vehicle_contents);


            // The array is attached only after every entry is built. A failure in any entry
            // therefore leaves no partial request: the catch makes the method return null.
            jsonObj.put("ImagesByType", imageJsonArray);

            // The whole request, contact fields included, is written to the log before it is
            // returned.
            Log.e(TAG, "MainActivity makeJsonResponse() jsonObj >> " + jsonObj.toString());

            return jsonObj;

        } catch (Exception e) {
            Log.e(TAG, "makeJson " + e);
        }
        // Reached only through the catch; callers treat null as nothing to send.
        return null;
    }


    /**
     * Sends one API-log entry about an upload exchange. It needs the activity for resources, the
     * application context and preferences, which is why it is an instance method.
     */
    private void callApiLoggerResponce(String method_type, String eventInfo, String capturedData, String responceJson, VinDetail vinDetail) {


        // Both checks must pass. With no VinDetail or no VIN, nothing is logged and the method
        // returns silently.
        if (vinDetail!=null)
        {
            if (vinDetail.getVin()!=null)
            {
                HashMap<String, String> map = new HashMap<>();

                // Util reports the connection speed as text, and that text ends the project_name
                // value.
                String speedMode = Util.getRealSpeedString(getApplicationContext());

                // project_name joins three parts with ", ": the app_name2 string, the device text
                // and the speed text. For example, "App", "Pixel" and "Fast" give "App, Pixel,
                // Fast".
                map.put("project_name", getResources().getString(R.string.app_name2) + ", " + Util.getDevice() + ", " +  speedMode);
                map.put("module_interface", "MainActivity Upload JSON DATA");
                map.put("event_action", eventInfo);
                map.put("method_type", method_type);
                map.put("request_sent", capturedData);
                map.put("responce_received", responceJson);
                // The driver name comes from shared preferences with "" as the default, so with no
                // saved name the value is just CHECKIN-.
                map.put("assignment", "CHECKIN-" + Prefs.with(getApplicationContext()).getString(SharedPreferencesName.DRIVERNAME, ""));

                // Gson turns the seven string pairs into one JSON object, and that string is the
                // only argument UploadResponse receives.
                new UploadResponse().execute((new Gson().toJson(map, HashMap.class)));
            }
        }




    }


    /**
     * Posts a JSON body to a URL off the main thread and returns the reply text, taking params[0]
     * as the URL and params[1] as the body. It is an inner class rather than static because its
     * onPostExecute calls callApiLoggerResponce on the enclosing activity.
     */
    public class UploadRecord extends AsyncTask<String, Void, String> {


        /**
         * Stamped with Util's current date-time text, at the start of doInBackground and in
         * onPostExecute.
         */
        String startTime = "", endTime = "";
        MainModelSave mainModelSave;
        /**
         * Kept from params[0] so onPostExecute can name the address in the log entry.
         */
        private String _url;
        /**
         * The body as written. It stays "" if the write never finished, and the log entry then
         * shows an empty body.
         */
        String myData = "";
        /**
         * Milliseconds, used for both connect and read: 30000 allows 30 seconds to connect and up
         * to 30 seconds for each read of the reply.
         */
        int timeOut = 30000;

        public UploadRecord(MainModelSave mainModelSave) {
            this.mainModelSave = mainModelSave;
        }


        @Override
        protected void onPreExecute() {
            // Nothing is prepared before the background work; the timing starts in doInBackground.
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            startTime = Util.getCurrentDateTime();
            String str = "";
            HttpURLConnection conn = null;

            try {
                // params must hold at least two strings. With fewer, the index throws and the task
                // returns null, like any other failure.
                _url = params[0];
                URL url = new URL(params[0]);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept", "*/*");
                conn.setConnectTimeout(timeOut);
                conn.setReadTimeout(timeOut);
                // Enables the request body; without it, getOutputStream below throws.
                conn.setDoOutput(true);

                DataOutputStream request = new DataOutputStream(conn.getOutputStream());
                // The body goes as UTF-8, JSON's encoding, so any character arrives as written.
                request.write(params[1].getBytes("UTF-8"));
                // Recorded only after the write returns, so myData shows a body that actually
                // reached the stream.
                myData = params[1];

                request.flush();
                // Closing the output ends the body before the reply is read.
                request.close();


                // For an HTTP status of 400 or more, HttpURLConnection throws here instead of
                // returning a stream. An error reply thus ends in the catch, and the task returns
                // null rather than the error body.
                InputStream responseStream = conn.getInputStream();
                // Decodes with the platform default charset, which is UTF-8 on Android.
                InputStreamReader streamReader = new InputStreamReader(responseStream);

                int ch;
                // Reads one character per call and appends it. An empty reply gives "", which
                // differs from the null of a failure.
                while ((ch = streamReader.read()) != -1) {
                    str += (char) ch;
                }
                streamReader.close();
            } catch (Exception exception) {
                Log.e(TAG, "Exception " + exception.getMessage());
                // null marks failure for onPostExecute; any text read before the exception is
                // dropped.
                str = null;
            } finally {
                // Runs on success and on failure alike, so the connection is released either way.
                if (conn != null) conn.disconnect();
            }
            return str;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread with the text from doInBackground, or null after a failure.
            Log.e(TAG, "onPostExecute " + result);

            // Strips every backslash before logging, so an escaped slash that org.json writes as
            // a\/b shows as a/b.
            Log.e(TAG, "myData: " + myData.replace("\\", ""));
            endTime = Util.getCurrentDateTime();
            // Taken from the record so callApiLoggerResponce can skip entries that have no VIN.
            VinDetail vinDetail = mainModelSave.getMainModel().getVinDetail();

            // The logger is called only in builds whose BuildConfig sets isToStartApiLogger;
            // otherwise the reply goes to the log alone.
            if (BuildConfig.isToStartApiLogger) {
                // A null result becomes the text "null" through "" +, so a failed post still
                // produces a log entry.
                callApiLoggerResponce("POST", "MainActivity Upload JSON DATA ,startTime>>, endTime>>" + endTime, _url + " (POST VALUES) " + myData, "" + result, vinDetail);
            }

        }


    }

    /**
     * Last link of the chain, started by InteriorSeatsTask. Instead of starting another upload, it
     * builds the request with makeJson, so it carries every path the earlier links wrote back.
     */
    public static class VehicleContentsTask extends AsyncTask<String, String, String> {

        /**
         * The record every link shares. This task rewrites its vehicle-contents path and then
         * builds the request from the same object.
         */
        MainModelSave mainModelSave;

        MainModel mainModel;

        /**
         * Takes the MainModel from the record here; the methods read the record's model afresh
         * through mainModelSave.
         */
        public VehicleContentsTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            // Stays "" unless the upload call returns, so every failure hands onPostExecute an
            // empty path.
            String path = "";
            int img_size = 0;

            try {
                VehicleContentsModel vehicleContentsModel = mainModelSave.getMainModel().getVehicleContentsModel();
                // An empty or absent image path throws FileNotFoundException here. Nothing is
                // uploaded, and path stays "".
                ins = new FileInputStream(vehicleContentsModel.getImagePath());
                // available() on a freshly opened FileInputStream is used as the file's byte count
                // and passed to the uploader as the size.
                img_size = ins.available();

                String name = vehicleContentsModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                // The upload name joins screen name, image-type id and VIN with hyphens, keeping
                // spaces: name "Vehicle Contents", id 17 and VIN "ABC" give "Vehicle
                // Contents-17-ABC".
                String uploadedImage = name + "-" + vehicleContentsModel.getId() + "-" + vin;
                // toString() on the uploader's result gives the path written back later. A null
                // result throws here and is caught, leaving path "".
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                // Any exception lands here, not only FileNotFoundException, and the task still
                // returns a path, possibly "".
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            // The write-back happens only when a local path was set, and then the path is replaced
            // by the returned one even when that is "". A photo at /a.jpg whose upload failed is
            // therefore sent with an empty PhotoURL, while an empty path stays empty.
            if (!mainModelSave.getMainModel().getVehicleContentsModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getVehicleContentsModel().setImagePath(path);

            // Logs the path that makeJson is about to read; the frontBumperModel label is shared
            // by every link.
            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getVehicleContentsModel().getImagePath());

            // All seventeen image paths have been through the chain by now. makeJson reads
            // them from this same MainModelSave.
            JSONObject jsonObj = makeJson(mainModelSave);
            // The record's handler hears the answer: onResponse(autoId) on "200", onError otherwise.
            if (jsonObj == null)
                mainModelSave.getHandler().onError();
            else
                new com.torlarix.retrofit.UploadRecord(mainModelSave.getHandler(), mainModelSave.getAutoId()).execute(insertVehDetailUrl(), jsonObj.toString());
        }

    }

    /**
     * Sixteenth link: started by InteriorCarpetTask, it uploads the interior-seats photo and
     * starts VehicleContentsTask.
     */
    public static class InteriorSeatsTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public InteriorSeatsTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                // Runs on a background thread, so the file read and upload do not block the
                // screen.
                InteriorSeatsModel interiorSeatsModel = mainModelSave.getMainModel().getInteriorSeatsModel();
                ins = new FileInputStream(interiorSeatsModel.getImagePath());
                img_size = ins.available();

                String name = interiorSeatsModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + interiorSeatsModel.getId() + "-" + vin;
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            // equalsIgnoreCase("") is true only for the empty string, so this works as an
            // emptiness check. The path must not be null by now, because this call sits outside
            // any try.
            if (!mainModelSave.getMainModel().getInteriorSeatsModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getInteriorSeatsModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getInteriorSeatsModel().getImagePath());

            // Started after this link's write-back, so the seats path is already replaced when
            // VehicleContentsTask later calls makeJson.
            new MainActivity.VehicleContentsTask(mainModelSave).execute();

        }

    }

    /**
     * Fifteenth link: follows InstrumentPanelTask and hands the record to InteriorSeatsTask.
     */
    public static class InteriorCarpetTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public InteriorCarpetTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                InteriorCarpetModel interiorCarpetModel = mainModelSave.getMainModel().getInteriorCarpetModel();
                // The carpet photo is read from the path the screen stored; makeJson sends the
                // same model's damage value as CarpetCondition.
                ins = new FileInputStream(interiorCarpetModel.getImagePath());
                img_size = ins.available();

                String name = interiorCarpetModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + interiorCarpetModel.getId() + "-" + vin;
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            if (!mainModelSave.getMainModel().getInteriorCarpetModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getInteriorCarpetModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getInteriorCarpetModel().getImagePath());

            // The next link starts whatever this upload returned, so a failed photo neither stops
            // the chain nor reaches the handler.
            new MainActivity.InteriorSeatsTask(mainModelSave).execute();

        }

    }

    /**
     * Fourteenth link, after KeysRemoteTask. Its photo belongs to the same InstrumentPanelModel
     * that supplies mileage and fuel level to the request.
     */
    public static class InstrumentPanelTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public InstrumentPanelTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                InstrumentPanelModel instrumentPanelModel = mainModelSave.getMainModel().getInstrumentPanelModel();
                ins = new FileInputStream(instrumentPanelModel.getImagePath());
                img_size = ins.available();

                String name = instrumentPanelModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + instrumentPanelModel.getId() + "-" + vin;
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            // Only the image path changes here; odometer and fuel values on the same model are
            // left as they were.
            if (!mainModelSave.getMainModel().getInstrumentPanelModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getInstrumentPanelModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getInstrumentPanelModel().getImagePath());

            // Execute is called from onPostExecute, which runs on the main thread, as AsyncTask
            // requires for starting a task.
            new MainActivity.InteriorCarpetTask(mainModelSave).execute();

        }

    }

    /**
     * Thirteenth link, between InteriorFrontTask and InstrumentPanelTask.
     */
    public static class KeysRemoteTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public KeysRemoteTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                KeysRemoteModel keysRemoteModel = mainModelSave.getMainModel().getKeysRemoteModel();
                ins = new FileInputStream(keysRemoteModel.getImagePath());
                img_size = ins.available();

                String name = keysRemoteModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                // The VIN in the name lets photos of the same screen and id from two vehicles get
                // different upload names.
                String uploadedImage = name + "-" + keysRemoteModel.getId() + "-" + vin;
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            if (!mainModelSave.getMainModel().getKeysRemoteModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getKeysRemoteModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getKeysRemoteModel().getImagePath());

            // Links never overlap: each one starts only from the previous link's onPostExecute.
            new MainActivity.InstrumentPanelTask(mainModelSave).execute();

        }

    }

    /**
     * Twelfth link: started by PassengerSideFrontPanelTask, it starts KeysRemoteTask.
     */
    public static class InteriorFrontTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public InteriorFrontTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                InteriorFrontModel interiorFrontModel = mainModelSave.getMainModel().getInteriorFrontModel();
                // A path naming a directory or an unreadable file also throws here and leaves path
                // "".
                ins = new FileInputStream(interiorFrontModel.getImagePath());
                img_size = ins.available();

                String name = interiorFrontModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + interiorFrontModel.getId() + "-" + vin;
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            if (!mainModelSave.getMainModel().getInteriorFrontModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getInteriorFrontModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getInteriorFrontModel().getImagePath());

            // Passes the same MainModelSave on, so later links and makeJson see this link's
            // rewritten path.
            new MainActivity.KeysRemoteTask(mainModelSave).execute();

        }

    }

    /**
     * Eleventh link: follows PassengerSideDoorTask and hands the record to InteriorFrontTask.
     */
    public static class PassengerSideFrontPanelTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public PassengerSideFrontPanelTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                PassengerSideFrontPanelModel passengerSideFrontPanelModel = mainModelSave.getMainModel().getPassengerSideFrontPanelModel();
                ins = new FileInputStream(passengerSideFrontPanelModel.getImagePath());
                img_size = ins.available();

                // The name is used as stored, spaces included, unlike PhotoDescription in
                // makeJson, which strips them.
                String name = passengerSideFrontPanelModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + passengerSideFrontPanelModel.getId() + "-" + vin;
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            if (!mainModelSave.getMainModel().getPassengerSideFrontPanelModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getPassengerSideFrontPanelModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getPassengerSideFrontPanelModel().getImagePath());

            // Started even when this upload failed, so the chain always reaches makeJson once it
            // has begun.
            new MainActivity.InteriorFrontTask(mainModelSave).execute();

        }

    }

    /**
     * Tenth link, between PassengerSideRearPanelTask and PassengerSideFrontPanelTask.
     */
    public static class PassengerSideDoorTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public PassengerSideDoorTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                PassengerSideDoorModel passengerSideDoorModel = mainModelSave.getMainModel().getPassengerSideDoorModel();
                ins = new FileInputStream(passengerSideDoorModel.getImagePath());
                img_size = ins.available();

                String name = passengerSideDoorModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + passengerSideDoorModel.getId() + "-" + vin;
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            // A path that was empty before the chain stays empty; only a set path is replaced by
            // the upload result.
            if (!mainModelSave.getMainModel().getPassengerSideDoorModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getPassengerSideDoorModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getPassengerSideDoorModel().getImagePath());

            new MainActivity.PassengerSideFrontPanelTask(mainModelSave).execute();

        }

    }

    /**
     * Ninth link: started by InteriorRearCargoTask, it starts PassengerSideDoorTask.
     */
    public static class PassengerSideRearPanelTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public PassengerSideRearPanelTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                PassengerSideRearPanelModel passengerSideRearPanelModel = mainModelSave.getMainModel().getPassengerSideRearPanelModel();
                ins = new FileInputStream(passengerSideRearPanelModel.getImagePath());
                img_size = ins.available();

                String name = passengerSideRearPanelModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + passengerSideRearPanelModel.getId() + "-" + vin;
                // Returns on the background thread; onPostExecute below receives this value on the
                // main thread.
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            if (!mainModelSave.getMainModel().getPassengerSideRearPanelModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getPassengerSideRearPanelModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getPassengerSideRearPanelModel().getImagePath());

            // Hands on only the record; no result of this link travels except the path already
            // written into the model.
            new MainActivity.PassengerSideDoorTask(mainModelSave).execute();

        }

    }

    /**
     * Eighth link, after TempTagLicensePlateTask and before PassengerSideRearPanelTask.
     */
    public static class InteriorRearCargoTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public InteriorRearCargoTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                InteriorRearCargoModel interiorRearCargoModel = mainModelSave.getMainModel().getInteriorRearCargoModel();
                ins = new FileInputStream(interiorRearCargoModel.getImagePath());
                img_size = ins.available();

                String name = interiorRearCargoModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + interiorRearCargoModel.getId() + "-" + vin;
                // The uploader is called with the opened stream, the size from available() and the
                // built name, in that order.
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            if (!mainModelSave.getMainModel().getInteriorRearCargoModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getInteriorRearCargoModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getInteriorRearCargoModel().getImagePath());

            // Starts the passenger-side links, which run rear panel, door, then front panel.
            new MainActivity.PassengerSideRearPanelTask(mainModelSave).execute();

        }

    }

    /**
     * Seventh link: uploads the plate photo, whose ImagesByType entry carries no IsDamage, then
     * starts InteriorRearCargoTask.
     */
    public static class TempTagLicensePlateTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public TempTagLicensePlateTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                TempTagLicensePlateModel tempTagLicensePlateModel = mainModelSave.getMainModel().getTempTagLicensePlateModel();
                ins = new FileInputStream(tempTagLicensePlateModel.getImagePath());
                img_size = ins.available();

                String name = tempTagLicensePlateModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + tempTagLicensePlateModel.getId() + "-" + vin;
                // Its model also supplies the plate number, state and expiration text; only the
                // image path is rewritten here.
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            if (!mainModelSave.getMainModel().getTempTagLicensePlateModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getTempTagLicensePlateModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getTempTagLicensePlateModel().getImagePath());

            // The interior and passenger links follow, sharing the same record as every earlier
            // link.
            new MainActivity.InteriorRearCargoTask(mainModelSave).execute();

        }

    }


    /**
     * Sixth link: follows DriverSideRearPanelTask and starts TempTagLicensePlateTask.
     */
    public static class RearPanelBumberTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public RearPanelBumberTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                RearPanelBumberModel rearPanelBumberModel = mainModelSave.getMainModel().getRearPanelBumberModel();
                ins = new FileInputStream(rearPanelBumberModel.getImagePath());
                img_size = ins.available();

                String name = rearPanelBumberModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + rearPanelBumberModel.getId() + "-" + vin;
                // On success the returned path replaces the local one; on failure "" does, if a
                // local path was set.
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            if (!mainModelSave.getMainModel().getRearPanelBumberModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getRearPanelBumberModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getRearPanelBumberModel().getImagePath());

            // Started from the main thread after this link's write-back, like every other
            // hand-off.
            new MainActivity.TempTagLicensePlateTask(mainModelSave).execute();

        }

    }


    /**
     * Fifth link, between DriverSideDoorTask and RearPanelBumberTask.
     */
    public static class DriverSideRearPanelTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public DriverSideRearPanelTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                DriverSideRearPanelModel driverSideRearPanelModel = mainModelSave.getMainModel().getDriverSideRearPanelModel();
                ins = new FileInputStream(driverSideRearPanelModel.getImagePath());
                img_size = ins.available();

                String name = driverSideRearPanelModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + driverSideRearPanelModel.getId() + "-" + vin;
                // Any exception, from opening the file to the upload, ends here with path left "".
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            if (!mainModelSave.getMainModel().getDriverSideRearPanelModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getDriverSideRearPanelModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getDriverSideRearPanelModel().getImagePath());

            // Passes the record to the rear bumper link; the driver-side links run front panel,
            // door, then rear panel.
            new MainActivity.RearPanelBumberTask(mainModelSave).execute();

        }

    }

    /**
     * Fourth link: started by DriverSideFrontPanelTask, it starts DriverSideRearPanelTask.
     */
    public static class DriverSideDoorTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public DriverSideDoorTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                DriverSideDoorModel driverSideDoorModel = mainModelSave.getMainModel().getDriverSideDoorModel();
                ins = new FileInputStream(driverSideDoorModel.getImagePath());
                img_size = ins.available();

                String name = driverSideDoorModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + driverSideDoorModel.getId() + "-" + vin;
                // The returned path is what makeJson later sends as PhotoURL for the driver door.
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            if (!mainModelSave.getMainModel().getDriverSideDoorModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getDriverSideDoorModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getDriverSideDoorModel().getImagePath());

            // The next link starts regardless of this result, keeping the seventeen-step order
            // fixed.
            new MainActivity.DriverSideRearPanelTask(mainModelSave).execute();

        }

    }

    /**
     * Third link: follows WindShieldTask and hands the record to DriverSideDoorTask.
     */
    public static class DriverSideFrontPanelTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public DriverSideFrontPanelTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                DriverSideFrontPanelModel driverSideFrontPanelModel = mainModelSave.getMainModel().getDriverSideFrontPanelModel();
                ins = new FileInputStream(driverSideFrontPanelModel.getImagePath());
                img_size = ins.available();

                String name = driverSideFrontPanelModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + driverSideFrontPanelModel.getId() + "-" + vin;
                // Each link uploads exactly one photo, so the seventeen uploads run one at a time.
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            if (!mainModelSave.getMainModel().getDriverSideFrontPanelModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getDriverSideFrontPanelModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getDriverSideFrontPanelModel().getImagePath());

            // Hands off on the main thread once this path is written back.
            new MainActivity.DriverSideDoorTask(mainModelSave).execute();

        }

    }

    /**
     * Second link, started by FrontBumperTask; it starts DriverSideFrontPanelTask.
     */
    public static class WindShieldTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public WindShieldTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                WindShieldModel windShieldModel = mainModelSave.getMainModel().getWindShieldModel();
                ins = new FileInputStream(windShieldModel.getImagePath());
                img_size = ins.available();

                String name = windShieldModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + windShieldModel.getId() + "-" + vin;
                // A null VinDetail throws on getVin and is caught, leaving this photo's path "".
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            if (!mainModelSave.getMainModel().getWindShieldModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getWindShieldModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getWindShieldModel().getImagePath());

            // The chain keeps going after a failed windscreen upload; only makeJson can stop the
            // final post.
            new MainActivity.DriverSideFrontPanelTask(mainModelSave).execute();

        }

    }


    /**
     * First link, started by the button click; it uploads the front-bumper photo and starts
     * WindShieldTask.
     */
    public static class FrontBumperTask extends AsyncTask<String, String, String> {

        MainModelSave mainModelSave;

        MainModel mainModel;

        public FrontBumperTask(MainModelSave mainModelSave) {

            this.mainModelSave = mainModelSave;
            // Holds the record the click chose; every later link receives this same instance.
            mainModel = mainModelSave.getMainModel();
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream ins = null;
            String path = "";
            int img_size = 0;

            try {
                FrontBumperModel frontBumperModel = mainModelSave.getMainModel().getFrontBumperModel();
                // A record with no front-bumper image throws here, and the chain still moves on to
                // the windscreen link.
                ins = new FileInputStream(frontBumperModel.getImagePath());
                img_size = ins.available();

                String name = frontBumperModel.getName();
                String vin = mainModelSave.getMainModel().getVinDetail().getVin();
                String uploadedImage = name + "-" + frontBumperModel.getId() + "-" + vin;
                // The name pattern is shared by all links: screen name, id and VIN joined by
                // hyphens.
                path = ImageManager.UploadImage(ins, img_size, uploadedImage).toString();

            } catch (Exception e) {
                Log.e("FileNotFoundException", e.getMessage());
            }


            return path;
        }


        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            Log.e(TAG, "license_plate_camera111");
            Log.e(TAG, "Successfully. path " + path);
            // Replaces the stored path only when one was set, even with "" after a failed upload.
            if (!mainModelSave.getMainModel().getFrontBumperModel().getImagePath().equalsIgnoreCase(""))
                mainModelSave.getMainModel().getFrontBumperModel().setImagePath(path);

            Log.e(TAG, "Successfully. frontBumperModel " + mainModelSave.getMainModel().getFrontBumperModel().getImagePath());

            // Hands the record to the second link; the click handler is not told about progress
            // until the final post answers.
            new MainActivity.WindShieldTask(mainModelSave).execute();

        }

    }


}
