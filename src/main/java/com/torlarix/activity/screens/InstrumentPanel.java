/*
 * Collects the instrument-panel step of a vehicle inspection: one photo, a damaged yes/no answer,
 * an odometer reading and a fuel level, then opens InteriorCarpet once all four are present. A
 * photo passes through the camera result (request code 0) and then PhotoEditorActivity (request
 * code 3) before its edited path becomes selectedImagePath. The fields damage, fuelLevel and
 * selectedImagePath are shared state written by the listeners and read by the Next check and by
 * onPause. onPause serializes them with Gson into pref, and setCacheData, called at the end of
 * onCreate after every view and listener is set up, reads that JSON back so earlier answers
 * reappear.
 */
package com.torlarix.activity.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.torlarix.BuildConfig;
import com.torlarix.Delegates.CameraHandler2;
import com.torlarix.R;
import com.torlarix.activity.BaseActivity;
import com.torlarix.model.screens_model.InstrumentPanelModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;
import com.torlarix.utils.Util;

public class InstrumentPanel extends BaseActivity {

    private static final String TAG = "InstrumentPanel";
    Activity activity = null;

    EditText editTextOdoMeter;
    RadioGroup radioGroup;
    ImageView imageViewDelete, imageViewClick, imageViewImage;
    TextView textViewTapHere;

    /**
     * selectedPath holds the raw capture path handed back by the camera callback;
     * selectedImagePath holds only the edited image returned by the editor, and only the latter is
     * validated, previewed and saved.
     */
    String selectedPath = "";
    String selectedImagePath = "";

    /**
     * Holds the text of the checked radio button; an empty value means no answer yet, which blocks
     * Next.
     */
    String damage = "";


    /**
     * Index 0, "NA", is a placeholder: fuelLevel defaults to it, and Next rejects it just like an
     * empty value.
     */
    String[] fuelLevelItems = {"NA","100", "75", "50", "25", "0"};
    MaterialSpinner spinnerFuelLevel;
    String fuelLevel = "";


    InstrumentPanelModel instrumentPanelModel = new InstrumentPanelModel();

    @Override
    protected void configureToolbar() {
        //nothing
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instrument_panel);
        activity = this;

        editTextOdoMeter = findViewById(R.id.odometer);


        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);
        radioGroup = findViewById(R.id.toggle);


        // Picks up a button already checked by the layout itself; setCacheData runs later and may
        // override this.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);

        if (selectedId != -1) {
            // Find the radiobutton by returned id
            RadioButton radioButton = radioGroup.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);

            damage = answer;
        }

        // Keeps damage equal to the label of whichever button gets checked, whether by the user or
        // by the setChecked calls in setCacheData.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radioGroup.findViewById(checkedId);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                damage = answer;
            }
        });


        spinnerFuelLevel = findViewById(R.id.spinner_windshield);
        spinnerFuelLevel.setItems(fuelLevelItems);

        // Stores the chosen label itself, not its position, e.g. picking the fourth item stores
        // "50".
        spinnerFuelLevel.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                fuelLevel = item.toString();
            }
        });

        // Makes fuelLevel "NA" before the cache is read; setCacheData then replaces it with the
        // saved value, which may be empty again.
        if (fuelLevel.equalsIgnoreCase("")){
            fuelLevel = fuelLevelItems[0];
        }


        // Clears only the edited path and restores the capture prompt; because onPause saves
        // selectedImagePath, the removal is persisted too.
        imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedImagePath = "";
                imageViewDelete.setVisibility(View.GONE);
                imageViewImage.setVisibility(View.GONE);
                imageViewClick.setVisibility(View.VISIBLE);
                textViewTapHere.setVisibility(View.VISIBLE);


            }
        });


        // The callback records the file path for the capture, and it has to have fired before the
        // request-code-0 result arrives, since that result forwards selectedPath to the editor.
        imageViewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new CameraUtils(activity).startCamera2(new CameraHandler2() {
                    @Override
                    public void onCameraStart2(String path) {
                        selectedPath = path;
                    }
                });

            }
        });


        // Shows the current edited image at full size in a cancelable dialog without a title.
        imageViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.example);

                ImageView imageView = dialog.findViewById(R.id.aimage);
                Glide.with(activity)
                        .load(selectedImagePath)
                        .into(imageView);

                dialog.show();
            }
        });

        ImageView back_icon = findViewById(R.id.back_icon);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Like the back icon, this only finishes the activity and returns to the screen that
        // started it; the answers are still saved by onPause.
        TextView btn_prev = findViewById(R.id.btn_prev);
        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });


        TextView btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in a fixed order and stop at the first gap, so with no photo and no
                // odometer only the photo message shows; an odometer of spaces passes, because
                // only an exactly empty string is rejected.
                if (selectedImagePath.equalsIgnoreCase("")) {
                    throwError("Please take a picture of Instrument Panel.",false);
                } else if (damage.equalsIgnoreCase("")) {
                    throwError("Is Instrument Panel damaged?", false);
                } else if (editTextOdoMeter.getText().toString().equalsIgnoreCase("")) {
                    throwError("Please enter value for ODO Meter.", false);
                } else if (fuelLevel.equalsIgnoreCase("") || fuelLevel.equalsIgnoreCase("NA")) {
                    throwError("Please select fuel level.", false);
                } else {

                    startActivity(new Intent(activity, InteriorCarpet.class));

                }


            }
        });


        // Must run last, after the views are found and the listeners attached, because it writes
        // into those views and its setChecked calls fire the radio listener.
        setCacheData();


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two-step chain: a successful capture (0) forwards selectedPath to the editor under code
        // 3, and the editor's result (3) supplies the final path; a non-OK result at either step
        // leaves the current photo unchanged.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent(activity, PhotoEditorActivity.class);
                    intent.putExtra("selectedImagePath", selectedPath);
                    startActivityForResult(intent, 3);
                    if (BuildConfig.isToStartApiLogger) {

                    }
                }
                break;
            // A failure here is caught and logged; with a null data Intent it happens before
            // selectedImagePath is changed, so the old photo stays.
            case 3:
                if (resultCode == RESULT_OK) {
                    try {
                        String imagePath = data.getStringExtra("imagePath");
                        Log.e(TAG, "imagePathAA " + imagePath);
                        selectedImagePath = imagePath;

                        Glide.with(activity)
                                .load(selectedImagePath)
                                .into(imageViewImage);

                        imageViewDelete.setVisibility(View.VISIBLE);
                        imageViewClick.setVisibility(View.GONE);
                        imageViewImage.setVisibility(View.VISIBLE);
                        textViewTapHere.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e("Exception ", "" + e.getMessage());
                    }
                }
                break;
        }
    }


    /**
     * Restores the saved answers; when pref holds nothing, Gson gives null and a fresh model is
     * used, so its getters supply the starting values.
     */
    private void setCacheData() {


        instrumentPanelModel = new Gson().fromJson(pref.getInstrumentPanel(), InstrumentPanelModel.class);
        if (instrumentPanelModel == null)
            instrumentPanelModel = new InstrumentPanelModel();


        // The photo area has two states: a saved path shows the preview and delete button, and an
        // empty one shows the camera button and tap hint.
        selectedImagePath = instrumentPanelModel.getImagePath();
        if (!instrumentPanelModel.getImagePath().equalsIgnoreCase("")) {
            Glide.with(activity)
                    .load(selectedImagePath)
                    .into(imageViewImage);
            imageViewDelete.setVisibility(View.VISIBLE);
            imageViewImage.setVisibility(View.VISIBLE);
            imageViewClick.setVisibility(View.GONE);
            textViewTapHere.setVisibility(View.GONE);
        } else {
            imageViewDelete.setVisibility(View.GONE);
            imageViewImage.setVisibility(View.GONE);
            imageViewClick.setVisibility(View.VISIBLE);
            textViewTapHere.setVisibility(View.VISIBLE);
        }


        damage = instrumentPanelModel.getDamage();

        // Maps saved labels to layout positions, with "Yes" as the second child and "No" as the
        // first, so the buttons must keep that order in the layout.
        if (damage.equalsIgnoreCase("Yes")){
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
        }

        if (damage.equalsIgnoreCase("No")){
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        }

        // With no saved answer both buttons are unchecked, so damage stays empty until the user
        // picks one.
        if (damage.equalsIgnoreCase("")){
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(false);
        }


        editTextOdoMeter.setText(instrumentPanelModel.getOdoMeter());


        // Translates the saved label back to its spinner position, e.g. "25" sits at index 4 of
        // fuelLevelItems.
        fuelLevel = instrumentPanelModel.getFuelLevel();
        int fuelLevelIndex = Util.findArrayIndex(fuelLevelItems, fuelLevel);
        spinnerFuelLevel.setSelectedIndex(fuelLevelIndex);


        Log.e(TAG, "ddAA " + fuelLevelIndex);


    }


    /**
     * Runs on every pause, including when Next opens the following screen, so pref holds a
     * snapshot of the latest inputs; the odometer is read straight from its field here.
     */
    @Override
    protected void onPause() {
        super.onPause();


        instrumentPanelModel.setImagePath(selectedImagePath);
        instrumentPanelModel.setDamage(damage);
        instrumentPanelModel.setOdoMeter(editTextOdoMeter.getText().toString());
        instrumentPanelModel.setFuelLevel(fuelLevel);

        String json = new Gson().toJson(instrumentPanelModel);
        pref.setInstrumentPanel(json);

        Log.e(TAG, "json11 " + json);


    }
}
