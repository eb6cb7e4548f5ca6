/*
 * Captures a photo of the driver side door and a yes/no damage answer. Tapping the camera prompt
 * starts CameraUtils, which hands back a file path. A camera result with request code 0 forwards
 * that path to PhotoEditorActivity with request code 3, and the editor's result path becomes
 * selectedImagePath and is shown through Glide. setCacheData restores both answers from pref JSON
 * at the end of onCreate, and onPause stores them again. Next requires a photo first and then a
 * damage answer before opening DriverSideRearPanel.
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
import com.torlarix.model.screens_model.DriverSideDoorModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;

public class DriverSideDoor extends BaseActivity {


    private static final String TAG = "DriverSideDoor";
    Activity activity = null;
    /**
     * The image view shows the edited photo, the click view is the camera prompt, and the delete
     * view clears the photo; each view swaps visibility between the "no photo" and "photo" states.
     */
    ImageView imageViewImage,imageViewClick,imageViewDelete;

    TextView textViewTapHere;
    /**
     * Path supplied by the camera callback, used only to pass the captured file to the editor in
     * onActivityResult.
     */
    String selectedPath = "";
    /**
     * Path of the edited photo; "" means no photo, and both the Next check and onPause rely on it.
     */
    String selectedImagePath = "";
    /**
     * Text of the checked radio button, or "" when unanswered; setCacheData expects "Yes" or "No".
     */
    String damage = "";
    RadioGroup radioGroup;
    DriverSideDoorModel driverSideDoorModel = new DriverSideDoorModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_side_door);
        activity = this;

        ImageView imgBack = findViewById(R.id.back_icon);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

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
                // The photo is checked before the damage answer, so only one message shows even
                // when both are missing.
                if (selectedImagePath.equalsIgnoreCase("")) {
                    throwError("Please take a picture of Driver Side Door.", false);
                } else if (damage.equalsIgnoreCase("")) {
                    throwError("Is Driver Side Door damaged?", false);
                } else {
                    startActivity(new Intent(activity, DriverSideRearPanel.class));
                }
            }
        });

        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);

        radioGroup = findViewById(R.id.toggle);
        // Copies any button the layout checks in advance; an id of -1 means none is checked.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            RadioButton radioButton = radioGroup.findViewById(selectedId);
            String selectedtext = radioButton.getText().toString();
            Log.e(TAG, "gender " + selectedtext);
            damage = selectedtext;
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton1 = radioGroup.findViewById(checkedId);
                String selectedtext = radioButton1.getText().toString();
                Log.e(TAG, "gender2 " + selectedtext);
                damage = selectedtext;
            }
        });
        imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only clears the path and swaps the views back to the camera prompt; the empty
                // path is stored on the next onPause.
                selectedImagePath = "";
                imageViewDelete.setVisibility(View.GONE);
                imageViewImage.setVisibility(View.GONE);
                imageViewClick.setVisibility(View.VISIBLE);
                textViewTapHere.setVisibility(View.VISIBLE);
            }
        });
        imageViewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback only records the path, and the photo itself arrives through
                // onActivityResult, where case 0 uses this path.
                new CameraUtils(activity).startCamera2(new CameraHandler2() {
                    @Override
                    public void onCameraStart2(String strImagepath) {
                        selectedPath = strImagepath;
                    }
                });
            }
        });
        imageViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the thumbnail opens a cancelable, untitled dialog that loads the same
                // path at larger size.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.example);
                ImageView imageView = dialog.findViewById(R.id.aimage);
                Glide.with(activity).load(selectedImagePath).into(imageView);
                dialog.show();
            }
        });

        setCacheData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the camera step and request 3 the editor step, and results other than
        // RESULT_OK leave the current photo unchanged.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent(activity, PhotoEditorActivity.class);
                    intent.putExtra("selectedImagePath", selectedPath);
                    // Sends the captured file to the editor under the extra "selectedImagePath"
                    // and expects the edited path back under "imagePath".
                    startActivityForResult(intent, 3);
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    // Any exception here, such as one from missing result data, is logged and
                    // leaves the previous photo and view state in place.
                    try {
                        String path = data.getStringExtra("imagePath");
                        Log.e(TAG, "imagePathAA " + path);
                        selectedImagePath = path;
                        Glide.with(activity).load(selectedImagePath).into(imageViewImage);
                        imageViewDelete.setVisibility(View.VISIBLE);
                        imageViewClick.setVisibility(View.GONE);
                        imageViewImage.setVisibility(View.VISIBLE);
                        textViewTapHere.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e("Exception ", e.getMessage() + "");
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void configureToolbar() {

    }

    /**
     * Runs at the end of onCreate, because it writes into the image views and radio group bound
     * there.
     */
    private void setCacheData() {
        Gson gson = new Gson();
        driverSideDoorModel = gson.fromJson(pref.getDriverSideDoor(), DriverSideDoorModel.class);
        if (driverSideDoorModel == null) {
            driverSideDoorModel = new DriverSideDoorModel();
        }
        selectedImagePath = driverSideDoorModel.getImagePath();
        // A stored non-empty path restores the "photo" view state, and otherwise the camera prompt
        // is shown.
        if (!driverSideDoorModel.getImagePath().equalsIgnoreCase("")) {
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

        damage = driverSideDoorModel.getDamage();
        // Child 1 is taken as "Yes" and child 0 as "No". setChecked(true) fires the listener,
        // which writes that button's text back into damage.
        if (damage.equalsIgnoreCase("Yes")) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(1);
            radioButton.setChecked(true);
        }
        if (damage.equalsIgnoreCase("No")) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
            radioButton.setChecked(true);
        }if (damage.equalsIgnoreCase("")) {
            RadioButton radioButton1 = (RadioButton) radioGroup.getChildAt(0);
            radioButton1.setChecked(false);
            RadioButton radioButton2 = (RadioButton) radioGroup.getChildAt(1);
            radioButton2.setChecked(false);
        }
    }

    /**
     * Saves the path and damage answer every time the screen leaves the foreground, including when
     * Next opens DriverSideRearPanel.
     */
    @Override
    protected void onPause() {
        super.onPause();
        driverSideDoorModel.setImagePath(selectedImagePath);
        driverSideDoorModel.setDamage(damage);
        Gson gson = new Gson();
        String json = gson.toJson(driverSideDoorModel);
        pref.setDriverSideDoor(json);
        Log.e(TAG, "json11 " + json);
    }
}
