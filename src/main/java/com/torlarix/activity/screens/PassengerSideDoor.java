/*
 * Records a photo and a yes-or-no damage answer for the passenger side door, and opens
 * PassengerSideFrontPanel only when both exist. The camera callback stores a raw path in
 * selectedPath. Request code 0 forwards that path to PhotoEditorActivity, and request code 3
 * returns the edited path into selectedImagePath. The radio group's listener keeps damage in step
 * with the checked button's text. setCacheData fills both fields and the view states from the JSON
 * string in pref at the end of onCreate, and onPause serialises them back, so the two lifecycle
 * calls form a save-and-restore pair around each visit.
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
import com.torlarix.Delegates.CameraHandler2;
import com.torlarix.R;
import com.torlarix.activity.BaseActivity;
import com.torlarix.model.screens_model.PassengerSideDoorModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;

public class PassengerSideDoor extends BaseActivity {
    private static final String TAG = "PassengerSideDoor";
    /**
     * Holds this after onCreate and serves as the context for dialogs, Glide and intents inside
     * the anonymous listeners.
     */
    Activity activity = null;

    ImageView imageViewDelete, imageViewClick, imageViewImage;
    TextView textViewTapHere;
    RadioGroup radioGroup;

    /**
     * Temporary raw camera path, used only to start the editor when request code 0 succeeds.
     */
    String selectedPath = "";

    /**
     * Edited picture path; empty means nothing captured, which blocks Next and selects the
     * camera-button layout in setCacheData.
     */
    String selectedImagePath = "";

    /**
     * Mirrors the checked radio button's text, or stays empty while unanswered.
     */
    String damage = "";

    /**
     * Overwritten in setCacheData by the stored copy and then updated and reserialised in onPause.
     */
    PassengerSideDoorModel passengerSideDoorModel = new PassengerSideDoorModel();

    @Override
    protected void configureToolbar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passenger_side_door);
        activity = this;

        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);

        radioGroup = findViewById(R.id.toggle);

        // Returns -1 when nothing is checked, which skips the lookup; the stored answer applied by
        // setCacheData takes over afterwards.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        String answer = "";
        if (selectedId != -1) {
            RadioButton radioButton = radioGroup.findViewById(selectedId);
            answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            damage = answer;
        }

        // Because this listener is attached before setCacheData runs, restoring a Yes or No
        // through setChecked(true) passes through here and sets damage from the button text.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                String answer = ((RadioButton) radioGroup.findViewById(i)).getText().toString();
                Log.e(TAG, "gender2 " + answer);
                damage = answer;
            }
        });

        imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the in-memory path; the stored value becomes empty at the next
                // onPause.
                selectedImagePath = "";
                imageViewDelete.setVisibility(View.GONE);
                imageViewImage.setVisibility(View.GONE);
                imageViewClick.setVisibility(View.VISIBLE);
                textViewTapHere.setVisibility(View.VISIBLE);
            }
        });

        imageViewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only remembers the path the camera will write; onActivityResult then opens the
                // editor with it.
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
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.example);
                ImageView im = dialog.findViewById(R.id.aimage);
                // Reads selectedImagePath at tap time, so the enlarged view matches the picture
                // currently shown.
                Glide.with(activity).load(selectedImagePath)
                        .into(im);
                dialog.show();
            }
        });

        ImageView imageView = findViewById(R.id.back_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView textView = findViewById(R.id.btn_prev);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView textViewNext = findViewById(R.id.btn_next);
        textViewNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo requirement is tested first, so a screen missing both shows only the
                // photo prompt.
                if (selectedImagePath.equalsIgnoreCase("")) {
                    throwError("Please take a picture of Passenger Side Door.", false);
                } else if (damage.equalsIgnoreCase("")) {
                    throwError("Is Passenger Side Door damaged?", false);
                } else {
                    startActivity(new Intent(activity, PassengerSideFrontPanel.class));
                }
            }
        });

        // Kept last so the views are bound and the radio listener is in place before restored
        // values are applied.
        setCacheData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 means the camera finished and the editor should start; code 3 means the editor
        // finished. Other codes, and results that are not OK, change nothing.
        switch (requestCode) {
            case 0:
                // photo taken: hand it to the editor
                if (resultCode == RESULT_OK) {
                    Intent i = new Intent(activity, PhotoEditorActivity.class);
                    i.putExtra("selectedImagePath", this.selectedPath);
                    // The edited image comes back under code 3, handled below.
                    startActivityForResult(i, 3);

                }
                break;
            case 3:
                // edited image returned from the editor
                if (resultCode == RESULT_OK) {
                    try {
                        // A null result intent or any other exception here is caught and logged,
                        // leaving the previous picture and visibility unchanged.
                        String imagePath = data.getStringExtra("imagePath");
                        Log.e(TAG, "imagePathAA " + imagePath);
                        selectedImagePath = imagePath;
                        Glide.with(activity).load(selectedImagePath).into(imageViewImage);
                        // Swaps to the captured-photo layout: the delete button and picture are
                        // visible, and the camera button and hint are gone.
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

    private void setCacheData() {
        // Gson yields null when the stored JSON string is null or empty, so a fresh model is used
        // instead.
        passengerSideDoorModel = new Gson().fromJson(pref.getPassengerSideDoor(), PassengerSideDoorModel.class);
        if (passengerSideDoorModel == null) {
            passengerSideDoorModel = new PassengerSideDoorModel();
        }
        selectedImagePath = passengerSideDoorModel.getImagePath();
        // A saved path shows the picture and delete button; an empty one brings back the camera
        // button and hint.
        if (!passengerSideDoorModel.getImagePath().equalsIgnoreCase("")) {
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

        damage = passengerSideDoorModel.getDamage();
        // Yes maps to child 1 and No to child 0, so reordering the buttons in the layout would
        // restore the wrong answer.
        if (damage.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
        }
        if (damage.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        }
        // No stored answer: both buttons are unchecked so the group shows no selection.
        if (damage.equalsIgnoreCase("")) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Written on every pause, so a deleted picture or blank answer is saved as empty too.
        passengerSideDoorModel.setImagePath(selectedImagePath);
        passengerSideDoorModel.setDamage(damage);

        Gson ob = new Gson();
        String json = ob.toJson(passengerSideDoorModel);
        pref.setPassengerSideDoor(json);
        Log.e(TAG, "json11 " + json);
    }
}
