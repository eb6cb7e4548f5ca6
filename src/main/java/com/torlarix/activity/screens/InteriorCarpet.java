/*
 * Collects the interior-carpet step of the inspection: one photo and a condition choice, then
 * opens InteriorSeats once both are present. A photo passes through the camera result (request
 * code 0) and then PhotoEditorActivity (request code 3), and only the path the editor returns
 * becomes selectedImagePath. The fields damage and selectedImagePath are shared by the listeners,
 * the Next check and onPause, which saves them as JSON in pref. setCacheData, run at the end of
 * onCreate, restores them so the screen reopens with earlier answers.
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
import com.torlarix.model.screens_model.InteriorCarpetModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;

public class InteriorCarpet extends BaseActivity {

    private static final String TAG = "InteriorCarpet";
    Activity activity = null;

    RadioGroup radioGroup;
    ImageView imageViewDelete, imageViewClick, imageViewImage;
    TextView textViewTapHere;

    /**
     * selectedPath is the raw capture path from the camera callback; selectedImagePath is the
     * edited result, and only it is checked, previewed and saved.
     */
    String selectedPath = "";
    String selectedImagePath = "";

    /**
     * Holds the carpet condition as the checked button's label; an empty value blocks Next.
     */
    String damage = "";

    InteriorCarpetModel interiorCarpetModel = new InteriorCarpetModel();

    @Override
    protected void configureToolbar() {
        //nothing
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interior_carpet);
        activity = this;


        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);
        radioGroup = findViewById(R.id.toggle);


        // Reads any button checked by the layout itself; setCacheData runs later and may replace
        // it.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);

        if (selectedId != -1) {
            // Find the radiobutton by returned id
            RadioButton radioButton = radioGroup.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);

            damage = answer;
        }

        // Every check, whether by the user or by the setChecked calls in setCacheData, copies the
        // button's label into damage, so the stored value is whatever text the layout gives that
        // button.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radioGroup.findViewById(checkedId);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                damage = answer;
            }
        });


        // Clears the edited path and shows the capture prompt again; onPause then saves the empty
        // path, so the photo stays removed when the screen returns.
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


        // selectedPath has to be set by this callback before the request-code-0 result arrives,
        // because that result forwards it to the editor.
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


        // Displays the current edited image in a cancelable dialog without a title.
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

                // The photo is checked before the condition, so with neither present only the
                // photo message appears.
                if (selectedImagePath.equalsIgnoreCase("")) {
                    throwError("Please take a picture of Interior Carpet.",false);
                } else if (damage.equalsIgnoreCase("")) {
                    throwError("Carpet Condition should be selected.", false);
                } else {

                    startActivity(new Intent(activity, InteriorSeats.class));

                }


            }
        });


        // Kept last so the views and the radio listener exist when the cached values are pushed
        // into them.
        setCacheData();


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful capture (0) starts the editor with selectedPath under code 3; the editor's
        // successful result (3) supplies the final path and switches the photo area to preview
        // mode. Any non-OK result leaves everything unchanged.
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
                    // Failures are caught and logged; a null data Intent fails before
                    // selectedImagePath is touched.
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


    private void setCacheData() {


        Gson gson = new Gson();
        // If nothing is stored, Gson yields null and a new model is used, whose getters supply the
        // starting values.
        interiorCarpetModel = gson.fromJson(pref.getInteriorCarpet(), InteriorCarpetModel.class);
        if (interiorCarpetModel == null)
            interiorCarpetModel = new InteriorCarpetModel();

        Log.e(TAG, "setCacheData " + gson.toJson(interiorCarpetModel));


        // A non-empty path shows the preview and delete button; an empty one shows the camera
        // button and tap hint.
        selectedImagePath = interiorCarpetModel.getImagePath();
        if (!interiorCarpetModel.getImagePath().equalsIgnoreCase("")) {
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


        damage = interiorCarpetModel.getDamage();

        // "Good" is the second child and "Rip/Stains" the first, so these labels must match the
        // button texts and their order in the layout for restoring to work.
        if (damage.equalsIgnoreCase("Good")){
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
        }

        if (damage.equalsIgnoreCase("Rip/Stains")){
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        }

        // With no saved answer both buttons are cleared, and damage stays empty until the user
        // picks one.
        if (damage.equalsIgnoreCase("")){
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(false);
        }



    }


    /**
     * Runs whenever the screen pauses, including when Next opens InteriorSeats, so pref holds the
     * latest photo path and condition.
     */
    @Override
    protected void onPause() {
        super.onPause();


        interiorCarpetModel.setImagePath(selectedImagePath);
        interiorCarpetModel.setDamage(damage);

        String json = new Gson().toJson(interiorCarpetModel);
        pref.setInteriorCarpet(json);

        Log.e(TAG, "json11 " + json);


    }
}
