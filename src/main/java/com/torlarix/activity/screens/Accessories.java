/*
 * Shows ten yes/no radio groups for a vehicle's accessories and keeps each group's chosen label in
 * a matching String field. onCreate binds each group and attaches a listener that copies the
 * checked button's text into its field. setCacheData then parses a JSON string from pref with Gson
 * into an AccessoriesModel and checks the saved buttons. The Done button walks the ten fields in a
 * fixed order, reports the first empty one through throwError, and opens GloveBox only when none
 * is empty. onPause copies every field back into the model and stores it in pref as JSON, so
 * listeners, validation and saving all share the same ten fields.
 */
package com.torlarix.activity.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlarix.R;
import com.torlarix.activity.BaseActivity;
import com.torlarix.model.screens_model.AccessoriesModel;

/**
 * Extends BaseActivity, from whose hierarchy the pref store, throwError and the configureToolbar
 * hook overridden below are inherited.
 */
public class Accessories extends BaseActivity {

    /**
     * Each group is looked up by its toggleN id in the matching setX method. setCacheData reaches
     * the buttons by child index, so every group must be bound before it runs, or getChildAt is
     * called on null.
     */
    RadioGroup radioGroupHorn, radioGroupWipers, radioGroupRadio, radioGroupHeat, radioGroupAc,
            radioGroupHeadLights, radioGroupTurnSignals, radioGroupBrakeLights, radioGroupWindows,
            radioGroupServiceLightsOff;
    /**
     * Set to this activity in onCreate and used as the Context for the GloveBox intent.
     */
    Activity activity = null;
    /**
     * The initial instance is replaced in setCacheData by the parsed cache or a fresh model, and
     * onPause later fills and serializes that replacement.
     */
    AccessoriesModel accessoriesModel = new AccessoriesModel();
    /**
     * One field per group, holding the checked button's label. An empty string means nothing is
     * chosen, which is exactly what the Done check and setCacheData test for.
     */
    String horn = "", wipers = "", radio = "", heat = "", ac = "", headLights = "",
            turnSignals = "", brakeLights = "", windows = "", serviceLightsOff = "";
    private static final String TAG = "Accessories";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, because the heading, the Done
        // text, the back icon and all ten groups come from it.
        setContentView(R.layout.accessories);

        activity = Accessories.this;

        TextView txtHeading = findViewById(R.id.txt_heading);
        txtHeading.setText("Accessories");

        TextView txtDone = findViewById(R.id.txt_done);
        // Made visible explicitly, since this screen uses it as the submit control that is wired
        // further down.
        txtDone.setVisibility(View.VISIBLE);

        // Each setX binds one group, records any button checked in the layout, and attaches its
        // listener. They must run before setCacheData so that its getChildAt calls find bound
        // groups.
        setHorn();
        setWipers();
        setRadio();
        setHeat();
        setAc();
        setHeadLights();
        setTurnSignals();
        setBrakeLights();
        setWindows();
        setServiceLightsOff();
        // Restores the cached answers once every group is bound. setServiceLightsOff has already
        // called it, and this call parses pref again and applies the same answers.
        setCacheData();

        ImageView imgBack = findViewById(R.id.back_icon);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing still runs onPause, so the answers chosen so far are saved even
                // without pressing Done.
                finish();
            }
        });

        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the fields in on-screen order and stops at the first empty one, so each
                // tap shows at most one message. Example: horn "Yes" with wipers "" gives the
                // wipers message, and radio through service lights are never examined.
                // equalsIgnoreCase with "" matches only an empty string.
                if (horn.equalsIgnoreCase("")) {
                    throwError("Horn should be selected in accessories list.", false);
                } else if (wipers.equalsIgnoreCase("")) {
                    throwError("Wipers should be selected in accessories list.", false);
                } else if (radio.equalsIgnoreCase("")) {
                    throwError("Radio should be selected in accessories list.", false);
                } else if (heat.equalsIgnoreCase("")) {
                    throwError("Heat should be selected in accessories list.", false);
                } else if (ac.equalsIgnoreCase("")) {
                    throwError("AC should be selected in accessories list.", false);
                } else if (headLights.equalsIgnoreCase("")) {
                    throwError("Head lights should be selected in accessories list.", false);
                } else if (turnSignals.equalsIgnoreCase("")) {
                    throwError("Turn signals should be selected in accessories list.", false);
                } else if (brakeLights.equalsIgnoreCase("")) {
                    throwError("Brake lights should be selected in accessories list.", false);
                } else if (windows.equalsIgnoreCase("")) {
                    throwError("Windows should be selected in accessories list.", false);
                } else if (serviceLightsOff.equalsIgnoreCase("")) {
                    throwError("Service lights off should be selected in accessories list.", false);
                } else {
                    // Reached only when all ten fields are non-empty. No finish is called, so this
                    // screen stays beneath GloveBox, and its onPause saves the answers as GloveBox
                    // comes up.
                    startActivity(new Intent(activity, GloveBox.class));
                }
            }
        });
    }

    /**
     * Binds toggle1 to horn. The first read picks up a button already checked in the layout. The
     * listener then keeps horn equal to the label of whichever button is checked later, by the
     * user or by setCacheData. The nine other setX methods repeat this pattern with their own
     * group and field.
     */
    protected void setHorn() {
        radioGroupHorn = findViewById(R.id.toggle1);
        // getCheckedRadioButtonId returns -1 when no button in the group is checked, and the test
        // below relies on that.
        int selectedId = radioGroupHorn.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            // Stores the button's visible text, not its id, so the saved value is whatever label
            // the layout gives that button.
            String answer = ((RadioButton) radioGroupHorn.findViewById(selectedId)).getText().toString();
            Log.e(TAG, "gender " + answer);
            horn = answer;
        }

        // Registered before setCacheData runs, so the programmatic checks made there also pass
        // through this listener.
        radioGroupHorn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button. It is looked up inside this group to
                // read that button's label.
                String answer = ((RadioButton) radioGroupHorn.findViewById(i)).getText().toString();
                Log.e(TAG, "gender2 " + answer);
                horn = answer;
            }
        });
    }

    /**
     * Same pattern as setHorn, for toggle2 and wipers.
     */
    protected void setWipers() {
        radioGroupWipers = findViewById(R.id.toggle2);
        int selectedId = radioGroupWipers.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            String answer = ((RadioButton) radioGroupWipers.findViewById(selectedId)).getText().toString();
            Log.e(TAG, "gender " + answer);
            wipers = answer;
        }

        radioGroupWipers.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String answer = ((RadioButton) radioGroupWipers.findViewById(i)).getText().toString();
                Log.e(TAG, "gender2 " + answer);
                wipers = answer;
            }
        });
    }

    /**
     * Same pattern, for toggle3 and radio.
     */
    protected void setRadio() {
        radioGroupRadio = findViewById(R.id.toggle3);
        int selectedId = radioGroupRadio.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            String answer = ((RadioButton) radioGroupRadio.findViewById(selectedId)).getText().toString();
            Log.e(TAG, "gender " + answer);
            radio = answer;
        }

        radioGroupRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String answer = ((RadioButton) radioGroupRadio.findViewById(i)).getText().toString();
                Log.e(TAG, "gender2 " + answer);
                radio = answer;
            }
        });
    }

    /**
     * Same pattern, for toggle4 and heat.
     */
    protected void setHeat() {
        radioGroupHeat = findViewById(R.id.toggle4);
        int selectedId = radioGroupHeat.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            String answer = ((RadioButton) radioGroupHeat.findViewById(selectedId)).getText().toString();
            Log.e(TAG, "gender " + answer);
            heat = answer;
        }

        radioGroupHeat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String answer = ((RadioButton) radioGroupHeat.findViewById(i)).getText().toString();
                Log.e(TAG, "gender2 " + answer);
                heat = answer;
            }
        });
    }

    /**
     * Same pattern, for toggle5 and ac.
     */
    protected void setAc() {
        radioGroupAc = findViewById(R.id.toggle5);
        int selectedId = radioGroupAc.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            String answer = ((RadioButton) radioGroupAc.findViewById(selectedId)).getText().toString();
            Log.e(TAG, "gender " + answer);
            ac = answer;
        }

        radioGroupAc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String answer = ((RadioButton) radioGroupAc.findViewById(i)).getText().toString();
                Log.e(TAG, "gender2 " + answer);
                ac = answer;
            }
        });
    }

    /**
     * Same pattern, for toggle6 and headLights.
     */
    protected void setHeadLights() {
        radioGroupHeadLights = findViewById(R.id.toggle6);
        int selectedId = radioGroupHeadLights.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            String answer = ((RadioButton) radioGroupHeadLights.findViewById(selectedId)).getText().toString();
            Log.e(TAG, "gender " + answer);
            headLights = answer;
        }

        radioGroupHeadLights.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String answer = ((RadioButton) radioGroupHeadLights.findViewById(i)).getText().toString();
                Log.e(TAG, "gender2 " + answer);
                headLights = answer;
            }
        });
    }

    /**
     * Same pattern, for toggle7 and turnSignals.
     */
    protected void setTurnSignals() {
        radioGroupTurnSignals = findViewById(R.id.toggle7);
        int selectedId = radioGroupTurnSignals.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            String answer = ((RadioButton) radioGroupTurnSignals.findViewById(selectedId)).getText().toString();
            Log.e(TAG, "gender " + answer);
            turnSignals = answer;
        }

        radioGroupTurnSignals.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String answer = ((RadioButton) radioGroupTurnSignals.findViewById(i)).getText().toString();
                Log.e(TAG, "gender2 " + answer);
                turnSignals = answer;
            }
        });
    }

    /**
     * Same pattern, for toggle8 and brakeLights.
     */
    protected void setBrakeLights() {
        radioGroupBrakeLights = findViewById(R.id.toggle8);
        int selectedId = radioGroupBrakeLights.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            String answer = ((RadioButton) radioGroupBrakeLights.findViewById(selectedId)).getText().toString();
            Log.e(TAG, "gender " + answer);
            brakeLights = answer;
        }

        radioGroupBrakeLights.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String answer = ((RadioButton) radioGroupBrakeLights.findViewById(i)).getText().toString();
                Log.e(TAG, "gender2 " + answer);
                brakeLights = answer;
            }
        });
    }

    /**
     * Same pattern, for toggle9 and windows.
     */
    protected void setWindows() {
        radioGroupWindows = findViewById(R.id.toggle9);
        int selectedId = radioGroupWindows.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            String answer = ((RadioButton) radioGroupWindows.findViewById(selectedId)).getText().toString();
            Log.e(TAG, "gender " + answer);
            windows = answer;
        }

        radioGroupWindows.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String answer = ((RadioButton) radioGroupWindows.findViewById(i)).getText().toString();
                Log.e(TAG, "gender2 " + answer);
                windows = answer;
            }
        });
    }

    /**
     * Same pattern, for toggle10 and serviceLightsOff. Because this is the last group bound, the
     * method also restores the cache at its end.
     */
    protected void setServiceLightsOff() {
        radioGroupServiceLightsOff = findViewById(R.id.toggle10);
        int selectedId = radioGroupServiceLightsOff.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            String answer = ((RadioButton) radioGroupServiceLightsOff.findViewById(selectedId)).getText().toString();
            Log.e(TAG, "gender " + answer);
            serviceLightsOff = answer;
        }

        radioGroupServiceLightsOff.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String answer = ((RadioButton) radioGroupServiceLightsOff.findViewById(i)).getText().toString();
                Log.e(TAG, "gender2 " + answer);
                serviceLightsOff = answer;
            }
        });

        // By this point all ten groups are bound, so every getChildAt call in setCacheData finds
        // its target.
        setCacheData();
    }

    // Restores saved answers; child 1 of each group is "Yes", child 0 is "No".
    private void setCacheData() {
        // pref.getAccessories supplies the JSON that onPause stored. Gson returns null for a null
        // or empty string, hence the fallback to a new model below.
        accessoriesModel = new Gson().fromJson(pref.getAccessories(), AccessoriesModel.class);
        if (accessoriesModel == null)
            accessoriesModel = new AccessoriesModel();

        // Each block copies the saved value into its field and then sets the buttons. Yes and No
        // compare case-insensitively, so "yes" also checks child 1. Checking a button that was
        // unchecked fires the listener attached in setHorn, which replaces horn with that button's
        // own label text.
        horn = accessoriesModel.getHorn();
        if (horn.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroupHorn.getChildAt(1)).setChecked(true);
        }
        if (horn.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroupHorn.getChildAt(0)).setChecked(true);
        }
        // An empty saved value unchecks both children, so an unanswered group shows no selection
        // and still fails the Done check. A value such as "Maybe" matches none of the three tests:
        // it leaves the buttons as they are, yet counts as answered for Done.
        if (horn.equalsIgnoreCase("")) {
            ((RadioButton) radioGroupHorn.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroupHorn.getChildAt(1)).setChecked(false);
        }

        // Same three cases as horn, applied to wipers and its group.
        wipers = accessoriesModel.getWipers();
        if (wipers.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroupWipers.getChildAt(1)).setChecked(true);
        }
        if (wipers.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroupWipers.getChildAt(0)).setChecked(true);
        }
        if (wipers.equalsIgnoreCase("")) {
            ((RadioButton) radioGroupWipers.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroupWipers.getChildAt(1)).setChecked(false);
        }

        radio = accessoriesModel.getRadio();
        if (radio.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroupRadio.getChildAt(1)).setChecked(true);
        }
        if (radio.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroupRadio.getChildAt(0)).setChecked(true);
        }
        if (radio.equalsIgnoreCase("")) {
            ((RadioButton) radioGroupRadio.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroupRadio.getChildAt(1)).setChecked(false);
        }

        heat = accessoriesModel.getHeat();
        if (heat.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroupHeat.getChildAt(1)).setChecked(true);
        }
        if (heat.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroupHeat.getChildAt(0)).setChecked(true);
        }
        if (heat.equalsIgnoreCase("")) {
            ((RadioButton) radioGroupHeat.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroupHeat.getChildAt(1)).setChecked(false);
        }

        ac = accessoriesModel.getAc();
        if (ac.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroupAc.getChildAt(1)).setChecked(true);
        }
        if (ac.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroupAc.getChildAt(0)).setChecked(true);
        }
        if (ac.equalsIgnoreCase("")) {
            ((RadioButton) radioGroupAc.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroupAc.getChildAt(1)).setChecked(false);
        }

        headLights = accessoriesModel.getHeadLights();
        if (headLights.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroupHeadLights.getChildAt(1)).setChecked(true);
        }
        if (headLights.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroupHeadLights.getChildAt(0)).setChecked(true);
        }
        if (headLights.equalsIgnoreCase("")) {
            ((RadioButton) radioGroupHeadLights.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroupHeadLights.getChildAt(1)).setChecked(false);
        }

        turnSignals = accessoriesModel.getTurnSignals();
        if (turnSignals.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroupTurnSignals.getChildAt(1)).setChecked(true);
        }
        if (turnSignals.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroupTurnSignals.getChildAt(0)).setChecked(true);
        }
        if (turnSignals.equalsIgnoreCase("")) {
            ((RadioButton) radioGroupTurnSignals.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroupTurnSignals.getChildAt(1)).setChecked(false);
        }

        brakeLights = accessoriesModel.getBrakeLights();
        if (brakeLights.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroupBrakeLights.getChildAt(1)).setChecked(true);
        }
        if (brakeLights.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroupBrakeLights.getChildAt(0)).setChecked(true);
        }
        if (brakeLights.equalsIgnoreCase("")) {
            ((RadioButton) radioGroupBrakeLights.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroupBrakeLights.getChildAt(1)).setChecked(false);
        }

        windows = accessoriesModel.getWindows();
        if (windows.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroupWindows.getChildAt(1)).setChecked(true);
        }
        if (windows.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroupWindows.getChildAt(0)).setChecked(true);
        }
        if (windows.equalsIgnoreCase("")) {
            ((RadioButton) radioGroupWindows.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroupWindows.getChildAt(1)).setChecked(false);
        }

        // Last block. After it, each field holds either the cached value or the label that a
        // listener wrote in when its button was checked.
        serviceLightsOff = accessoriesModel.getServiceLightsOff();
        if (serviceLightsOff.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroupServiceLightsOff.getChildAt(1)).setChecked(true);
        }
        if (serviceLightsOff.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroupServiceLightsOff.getChildAt(0)).setChecked(true);
        }
        if (serviceLightsOff.equalsIgnoreCase("")) {
            ((RadioButton) radioGroupServiceLightsOff.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroupServiceLightsOff.getChildAt(1)).setChecked(false);
        }
    }

    /**
     * Runs whenever the screen leaves the foreground, including before GloveBox starts and after
     * back or finish. Every exit therefore saves the current answers, empty ones included.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Writes all ten fields into the model that setCacheData parsed, overwriting the values
        // read there.
        accessoriesModel.setHorn(horn);
        accessoriesModel.setWipers(wipers);
        accessoriesModel.setRadio(radio);
        accessoriesModel.setHeat(heat);
        accessoriesModel.setAc(ac);
        accessoriesModel.setHeadLights(headLights);
        accessoriesModel.setTurnSignals(turnSignals);
        accessoriesModel.setBrakeLights(brakeLights);
        accessoriesModel.setWindows(windows);
        accessoriesModel.setServiceLightsOff(serviceLightsOff);

        // This JSON is what setCacheData parses on the next onCreate. An unanswered group is saved
        // as "" and comes back unchecked.
        String json = new Gson().toJson(accessoriesModel);
        pref.setAccessories(json);
        Log.e(TAG, "json11 " + json);
    }

    /**
     * Left empty, so this screen adds no toolbar setup of its own; the heading and back icon are
     * wired in onCreate instead.
     */
    @Override
    protected void configureToolbar() {
    }
}
