/*
 * Collects whether a temporary hard plate is present and, if it is, its issuing state, number,
 * expiration month and a photo. onCreate wires the views and listeners, then setCacheData restores
 * the last saved answers from preferences as JSON. onPause writes the current answers back, so the
 * values outlive the screen. The photo moves from the camera callback into selectedPath, then
 * through request code 0 to the photo editor, and comes back under request code 3 into
 * selectedImagePath. The Next button checks the answers in a fixed order before it opens
 * InteriorRearCargo.
 */
package com.torlarix.activity.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torlarix.BuildConfig;
import com.torlarix.Delegates.CameraHandler2;
import com.torlarix.R;
import com.torlarix.activity.BaseActivity;
import com.torlarix.model.screens_model.TempTagLicensePlateModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.Calendar;

public class TempTagLicensePlate extends BaseActivity {

    private static final String TAG = "TempTagLicensePlate";
    Activity activity = null;
    ImageView imageViewDelete, imageViewImage, imageViewClick;
    TextView textViewTapHere;
    RelativeLayout lay_license_plate_issue_state, lay_license_plate_number, lay_license_exp_date, lay_image;
    EditText editTextLicense_plate_issue_state, editTextLicense_plate_number, editTextLicense_exp_date;
    RadioGroup radioGroupPresent, radioGroup;
    /**
     * Answers are kept as plain strings, and an empty string means not yet answered, which the
     * Next button and setCacheData test for.
     */
    String isPresent = "", licensePlateIssuingState = "", licensePlateNumber = "", licenseExpDate = "";
    /**
     * selectedPath holds the raw camera path until the editor returns. selectedImagePath holds the
     * edited image shown on screen and saved in onPause, and is empty when there is no photo.
     * damage follows the second radio group but is not written in onPause.
     */
    String selectedPath = "", selectedImagePath = "", damage = "";
    /**
     * Replaced in setCacheData by the stored copy, and refilled from the fields in onPause before
     * it is serialized.
     */
    TempTagLicensePlateModel tempTagLicensePlateModel = new TempTagLicensePlateModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_tag_license_plate);

        activity = TempTagLicensePlate.this;
        lay_license_plate_issue_state = findViewById(R.id.lay_license_plate_issue_state);
        lay_license_plate_number = findViewById(R.id.lay_license_plate_number);
        lay_license_exp_date = findViewById(R.id.lay_license_exp_date);
        lay_image = findViewById(R.id.lay_image);
        editTextLicense_plate_issue_state = findViewById(R.id.issuing_state);
        editTextLicense_plate_number = findViewById(R.id.license_plate_number);
        editTextLicense_exp_date = findViewById(R.id.license_exp_date);
        radioGroupPresent = findViewById(R.id.toggle_present);

        // Reads any check already set in the layout so isPresent starts in step with the group; -1
        // means no button is checked.
        int selectedId = radioGroupPresent.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            RadioButton radioButton = radioGroupPresent.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            isPresent = answer;
        }

        radioGroupPresent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The checked button's text becomes the stored answer, so the Yes/No matching
                // elsewhere depends on the button labels, compared without regard to case.
                RadioButton radioButton = radioGroupPresent.findViewById(checkedId);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                isPresent = answer;

                // Yes reveals the four plate detail sections and any other answer hides them, but
                // hidden fields keep their text and are still saved in onPause.
                if (isPresent.equalsIgnoreCase("Yes")) {
                    lay_license_plate_issue_state.setVisibility(View.VISIBLE);
                    lay_license_plate_number.setVisibility(View.VISIBLE);
                    lay_license_exp_date.setVisibility(View.VISIBLE);
                    lay_image.setVisibility(View.VISIBLE);
                } else {
                    lay_license_plate_issue_state.setVisibility(View.GONE);
                    lay_license_plate_number.setVisibility(View.GONE);
                    lay_license_exp_date.setVisibility(View.GONE);
                    lay_image.setVisibility(View.GONE);
                }

            }
        });

        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);

        // Second yes/no group, whose answer is kept only in damage.
        radioGroup = findViewById(R.id.toggle);

        int selectedId2 = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId2);
        if (selectedId2 != -1) {
            RadioButton radioButton = radioGroup.findViewById(selectedId2);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            damage = answer;
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton radioButton = radioGroup.findViewById(checkedId);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                damage = answer;
            }
        });

        imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the path makes the photo check on Next fail again, and it is this empty
                // value that onPause saves.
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

                // The callback only records the path, and the image is shown after the editor
                // returns through onActivityResult.
                new CameraUtils(activity).startCamera2(new CameraHandler2() {
                    @Override
                    public void onCameraStart2(String path) {
                        selectedPath = path;
                    }
                });
            }
        });

        imageViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the current image larger in a cancelable dialog with no title.
                final Dialog d = new Dialog(activity);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCancelable(true);
                d.setContentView(R.layout.example);
                ImageView iv = d.findViewById(R.id.aimage);
                Glide.with(activity)
                        .load(selectedImagePath)
                        .into(iv);
                d.show();
            }
        });

        // Tapping the date field opens the month picker, which writes the value in M/YYYY form.
        editTextLicense_exp_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });

        // The back arrow and Previous both just close this screen, and onPause still saves the
        // answers.
        ImageView back = findViewById(R.id.back_icon);
        back.setOnClickListener(new View.OnClickListener() {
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
                // Checks run in order and stop at the first failure: the presence answer, then for
                // Yes the state, number, expiration date and photo. For example, Yes with a filled
                // state but an empty number reports only the number message. No skips every detail
                // check.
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
                    } else {
                        startActivity(new Intent(activity, InteriorRearCargo.class));
                    }
                }
            }
        });

        // Runs after every listener is attached, so checking a radio button during restore also
        // fires the group listener, which sets isPresent from the button text and sets section
        // visibility.
        setCacheData();
    }

    /**
     * Opens a month-and-year picker preset to the entered expiration, or to the current month when
     * the field is empty.
     */
    private void showDatePicker() {

        Calendar today = Calendar.getInstance();
        int selectedMonth = today.get(Calendar.MONTH);
        int selectedYear = today.get(Calendar.YEAR);
        if (editTextLicense_exp_date.getText().toString().length() > 0) {
            // Expects the M/YYYY text written by onDateSet, and shifts the month back to the
            // zero-based index the picker uses, so "3/Y" opens on index 2.
            String[] parts = editTextLicense_exp_date.getText().toString().split("/");
            selectedMonth = Integer.parseInt(parts[0]) - 1;
            selectedYear = Integer.parseInt(parts[1]);
        }

        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this, new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int selectedMonth, int selectedYear) {
                // The picker reports zero-based months, so one is added for display: index 11 with
                // year Y is written as "12/Y".
                editTextLicense_exp_date.setText((selectedMonth + 1) + "/" + selectedYear);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH));

        // The activated month and year override the starting values passed to the builder, and
        // choices are limited to the years 1995 through 2030.
        builder.setActivatedMonth(selectedMonth)
                .setActivatedYear(selectedYear)
                .setMinMonth(Calendar.JANUARY)
                .setMinYear(1995)
                .setMaxYear(2030)
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0: camera capture, 3: photo editor result
        switch (requestCode) {
            case 3:

                if (resultCode == RESULT_OK) {
                    try {
                        // A null data intent throws here before selectedImagePath changes, and the
                        // catch only logs it.
                        final String imagePath = data.getStringExtra("imagePath");
                        Log.e(TAG, "imagePathAA " + imagePath);
                        // This field holds the edited image path from the
                        // editor, and Glide loads it as a path.
                        selectedImagePath = imagePath;
                        Glide.with(activity)
                                .load(selectedImagePath)
                                .into(imageViewImage);
                        // Swaps the capture prompt for the image and its delete button.
                        imageViewDelete.setVisibility(View.VISIBLE);
                        imageViewClick.setVisibility(View.GONE);
                        imageViewImage.setVisibility(View.VISIBLE);
                        textViewTapHere.setVisibility(View.GONE);

                    } catch (Exception e) {
                        Log.e("Exception ", "" + e.getMessage());
                    }
                }
                break;
            case 0:
                if (resultCode == RESULT_OK) {
                    // selectedPath must already be set by the camera callback, and the editor's
                    // answer arrives under request code 3.
                    Intent intent = new Intent(activity, PhotoEditorActivity.class);
                    intent.putExtra("selectedImagePath", selectedPath);
                    startActivityForResult(intent, 3);
                    if (BuildConfig.isToStartApiLogger)
                        ;
                }
                break;
        }
    }

    @Override
    protected void configureToolbar() {

    }

    /**
     * Restores saved answers into the views. Gson returns null for a null or empty string, so a
     * new model is used then and the screen shows whatever that model holds.
     */
    private void setCacheData() {
        Gson gson = new Gson();
        tempTagLicensePlateModel = gson.fromJson(pref.getTempTagLicensePlate(), TempTagLicensePlateModel.class);
        if (tempTagLicensePlateModel == null)
            tempTagLicensePlateModel = new TempTagLicensePlateModel();

        isPresent = tempTagLicensePlateModel.getPresent();
        if (tempTagLicensePlateModel.getPresent().equalsIgnoreCase("Yes")) {
            // Child index 1 is taken as the Yes button and index 0 as No, so the layout must keep
            // that order in both groups.
            RadioButton rdbtnYes = (RadioButton) radioGroupPresent.getChildAt(1);
            rdbtnYes.setChecked(true);
            lay_license_plate_issue_state.setVisibility(View.VISIBLE);
            lay_license_plate_number.setVisibility(View.VISIBLE);
            lay_license_exp_date.setVisibility(View.VISIBLE);
            lay_image.setVisibility(View.VISIBLE);
        } else if (tempTagLicensePlateModel.getPresent().equalsIgnoreCase("No")) {
            RadioButton rdbtnNo = (RadioButton) radioGroupPresent.getChildAt(0);
            rdbtnNo.setChecked(true);
            lay_license_plate_issue_state.setVisibility(View.GONE);
            lay_license_plate_number.setVisibility(View.GONE);
            lay_license_exp_date.setVisibility(View.GONE);
            lay_image.setVisibility(View.GONE);
        } else {
            // When neither answer is stored, both buttons are unchecked and the detail sections
            // are hidden.
            RadioButton rdbtnNo = (RadioButton) radioGroupPresent.getChildAt(0);
            RadioButton rdbtnYes = (RadioButton) radioGroupPresent.getChildAt(1);
            rdbtnNo.setChecked(false);
            rdbtnYes.setChecked(false);
            lay_license_plate_issue_state.setVisibility(View.GONE);
            lay_license_plate_number.setVisibility(View.GONE);
            lay_license_exp_date.setVisibility(View.GONE);
            lay_image.setVisibility(View.GONE);
        }

        editTextLicense_plate_issue_state.setText(tempTagLicensePlateModel.getLicensePlateIssuingState());
        editTextLicense_plate_number.setText(tempTagLicensePlateModel.getLicensePlateNumber());
        editTextLicense_exp_date.setText(tempTagLicensePlateModel.getLicenseExpDate());

        // A non-empty stored path shows the image with its delete button, and an empty one shows
        // the capture prompt.
        selectedImagePath = tempTagLicensePlateModel.getImagePath();

        if (!tempTagLicensePlateModel.getImagePath().equalsIgnoreCase("")) {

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

        // damage here comes only from the layout's initial check read in onCreate, since the model
        // does not restore it.
        if (damage.equalsIgnoreCase("Yes")) {
            RadioButton rdbtnYes = (RadioButton) radioGroup.getChildAt(1);
            rdbtnYes.setChecked(true);
        }

        if (damage.equalsIgnoreCase("No")) {
            RadioButton rdbtnNo = (RadioButton) radioGroup.getChildAt(0);
            rdbtnNo.setChecked(true);
        }

        if (damage.equalsIgnoreCase("")) {
            RadioButton rdbtnNo = (RadioButton) radioGroup.getChildAt(0);
            RadioButton rdbtnYes = (RadioButton) radioGroup.getChildAt(1);
            rdbtnNo.setChecked(false);
            rdbtnYes.setChecked(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        tempTagLicensePlateModel.setPresent(isPresent);
        tempTagLicensePlateModel.setLicensePlateIssuingState(editTextLicense_plate_issue_state.getText().toString());
        tempTagLicensePlateModel.setLicensePlateNumber(editTextLicense_plate_number.getText().toString());
        tempTagLicensePlateModel.setLicenseExpDate(editTextLicense_exp_date.getText().toString());
        tempTagLicensePlateModel.setImagePath(selectedImagePath);

        Gson gson = new Gson();
        String json = gson.toJson(tempTagLicensePlateModel);
        // The whole model is stored as one JSON string, which setCacheData reads back through
        // getTempTagLicensePlate.
        pref.setTempTagLicensePlate(json);
        Log.e(TAG, "json11 " + json);
    }
}
