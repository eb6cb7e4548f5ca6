/*
 * Shows a scan button and, on the scanner tab only, a checklist spinner; tapping the button opens
 * ScannerActivity. The tab comes from the arguments set by newInstance. It is read in
 * onActivityCreated to show or hide the spinner area, and read again on every tap. On the scanner
 * tab, a tap while the prompt is still selected shows a dialog instead of going on. Otherwise the
 * chosen label is saved to shared preferences under DROPDOWN before ScannerActivity starts. The
 * field checklist is the shared state: the spinner listeners write it and the tap handler reads
 * it.
 */
package com.torlarix.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.torlarix.Enum.Tab;
import com.torlarix.R;
import com.torlarix.activity.ScannerActivity;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;
import com.torlarix.utils.Util;

public class ScannerFragment extends BaseFragment {
    private ImageView scan_img;
    RelativeLayout relativeLayout;
    TextView buttonSubmit;
    MaterialSpinner spinnerChecklist;
    String message = "Please select the type of checklist.";
    String checklist = "";
    /**
     * Index 0 is a prompt, not a real choice. The spinner starts on it, and the tap handler treats
     * it as having no selection.
     */
    String[] checklistItems = {"Select Checklist", "Amazon Checklist",  "No Checklist"};

    /**
     * The tab travels as a Serializable, so any enum is accepted, but only Tab.SCANNER changes
     * behaviour.
     */
    public static ScannerFragment newInstance(Enum tab) {
        ScannerFragment fragment = new ScannerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = getClass().toString();
        View view = inflater.inflate(R.layout.fragment_scanner, container, false);
        updateUI(view);
        return view;
    }

    @Override
    void updateUI(View view) {
        scan_img = view.findViewById(R.id.scan_img);
        relativeLayout = view.findViewById(R.id.dropdown_rl);
        spinnerChecklist = view.findViewById(R.id.spinner_windshield);
        spinnerChecklist.setItems(checklistItems);
        // Only an empty value is reset to the prompt, so a choice already held in checklist
        // survives when the view is rebuilt.
        if (checklist.equalsIgnoreCase("")) {
            checklist = checklistItems[0];
        }
        spinnerChecklist.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                checklist = item.toString();
                Log.e(TAG, "vehicleContent::: " + checklist);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the spinner area keeps whatever visibility the layout gives it.
        if (bundle != null) {
            Enum mTab = (Enum) bundle.getSerializable("tab");
            if (mTab == Tab.SCANNER) {
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                relativeLayout.setVisibility(View.GONE);
            }
        }

        scan_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab is read again at tap time rather than captured earlier.
                Bundle bundle = getArguments();
                Enum mTab = null;
                if (bundle != null) {
                    mTab = (Enum) bundle.getSerializable("tab");
                }
                // Any other tab, or a null tab when there are no arguments, skips the checklist
                // and goes straight to ScannerActivity.
                if (mTab == Tab.SCANNER) {
                    // This compares against the text of checklistItems[0]. Renaming that entry
                    // means changing this check too.
                    if (checklist.equalsIgnoreCase("Select Checklist")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(getResources().getString(R.string.app_name_app));
                        builder.setMessage(message);
                        // The OK button only closes the dialog; the user stays here to pick a
                        // checklist and tap again.
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        if (checklist.equalsIgnoreCase("Please select") || checklist.equalsIgnoreCase("")) {
                            throwError(message, false);
                        } else {
                            // The chosen label, such as "Amazon Checklist", is stored under
                            // DROPDOWN before the activity starts.
                            Prefs.with(getActivity()).save(SharedPreferencesName.DROPDOWN, checklist);
                        }
                        Util.moveToNextWithOutFinish(getActivity(), ScannerActivity.class, mTab);
                    }
                } else {
                    Util.moveToNextWithOutFinish(getActivity(), ScannerActivity.class, mTab);
                }
            }
        });


    }

    /**
     * Builds a dialog with its own spinner over the same items, and points the spinnerChecklist
     * field at that spinner. setCancelable(false) blocks the back button and outside taps, so the
     * dialog closes only when the submit check passes and the choice is saved.
     */
    private void showDropDown() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dropdown_activity);
        dialog.show();
        buttonSubmit = dialog.findViewById(R.id.img_change_password);
        ImageView back = dialog.findViewById(R.id.back_icon);
        back.setVisibility(View.GONE);
        spinnerChecklist = dialog.findViewById(R.id.spinner_windshield);
        spinnerChecklist.setItems(checklistItems);
        spinnerChecklist.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                checklist = item.toString();
            }
        });
        if (checklist.equalsIgnoreCase("")) {
            checklist = checklistItems[0];
        }
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "vehicleContent::: " + checklist);
                // Uses the same rejection test as the tap handler's scanner branch, with a
                // different error message.
                if (checklist.equalsIgnoreCase("Please select") || checklist.equalsIgnoreCase("")) {
                    throwError("Please select the " + "Service Name" + ".", false);
                } else {
                    Prefs.with(getActivity()).save(SharedPreferencesName.DROPDOWN, checklist);
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request or result code, reopens ScannerActivity, and this
        // call passes no tab.
        Util.moveToNextWithOutFinish(getActivity(), ScannerActivity.class);
    }
}
