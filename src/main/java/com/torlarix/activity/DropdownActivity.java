/*
 * Lets the user pick a checklist from a spinner before going on. The chosen item is kept in the
 * checklist field. On submit, the button shows an error while the placeholder is still chosen;
 * otherwise it saves the choice under SharedPreferencesName.DROPDOWN, opens HomeActivity through
 * Util.moveToNext and finishes. Each resume also starts InsertVehicleDataService.
 */
package com.torlarix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.torlarix.R;
import com.torlarix.service.InsertVehicleDataService;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;
import com.torlarix.utils.Util;

public class DropdownActivity extends BaseActivity {
    private static final String TAG = "DropdownActivity";
    Activity activity = null;
    TextView buttonSubmit;
    MaterialSpinner spinnerChecklist;
    /**
     * Index 0 is a placeholder that the submit check rejects; the other two are the choices that
     * can be saved.
     */
    String[] checklistItems = {"Please select", "Amazon", "No CheckList"};
    String checklist = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dropdown_activity);
        activity = this;
        ImageView back_icon = findViewById(R.id.back_icon);
        back_icon.setVisibility(View.GONE);
        buttonSubmit = findViewById(R.id.img_change_password);
        spinnerChecklist = findViewById(R.id.spinner_windshield);
        spinnerChecklist.setItems(checklistItems);
        spinnerChecklist.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Updates the choice only when the spinner reports a selection; until then
                // checklist keeps the default set below.
                checklist = item.toString();

            }
        });

        // Runs once in onCreate, before any selection, so an untouched spinner leaves checklist as
        // "Please select" and submitting shows the error.
        if (checklist.equalsIgnoreCase("")) {
            checklist = checklistItems[0];
        }
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "vehicleContent::: " + checklist);
                if (checklist.equalsIgnoreCase("Please select") || checklist.equalsIgnoreCase("")) {
                    throwError("Please select the Service Name.", false);
                } else {
                    Prefs.with(DropdownActivity.this).save(SharedPreferencesName.DROPDOWN, checklist);
                    Util.moveToNext(DropdownActivity.this, HomeActivity.class);
                    // finish() closes this screen, so Back from HomeActivity does not return to
                    // the picker.
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume; startService on a service that is already running delivers a new
        // start request to it rather than creating a second instance.
        startService(new Intent(this, InsertVehicleDataService.class));
    }

    @Override
    protected void configureToolbar() {

    }
}
