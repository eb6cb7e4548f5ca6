/*
 * Handles the driver side rear panel step of the inspection flow. The user must capture a photo
 * and pick a damage answer before Next opens RearPanelBumber. The camera callback keeps a raw
 * path. An OK request-code-0 result passes that path to PhotoEditorActivity, and an OK
 * request-code-3 result brings back the edited path that the preview, the dialog and the Next
 * check use. onPause serialises the path and answer to JSON through pref, and setCacheData
 * restores them at the end of onCreate.
 */
package com.torlarix.activity.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torlarix.BuildConfig;
import com.torlarix.R;
import com.torlarix.activity.BaseActivity;
import com.torlarix.model.screens_model.DriverSideRearPanelModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;

/**
 * Uses pref and throwError inherited from BaseActivity.
 */
public class DriverSideRearPanel extends BaseActivity {
    private static final String TAG = "DriverSideRearPanel";
    Activity activity = null;
    RadioGroup radioGroup;
    ImageView imageViewDelete, imageViewClick, imageViewImage;
    TextView textViewTapHere;
    /**
     * Holds the unedited camera path only long enough to pass it to the editor; it is not
     * persisted.
     */
    String selectedPath = "";
    DriverSideRearPanelModel driverSideRearPanelModel = new DriverSideRearPanelModel();
    /**
     * Both fields start empty, and empty means unanswered to the Next check. selectedImagePath is
     * the edited photo; damage is the checked button's label.
     */
    String selectedImagePath = "", damage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_side_rear_panel);
        activity = this;

        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
        findViewById(R.id.btn_prev).setOnClickListener(v -> finish());
        // The photo is checked before the damage answer, so only one message shows at a time.
        // Starting RearPanelBumber pauses this screen, which saves its state.
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            if (selectedImagePath.equalsIgnoreCase("")) {
                throwError("Please take a picture of Driver Side Rear Panel.", false);
            } else if (damage.equalsIgnoreCase("")) {
                throwError("Is Driver Side Rear Panel damaged?", false);
            } else {
                startActivity(new Intent(activity, RearPanelBumber.class));
            }

        });

        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);
        radioGroup = findViewById(R.id.toggle);

        // Picks up a selection already checked in the layout, before the listener below is
        // attached.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);

        if (selectedId != -1) { // Check if any radio button is selected
            RadioButton selectedRadioButton = radioGroup.findViewById(selectedId);
            String answer = selectedRadioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            damage = answer;
        }

        // Copies the newly checked button's label into damage. This also runs when setCacheData
        // checks a button during restore.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            RadioButton selectedRadioButton = radioGroup.findViewById(checkedId);
            String answer = selectedRadioButton.getText().toString();

            Log.e(TAG, "gender2 " + answer);
            damage = answer;
        });

        // Resets only the field and the views; the stored JSON keeps the old path until onPause
        // overwrites it.
        imageViewDelete.setOnClickListener(v -> {
            selectedImagePath = "";
            imageViewDelete.setVisibility(View.GONE);
            imageViewImage.setVisibility(View.GONE);
            imageViewClick.setVisibility(View.VISIBLE);
            textViewTapHere.setVisibility(View.VISIBLE);
        });

        // The callback just stores the path; editing starts from onActivityResult on an OK
        // request-code-0 result.
        imageViewClick.setOnClickListener(v -> new CameraUtils(activity).startCamera2(path -> selectedPath = path));

        // Opens a titleless, cancelable dialog showing the edited photo at a larger size.
        imageViewImage.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.example);
            ImageView image = dialog.findViewById(R.id.aimage);
            Glide.with(activity)
                    .load(selectedImagePath)
                    .into(image);
            dialog.show();
        });

        // Called after the listeners are set, so restored radio checks flow through the change
        // listener.
        setCacheData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 0 chains into the editor with request code 3, and code 3 applies the edited path.
        // Anything not OK is ignored.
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
            case 3:
                if (resultCode == RESULT_OK) {
                    try {

                        // A null data intent raises an exception that the catch logs, leaving the
                        // previous photo in place.
                        String imagePathSelected = data.getStringExtra("imagePath");
                        Log.e(TAG, "imagePathAA " + imagePathSelected);

                        // This holds the image path returned by the editor. It
                        // is what Glide loads and what onPause saves.
                        selectedImagePath = imagePathSelected;
                        Glide.with(activity)
                                .load(selectedImagePath)
                                .into(imageViewImage);

                        // Shows the preview and delete button and hides the capture prompt,
                        // matching the stored-photo state in setCacheData.
                        imageViewDelete.setVisibility(View.VISIBLE);
                        imageViewClick.setVisibility(View.GONE);
                        imageViewImage.setVisibility(View.VISIBLE);
                        textViewTapHere.setVisibility(View.GONE);


                    } catch (Exception e) {
                        Log.e("Exception ", e.getMessage() + "");
                    }
                }
                break;
        }
    }

    /**
     * Intentionally does nothing here; navigation is wired in onCreate.
     */
    @Override
    protected void configureToolbar() {

    }

    private void setCacheData() {
        Gson gson = new Gson();
        // With no saved JSON, Gson returns null, so a fresh model is used instead.
        driverSideRearPanelModel = gson.fromJson(pref.getDriverSideRearPanel(), DriverSideRearPanelModel.class);
        if (driverSideRearPanelModel == null)
            driverSideRearPanelModel = new DriverSideRearPanelModel();


        selectedImagePath = driverSideRearPanelModel.getImagePath();
        // The stored path decides which views show: preview and delete when it is set, capture
        // prompt when it is empty.
        if (!driverSideRearPanelModel.getImagePath().equalsIgnoreCase("")) {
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

        // "Yes" checks child 1 and "No" checks child 0, ignoring case; other text leaves the
        // buttons alone but stays in damage.
        damage = driverSideRearPanelModel.getDamage();
        if (damage.equalsIgnoreCase("Yes")) {
            RadioButton rdbtn = (RadioButton) radioGroup.getChildAt(1);
            rdbtn.setChecked(true);
        }

        if (damage.equalsIgnoreCase("No")) {
            RadioButton rdbtn = (RadioButton) radioGroup.getChildAt(0);
            rdbtn.setChecked(true);
        }

        // Empty means unanswered, so both buttons are cleared.
        if (damage.equalsIgnoreCase("")) {
            RadioButton rdbtn = (RadioButton) radioGroup.getChildAt(0);
            rdbtn.setChecked(false);
            rdbtn = (RadioButton) radioGroup.getChildAt(1);
            rdbtn.setChecked(false);
        }

    }

    /**
     * Persists whatever the fields hold at every pause, including trips to the camera, editor or
     * next screen. A cleared photo with damage "Yes" saves an empty path and "Yes".
     */
    @Override
    protected void onPause() {
        super.onPause();

        driverSideRearPanelModel.setImagePath(selectedImagePath);
        driverSideRearPanelModel.setDamage(damage);

        Gson gson = new Gson();
        String json = gson.toJson(driverSideRearPanelModel);
        pref.setDriverSideRearPanel(json);
        Log.e(TAG, "json11 " + json);
    }
}
