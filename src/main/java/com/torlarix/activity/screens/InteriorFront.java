/*
 * Runs one inspection step for the interior front: the user takes a photo, edits it, and answers a
 * two-choice damage question. Two fields carry the result through every handler: selectedImagePath
 * and damage. setCacheData loads them from JSON kept through pref when the screen is created, and
 * onPause writes them back, so leaving and returning keeps the answers. Next opens KeysRemote only
 * once both fields are non-empty.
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
import com.torlarix.model.screens_model.InteriorFrontModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;

public class InteriorFront extends BaseActivity {

    private static final String TAG = "InteriorFront";

    Activity activity = null;

    TextView textViewTapHere;
    ImageView imageViewClick, imageViewImage, imageViewDelete;
    /**
     * selectedPath holds the raw camera path until the editor returns. selectedImagePath is the
     * edited path that is shown, checked and saved; an empty string means there is no picture.
     */
    String selectedPath = "", selectedImagePath = "";

    RadioGroup radioGroup;
    /**
     * Holds the label of the checked radio button, or empty when none is checked. The Next check
     * and onPause both read it.
     */
    String damage = "";

    InteriorFrontModel interiorFrontModel = new InteriorFrontModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interior_front);
        activity = this;

        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);
        radioGroup = findViewById(R.id.toggle);

        // Picks up any button the layout checks by default. setCacheData runs later and replaces
        // this value with the stored one.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            RadioButton radioButton = radioGroup.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            damage = answer;
        }

        // Each change copies the chosen button's label into damage, so damage holds label text,
        // which setCacheData later compares with Yes and No.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radioGroup.findViewById(checkedId);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                damage = answer;

            }
        });

        // Clears only the in-memory path and brings back the capture prompt; the empty path is
        // persisted at the next onPause.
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

        // The camera helper reports its file path through this callback, and it is only kept here.
        // The editor step starts later, when the camera result reaches onActivityResult.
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

        // Previous acts like the back icon: finishing closes this screen, and onPause still saves
        // its state on the way out.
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
                // Checks run in order and stop at the first gap. For example, with a photo but no
                // damage answer, only the damage message appears and the screen stays.
                if (selectedImagePath.equalsIgnoreCase("")) {
                    throwError("Please take a picture of Interior Front.",false);
                    return;
                }
                if (damage.equalsIgnoreCase("")) {
                    throwError("Is Interior Front damaged?",false);
                    return;
                }
                startActivity(new Intent(activity, KeysRemote.class));
            }
        });

        // Runs last because it needs the views found above, and its stored values must override
        // the layout default read earlier.
        setCacheData();
    }

    @Override
    protected void configureToolbar() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the camera result. The path saved by the callback is passed to the
        // photo editor under request code 3, so nothing is shown until editing finishes.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(activity, PhotoEditorActivity.class);
                intent.putExtra("selectedImagePath", selectedPath);
                startActivityForResult(intent, 3);
                if (BuildConfig.isToStartApiLogger) {
                }
            }
        }
        // Request code 3 is the editor result. Its imagePath extra becomes the path that is
        // displayed and saved, and the view switches to thumbnail mode.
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
                    // A failure is only logged, and the steps after the one that failed are
                    // skipped.
                    Log.e("Exception ", e.getMessage() + "");
                }
            }
        }
    }

    private void setCacheData() {
        Gson gson = new Gson();
        // Gson gives null when nothing has been stored yet, so a fresh model takes its place.
        interiorFrontModel = gson.fromJson(pref.getInteriorFront(), InteriorFrontModel.class);
        if (interiorFrontModel == null) {
            interiorFrontModel = new InteriorFrontModel();
        }

        // A non-empty stored path reloads the thumbnail and hides the prompt. An empty one shows
        // the same layout the delete button leaves.
        selectedImagePath = interiorFrontModel.getImagePath();
        if (!interiorFrontModel.getImagePath().equalsIgnoreCase("")) {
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

        damage = interiorFrontModel.getDamage();
        // Stored answers map to child positions: Yes checks the second button, No the first, and
        // empty unchecks both. Any other text leaves the layout as it is.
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

        // Runs on every pause, including when the camera or editor opens over this screen, so the
        // current path and answer are written before control leaves.
        interiorFrontModel.setImagePath(selectedImagePath);
        interiorFrontModel.setDamage(damage);

        Gson gson = new Gson();
        String json = gson.toJson(interiorFrontModel);
        pref.setInteriorFront(json);
        Log.e(TAG, "json11 " + json);
    }
}
