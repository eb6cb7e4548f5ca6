/*
 * Gathers a photo and a yes-or-no damage answer for the passenger side front panel, and opens
 * InteriorFront only after both are present. The camera callback saves the raw path in
 * selectedPath. A result for request code 0 sends it to PhotoEditorActivity, and a result for code
 * 3 brings back the edited path. That path becomes selectedImagePath, which is shared by the
 * preview dialog, the Next check and onPause. damage tracks the checked radio button through the
 * group listener. setCacheData rebuilds both fields and the view visibility from the JSON string
 * in pref as the last step of onCreate, and onPause stores them again, so values persist between
 * visits.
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
import com.torlarix.model.screens_model.PassengerSideFrontPanelModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;

public class PassengerSideFrontPanel extends BaseActivity {
    private static final String TAG = "PassengerSideFrontPanel";
    /**
     * Assigned this in onCreate so the anonymous listeners have a context for dialogs, Glide and
     * intents.
     */
    Activity activity = null;

    ImageView imageViewDelete, imageViewClick, imageViewImage;
    TextView textViewTapHere;
    RadioGroup radioGroup;

    /**
     * Raw capture path from the camera callback, consumed only when request code 0 returns
     * RESULT_OK.
     */
    String selectedPath = "";

    /**
     * Edited picture path; the empty string stands for no picture in the Next check, setCacheData
     * and the delete button.
     */
    String selectedImagePath = "";

    /**
     * Text of the chosen radio button; empty while the question is unanswered, which holds Next
     * back.
     */
    String damage = "";

    /**
     * setCacheData swaps in the stored copy, and onPause sets its two fields and serialises it
     * again.
     */
    PassengerSideFrontPanelModel passengerSideFrontPanelModel = new PassengerSideFrontPanelModel();

    @Override
    protected void configureToolbar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passenger_side_front_panel);
        activity = this;

        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);

        radioGroup = findViewById(R.id.toggle);

        // A value of -1 means no button is checked and skips the lookup; setCacheData afterwards
        // sets damage from storage.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        String answer = "";
        if (selectedId != -1) {
            RadioButton radioButton = radioGroup.findViewById(selectedId);
            answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            damage = answer;
        }

        // Attached before setCacheData, so checking a restored Yes or No fires this listener and
        // damage is reassigned from the button's text.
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
                // Empties the path in memory only; onPause later saves that empty value.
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
                // Just records the target path; starting the editor waits for onActivityResult
                // with request code 0.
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
                // Uses selectedImagePath as it is at tap time, so the dialog shows the current
                // edited picture.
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
                // The photo is validated before the answer, so with both missing the user sees
                // only the photo prompt.
                if (selectedImagePath.equalsIgnoreCase("")) {
                    throwError("Please take a picture of Passenger Side Front Panel.", false);
                } else if (damage.equalsIgnoreCase("")) {
                    throwError("Is Passenger Side Front Panel damaged?", false);
                } else {
                    startActivity(new Intent(activity, InteriorFront.class));
                }
            }
        });

        // Must follow the view lookups and listener setup, because it sets visibility and checks
        // radio buttons.
        setCacheData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 forwards a finished capture to the editor and code 3 takes the edited result; any
        // other code, or a result that is not OK, leaves everything as it was.
        switch (requestCode) {
            case 0:
                // photo taken: hand it to the editor
                if (resultCode == RESULT_OK) {
                    Intent i = new Intent(activity, PhotoEditorActivity.class);
                    i.putExtra("selectedImagePath", this.selectedPath);
                    // The editor answers under code 3, processed in the next case.
                    startActivityForResult(i, 3);
                }
                break;
            case 3:
                // edited image returned from the editor
                if (resultCode == RESULT_OK) {
                    try {
                        // A null result intent or any other exception is caught and only logged,
                        // so the prior picture and view states remain.
                        String imagePath = data.getStringExtra("imagePath");
                        Log.e(TAG, "imagePathAA " + imagePath);
                        selectedImagePath = imagePath;
                        Glide.with(activity).load(selectedImagePath).into(imageViewImage);
                        // Switches to the photo-present layout, matching the first branch of
                        // setCacheData.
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
        // Gson gives null for a null or empty stored string, so a blank model replaces it.
        passengerSideFrontPanelModel = new Gson().fromJson(pref.getPassengerSideFrontPanel(), PassengerSideFrontPanelModel.class);
        if (passengerSideFrontPanelModel == null) {
            passengerSideFrontPanelModel = new PassengerSideFrontPanelModel();
        }
        selectedImagePath = passengerSideFrontPanelModel.getImagePath();
        // With a stored path the picture and delete button appear; without one the camera button
        // and hint return.
        if (!passengerSideFrontPanelModel.getImagePath().equalsIgnoreCase("")) {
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

        damage = passengerSideFrontPanelModel.getDamage();
        // Child 1 stands for Yes and child 0 for No, so the layout's button order must match for
        // restoration to work.
        if (damage.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
        }
        if (damage.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        }
        // Nothing stored means both buttons are unchecked, showing no selection.
        if (damage.equalsIgnoreCase("")) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Saved on each pause, whether values are filled or empty, so the stored JSON reflects the
        // last screen state.
        passengerSideFrontPanelModel.setImagePath(selectedImagePath);
        passengerSideFrontPanelModel.setDamage(damage);

        Gson ob = new Gson();
        String json = ob.toJson(passengerSideFrontPanelModel);
        pref.setPassengerSideFrontPanel(json);
        Log.e(TAG, "json11 " + json);
    }
}
