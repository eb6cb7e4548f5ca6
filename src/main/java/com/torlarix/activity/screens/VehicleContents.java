/*
 * Records the vehicle contents step: a condition chosen in a spinner, plus a photo and a damage
 * answer unless the condition is "None", then opens Accessories. The camera reports a file path, a
 * successful capture (request 0) passes it to PhotoEditorActivity, and the edited path that comes
 * back (request 3) becomes selectedImagePath. setHideShowLayout shows or hides the capture section
 * for a condition and empties the photo path, so setCacheData, which restores the saved JSON from
 * pref, has to put the photo back after that reset. onPause writes the condition, photo path and
 * damage answer back to pref.
 */
package com.torlarix.activity.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torlarix.model.screens_model.VehicleContentsModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;
import com.torlarix.utils.Util;

public class VehicleContents extends BaseActivity {
    private static final String TAG = "VehicleContents";
    Activity activity = null;
    RadioGroup radioGroup;
    String vehicleContent = "";
    /**
     * Index 0 is a placeholder that Next rejects; the other labels are matched by text in Next and
     * setHideShowLayout, so renaming one means changing those checks too.
     */
    String vehicleContentItem[] = {"Please select", "None", "Present", "Not Accessible"};

    /**
     * selectedPath is the raw capture path handed to the editor; selectedImagePath is the edited
     * photo that Next requires and onPause saves.
     */
    String selectedPath = "";
    String selectedImagePath = "";
    String damage = "";
    ImageView imageViewDelete, imageViewClick, imageViewImage;
    TextView textViewTapHere;
    LinearLayout linearLayout;
    MaterialSpinner spinnerVehicleContent;
    VehicleContentsModel vehicleContentsModel = new VehicleContentsModel();

    @Override
    protected void configureToolbar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_contents);
        activity = this;
        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);

        radioGroup = findViewById(R.id.toggle);
        // Picks up any button checked at inflation; the listener below then keeps damage equal to
        // the label of the checked button.
        int selectedId1 = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId1);
        if (selectedId1 != -1) {
            RadioButton radioButton = radioGroup.findViewById(selectedId1);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            damage = answer;
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = radioGroup.findViewById(i);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                damage = answer;
            }
        });

        linearLayout = findViewById(R.id.linear_layout);
        spinnerVehicleContent = findViewById(R.id.spinner_windshield);
        spinnerVehicleContent.setItems(vehicleContentItem);
        // Each pick stores the label and resets the capture section, so changing the condition
        // discards the current photo.
        spinnerVehicleContent.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                vehicleContent = item.toString();
                setHideShowLayout(vehicleContent);
            }
        });


        // vehicleContent is still empty at this point, so the screen starts in the placeholder
        // state until setCacheData restores the saved choice.
        if (vehicleContent.equalsIgnoreCase("")) {
            vehicleContent = vehicleContentItem[0];
        }
        setHideShowLayout(vehicleContent);

        imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the path makes Next ask for a new photo unless the condition is "None".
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
                new CameraUtils(activity).startCamera2(new CameraHandler2() {
                    @Override
                    public void onCameraStart2(String imagePath) {
                        // Only the path is kept; onActivityResult sends it to the editor once the
                        // capture succeeds.
                        selectedPath = imagePath;

                    }
                });
            }
        });
        imageViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the edited photo full size in a dialog without a title bar that the back
                // key can dismiss.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.example);
                ImageView aimage = dialog.findViewById(R.id.aimage);

                Glide.with(activity)
                        .load(selectedImagePath)
                        .into(aimage);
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

        TextView btn_prev = findViewById(R.id.btn_prev);
        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The placeholder or an empty value blocks Next; "None" goes on with no photo or
                // damage answer, and any other condition needs both, with the photo checked first.
                if (vehicleContent.equalsIgnoreCase(vehicleContentItem[0]) || vehicleContent.equalsIgnoreCase("")) {
                    throwError("Please select the condition of Vehicle Contents.", false);
                } else {
                    if (vehicleContent.equalsIgnoreCase("None")) {
                        startActivity(new Intent(activity, Accessories.class));
                    } else {
                        if (selectedImagePath.equalsIgnoreCase("")) {
                            throwError("Please take a picture of Vehicle Contents.", false);
                        } else if (damage.equalsIgnoreCase("")) {
                            throwError("Is Vehicle Content damaged?", false);
                        } else {
                            startActivity(new Intent(activity, Accessories.class));
                        }
                    }
                }
            }
        });

        setCacheData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 0:
                // Camera capture: open the photo editor on the captured image
                if (resultCode == RESULT_OK) {
                    // The editor gets the raw path under "selectedImagePath" and is started for
                    // request 3, whose result is handled in the next case.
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
                        // The editor's output path arrives under "imagePath"; if no Intent comes
                        // back, data is null, the call throws, and the catch only logs, leaving
                        // the previous photo as it was.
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

    private void setCacheData() {
        Gson gson = new Gson();
        // fromJson gives null when nothing is stored yet, so a new model with its defaults is used
        // instead.
        vehicleContentsModel = gson.fromJson(pref.getVehicleContents(), VehicleContentsModel.class);
        if (vehicleContentsModel == null) {
            vehicleContentsModel = new VehicleContentsModel();
        }
        Log.e(TAG, "setCacheData " + gson.toJson(vehicleContentsModel));

        vehicleContent = vehicleContentsModel.getVehicleContent();
        // Moves the spinner to the entry whose text matches the saved condition.
        int vehicleContentIndex = Util.findArrayIndex(vehicleContentItem, vehicleContent);
        spinnerVehicleContent.setSelectedIndex(vehicleContentIndex);
        // Order matters: setHideShowLayout empties selectedImagePath. The saved path must be
        // restored after this call; restored before it, the saved picture would be wiped.
        setHideShowLayout(vehicleContent);
        Log.e(TAG, "ddAA " + vehicleContentIndex);
        // Put back only after setHideShowLayout, which has just emptied it; a saved path also
        // shows the thumbnail in place of the capture prompt.
        selectedImagePath = vehicleContentsModel.getImagePath();
        if (!vehicleContentsModel.getImagePath().equalsIgnoreCase("")) {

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


        // "Yes" checks the second child and "No" the first, and checking a button runs the
        // listener, which sets damage to its label; an empty value unchecks both.
        damage = vehicleContentsModel.getDamage();
        //radio
        if (damage.equalsIgnoreCase("Yes")) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(1);
            radioButton.setChecked(true);
        }
        if (damage.equalsIgnoreCase("No")) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
            radioButton.setChecked(true);
        }
        if (damage.equalsIgnoreCase("")) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
            radioButton.setChecked(false);
            RadioButton radioButton2 = (RadioButton) radioGroup.getChildAt(1);
            radioButton2.setChecked(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current selections over the loaded model so setCacheData restores them when
        // the screen is created again.
        vehicleContentsModel.setImagePath(selectedImagePath);
        vehicleContentsModel.setDamage(damage);
        vehicleContentsModel.setVehicleContent(vehicleContent);
        String json = new Gson().toJson(vehicleContentsModel);
        pref.setVehicleContents(json);
        Log.e(TAG, "json11 " + json);
    }

    /**
     * Resets the capture section for the given choice. The placeholder and "None" hide it;
     * "Present" and "Not Accessible" show it with the capture prompt. Each matched branch empties
     * selectedImagePath, so any earlier picture is dropped.
     */
    public void setHideShowLayout(String vehicleContent) {
        // Ends by loading selectedImagePath into the thumbnail view; each matched branch has
        // already emptied it. A value matching none of the labels leaves the path and layout
        // unchanged apart from that load.
        Log.e(TAG, "vehicleContent: " + vehicleContent);
        if (vehicleContent.equalsIgnoreCase(vehicleContentItem[0]) || vehicleContent.equalsIgnoreCase("")) {
            selectedImagePath = "";
            linearLayout.setVisibility(View.GONE);
        } else {
            if (vehicleContent.equalsIgnoreCase("None")) {
                selectedImagePath = "";
                linearLayout.setVisibility(View.GONE);
            } else if (vehicleContent.equalsIgnoreCase("Present")) {
                selectedImagePath = "";
                linearLayout.setVisibility(View.VISIBLE);

                imageViewDelete.setVisibility(View.GONE);
                imageViewImage.setVisibility(View.GONE);
                imageViewClick.setVisibility(View.VISIBLE);
                textViewTapHere.setVisibility(View.VISIBLE);
            } else if (vehicleContent.equalsIgnoreCase("Not Accessible")) {
                selectedImagePath = "";
                linearLayout.setVisibility(View.VISIBLE);

                imageViewDelete.setVisibility(View.GONE);
                imageViewImage.setVisibility(View.GONE);
                imageViewClick.setVisibility(View.VISIBLE);
                textViewTapHere.setVisibility(View.VISIBLE);
            }
        }
        Glide.with(activity)
                .load(selectedImagePath)
                .into(imageViewImage);
    }

}
