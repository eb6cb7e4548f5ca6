/*
 * Handles the interior rear cargo step: one photo, passed through the photo editor, plus a
 * two-choice damage question. selectedImagePath and damage are shared by the click handlers, the
 * result handler and the save and restore code. setCacheData restores both from JSON read through
 * pref at creation, and onPause saves them again. Next opens PassengerSideRearPanel only when both
 * fields are non-empty.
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
import com.torlarix.Delegates.CameraHandler2;
import com.torlarix.R;
import com.torlarix.activity.BaseActivity;
import com.torlarix.model.screens_model.InteriorRearCargoModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;

public class InteriorRearCargo extends BaseActivity {

    private static final String TAG = "InteriorRearCargo";

    Activity activity = null;

    TextView textViewTapHere;
    ImageView imageViewClick, imageViewImage, imageViewDelete;
    /**
     * selectedPath is the unedited camera output, used only to start the editor. selectedImagePath
     * is the edited result shown on screen and persisted; "" stands for no photo.
     */
    String selectedPath = "", selectedImagePath = "";

    RadioGroup radioGroup;
    /**
     * Label text of the selected button, or "" while nothing is chosen.
     */
    String damage = "";

    /**
     * Model filled from stored JSON in setCacheData and written back in onPause.
     */
    InteriorRearCargoModel interiorRearCargoModel = new InteriorRearCargoModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interior_rear_cargo);
        activity = this;

        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);
        radioGroup = findViewById(R.id.toggle);

        // A button checked in the layout sets damage here, but setCacheData later replaces it with
        // the cached answer.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            RadioButton radioButton = radioGroup.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            damage = answer;
        }

        // Copies the selected button's label into damage on every change, so the cached value is
        // that label and must match the Yes/No strings tested in setCacheData.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radioGroup.findViewById(checkedId);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                damage = answer;

            }
        });

        // Removing the photo only empties the path and switches back to the capture prompt. The
        // change reaches storage at the next onPause.
        imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedImagePath = "";
                imageViewDelete.setVisibility(View.GONE);
                imageViewImage.setVisibility(View.GONE);
                imageViewClick.setVisibility(View.VISIBLE);
                textViewTapHere.setVisibility(View.VISIBLE);
            }
        });

        // Only the path given to the callback is recorded here. The photo editor is opened from
        // onActivityResult once the camera returns.
        imageViewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CameraUtils(activity).startCamera2(new CameraHandler2() {
                    @Override
                    public void onCameraStart2(String imagePath) {
                        selectedPath = imagePath;
                    }
                });
            }
        });

        // Opens a cancelable dialog without a title that loads the same selectedImagePath into the
        // example layout's image.
        imageViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(activity);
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
            public void onClick(View view) {
                finish();
            }
        });

        // Finishing from Previous still triggers onPause, so the current state is saved.
        TextView btnPrev = findViewById(R.id.btn_prev);
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo check comes first: with neither value set, only the picture message is
                // shown and no navigation happens.
                if (selectedImagePath.equalsIgnoreCase("")) {
                    throwError("Please take a picture of Interior Rear Cargo.", false);
                    return;
                }
                if (damage.equalsIgnoreCase("")) {
                    throwError("Is Interior Rear Cargo damaged?", false);
                    return;
                }
                startActivity(new Intent(activity, PassengerSideRearPanel.class));
            }
        });

        // Must follow the view lookups it uses, and it overrides any damage value read from the
        // layout default.
        setCacheData();
    }

    @Override
    protected void configureToolbar() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera result, code 0: forwards selectedPath to the editor, whose own result comes back
        // under code 3.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(activity, PhotoEditorActivity.class);
                intent.putExtra("selectedImagePath", selectedPath);
                startActivityForResult(intent, 3);
                if (BuildConfig.isToStartApiLogger) {
                }
            }
        }
        // Editor result, code 3: takes the edited path from the imagePath extra, shows it, and
        // hides the capture prompt.
        if (requestCode == 3) {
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
                    // Errors are logged and the remaining view updates are skipped.
                    Log.e("Exception ", e.getMessage() + "");
                }
            }
        }
    }

    private void setCacheData() {
        Gson gson = new Gson();
        // With nothing stored, Gson returns null, so a new model is used instead.
        interiorRearCargoModel = gson.fromJson(pref.getInteriorRearCargo(), InteriorRearCargoModel.class);
        if (interiorRearCargoModel == null) {
            interiorRearCargoModel = new InteriorRearCargoModel();
        }

        // Restores the thumbnail for a stored non-empty path; otherwise the capture prompt is
        // shown, as after a delete.
        selectedImagePath = interiorRearCargoModel.getImagePath();
        if (!interiorRearCargoModel.getImagePath().equalsIgnoreCase("")) {
            Glide.with(activity).load(selectedImagePath).into(imageViewImage);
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

        damage = interiorRearCargoModel.getDamage();
        // Yes selects child 1 and No selects child 0, while an empty answer clears both. Any other
        // stored text matches no branch and changes nothing.
        if (damage.equalsIgnoreCase("Yes")) {
            RadioButton temp = (RadioButton) radioGroup.getChildAt(1);
            temp.setChecked(true);
        }
        if (damage.equalsIgnoreCase("No")) {
            RadioButton temp = (RadioButton) radioGroup.getChildAt(0);
            temp.setChecked(true);
        }
        if (damage.equalsIgnoreCase("")) {
            RadioButton temp0 = (RadioButton) radioGroup.getChildAt(0);
            temp0.setChecked(false);
            RadioButton temp1 = (RadioButton) radioGroup.getChildAt(1);
            temp1.setChecked(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Also runs when the camera or editor covers the screen, so the latest values are stored
        // before each hand-off.
        interiorRearCargoModel.setImagePath(selectedImagePath);
        interiorRearCargoModel.setDamage(damage);

        Gson gson = new Gson();
        String json = gson.toJson(interiorRearCargoModel);
        pref.setInteriorRearCargo(json);
        Log.e(TAG, "json11 " + json);
    }
}
