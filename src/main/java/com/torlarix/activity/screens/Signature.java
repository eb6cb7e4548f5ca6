/*
 * Collects a driver's signature on a pad and writes it as a JPEG under the app's external Pictures
 * folder. It bundles that image with the user, the vehicle and the inspection sections into one
 * MainModel. On Save, the user comes from stored preferences along with the last latitude and
 * longitude, and the vehicle comes from the shared ScanDetail. Each section is parsed by Gson from
 * its JSON string in the inherited pref store. A confirmation dialog appears only after the image
 * is written; its OK button serialises the MainModel to JSON, inserts it through DataBaseHelper,
 * opens HomeActivity and clears the section store.
 */
package com.torlarix.activity.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlarix.R;
import com.torlarix.activity.BaseActivity;
import com.torlarix.activity.HomeActivity;
import com.torlarix.database.DataBaseHelper;
import com.torlarix.model.ScanDetail;
import com.torlarix.model.UserModel;
import com.torlarix.model.VinDetail;
import com.torlarix.model.screens_model.AccessoriesModel;
import com.torlarix.model.screens_model.AdditionalInformationModel;
import com.torlarix.model.screens_model.CheckListModel;
import com.torlarix.model.screens_model.DriverSideDoorModel;
import com.torlarix.model.screens_model.DriverSideFrontPanelModel;
import com.torlarix.model.screens_model.DriverSideRearPanelModel;
import com.torlarix.model.screens_model.FrontBumperModel;
import com.torlarix.model.screens_model.GloveBoxModel;
import com.torlarix.model.screens_model.InstrumentPanelModel;
import com.torlarix.model.screens_model.InteriorCarpetModel;
import com.torlarix.model.screens_model.InteriorFrontModel;
import com.torlarix.model.screens_model.InteriorRearCargoModel;
import com.torlarix.model.screens_model.InteriorSeatsModel;
import com.torlarix.model.screens_model.KeysRemoteModel;
import com.torlarix.model.screens_model.MainModel;
import com.torlarix.model.screens_model.PassengerSideDoorModel;
import com.torlarix.model.screens_model.PassengerSideFrontPanelModel;
import com.torlarix.model.screens_model.PassengerSideRearPanelModel;
import com.torlarix.model.screens_model.RearPanelBumberModel;
import com.torlarix.model.screens_model.SignatureModel;
import com.torlarix.model.screens_model.TempTagLicensePlateModel;
import com.torlarix.model.screens_model.VehicleContentsModel;
import com.torlarix.model.screens_model.WindShieldModel;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;
import com.torlarix.utils.SavePref;
import com.williamww.silkysignature.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * pref and throwError are not declared here, so they come from BaseActivity; pref supplies every
 * section string read on Save.
 */
public class Signature extends BaseActivity {
    private SignaturePad signaturePad;
    /**
     * Set in onCreate; the dialog handler and createImageFile use it, so neither may run before
     * then.
     */
    Activity activity = null;
    /**
     * Filled piece by piece on each Save press and serialised whole on OK; being a field, values
     * set by an earlier press in the same activity stay until overwritten.
     */
    MainModel mainModel = new MainModel();
    /**
     * Created in onCreate with this activity as context and used only by the dialog's OK to insert
     * the check-in JSON.
     */
    DataBaseHelper helper;
    /**
     * Holds only the image path; the same instance is reattached to mainModel on every Save whose
     * image write succeeds.
     */
    SignatureModel signatureModel = new SignatureModel();
    private static final String TAG = "Signature";

    /**
     * Left empty: the header text and back icon are wired up in onCreate instead.
     */
    @Override
    protected void configureToolbar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signature);

        activity = this;
        // Needs activity already assigned, which the line above does.
        helper = new DataBaseHelper(activity);

        TextView header_title = findViewById(R.id.txt_heading);
        header_title.setText("Signature");

        signaturePad = findViewById(R.id.signature_pad);

        ImageView back_button = findViewById(R.id.back_icon);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes this screen without saving; the section data in pref is left
                // untouched.
                finish();
            }
        });

        TextView page_button_clear = findViewById(R.id.page_button_clear);
        page_button_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear only empties the pad; a JPEG already written by an earlier Save stays on
                // disk.
                signaturePad.clear();
            }
        });

        TextView page_button_save = findViewById(R.id.page_button_save);
        page_button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();

                UserModel userModel = new UserModel();
                // The user is read only when one is stored; lat and lng fall back to "0.0" when no
                // location was saved.
                if(Prefs.with(Signature.this).getObject(SharedPreferencesName.USERDATA, UserModel.class) != null){

                     userModel = Prefs.with(Signature.this.activity.getApplicationContext()).getObject(SharedPreferencesName.USERDATA, UserModel.class);
                    String str_lat = Prefs.with(Signature.this.activity).getString(SharedPreferencesName.LAT,"0.0");
                    String str_lng = Prefs.with(Signature.this.activity).getString(SharedPreferencesName.LNG,"0.0");
                    userModel.setLat(str_lat);
                    userModel.setLng(str_lng);
                }

                // Guards against the second read returning null although the first did not, so
                // setUserModel is never given null.
                if (userModel == null) {
                    userModel = new UserModel();
                }

                VinDetail vinDetail = new VinDetail();
                // The shared VinDetail is used only when it carries a VIN; otherwise a blank
                // VinDetail receives the order data.
                if (ScanDetail.getInstance().getVinDetail() != null && ScanDetail.getInstance().getVinDetail().getVin() != null) {
                    vinDetail = ScanDetail.getInstance().getVinDetail();
                }
                if (vinDetail == null) {
                    vinDetail = new VinDetail();
                }

                // Order ID and BL number default to the empty string when none is stored, and are
                // written onto whichever VinDetail was chosen above.
                String str_OrderID = Prefs.with(Signature.this).getString(SharedPreferencesName.OrderID,"");
                String str_BL_Number = Prefs.with(Signature.this).getString(SharedPreferencesName.BL_Number,"");
                vinDetail.setOrderID(str_OrderID);
                vinDetail.setBL_Number(str_BL_Number);

                mainModel.setUserModel(userModel);

                mainModel.setVinDetail(vinDetail);

                // Gson returns null for a null or empty string, so a section that was never saved
                // leaves its field in mainModel null; text that is not valid JSON for the type
                // makes Gson throw here.
                FrontBumperModel frontBumperModel = gson.fromJson(pref.getFrontBumper(), FrontBumperModel.class);
                mainModel.setFrontBumperModel(frontBumperModel);

                WindShieldModel windShieldModel = gson.fromJson(pref.getWindShield(), WindShieldModel.class);
                mainModel.setWindShieldModel(windShieldModel);

                DriverSideFrontPanelModel driverSideFrontPanelModel = gson.fromJson(pref.getDriverSideFrontPanel(), DriverSideFrontPanelModel.class);
                mainModel.setDriverSideFrontPanelModel(driverSideFrontPanelModel);

                DriverSideDoorModel driverSideDoorModel = gson.fromJson(pref.getDriverSideDoor(), DriverSideDoorModel.class);
                mainModel.setDriverSideDoorModel(driverSideDoorModel);

                DriverSideRearPanelModel driverSideRearPanelModel = gson.fromJson(pref.getDriverSideRearPanel(), DriverSideRearPanelModel.class);
                mainModel.setDriverSideRearPanelModel(driverSideRearPanelModel);

                RearPanelBumberModel rearPanelBumberModel = gson.fromJson(pref.getRearPanelBumber(), RearPanelBumberModel.class);
                mainModel.setRearPanelBumberModel(rearPanelBumberModel);

                TempTagLicensePlateModel tempTagLicensePlateModel = gson.fromJson(pref.getTempTagLicensePlate(), TempTagLicensePlateModel.class);
                mainModel.setTempTagLicensePlateModel(tempTagLicensePlateModel);

                InteriorRearCargoModel interiorRearCargoModel = gson.fromJson(pref.getInteriorRearCargo(), InteriorRearCargoModel.class);
                mainModel.setInteriorRearCargoModel(interiorRearCargoModel);

                PassengerSideRearPanelModel passengerSideRearPanelModel = gson.fromJson(pref.getPassengerSideRearPanel(), PassengerSideRearPanelModel.class);
                mainModel.setPassengerSideRearPanelModel(passengerSideRearPanelModel);

                PassengerSideDoorModel passengerSideDoorModel = gson.fromJson(pref.getPassengerSideDoor(), PassengerSideDoorModel.class);
                mainModel.setPassengerSideDoorModel(passengerSideDoorModel);

                PassengerSideFrontPanelModel passengerSideFrontPanelModel = gson.fromJson(pref.getPassengerSideFrontPanel(), PassengerSideFrontPanelModel.class);
                mainModel.setPassengerSideFrontPanelModel(passengerSideFrontPanelModel);

                InteriorFrontModel interiorFrontModel = gson.fromJson(pref.getInteriorFront(), InteriorFrontModel.class);
                mainModel.setInteriorFrontModel(interiorFrontModel);

                KeysRemoteModel keysRemoteModel = gson.fromJson(pref.getKeysRemote(), KeysRemoteModel.class);
                mainModel.setKeysRemoteModel(keysRemoteModel);

                InstrumentPanelModel instrumentPanelModel = gson.fromJson(pref.getInstrumentPanel(), InstrumentPanelModel.class);
                mainModel.setInstrumentPanelModel(instrumentPanelModel);

                AccessoriesModel accessoriesModel = gson.fromJson(pref.getAccessories(), AccessoriesModel.class);
                mainModel.setAccessoriesModel(accessoriesModel);

                GloveBoxModel gloveBoxModel = gson.fromJson(pref.getGloveBox(), GloveBoxModel.class);
                mainModel.setGloveBoxModel(gloveBoxModel);

                InteriorCarpetModel interiorCarpetModel = gson.fromJson(pref.getInteriorCarpet(), InteriorCarpetModel.class);
                mainModel.setInteriorCarpetModel(interiorCarpetModel);

                InteriorSeatsModel interiorSeatsModel = gson.fromJson(pref.getInteriorSeats(), InteriorSeatsModel.class);
                mainModel.setInteriorSeatsModel(interiorSeatsModel);

                VehicleContentsModel vehicleContentsModel = gson.fromJson(pref.getVehicleContents(), VehicleContentsModel.class);
                mainModel.setVehicleContentsModel(vehicleContentsModel);

                AdditionalInformationModel additionalInformationModel = gson.fromJson(pref.getAdditionalInformation(), AdditionalInformationModel.class);
                mainModel.setAdditionalInformationModel(additionalInformationModel);

                // The checklist is attached only when the dropdown reads "Amazon Checklist",
                // ignoring case; "No CheckList", any other value, or no value leaves mainModel's
                // checklist as it already was.
                if(Prefs.with(Signature.this).getString(SharedPreferencesName.DROPDOWN,null) != null){
                    if (Prefs.with(Signature.this).getString(SharedPreferencesName.DROPDOWN,null).equalsIgnoreCase("Amazon Checklist")) {
                        CheckListModel checkListModel = gson.fromJson(pref.getCheckList(), CheckListModel.class);
                        mainModel.setCheckListModel(checkListModel);
                    } else if (Prefs.with(Signature.this).getString(SharedPreferencesName.DROPDOWN,null).equalsIgnoreCase("No CheckList")) {

                    }
                }

                // The JPEG is written before the dialog appears, so Cancel leaves the file on disk
                // and each further Save writes a new one. If writing fails, the driver is told and
                // nothing is stored.
                String imagePath = SaveImageToSDCard();
                Log.e(TAG, "page_button_save " + imagePath);
                // An empty path is how SaveImageToSDCard reports failure; returning here means no
                // dialog and no database write.
                if (imagePath.equals("")) {
                    throwError("The signature could not be saved.", false);
                    return;
                }
                signatureModel.setImagePath(imagePath);
                mainModel.setSignatureModel(signatureModel);
                AlertDialog.Builder builder = new AlertDialog.Builder(Signature.this);
                builder.setTitle(getResources().getString(R.string.app_name_app));
                builder.setMessage("Data Has Uploaded to Local Server");
                // Not cancelable, so the dialog closes only through OK or Cancel.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Store the collected data in the local database
                        String mainModelsjson = new Gson().toJson(mainModel);
                        // The JSON is taken from mainModel, which was already fully built above,
                        // so clearing the section store afterwards does not affect what is stored.
                        helper.insertCheckin(mainModelsjson);

                        Intent intent = new Intent(activity, HomeActivity.class);
                        // The extra is the string "true", not a boolean, so it must be read back
                        // as text.
                        intent.putExtra("FromSignature", "true");
                        startActivity(intent);

                        // finishAffinity closes this activity and those below it in the task;
                        // neither call stops this method, so the logging and clearing below still
                        // run.
                        finishAffinity();
                        finish();

                        Log.e(TAG, "mainModelSavesjson:: " + mainModelsjson);

                        // Clears the stored section data so the next inspection starts empty.
                        SavePref clearPref = new SavePref();
                        clearPref.SavePref(Signature.this);
                        clearPref.clear();

                    }
                });
                // Cancel only closes the dialog; mainModel keeps its values and the JPEG stays, so
                // a later Save rebuilds the model and writes a fresh image.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }

        });
    }

    // Writes the signature as a JPEG and returns its path, or "" on failure
    String SaveImageToSDCard() {
        String pathOfImage = "";
        try {
            // Any exception here, including one from createImageFile, is caught below and leaves
            // the path empty.
            Bitmap bitmap = signaturePad.getSignatureBitmap();
            File imageFile = createImageFile();
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                // Quality 90 of 100; try-with-resources closes the stream even if compress or
                // flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            }
            // The path is taken once the file is written and closed; any failure gives "".
            pathOfImage = imageFile.getAbsolutePath();
        } catch (Exception e) {
            Log.v("SaveFile", "" + e);
        }
        return pathOfImage;
    }

    /**
     * Builds a uniquely named file under the app's external Pictures folder, in a subfolder named
     * after the current VIN, or in Temp when there is no VinDetail.
     */
    private File createImageFile() throws IOException {

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix is "JPEG_" (5 characters), a 15-character yyyyMMdd_HHmmss stamp and "_", 21
        // characters in all; createTempFile then appends random digits and ".jpg", so two saves in
        // the same second still get different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir;
        // Both null branches lead to Temp; the VIN folder is used only when ScanDetail has a
        // VinDetail.
        if (ScanDetail.getInstance() != null) {
            if (ScanDetail.getInstance().getVinDetail() != null) {
                // File resolves the child against the parent and drops the surrounding slashes, so
                // the folder becomes Pictures followed by the VIN as one subdirectory.
                storageDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/" + ScanDetail.getInstance().getVinDetail().getVin() + "/");
            } else {
                storageDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/Temp/") ;
            }
        } else {
            storageDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/Temp/") ;
        }
        // The result of mkdirs is not checked; if the folder cannot be made, createTempFile throws
        // IOException and SaveImageToSDCard returns "".
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        Log.e(TAG, "FFFFFFFFF " + storageDir);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        Log.e(TAG, "storageDir: " + storageDir);
        return image;

    }
}
