/*
 * Drives the interior seats step: a photo that goes through the photo editor, plus a seat
 * condition choice between two buttons. The handlers share selectedImagePath and damage; damage
 * holds the condition label here. setCacheData restores both from JSON kept through pref, and
 * onPause stores them again. Next goes on to VehicleContents once both are filled in.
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
import com.torlarix.model.screens_model.InteriorSeatsModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;

public class InteriorSeats extends BaseActivity {

    private static final String TAG = "InteriorSeats";

    Activity activity = null;
    TextView textViewTapHere;
    ImageView imageViewClick, imageViewImage, imageViewDelete;
    /**
     * selectedPath keeps the raw camera path until the editor hands back an edited one.
     * selectedImagePath is what is displayed, checked and persisted, and empty means no photo.
     */
    String selectedPath = "", selectedImagePath = "";
    RadioGroup radioGroup;
    /**
     * Holds the seat condition label; "" until a button is chosen or a cached value is restored.
     */
    String damage = "";

    InteriorSeatsModel interiorSeatsModel = new InteriorSeatsModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interior_seats);
        activity = this;

        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);
        radioGroup = findViewById(R.id.toggle);

        // A default check from the layout is read here, but setCacheData later replaces it with
        // the stored condition.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            RadioButton radioButton = radioGroup.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            damage = answer;
        }

        // Stores the picked button's label, so the saved condition is that text, which
        // setCacheData compares with Good and Rip/Stains.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radioGroup.findViewById(checkedId);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                damage = answer;

            }
        });

        // Drops the photo from memory only and shows the capture prompt again. The empty path is
        // saved at the next pause.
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

        // The callback records the camera file path. Editing begins when the camera result arrives
        // in onActivityResult.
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

        // Shows the current selectedImagePath in a cancelable dialog without a title.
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

        // Finishing here still goes through onPause, which saves the state.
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
                // The photo is checked before the condition, and each failed check returns without
                // navigating. For example, with no photo the condition is never checked.
                if (selectedImagePath.equalsIgnoreCase("")) {
                    throwError("Please take a picture of Interior Seat.", false);
                    return;
                }
                if (damage.equalsIgnoreCase("")) {
                    throwError("Seats Condition should be selected.", false);
                    return;
                }
                startActivity(new Intent(activity, VehicleContents.class));
            }
        });

        // Called after all views are bound, so the cached photo and condition win over any layout
        // default read above.
        setCacheData();
    }

    @Override
    protected void configureToolbar() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 0 carries the camera result. The path from the callback goes to the editor under
        // code 3 instead of being shown directly.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(activity, PhotoEditorActivity.class);
                intent.putExtra("selectedImagePath", selectedPath);
                startActivityForResult(intent, 3);
                if (BuildConfig.isToStartApiLogger) {
                }
            }
        }
        // Code 3 carries the editor result. Its imagePath extra becomes the shown and saved path,
        // and the view swaps the prompt for the thumbnail.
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
                    // Only logged; any later view updates in the block are skipped.
                    Log.e("Exception ", e.getMessage() + "");
                }
            }
        }
    }

    private void setCacheData() {
        Gson gson = new Gson();
        // A null from Gson, meaning nothing has been saved yet, is replaced by a new model.
        interiorSeatsModel = gson.fromJson(pref.getInteriorSeats(), InteriorSeatsModel.class);
        if (interiorSeatsModel == null) {
            interiorSeatsModel = new InteriorSeatsModel();
        }
        Log.e(TAG, "setCacheData " + gson.toJson(interiorSeatsModel));

        selectedImagePath = interiorSeatsModel.getImagePath();
        // A non-empty path shows the thumbnail and hides the prompt. An empty one restores the
        // capture layout.
        if (!interiorSeatsModel.getImagePath().equalsIgnoreCase("")) {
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

        damage = interiorSeatsModel.getDamage();
        // Good checks the second child and Rip/Stains the first, so the label order is the reverse
        // of the test order. Empty clears both, and any other text changes nothing.
        if (damage.equalsIgnoreCase("Good")) {
            RadioButton temp = (RadioButton) radioGroup.getChildAt(1);
            temp.setChecked(true);
        }
        if (damage.equalsIgnoreCase("Rip/Stains")) {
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

        // Runs whenever the screen is paused, including before the camera or editor opens, so the
        // path and condition are stored each time.
        interiorSeatsModel.setImagePath(selectedImagePath);
        interiorSeatsModel.setDamage(damage);

        Gson gson = new Gson();
        String json = gson.toJson(interiorSeatsModel);
        pref.setInteriorSeats(json);
        Log.e(TAG, "json11 " + json);
    }
}
