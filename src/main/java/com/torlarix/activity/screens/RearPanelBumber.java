/*
 * Records a photo and a damaged yes/no answer for the rear panel or bumper, then opens
 * TempTagLicensePlate. onCreate wires the header and navigation buttons first, then the image
 * views and radio group, and calls setCacheData last to restore the saved state from pref. onPause
 * stores the current image path and answer back as Gson JSON. A captured path is passed to
 * PhotoEditorActivity under request code 3. The edited path it returns goes into
 * selectedImagePath, which switches the screen between the capture prompt and the preview.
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
import com.torlarix.model.screens_model.RearPanelBumberModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;

public class RearPanelBumber extends BaseActivity {

    private static final String TAG = "RearPanelBumber";
    Activity activity = null;
    ImageView imageViewDelete, imageViewClick, imageViewImage;
    TextView textViewTapHere;
    RadioGroup radioGroup;
    /**
     * Raw path from the camera callback, used only as the editor's input.
     */
    String selectedPath = "";
    /**
     * Edited image path; empty means no photo, which keeps Next from advancing and shows the
     * capture prompt.
     */
    String selectedImagePath = "";
    /**
     * Checked button's label, or empty when nothing is chosen.
     */
    String damage = "";
    /**
     * Overwritten by the stored copy in setCacheData; onPause saves into whichever instance is
     * current.
     */
    RearPanelBumberModel rearPanelBumberModel = new RearPanelBumberModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rear_panel_bumber);
        activity = this;

        ImageView header_back_icon = activity.findViewById(R.id.back_icon);
        header_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView btn_prev = activity.findViewById(R.id.btn_prev);
        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView btn_next = activity.findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the photo before the answer, so with neither given the user sees only the
                // photo message.
                if (selectedImagePath.equalsIgnoreCase("")) {
                    throwError("Please take a picture of Rear Panel/Bumber.", false);
                } else if (damage.equalsIgnoreCase("")) {
                    throwError("Is Rear Panel/Bumber damaged?", false);
                } else {
                    Intent intent = new Intent(activity, TempTagLicensePlate.class);
                    startActivity(intent);
                }
            }
        });

        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);
//        RadioGroup

        radioGroup = findViewById(R.id.toggle);
        // Picks up a button preset as checked in the layout; -1 means none, leaving damage empty.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        if (selectedId != -1) {
            RadioButton radioButton = radioGroup.findViewById(selectedId);
            String answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            damage = answer;
        }

        // Stores the visible label of the newly checked button, which is the text later matched
        // against Yes and No.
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
            public void onClick(View v) {
                // Clearing the path alone is what reverts Next and the visibility to the no-photo
                // state.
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
                // The callback stores the path only; the preview updates after PhotoEditorActivity
                // returns.
                new CameraUtils(activity).startCamera2(new CameraHandler2() {
                    @Override
                    public void onCameraStart2(String selectedPath) {
                        RearPanelBumber.this.selectedPath = selectedPath;
                    }
                });
            }
        });

        imageViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enlarged, cancelable preview of the current image in the R.layout.example
                // dialog.
                Dialog dialog = new Dialog(RearPanelBumber.this.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.example);

                ImageView aimage = dialog.findViewById(R.id.aimage);
                Glide.with(RearPanelBumber.this.activity)
                        .load(selectedImagePath)
                        .into(aimage);
                dialog.show();
            }
        });

        // Placed last because it needs the bound views, and restoring a checked button fires the
        // radio listener, which sets damage again from the label.
        setCacheData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 sends selectedPath to PhotoEditorActivity and requests code 3, whose imagePath
        // extra carries the edited file back; other codes and results other than RESULT_OK are
        // ignored.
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
                    // A failure such as a null data intent is logged, and the earlier image state
                    // stays as it was.
                    try {
                        String imagePath = data.getStringExtra("imagePath");
                        Log.e(TAG, "imagePathAA " + imagePath);
                        selectedImagePath = imagePath;


                        Glide.with(RearPanelBumber.this.activity)
                                .load(selectedImagePath)
                                .into(imageViewImage);

                        // Switches to the has-photo layout: delete and preview visible, capture
                        // button and hint gone.
                        imageViewDelete.setVisibility(View.VISIBLE);
                        imageViewClick.setVisibility(View.GONE);
                        imageViewImage.setVisibility(View.VISIBLE);
                        textViewTapHere.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e("Exception ", e.getMessage() + "");
                    }
                }
                break;
        }
    }

    private void setCacheData() {
        Gson gson = new Gson();

        // A missing or empty preference string makes Gson return null, so a new model replaces it
        // before its getters are used.
        rearPanelBumberModel = gson.fromJson(pref.getRearPanelBumber(), RearPanelBumberModel.class);
        if (rearPanelBumberModel == null) {
            rearPanelBumberModel = new RearPanelBumberModel();
        }

        // A non-empty saved path reloads the preview; an empty one shows the capture prompt.
        selectedImagePath = rearPanelBumberModel.getImagePath();
        if (!rearPanelBumberModel.getImagePath().equalsIgnoreCase("")) {

            Glide.with(RearPanelBumber.this.activity)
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

        // Restores the answer by position: Yes checks child 1 and No checks child 0, so the layout
        // must keep that order; with a stored No, child 0 is checked and the listener copies its
        // label into damage.
        damage = rearPanelBumberModel.getDamage();
        if (damage.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
        }
        if (damage.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        }
        if (damage.equalsIgnoreCase("")) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause, including when leaving through Next or Back, so empty values also
        // replace what was stored before.
        rearPanelBumberModel.setImagePath(selectedImagePath);
        rearPanelBumberModel.setDamage(damage);
        Gson gson = new Gson();
        String json = gson.toJson(rearPanelBumberModel);

        pref.setRearPanelBumber(json);
        Log.e(TAG, "json11 " + json);
    }

    @Override
    protected void configureToolbar() {

    }
}
