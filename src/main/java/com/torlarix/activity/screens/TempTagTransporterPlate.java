/*
 * Collects the temporary hard plate step of an inspection: whether a plate is present, its issuing
 * state, number, expiry date, a photo and whether it is damaged, then opens InteriorRearCargo.
 * onCreate wires the views and listeners and ends with setCacheData, which rebuilds the form from
 * JSON held in pref; onPause writes the form back to that JSON, so entries survive leaving and
 * returning. Answers sit in static string fields that the radio listeners, camera callback and
 * onActivityResult update and that the Next button reads. A photo takes two steps: the camera
 * callback stores its file path in selectedPath, and only a successful request 0 result copies it
 * into selectedImagePath.
 */
package com.torlarix.activity.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog;
import com.torlarix.Delegates.CameraHandler2;
import com.torlarix.R;
import com.torlarix.activity.BaseActivity;
import com.torlarix.model.screens_model.TempTagLicensePlateModel;
import com.torlarix.utils.CameraUtils;
import com.torlarix.utils.Util;

import java.util.Calendar;

public class TempTagTransporterPlate extends BaseActivity {
    private static final String TAG = "TempTagTransporterPlate";
    /**
     * Set from the picker in onDateSet; within this class only month is read back, to build the
     * field text.
     */
    private int month, date, selectedYear;
    Activity activity = null;

    EditText editTextLicense_plate_issue_state, editTextLicense_plate_number, editTextLicense_exp_date;
    /**
     * Static, so these values belong to the class rather than to one screen instance and can be
     * read without an instance.
     */
    public static String licensePlateIssuingState = "";
    public static String licensePlateNumber = "";
    public static String licenseExpDate = "";

    RadioGroup radioGroupPresent, radioGroup;
    /**
     * isPresent and damage hold the label text of the checked radio button, or empty when none is
     * checked; Next compares them case-insensitively with "Yes" and "No".
     */
    public static String isPresent = "";
    public static String damage = "";

    /**
     * selectedPath is the file path reported when the camera starts; selectedImagePath is the
     * accepted photo, set only after a successful result or from the saved model, and is the one
     * Next requires and onPause saves.
     */
    public static String selectedPath = "";
    public static String selectedImagePath = "";

    ImageView imageViewDelete, imageViewClick, imageViewImage;
    TextView textViewTapHere;

    /**
     * Replaced in setCacheData by the model parsed from pref; onPause fills it and serialises it
     * back.
     */
    TempTagLicensePlateModel tempTagLicensePlateModel = new TempTagLicensePlateModel();

    @Override
    protected void configureToolbar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_tag_transporter_plate);
        activity = this;

        editTextLicense_plate_issue_state = findViewById(R.id.issuing_state);
        editTextLicense_plate_number = findViewById(R.id.license_plate_number);
        editTextLicense_exp_date = findViewById(R.id.license_exp_date);

        radioGroupPresent = findViewById(R.id.toggle_present);
        // Picks up any button already checked at inflation, so isPresent matches the screen before
        // the listener ever fires.
        int selectedId = radioGroupPresent.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            RadioButton radioButton = radioGroupPresent.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            isPresent = answer;
        }
        // Each change copies the chosen button's label into isPresent; setCacheData relies on this
        // when it checks a button.
        radioGroupPresent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = radioGroupPresent.findViewById(i);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                isPresent = answer;
            }
        });

        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);

        radioGroup = findViewById(R.id.toggle);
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

        // Emptying selectedImagePath makes Next ask for a new photo; the views swap back to the
        // capture prompt.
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

        imageViewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera helper hands back only a file path. Nothing in this listener sets
                // selectedImagePath.
                new CameraUtils(activity).startCamera2(new CameraHandler2() {
                    @Override
                    public void onCameraStart2(String imagePath) {
                        // Only the path is kept here; onActivityResult decides whether the capture
                        // succeeded before the photo is accepted.
                        selectedPath = imagePath;
                    }
                });
            }
        });
        imageViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the accepted photo full size in a dialog without a title bar that the back
                // key can dismiss.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.example);
                ImageView aimage = dialog.findViewById(R.id.aimage);

                // The field holds the photo file path set on the camera result, as on the other photo screens.
                Glide.with(activity)
                        .load(selectedImagePath)
                        .asBitmap()
                        .into(aimage);
                dialog.show();
            }
        });

        // The expiry date is chosen through the picker, which also writes the field in the format
        // showDatePicker parses.
        editTextLicense_exp_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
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

                // Checks run in order and the first failure shows its message through throwError;
                // with "No" the plate fields, photo and damage answer are not required. A value
                // other than empty, "Yes" or "No" makes the click do nothing.
                if (isPresent.equalsIgnoreCase("")) {
                    throwError("Please select temp Hard Plate present or not?", false);
                } else if (isPresent.equalsIgnoreCase("No")) {
                    startActivity(new Intent(activity, InteriorRearCargo.class));
                } else if (isPresent.equalsIgnoreCase("Yes")) {

                    if (editTextLicense_plate_issue_state.getText().toString().equalsIgnoreCase("")) {
                        throwError("Please enter License Plate Issuing state.", false);
                    } else if (editTextLicense_plate_number.getText().toString().equalsIgnoreCase("")) {
                        throwError("Please enter License Plate Number.", false);
                    } else if (editTextLicense_exp_date.getText().toString().equalsIgnoreCase("")) {
                        throwError("Please select License Expiration Date.", false);
                    } else if (selectedImagePath.equalsIgnoreCase("")) {
                        throwError("Please take a picture of License Plate.", false);
                    } else if (damage.equalsIgnoreCase("")) {
                        throwError("Is License Plate damaged?", false);
                    } else {
                        startActivity(new Intent(activity, InteriorRearCargo.class));
                    }
                }
            }
        });

        setCacheData();
    }

    /**
     * Opens the picker on today's date, or on the date already in the field, and writes the chosen
     * date back as month-day-year.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        // Start the picker at the date already entered (MM-dd-yyyy), if any
        try {
            if (editTextLicense_exp_date.getText().toString().length() > 0) {
                String arraySplit[] = editTextLicense_exp_date.getText().toString().split("-");
                if (arraySplit.length > 0) {
                    // Calendar months count from zero, so a field starting "03-" opens on month
                    // index 2. Text with fewer than three parts or a non-numeric part throws, and
                    // the empty catch keeps today's values.
                    month = Integer.parseInt(arraySplit[0]) - 1;
                    day = Integer.parseInt(arraySplit[1]);
                    year = Integer.parseInt(arraySplit[2]);
                }
            }
        } catch (Exception e) {
        }
        DatePickerFragmentDialog dialog = DatePickerFragmentDialog.newInstance(new DatePickerFragmentDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerFragmentDialog dialog, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based as well; adding 1 gives the number shown in the
                // field, which the parse above turns back by subtracting 1.
                TempTagTransporterPlate.this.month = month + 1;
                TempTagTransporterPlate.this.selectedYear = year;
                TempTagTransporterPlate.this.date = dayOfMonth;

                //Create a new calendar with selected date
                Calendar calendarSelected = Calendar.getInstance();
                calendarSelected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendarSelected.set(Calendar.MONTH, month);
                calendarSelected.set(Calendar.YEAR, year);
                Log.e(TAG, "calendarSelected1OLD " + calendarSelected.getTime());
                Log.e(TAG, "calendarSelectedgetTimeInMillisOLD " + calendarSelected.getTimeInMillis());

                Calendar calenderNew = Calendar.getInstance();
                Log.e(TAG, "calendarSelected1New " + calenderNew.getTime());
                Log.e(TAG, "calendarSelectedgetTimeInMillisNew " + calenderNew.getTimeInMillis());

                // Month, day and year joined by hyphens, the same order and separator the split in
                // showDatePicker expects.
                editTextLicense_exp_date.setText(Util.getSingleDate(TempTagTransporterPlate.this.month) + "-" + Util.getSingleDate(dayOfMonth) + "-" + year);
            }
        }, year, month, day);

        //customize the dialog
        dialog.setAccentColor(Color.parseColor("#F7801A"));

        dialog.show(getSupportFragmentManager(), "tag");
    }

    /**
     * Called last in onCreate, after the radio listeners are set, so checking a button here also
     * updates isPresent and damage through them.
     */
    private void setCacheData() {
        // fromJson gives null when nothing is stored yet, so a new model with its default values
        // is used instead.
        tempTagLicensePlateModel = new Gson().fromJson(pref.getTempTagLicensePlate(), TempTagLicensePlateModel.class);
        if (tempTagLicensePlateModel == null) {
            tempTagLicensePlateModel = new TempTagLicensePlateModel();
        }

        //radio
        isPresent = tempTagLicensePlateModel.getPresent();
        // "No" is child 0 and "Yes" child 1; checking one fires the listener, which sets isPresent again.
        if (isPresent.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroupPresent.getChildAt(1)).setChecked(true);
        } else if (isPresent.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroupPresent.getChildAt(0)).setChecked(true);
        }
        // Restored the same way as isPresent: "Yes" checks the second child, "No" the first, and
        // any other value leaves the group as inflated.
        damage = tempTagLicensePlateModel.getDamage();
        if (damage.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
        } else if (damage.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        }

        // Text restored here is what Next validates, so a saved form can pass without retyping.
        editTextLicense_plate_issue_state.setText(tempTagLicensePlateModel.getLicensePlateIssuingState());
        editTextLicense_plate_number.setText(tempTagLicensePlateModel.getLicensePlateNumber());
        editTextLicense_exp_date.setText(tempTagLicensePlateModel.getLicenseExpDate());

        // A saved path shows the thumbnail and delete icon in place of the capture prompt; an
        // empty path shows the prompt.
        selectedImagePath = tempTagLicensePlateModel.getImagePath();
        if (!tempTagLicensePlateModel.getImagePath().equalsIgnoreCase("")) {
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the camera: the photo is in the file whose path the camera helper gave.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // A cancelled capture skips this block, so the previous photo and its views stay as
            // they were.
            selectedImagePath = selectedPath;
            Glide.with(activity).load(selectedImagePath).into(imageViewImage);
            imageViewDelete.setVisibility(View.VISIBLE);
            imageViewClick.setVisibility(View.GONE);
            imageViewImage.setVisibility(View.VISIBLE);
            textViewTapHere.setVisibility(View.GONE);
        }
    }

    /**
     * Runs each time the screen leaves the foreground, including when Next opens the following
     * screen or the camera starts, so pref holds the edits made before that pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The model takes the current static values and field texts, replacing whatever
        // setCacheData loaded.
        tempTagLicensePlateModel.setPresent(isPresent);
        tempTagLicensePlateModel.setLicensePlateIssuingState(editTextLicense_plate_issue_state.getText().toString());
        tempTagLicensePlateModel.setLicensePlateNumber(editTextLicense_plate_number.getText().toString());
        tempTagLicensePlateModel.setLicenseExpDate(editTextLicense_exp_date.getText().toString());
        tempTagLicensePlateModel.setImagePath(selectedImagePath);
        tempTagLicensePlateModel.setDamage(damage);

        String json = new Gson().toJson(tempTagLicensePlateModel);
        pref.setTempTagLicensePlate(json);
        Log.e(TAG, "json11 " + json);


    }
}
