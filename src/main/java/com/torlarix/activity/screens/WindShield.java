/*
 * Runs a windshield photo step: the user takes a picture, passes it through PhotoEditorActivity,
 * and answers whether the windshield is damaged. The camera path goes to the editor when request
 * code 0 returns, and the editor's "imagePath" result (request 3) becomes selectedImagePath and
 * fills the preview. Both answers are saved as WindShieldModel JSON in pref on every onPause and
 * read back by setCacheData at the end of onCreate. Next opens DriverSideFrontPanel only when a
 * picture and a damage answer are both present.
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
import com.torlarix.model.screens_model.WindShieldModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;

public class WindShield extends BaseActivity {


    private static final String TAG = "WindShield";
    Activity activity = null;
    /**
     * selectedPath is the raw camera path handed to the editor. selectedImagePath is the path the
     * editor returns, and an empty string means no picture, which blocks Next and shows the
     * capture prompt.
     */
    String selectedPath = "";
    String selectedImagePath = "";
    ImageView imageViewClick, imageViewImage,imageViewDelete;
    TextView textViewTapHere;
    /**
     * Label text of the checked radio button, and empty means unanswered. setCacheData matches it
     * against "Yes" and "No".
     */
    String damage = "";
    RadioGroup radioGroup;
    WindShieldModel wsModel = new WindShieldModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.windshield);
        activity = this;

        ImageView back = findViewById(R.id.back_icon);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView prev = findViewById(R.id.btn_prev);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView next = findViewById(R.id.btn_next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picture is checked before the damage answer, so with both missing only the
                // picture error shows.
                if (selectedImagePath.equalsIgnoreCase("")) {
                    throwError("Please take a picture of WindShield.", false);
                } else if (damage.equalsIgnoreCase("")) {
                    throwError("Is WindShield damaged?", false);
                } else {
                    // The screen is not finished, so going back from the next step returns here
                    // with its state intact.
                    startActivity(new Intent(activity, DriverSideFrontPanel.class));

                }


            }
        });


        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);

        radioGroup = findViewById(R.id.toggle);

        // -1 means no button is checked in the inflated layout. Either way, setCacheData later
        // overwrites damage with the cached value.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            RadioButton radioButton = radioGroup.findViewById(selectedId);
            String answer = radioButton.getText().toString();

            Log.e(TAG, "gender " + answer);

            damage =answer;
        }
        // Registered before setCacheData runs, so checking a button there also fires this listener
        // and sets damage to that button's label.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radioGroup.findViewById(checkedId);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                damage =answer;
            }
        });


        imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the path makes Next ask for a picture again and makes the next onPause
                // save an empty path.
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

                // The callback only records the path. It is sent to the editor when
                // onActivityResult receives request code 0 with RESULT_OK.
                new CameraUtils(activity).startCamera2(new CameraHandler2() {
                    @Override
                    public void onCameraStart2(final String path) {
                        selectedPath = path;
                    }
                });
            }
        });

        imageViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog showpic = new Dialog(activity);
                showpic.requestWindowFeature(Window.FEATURE_NO_TITLE);
                showpic.setCancelable(true);
                showpic.setContentView(R.layout.example);
                ImageView aimage = showpic.findViewById(R.id.aimage);

                // selectedImagePath holds the value from the editor's "imagePath" extra or from
                // the cache, and Glide loads it as a path.
                Glide.with(activity)
                        .load(selectedImagePath)
                        .into(aimage);
                showpic.show();

            }
        });

        // Must run after the views are looked up and the listeners are set, since it toggles those
        // views and checks radio buttons.
        setCacheData();

    }

    @Override
    protected void configureToolbar() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is the camera returning and 3 is the editor returning. Other request codes and any
        // result other than RESULT_OK leave the screen unchanged.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    if (BuildConfig.isToStartApiLogger) {
                        Intent i = new Intent(activity, PhotoEditorActivity.class);
                        i.putExtra("selectedImagePath", selectedPath);
                        startActivityForResult(i, 3);
                    } else {
                        Intent i = new Intent(activity, PhotoEditorActivity.class);
                        i.putExtra("selectedImagePath", selectedPath);
                        startActivityForResult(i, 3);

                    }
                }
                break;

            case 3:
                if (resultCode == RESULT_OK) {
                    // Any exception here is only logged. Steps already done before it, such as
                    // setting selectedImagePath, stay applied.
                    try {
                        String imagePath = data.getStringExtra("imagePath");

                        Log.e(TAG, "imagePathAA " + imagePath);

                        selectedImagePath = imagePath;

                        Glide.with(activity)
                                .load(selectedImagePath)
                                .into(imageViewImage);

                        // Swaps the capture prompt for the preview and delete button, the same
                        // view state setCacheData sets for a cached picture.
                        imageViewDelete.setVisibility(View.VISIBLE);
                        imageViewClick.setVisibility(View.GONE);
                        imageViewImage.setVisibility(View.VISIBLE);
                        textViewTapHere.setVisibility(View.GONE);


                    } catch (Exception ex) {
                        Log.e("Exception ", "" + ex.getMessage());
                    }

                }
                break;
        }

    }


    private void setCacheData() {
        Gson g = new Gson();
        // Gson returns null for null or empty JSON, so a first visit with nothing stored falls
        // back to a new model.
        wsModel = g.fromJson((pref.getWindShield()), WindShieldModel.class);

        if (wsModel == null) {
            wsModel = new WindShieldModel();
        }


        selectedImagePath = wsModel.getImagePath();


        // The model must return a non-null path here, since equalsIgnoreCase is called on it.
        if (!wsModel.getImagePath().equalsIgnoreCase("")) {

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


        damage = wsModel.getDamage();

        // Child 1 is checked for "Yes" and child 0 for "No", matched case-insensitively, so a
        // cached "yes" checks the second button.
        if (damage.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
        }
        if (damage.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        }

        // An empty answer unchecks both buttons, leaving the question open.
        if (damage.equalsIgnoreCase("")) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(false);

        }


    }

    /**
     * Saving on every pause also covers leaving for the camera, the editor or the next screen, so
     * onCreate can restore the state if the activity is recreated.
     */
    @Override
    protected void onPause() {
        super.onPause();

        wsModel.setImagePath(selectedImagePath);
        wsModel.setDamage(damage);


        Gson gson = new Gson();

        String json = gson.toJson(wsModel);

        pref.setWindShield(json);


        Log.e("WindShield","json11 "+json);

    }
}
