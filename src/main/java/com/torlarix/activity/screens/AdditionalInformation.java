/*
 * Collects the vehicle's extra inspection answers: wash type, body and mechanical repair,
 * inspection sticker presence with its expiration month/year, and contact name and email. Each
 * answer lives in a String field, updated by the spinner and radio-group listeners, and the text
 * fields are read directly. onCreate binds the views and listeners, then calls setCacheData, which
 * restores a Gson JSON model from pref. onPause writes the current answers back into that model
 * and stores it. The Next button checks the answers in a fixed order, and only if all pass does
 * nextAndSave choose the following screen from the DROPDOWN preference.
 */
package com.torlarix.activity.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.torlarix.R;
import com.torlarix.activity.BaseActivity;
import com.torlarix.activity.CheckList;
import com.torlarix.database.DataBaseHelper;
import com.torlarix.model.screens_model.AdditionalInformationModel;
import com.torlarix.model.screens_model.MainModel;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;
import com.torlarix.utils.Util;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.Calendar;

public class AdditionalInformation extends BaseActivity {

    private static final String TAG = "AdditionalInformation";
    MainModel mainModel = new MainModel();
    Activity activity = null;
    /**
     * Current spinner text; both "" and the placeholder "Please select" count as unanswered when
     * Next is pressed.
     */
    String needAWash = "";
    MaterialSpinner spinner_needwash;
    /**
     * Index 0 is the placeholder, and setCacheData turns a stored answer back into a position in
     * this array.
     */
    String needAWashItem[] = {"Please select", "None", "Auto detail", "Premium wash"};
    /**
     * Replaced in setCacheData by the deserialized model, and onPause writes into whichever
     * instance is held at that point.
     */
    AdditionalInformationModel additionalInformationModel = new AdditionalInformationModel();
    RadioGroup radioGroupNeedBodyRepairs;
    /**
     * Text of the checked radio button, or "" when unanswered; setCacheData expects the texts
     * "Yes" or "No".
     */
    String needBodyRepairs = "";
    RadioGroup radioGroupNeedMechanicalRepairs;
    String needMechanicalRepairs = "";
    RadioGroup radioGroupStickerStatePresent;
    /**
     * Also drives setHideShowLayout: "Yes" shows the expiration-date block, while "No" or "" hides
     * it.
     */
    String stickerStatePresent = "";
    /**
     * Holds "month/year" with a 1-based month, written by the month picker in showDatePicker.
     */
    EditText editTextStickerStateExpDate;
    EditText editTextName;
    EditText editTextEmail;
    RelativeLayout relativeLayoutExpDate;
    DataBaseHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_information);
        activity = this;
        helper = new DataBaseHelper(activity);
        spinner_needwash = findViewById(R.id.spinner_windshield);
        spinner_needwash.setItems(needAWashItem);

        // Stores whatever item is picked, the placeholder included, so the Next check has to
        // reject "Please select" itself.
        spinner_needwash.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner spinner, int position, long id, String item) {
                needAWash = item.toString();
            }
        });

        // The field still holds its initial "" here, so it starts as the placeholder; setCacheData
        // later overwrites it from the stored model.
        if (needAWash.equalsIgnoreCase("")) {
            needAWash = needAWashItem[0];
        }
        // Has to be bound before setStickerStatePresent, because that method immediately calls
        // setHideShowLayout on this layout.
        relativeLayoutExpDate = findViewById(R.id.linear_layout);
        // Each of these binds its RadioGroup field and attaches a listener, and they must run
        // before setCacheData, which checks buttons in these groups by child index.
        setNeedBodyRepairs();
        setNeedMechanicalRepairs();
        setStickerStatePresent();
        editTextStickerStateExpDate = findViewById(R.id.license_exp_date1);
        editTextName = findViewById(R.id.contact_name);
        editTextEmail = findViewById(R.id.contact_email);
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

                    // Checks run top to bottom and only the first failure is shown. Example: wash
                    // "None", body repair "No" and mechanical repair unanswered produces "Does the
                    // vehicle need mechanical repair?".
                    if (needAWash.equalsIgnoreCase("Please select") || needAWash.equalsIgnoreCase("")) {
                        throwError("Does the vehicle need a wash?", false);
                    } else if (needBodyRepairs.equalsIgnoreCase("")) {
                        throwError("Does the vehicle need body repair?", false);
                    } else if (needMechanicalRepairs.equalsIgnoreCase("")) {
                        throwError("Does the vehicle need mechanical repair?", false);
                    } else if (stickerStatePresent.equalsIgnoreCase("")) {
                        throwError("Is state inspection sticker/state documentation present?", false);
                    } else if (stickerStatePresent.equalsIgnoreCase("No")) {
                        if (editTextName.getText().toString().equalsIgnoreCase("")) {
                            throwError("Please enter contact name.", false);
                        } else if (!editTextEmail.getText().toString().equalsIgnoreCase("")) {
                            if (!Util.isValidEmail(editTextEmail.getText().toString())) {
                                throwError("Please enter valid email address?", false);
                            } else {
                                nextAndSave();
                            }
                        } else {
                            nextAndSave();
                        }
                    } else if (stickerStatePresent.equalsIgnoreCase("Yes")) {
                        if (editTextStickerStateExpDate.getText().toString().equalsIgnoreCase("")) {
                            throwError("Sticker/State Expiration Date should be required.", false);
                        } else if (editTextName.getText().toString().equalsIgnoreCase("")) {
                            throwError("Please enter contact name.", false);
                        } else if (!editTextEmail.getText().toString().equalsIgnoreCase("")) {
                            if (!Util.isValidEmail(editTextEmail.getText().toString())) {
                                throwError("Please enter valid email address?", false);
                            } else {
                                nextAndSave();
                            }
                        } else {
                            nextAndSave();
                        }
                    }


            }
        });
        // Tapping the date field opens the month/year picker, which writes the "month/year" text
        // into it.
        editTextStickerStateExpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        // This runs last because it writes into the spinner, radio groups, text fields and
        // relativeLayoutExpDate bound above.
        setCacheData();
    }

    /**
     * Compares the DROPDOWN preference ignoring case: "Amazon Checklist" opens CheckList, "No
     * CheckList" opens Signature, and a missing key or any other value starts nothing. The answers
     * are not written here; onPause stores them when the next screen covers this one.
     */
    private void nextAndSave() {
        if (Prefs.with(AdditionalInformation.this).getString(SharedPreferencesName.DROPDOWN, null) != null) {
            if (Prefs.with(AdditionalInformation.this).getString(SharedPreferencesName.DROPDOWN, null).equalsIgnoreCase("Amazon Checklist")) {
                startActivity(new Intent(activity, CheckList.class));
            } else if (Prefs.with(AdditionalInformation.this).getString(SharedPreferencesName.DROPDOWN, null).equalsIgnoreCase("No CheckList")) {
                startActivity(new Intent(activity, Signature.class));
            }
        }
    }

    private void setCacheData() {
        Gson gson = new Gson();
        // If nothing usable is stored, fromJson yields null and a fresh model takes its place.
        additionalInformationModel = gson.fromJson(pref.getAdditionalInformation(), AdditionalInformationModel.class);
        if (additionalInformationModel == null) {
            additionalInformationModel = new AdditionalInformationModel();
        }
        Log.e(TAG, "setCacheData " + gson.toJson(additionalInformationModel));
        needAWash = additionalInformationModel.getNeedAWash();
        // Util.findArrayIndex receives the item array and the stored text, and the spinner is
        // moved to the position it returns.
        int needAWashIndex = Util.findArrayIndex(needAWashItem, needAWash);
        spinner_needwash.setSelectedIndex(needAWashIndex);
        Log.e(TAG, "ddAA " + needAWashIndex);
        needBodyRepairs = additionalInformationModel.getNeedBodyRepairs();
        // Child 1 of each group is taken as "Yes" and child 0 as "No". setChecked(true) fires the
        // listener registered earlier, which writes that button's text back into the field.
        if (needBodyRepairs.equalsIgnoreCase("Yes")) {
            RadioButton radioButton = (RadioButton) radioGroupNeedBodyRepairs.getChildAt(1);
            radioButton.setChecked(true);
        }if (needBodyRepairs.equalsIgnoreCase("No")) {
            RadioButton radioButton = (RadioButton) radioGroupNeedBodyRepairs.getChildAt(0);
            radioButton.setChecked(true);
        }if (needBodyRepairs.equalsIgnoreCase("")) {
            RadioButton radioButton1 = (RadioButton) radioGroupNeedBodyRepairs.getChildAt(0);
            radioButton1.setChecked(false);
            RadioButton radioButton2 = (RadioButton) radioGroupNeedBodyRepairs.getChildAt(1);
            radioButton2.setChecked(false);
        }


        needMechanicalRepairs = additionalInformationModel.getNeedMechanicalRepairs();
        if (needMechanicalRepairs.equalsIgnoreCase("Yes")) {
            RadioButton radioButton = (RadioButton) radioGroupNeedMechanicalRepairs.getChildAt(1);
            radioButton.setChecked(true);
        }
        if (needMechanicalRepairs.equalsIgnoreCase("No")) {
            RadioButton radioButton = (RadioButton) radioGroupNeedMechanicalRepairs.getChildAt(0);
            radioButton.setChecked(true);
        }
        if (needMechanicalRepairs.equalsIgnoreCase("")) {
            RadioButton radioButton1 = (RadioButton) radioGroupNeedMechanicalRepairs.getChildAt(0);
            radioButton1.setChecked(false);
            RadioButton radioButton2 = (RadioButton) radioGroupNeedMechanicalRepairs.getChildAt(1);
            radioButton2.setChecked(false);
        }


        stickerStatePresent = additionalInformationModel.getStickerStatePresent();
        if (stickerStatePresent.equalsIgnoreCase("Yes")) {
            RadioButton radioButton = (RadioButton) radioGroupStickerStatePresent.getChildAt(1);
            radioButton.setChecked(true);

        }if (stickerStatePresent.equalsIgnoreCase("No")) {
            RadioButton radioButton = (RadioButton) radioGroupStickerStatePresent.getChildAt(0);
            radioButton.setChecked(true);
        }
        if (stickerStatePresent.equalsIgnoreCase("")) {
            RadioButton radioButton1 = (RadioButton) radioGroupStickerStatePresent.getChildAt(0);
            radioButton1.setChecked(false);
            RadioButton radioButton2 = (RadioButton) radioGroupStickerStatePresent.getChildAt(1);
            radioButton2.setChecked(false);
        }
        // Called directly because unchecking already-unchecked buttons in the empty case fires no
        // listener, so visibility would otherwise not be updated.
        setHideShowLayout(stickerStatePresent);
        // Restored after the radio groups, so the date text is present even when its block is
        // currently hidden.
        editTextStickerStateExpDate.setText(additionalInformationModel.getStickerStateExpDate());
        editTextName.setText(additionalInformationModel.getContactName());
        editTextEmail.setText(additionalInformationModel.getContactEmail());
    }

    /**
     * Runs whenever the screen leaves the foreground, including when Next opens CheckList or
     * Signature, so returning here restores the latest answers.
     */
    @Override
    protected void onPause() {
        super.onPause();
        additionalInformationModel.setNeedAWash(needAWash);
        additionalInformationModel.setNeedBodyRepairs(needBodyRepairs);
        additionalInformationModel.setNeedMechanicalRepairs(needMechanicalRepairs);
        additionalInformationModel.setStickerStatePresent(stickerStatePresent);
        additionalInformationModel.setStickerStateExpDate(editTextStickerStateExpDate.getText().toString());
        additionalInformationModel.setContactName(editTextName.getText().toString());
        additionalInformationModel.setContactEmail(editTextEmail.getText().toString());
        // Each save stamps the model with the time from Util.getCurrentDateTimeForHistory.
        additionalInformationModel.setDateTime(Util.getCurrentDateTimeForHistory());
        Gson gson = new Gson();
        String json = gson.toJson(additionalInformationModel);
        pref.setAdditionalInformation(json);
        Log.e(TAG, "json11 " + json);
    }

    @Override
    protected void configureToolbar() {

    }

    /**
     * "No" or "" hides the expiration-date block, and any other text, such as "Yes", shows it.
     */
    public void setHideShowLayout(String answer) {
        Log.e(TAG, "vehicleContent: " + answer);
        if (answer.equalsIgnoreCase("No") || answer.equalsIgnoreCase("")) {
            relativeLayoutExpDate.setVisibility(View.GONE);
        } else {
            relativeLayoutExpDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the group and copies any button the layout checks in advance (an id of -1 means none),
     * then keeps needBodyRepairs equal to the checked button's text on each change.
     */
    private void setNeedBodyRepairs() {
        radioGroupNeedBodyRepairs = findViewById(R.id.toggle1);
        int selectedId = radioGroupNeedBodyRepairs.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            RadioButton radioButton = radioGroupNeedBodyRepairs.findViewById(selectedId);
            String selectedtext = radioButton.getText().toString();
            Log.e(TAG, "gender " + selectedtext);
            needBodyRepairs = selectedtext;
        }
        radioGroupNeedBodyRepairs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId comes from the group, so the stored value is the button's label and
                // depends on the layout using "Yes"/"No" labels.
                RadioButton radioButton1 = radioGroupNeedBodyRepairs.findViewById(checkedId);
                String selectedtext = radioButton1.getText().toString();
                Log.e(TAG, "gender2 " + selectedtext);
                needBodyRepairs = selectedtext;
            }
        });
    }

    private void setNeedMechanicalRepairs() {
        radioGroupNeedMechanicalRepairs = findViewById(R.id.toggle2);
        int selectedId = radioGroupNeedMechanicalRepairs.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            RadioButton radioButton = radioGroupNeedMechanicalRepairs.findViewById(selectedId);
            String selectedtext = radioButton.getText().toString();
            Log.e(TAG, "gender " + selectedtext);
            needMechanicalRepairs = selectedtext;
        }
        radioGroupNeedMechanicalRepairs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton1 = radioGroupNeedMechanicalRepairs.findViewById(checkedId);
                String selectedtext = radioButton1.getText().toString();
                Log.e(TAG, "gender2 " + selectedtext);
                needMechanicalRepairs = selectedtext;
            }
        });
    }


    /**
     * Same pattern as the two repair groups, but it also sets the expiration block's visibility
     * once at bind time and again on every change.
     */
    private void setStickerStatePresent() {
        radioGroupStickerStatePresent = findViewById(R.id.toggle3);
        int selectedId = radioGroupStickerStatePresent.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            RadioButton radioButton = radioGroupStickerStatePresent.findViewById(selectedId);
            String selectedtext = radioButton.getText().toString();
            Log.e(TAG, "gender " + selectedtext);
            stickerStatePresent = selectedtext;
        }
        setHideShowLayout(stickerStatePresent);
        radioGroupStickerStatePresent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton1 = radioGroupStickerStatePresent.findViewById(checkedId);
                String selectedtext = radioButton1.getText().toString();
                Log.e(TAG, "gender2 " + selectedtext);
                stickerStatePresent = selectedtext;
                setHideShowLayout(stickerStatePresent);
            }
        });
    }


    /**
     * Opens a month/year picker, preselecting the current month and year or, when the field has
     * text, the month and year parsed from it.
     */
    private void showDatePicker() {
        Calendar calendar1 = Calendar.getInstance();
        int month1 = calendar1.get(Calendar.MONTH);
        int year1 = calendar1.get(Calendar.YEAR);
        // Stored date has the form "month/year" with a 1-based month
        if (editTextStickerStateExpDate.getText().toString().length() > 0) {
            String[] temp = editTextStickerStateExpDate.getText().toString().split("/");
            // The field's month is 1-based and the picker's is 0-based, so a stored month 7
            // becomes month1 = 6.
            month1 = Integer.parseInt(temp[0]) - 1;
            year1 = Integer.parseInt(temp[1]);
        }
        final MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this, new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int selectedMonth, int selectedYear) {
                // Turns the picker's 0-based month back to 1-based: picker month 0 is written as
                // "1/" followed by the year.
                editTextStickerStateExpDate.setText((selectedMonth + 1) + "/" + selectedYear);

            }
        }, calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH));

        // These override the current month and year given to the Builder constructor, so a stored
        // value wins.
        builder.setActivatedMonth(month1);
        builder.setActivatedYear(year1);
        // Limits selection to January onward and to years 1995 through 2030.
        builder.setMinMonth(Calendar.JANUARY);
        builder.setMinYear(1995);
        builder.setMaxYear(2030);
        builder.build().show();
    }
}
