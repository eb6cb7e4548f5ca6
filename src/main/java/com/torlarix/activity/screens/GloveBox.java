/*
 * Collects Yes/No answers for glove box papers and interior cabin conditions, plus month-and-year
 * expiry dates for the registration and insurance cards. onCreate looks up the views and calls
 * each set* method, which reads any current radio selection and registers a listener that copies
 * the chosen button's text into a String field. setCacheData then restores the saved answers.
 * Listeners and month pickers write those String fields, the done button validates them, and
 * onPause serializes them with Gson into preferences. setCacheData must run after the set*
 * methods, because it reads the radio group fields they assign and its setChecked calls go through
 * their listeners.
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
import com.torlarix.R;
import com.torlarix.activity.BaseActivity;
import com.torlarix.model.screens_model.GloveBoxModel;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.Calendar;

/**
 * Screen holding one String answer per question; an empty string in a field means the question is
 * still unanswered.
 */
public class GloveBox extends BaseActivity {


    private static final String TAG = "GloveBox";

    /**
     * Kept as the Context for intents built inside anonymous listeners, where this would refer to
     * the listener object rather than the activity.
     */
    Activity activity = null;
    RadioGroup radioGroupFuelCard, radioGroupMaintenanceCard,
            radioGroupOwnersManual, radioGroupRegistrationCard, radioGroupInsuranceCard,
            radioGroupPetHairPresent, radioGroupOdorPresent, radioGroupFrontFloorMatsPresent;
    /**
     * Containers for the two expiry date inputs, shown only while the matching card answer is Yes
     * and hidden for No or empty.
     */
    RelativeLayout relativeLayoutRegDate,relativeLayoutInsDate;

    /**
     * Replaced in setCacheData by the restored model; onPause writes every answer field back into
     * whichever instance is held here before serializing it.
     */
    GloveBoxModel gloveBoxModel = new GloveBoxModel();

    /**
     * Each answer starts empty, which the done check treats as unanswered; it later holds the text
     * of the checked radio button, compared against Yes and No ignoring case.
     */
    String fuelCard = "";
    String maintenanceCard = "";
    String ownersManual = "";
    String registrationCard = "";
    /**
     * Kept apart from the EditText because onPause saves this field, not the widget text; the
     * month picker callback and setCacheData keep the two in step.
     */
    String registrationDate = "";
    String insuranceCard = "";
    String insuranceDate = "";
    String petHairPresent = "";
    String odorPresent = "";
    String frontFloorMatsPresent = "";

    /**
     * Clicks on these open month pickers; their text has the form month/year with a one-based
     * month, and the pickers parse it back on the next open.
     */
    EditText editTextRegistrationDate,editTextInsuranceDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.glove_box);
        activity = this;

        TextView txt_heading = findViewById(R.id.txt_heading);
        txt_heading.setText("Glove Box");

        TextView txt_done = findViewById(R.id.txt_done);
        // Made visible on this screen because its click runs the validation chain below.
        txt_done.setVisibility(View.VISIBLE);


        relativeLayoutRegDate = findViewById(R.id.reg_card_layout);
        relativeLayoutInsDate = findViewById(R.id.ins_card_layout);

        editTextRegistrationDate = findViewById(R.id.reg_card_date);
        editTextInsuranceDate = findViewById(R.id.ins_card_date);


        // Each call binds one radio group and registers its listener; all must precede
        // setCacheData, which uses the group fields and relies on the listeners to refresh the
        // answer fields and date layouts when it checks buttons.
        setFuelCard();
        setMaintenanceCard();
        setOwnersManual();
        setRegistrationCard();
        setInsuranceCard();
        setPetHairPresent();
        setOdorPresent();
        setFrontFloorMatsPresent();

        // The registration date is only filled through the month picker callback, which also
        // updates registrationDate.
        editTextRegistrationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerRegister();
            }
        });

        // Same as the registration input, with the callback updating insuranceDate.
        editTextInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerInsurance();
            }
        });

        ImageView img_back = findViewById(R.id.back_icon);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the screen; onPause still runs afterwards and saves the current answers.
                finish();
            }
        });
        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run top to bottom and stop at the first unanswered item, reporting it
                // through throwError; the screen moves on to AdditionalInformation only when every
                // check in a branch passes. Expiry dates are demanded only when the matching card
                // is answered Yes. For example, registration Yes with an empty date shows the
                // registration date error even while insurance is still unanswered.
                if (fuelCard.equalsIgnoreCase("")) {
                    throwError("Fuel card should be selected in Glove Box list.", false);
                } else if (maintenanceCard.equalsIgnoreCase("")) {
                    throwError("Maintenance card should be selected in Glove Box list.", false);
                } else if (ownersManual.equalsIgnoreCase("")) {
                    throwError("Owner's manual should be selected in Glove Box list.", false);
                } else if (registrationCard.equalsIgnoreCase("")) {
                    throwError("Registration Card should be selected in Glove Box list.", false);
                } else if (registrationCard.equalsIgnoreCase("No")) {

                    if (insuranceCard.equalsIgnoreCase("")) {
                        throwError("Insurance Card should be selected in Glove Box list.", false);
                    } else if (insuranceCard.equalsIgnoreCase("No")) {

                        // After insurance No, only the three interior cabin answers remain to be
                        // checked before opening the next screen.
                        if (petHairPresent.equalsIgnoreCase("")) {
                            throwError("Pet Hair Present should be selected in Interior Cabin list.", false);
                        } else if (odorPresent.equalsIgnoreCase("")) {
                            throwError("Odor Present should be selected in Interior Cabin list.", false);
                        } else if (frontFloorMatsPresent.equalsIgnoreCase("")) {
                            throwError("Front Floor Mats Present should be selected in Interior Cabin list.", false);
                        } else {
                            startActivity(new Intent(activity, AdditionalInformation.class));
                        }

                    } else if (insuranceCard.equalsIgnoreCase("Yes")) {
                        // The date check reads the EditText text rather than the insuranceDate
                        // field; the picker callback and setCacheData set both together.
                        if (editTextInsuranceDate.getText().toString().equalsIgnoreCase("")) {
                            throwError("Expiration Date of insurance card should be required.", false);
                        } else if (petHairPresent.equalsIgnoreCase("")) {
                            throwError("Pet Hair Present should be selected in Interior Cabin list.", false);
                        } else if (odorPresent.equalsIgnoreCase("")) {
                            throwError("Odor Present should be selected in Interior Cabin list.", false);
                        } else if (frontFloorMatsPresent.equalsIgnoreCase("")) {
                            throwError("Front Floor Mats Present should be selected in Interior Cabin list.", false);
                        } else {
                            startActivity(new Intent(activity, AdditionalInformation.class));
                        }

                    }

                } else if (registrationCard.equalsIgnoreCase("Yes")) {

                    // Same chain as the No branch above, except the registration expiry date must
                    // be filled before anything else.
                    if (editTextRegistrationDate.getText().toString().equalsIgnoreCase("")) {
                        throwError("Expiration Date of registration card should be required.", false);
                    } else if(insuranceCard.equalsIgnoreCase("")) {
                        throwError("Insurance Card should be selected in Glove Box list.", false);
                    } else if(insuranceCard.equalsIgnoreCase("No")){

                        if (petHairPresent.equalsIgnoreCase("")) {
                            throwError("Pet Hair Present should be selected in Interior Cabin list.", false);
                        } else if (odorPresent.equalsIgnoreCase("")) {
                            throwError("Odor Present should be selected in Interior Cabin list.", false);
                        } else if (frontFloorMatsPresent.equalsIgnoreCase("")) {
                            throwError("Front Floor Mats Present should be selected in Interior Cabin list.", false);
                        } else {
                            startActivity(new Intent(activity, AdditionalInformation.class));
                        }

                    }else if (insuranceCard.equalsIgnoreCase("Yes")){
                        if (editTextInsuranceDate.getText().toString().equalsIgnoreCase("")) {
                            throwError("Expiration Date of insurance card should be required.", false);
                        }else if (petHairPresent.equalsIgnoreCase("")) {
                            throwError("Pet Hair Present should be selected in Interior Cabin list.", false);
                        } else if (odorPresent.equalsIgnoreCase("")) {
                            throwError("Odor Present should be selected in Interior Cabin list.", false);
                        } else if (frontFloorMatsPresent.equalsIgnoreCase("")) {
                            throwError("Front Floor Mats Present should be selected in Interior Cabin list.", false);
                        } else {
                            startActivity(new Intent(activity, AdditionalInformation.class));
                        }
                    }else {
                        // An insurance answer that is neither empty, No nor Yes skips the interior
                        // checks and opens the next screen directly.
                        startActivity(new Intent(activity, AdditionalInformation.class));
                    }
                }


            }
        });


        // Runs last so the groups, date layouts and listeners already exist; the buttons it checks
        // fire those listeners.
        setCacheData();

    }

    /**
     * Binds the fuel card group, records an already checked button if there is one, and keeps
     * fuelCard equal to the text of whichever button is checked later. The other plain set*
     * methods follow the same pattern with their own group and field.
     */
    private void setFuelCard() {


        // get selected radio button from radioGroup
        radioGroupFuelCard = findViewById(R.id.toggle1);
        int selectedId = radioGroupFuelCard.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        // getCheckedRadioButtonId returns -1 when no button is checked, which leaves the field at
        // its empty value.
        if (selectedId != -1) {
            // find the radiobutton by returned id
            RadioButton radioButton = radioGroupFuelCard.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            fuelCard = answer;
        }


        // i is the id of the newly checked button, so that button's label text becomes the stored
        // answer.
        radioGroupFuelCard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // find the radiobutton by returned id
                RadioButton radioButton = radioGroupFuelCard.findViewById(i);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                fuelCard = answer;

            }
        });

    }

    /**
     * Same pattern as setFuelCard, for the maintenance card group and maintenanceCard.
     */
    private void setMaintenanceCard() {


        // get selected radio button from radioGroup
        radioGroupMaintenanceCard = findViewById(R.id.toggle2);
        int selectedId = radioGroupMaintenanceCard.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            // find the radiobutton by returned id
            RadioButton radioButton = radioGroupMaintenanceCard.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            maintenanceCard = answer;
        }


        radioGroupMaintenanceCard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // find the radiobutton by returned id
                RadioButton radioButton = radioGroupMaintenanceCard.findViewById(i);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                maintenanceCard = answer;

            }
        });

    }

    /**
     * Same pattern as setFuelCard, for the owner's manual group and ownersManual.
     */
    private void setOwnersManual() {


        // get selected radio button from radioGroup
        radioGroupOwnersManual = findViewById(R.id.toggle3);
        int selectedId = radioGroupOwnersManual.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            // find the radiobutton by returned id
            RadioButton radioButton = radioGroupOwnersManual.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            ownersManual = answer;
        }


        radioGroupOwnersManual.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // find the radiobutton by returned id
                RadioButton radioButton = radioGroupOwnersManual.findViewById(i);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                ownersManual = answer;

            }
        });

    }

    /**
     * Like setFuelCard, but also shows the registration date layout for Yes and hides it for No or
     * empty, both for an initial selection and on later changes.
     */
    private void setRegistrationCard() {


        // get selected radio button from radioGroup
        radioGroupRegistrationCard = findViewById(R.id.toggle4);
        int selectedId = radioGroupRegistrationCard.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            // find the radiobutton by returned id
            RadioButton radioButton = radioGroupRegistrationCard.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            registrationCard = answer;
            // The three checks are independent; text that matches none of them leaves the layout
            // visibility unchanged.
            if (registrationCard.equalsIgnoreCase("Yes")) {
                relativeLayoutRegDate.setVisibility(View.VISIBLE);
            }
            if (registrationCard.equalsIgnoreCase("No")) {
                relativeLayoutRegDate.setVisibility(View.GONE);
            }
            if (registrationCard.equalsIgnoreCase("")) {
                relativeLayoutRegDate.setVisibility(View.GONE);
            }
        }


        // Visibility is updated on every change, so switching to Yes reveals the date input at
        // once and switching to No hides it.
        radioGroupRegistrationCard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // find the radiobutton by returned id
                RadioButton radioButton = radioGroupRegistrationCard.findViewById(i);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                registrationCard = answer;

                if (registrationCard.equalsIgnoreCase("Yes")) {
                    relativeLayoutRegDate.setVisibility(View.VISIBLE);
                }

                if (registrationCard.equalsIgnoreCase("No")) {
                    relativeLayoutRegDate.setVisibility(View.GONE);
                }
                if (registrationCard.equalsIgnoreCase("")) {
                    relativeLayoutRegDate.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Mirror of setRegistrationCard for the insurance card group, toggling the insurance date
     * layout instead.
     */
    private void setInsuranceCard() {


        // get selected radio button from radioGroup
        radioGroupInsuranceCard = findViewById(R.id.toggle6);
        int selectedId = radioGroupInsuranceCard.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            // find the radiobutton by returned id
            RadioButton radioButton = radioGroupInsuranceCard.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            insuranceCard = answer;

            if (insuranceCard.equalsIgnoreCase("Yes")) {
                relativeLayoutInsDate.setVisibility(View.VISIBLE);
            }
            if (insuranceCard.equalsIgnoreCase("No")) {
                relativeLayoutInsDate.setVisibility(View.GONE);
            }
            if (insuranceCard.equalsIgnoreCase("")) {
                relativeLayoutInsDate.setVisibility(View.GONE);
            }

        }


        radioGroupInsuranceCard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // find the radiobutton by returned id
                RadioButton radioButton = radioGroupInsuranceCard.findViewById(i);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                insuranceCard = answer;

                if (insuranceCard.equalsIgnoreCase("Yes")) {
                    relativeLayoutInsDate.setVisibility(View.VISIBLE);
                }
                if (insuranceCard.equalsIgnoreCase("No")) {
                    relativeLayoutInsDate.setVisibility(View.GONE);
                }
                if (insuranceCard.equalsIgnoreCase("")) {
                    relativeLayoutInsDate.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Same pattern as setFuelCard, for the pet hair group and petHairPresent.
     */
    private void setPetHairPresent() {


        // get selected radio button from radioGroup
        radioGroupPetHairPresent = findViewById(R.id.toggle8);
        int selectedId = radioGroupPetHairPresent.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            // find the radiobutton by returned id
            RadioButton radioButton = radioGroupPetHairPresent.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            petHairPresent = answer;
        }


        radioGroupPetHairPresent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // find the radiobutton by returned id
                RadioButton radioButton = radioGroupPetHairPresent.findViewById(i);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                petHairPresent = answer;

            }
        });

    }

    /**
     * Same pattern as setFuelCard, for the odor group and odorPresent.
     */
    private void setOdorPresent() {


        // get selected radio button from radioGroup
        radioGroupOdorPresent = findViewById(R.id.toggle9);
        int selectedId = radioGroupOdorPresent.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            // find the radiobutton by returned id
            RadioButton radioButton = radioGroupOdorPresent.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            odorPresent = answer;
        }


        radioGroupOdorPresent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // find the radiobutton by returned id
                RadioButton radioButton = radioGroupOdorPresent.findViewById(i);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                odorPresent = answer;

            }
        });

    }

    /**
     * Same pattern as setFuelCard, for the front floor mats group and frontFloorMatsPresent.
     */
    private void setFrontFloorMatsPresent() {


        // get selected radio button from radioGroup
        radioGroupFrontFloorMatsPresent = findViewById(R.id.toggle10);
        int selectedId = radioGroupFrontFloorMatsPresent.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            // find the radiobutton by returned id
            RadioButton radioButton = radioGroupFrontFloorMatsPresent.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            frontFloorMatsPresent = answer;
        }


        radioGroupFrontFloorMatsPresent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // find the radiobutton by returned id
                RadioButton radioButton = radioGroupFrontFloorMatsPresent.findViewById(i);
                String answer = radioButton.getText().toString();
                Log.e(TAG, "gender2 " + answer);
                frontFloorMatsPresent = answer;

            }
        });

    }

    /**
     * Restores the answers saved by onPause. The JSON from preferences is parsed into a
     * GloveBoxModel, each answer field is copied from it, and the radio buttons, dates and date
     * layouts are set to match. Child 1 of each group is checked for Yes and child 0 for No, so
     * this relies on that button order in the layout.
     */
    private void setCacheData() {

        String json = pref.getGloveBox();
        // Gson returns null for null or empty input, as before onPause has ever saved; the null
        // check then falls back to a fresh model.
        gloveBoxModel = new Gson().fromJson(json, GloveBoxModel.class);
        if (gloveBoxModel == null){
            gloveBoxModel = new GloveBoxModel();
        }

        fuelCard = gloveBoxModel.getFuelCard();
        // Checking a button fires the listener registered in setFuelCard, which sets fuelCard
        // again from that button's text.
        if (fuelCard.equalsIgnoreCase("Yes")){
            ((RadioButton)radioGroupFuelCard.getChildAt(1)).setChecked(true);
        }
        if (fuelCard.equalsIgnoreCase("No")){
            ((RadioButton)radioGroupFuelCard.getChildAt(0)).setChecked(true);
        }
        // For an empty answer both buttons are unchecked so no earlier selection stays visible.
        if (fuelCard.equalsIgnoreCase("")){
            ((RadioButton)radioGroupFuelCard.getChildAt(0)).setChecked(false);
            ((RadioButton)radioGroupFuelCard.getChildAt(1)).setChecked(false);
        }

        maintenanceCard = gloveBoxModel.getMaintenanceCard();
        if (maintenanceCard.equalsIgnoreCase("Yes")){
            ((RadioButton)radioGroupMaintenanceCard.getChildAt(1)).setChecked(true);
        }
        if (maintenanceCard.equalsIgnoreCase("No")){
            ((RadioButton)radioGroupMaintenanceCard.getChildAt(0)).setChecked(true);
        }
        if (maintenanceCard.equalsIgnoreCase("")){
            ((RadioButton)radioGroupMaintenanceCard.getChildAt(0)).setChecked(false);
            ((RadioButton)radioGroupMaintenanceCard.getChildAt(1)).setChecked(false);
        }

        ownersManual = gloveBoxModel.getOwnersManual();
        if (ownersManual.equalsIgnoreCase("Yes")){
            ((RadioButton)radioGroupOwnersManual.getChildAt(1)).setChecked(true);
        }
        if (ownersManual.equalsIgnoreCase("No")){
            ((RadioButton)radioGroupOwnersManual.getChildAt(0)).setChecked(true);
        }
        if (ownersManual.equalsIgnoreCase("")){
            ((RadioButton)radioGroupOwnersManual.getChildAt(0)).setChecked(false);
            ((RadioButton)radioGroupOwnersManual.getChildAt(1)).setChecked(false);
        }

        registrationCard = gloveBoxModel.getRegistrationCard();
        if (registrationCard.equalsIgnoreCase("Yes")){
            ((RadioButton)radioGroupRegistrationCard.getChildAt(1)).setChecked(true);
            relativeLayoutRegDate.setVisibility(View.VISIBLE);
        }
        if (registrationCard.equalsIgnoreCase("No")){
            ((RadioButton)radioGroupRegistrationCard.getChildAt(0)).setChecked(true);
            relativeLayoutRegDate.setVisibility(View.GONE);
        }
        // The layout is hidden directly here rather than left to the listener, so an unanswered
        // registration never shows the date input.
        if (registrationCard.equalsIgnoreCase("")){
            ((RadioButton)radioGroupRegistrationCard.getChildAt(0)).setChecked(false);
            ((RadioButton)radioGroupRegistrationCard.getChildAt(1)).setChecked(false);
            relativeLayoutRegDate.setVisibility(View.GONE);
        }
        // The cached date goes into the EditText, so the picker opens on it and the done check
        // sees it as filled.
        editTextRegistrationDate.setText(gloveBoxModel.getRegistrationDate());
        // keep the cached date so it is saved again on pause
        registrationDate = editTextRegistrationDate.getText().toString();
        Log.e(TAG,"getRegistrationDate "+gloveBoxModel.getRegistrationDate());

        insuranceCard = gloveBoxModel.getInsuranceCard();
        if (insuranceCard.equalsIgnoreCase("Yes")){
            ((RadioButton)radioGroupInsuranceCard.getChildAt(1)).setChecked(true);
            relativeLayoutInsDate.setVisibility(View.VISIBLE);
        }
        if (insuranceCard.equalsIgnoreCase("No")){
            ((RadioButton)radioGroupInsuranceCard.getChildAt(0)).setChecked(true);
            relativeLayoutInsDate.setVisibility(View.GONE);
        }
        if (insuranceCard.equalsIgnoreCase("")){
            ((RadioButton)radioGroupInsuranceCard.getChildAt(0)).setChecked(false);
            ((RadioButton)radioGroupInsuranceCard.getChildAt(1)).setChecked(false);
            relativeLayoutInsDate.setVisibility(View.GONE);
        }
        editTextInsuranceDate.setText(gloveBoxModel.getInsuranceDate());
        insuranceDate = editTextInsuranceDate.getText().toString();

        petHairPresent = gloveBoxModel.getPetHairPresent();
        if (petHairPresent.equalsIgnoreCase("Yes")){
            ((RadioButton)radioGroupPetHairPresent.getChildAt(1)).setChecked(true);
        }
        if (petHairPresent.equalsIgnoreCase("No")){
            ((RadioButton)radioGroupPetHairPresent.getChildAt(0)).setChecked(true);
        }
        if (petHairPresent.equalsIgnoreCase("")){
            ((RadioButton)radioGroupPetHairPresent.getChildAt(0)).setChecked(false);
            ((RadioButton)radioGroupPetHairPresent.getChildAt(1)).setChecked(false);
        }

        odorPresent = gloveBoxModel.getOdorPresent();
        if (odorPresent.equalsIgnoreCase("Yes")){
            ((RadioButton)radioGroupOdorPresent.getChildAt(1)).setChecked(true);
        }
        if (odorPresent.equalsIgnoreCase("No")){
            ((RadioButton)radioGroupOdorPresent.getChildAt(0)).setChecked(true);
        }
        if (odorPresent.equalsIgnoreCase("")){
            ((RadioButton)radioGroupOdorPresent.getChildAt(0)).setChecked(false);
            ((RadioButton)radioGroupOdorPresent.getChildAt(1)).setChecked(false);
        }

        frontFloorMatsPresent = gloveBoxModel.getFrontFloorMatsPresent();
        if (frontFloorMatsPresent.equalsIgnoreCase("Yes")){
            ((RadioButton)radioGroupFrontFloorMatsPresent.getChildAt(1)).setChecked(true);
        }
        if (frontFloorMatsPresent.equalsIgnoreCase("No")){
            ((RadioButton)radioGroupFrontFloorMatsPresent.getChildAt(0)).setChecked(true);
        }
        if (frontFloorMatsPresent.equalsIgnoreCase("")){
            ((RadioButton)radioGroupFrontFloorMatsPresent.getChildAt(0)).setChecked(false);
            ((RadioButton)radioGroupFrontFloorMatsPresent.getChildAt(1)).setChecked(false);
        }

    }

    /**
     * Left empty; this screen sets its heading text in onCreate instead.
     */
    @Override
    protected void configureToolbar() {

    }

    /**
     * Runs whenever the screen is paused, including on back and when opening
     * AdditionalInformation, so answers survive a return to this screen. It copies the String
     * fields, not the widgets, into the model and stores Gson's JSON through pref.setGloveBox.
     */
    @Override
    protected void onPause() {
        super.onPause();

        gloveBoxModel.setFuelCard(fuelCard);
        gloveBoxModel.setMaintenanceCard(maintenanceCard);
        gloveBoxModel.setOwnersManual(ownersManual);
        gloveBoxModel.setRegistrationCard(registrationCard);
        gloveBoxModel.setRegistrationDate(registrationDate);
        gloveBoxModel.setInsuranceCard(insuranceCard);
        gloveBoxModel.setInsuranceDate(insuranceDate);
        gloveBoxModel.setPetHairPresent(petHairPresent);
        gloveBoxModel.setOdorPresent(odorPresent);
        gloveBoxModel.setFrontFloorMatsPresent(frontFloorMatsPresent);

        String json = new Gson().toJson(gloveBoxModel);
        pref.setGloveBox(json);

        Log.e(TAG,"json11 "+json);
    }


    /**
     * Opens a month-and-year picker for the registration expiry. It starts on the month in the
     * EditText when present, otherwise on the current month, and the chosen value is written to
     * both the EditText and registrationDate.
     */
    private void showDatePickerRegister() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // Stored text such as 12/ followed by a year splits on the slash into a one-based month
        // and a year; subtracting one gives month index 11, matching the zero-based Calendar.MONTH
        // used for the default.
        if (editTextRegistrationDate.getText().toString().length() > 0) {
            String[] parts = editTextRegistrationDate.getText().toString().split("/");
            month = Integer.parseInt(parts[0]);
            month = month - 1;
            year = Integer.parseInt(parts[1]);
        }
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this,
                (month1, year1) -> {
                    // The picker reports a zero-based month, so month index 2 is shown as 3 in the
                    // text.
                    editTextRegistrationDate.setText((month1 + 1) + "/" + year1);

                    registrationDate = editTextRegistrationDate.getText().toString();

                }
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH));
        // The activated month and year set the initial selection, overriding the current year and
        // month passed to the builder's constructor; selectable years are bounded by setMinYear
        // and setMaxYear.
        builder.setActivatedMonth(month)
                .setActivatedYear(year)
                .setMinMonth(Calendar.JANUARY)
                .setMinYear(1995)
                .setMaxYear(2030)
                .build().show();
    }

    /**
     * Same as showDatePickerRegister, but reads and writes the insurance date EditText and
     * insuranceDate.
     */
    private void showDatePickerInsurance() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        if (editTextInsuranceDate.getText().toString().length() > 0) {
            String[] parts = editTextInsuranceDate.getText().toString().split("/");
            month = Integer.parseInt(parts[0]);
            month = month - 1;
            year = Integer.parseInt(parts[1]);
        }
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this,
                (month1, year1) -> {
                    editTextInsuranceDate.setText((month1 + 1) + "/" + year1);
                    // The field is updated together with the text, since onPause stores
                    // insuranceDate rather than the EditText.
                    insuranceDate = editTextInsuranceDate.getText().toString();

                }
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH));
        builder.setActivatedMonth(month)
                .setActivatedYear(year)
                .setMinMonth(Calendar.JANUARY)
                .setMinYear(1995)
                .setMaxYear(2030)
                .build().show();
    }
}
