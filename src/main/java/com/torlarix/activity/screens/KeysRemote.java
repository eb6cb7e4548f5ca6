/*
 * Collects one photo and a yes-or-no damage answer for the keys, remotes and toll transporter
 * step, and opens InstrumentPanel only once both are given. A picture moves from the camera
 * callback into selectedPath, then through PhotoEditorActivity using request codes 0 and 3, and
 * ends up in selectedImagePath. The preview dialog, the Next check and onPause all read
 * selectedImagePath. The damage field follows the radio group through its change listener.
 * setCacheData restores both values from the JSON string in pref at the end of onCreate, and
 * onPause writes them back, so the answers survive leaving and reopening the screen.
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
import com.torlarix.Delegates.CameraHandler2;
import com.torlarix.R;
import com.torlarix.activity.BaseActivity;
import com.torlarix.model.screens_model.KeysRemoteModel;
import com.torlarix.photoeditor.PhotoEditorActivity;
import com.torlarix.utils.CameraUtils;

public class KeysRemote extends BaseActivity {
    private static final String TAG = "KeysRemote";
    /**
     * Set to this in onCreate and used as the context inside the anonymous listeners.
     */
    Activity activity = null;

    ImageView imageViewDelete, imageViewClick, imageViewImage;
    TextView textViewTapHere;
    RadioGroup radioGroup;

    /**
     * Raw path from the camera callback, kept only until request code 0 returns with RESULT_OK,
     * when it is passed to the editor.
     */
    String selectedPath = "";

    /**
     * Path of the edited picture; an empty string means no picture, which both the Next check and
     * setCacheData test for.
     */
    String selectedImagePath = "";

    /**
     * Text of the checked radio button, or empty when nothing has been answered; Next refuses to
     * continue while it is empty.
     */
    String damage = "";

    /**
     * setCacheData replaces this with the parsed stored copy and onPause reuses it, so only its
     * two setters change before it is written back.
     */
    KeysRemoteModel keysRemoteModel = new KeysRemoteModel();

    @Override
    protected void configureToolbar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keys_remote);
        activity = this;

        imageViewDelete = findViewById(R.id.imageView_delete);
        imageViewClick = findViewById(R.id.cap_frontBumper_Click);
        imageViewImage = findViewById(R.id.cap_frontBumper_Image);
        textViewTapHere = findViewById(R.id.lab_cap_img);

        radioGroup = findViewById(R.id.toggle);

        // getCheckedRadioButtonId returns -1 when no button is checked, so the lookup below runs
        // only when the layout has a default; setCacheData later replaces damage with the stored
        // value.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        Log.e(TAG, "selectedId " + selectedId);
        String answer = "";
        if (selectedId != -1) {
            RadioButton radioButton = radioGroup.findViewById(selectedId);
            answer = radioButton.getText().toString();
            Log.e(TAG, "gender " + answer);
            damage = answer;
        }

        // This listener is registered before setCacheData, so the setChecked(true) calls made
        // while restoring also fire it and rewrite damage from the checked button's own text.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                String answer = ((RadioButton) radioGroup.findViewById(i)).getText().toString();
                Log.e(TAG, "gender2 " + answer);
                damage = answer;
            }
        });

        imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the in-memory path is cleared here; the stored copy changes at the next
                // onPause, when the empty path is saved.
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
                // The callback only remembers the path; the hand-off to the editor happens in
                // onActivityResult once request code 0 reports RESULT_OK.
                new CameraUtils(activity).startCamera2(new CameraHandler2() {
                    @Override
                    public void onCameraStart2(String imagePath) {
                        selectedPath = imagePath;
                    }
                });
            }
        });

        imageViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.example);
                ImageView im = dialog.findViewById(R.id.aimage);
                // Loads whatever selectedImagePath holds at tap time, so the dialog shows the
                // latest edited picture.
                Glide.with(activity).load(selectedImagePath)
                        .into(im);
                dialog.show();
            }
        });

        ImageView imageView = findViewById(R.id.back_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView textView = findViewById(R.id.btn_prev);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView textViewNext = findViewById(R.id.btn_next);
        textViewNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo is checked before the damage answer, so with neither given only the
                // photo message appears.
                if (selectedImagePath.equalsIgnoreCase("")) {
                    throwError("Please take a picture of Keys, Remotes And Toll Transporter.", false);
                } else if (damage.equalsIgnoreCase("")) {
                    throwError("Is Keys, Remotes And Toll Transporter damaged?", false);
                } else {
                    startActivity(new Intent(activity, InstrumentPanel.class));
                }
            }
        });

        // Runs last because it needs the views found above and the radio listener already
        // attached.
        setCacheData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes chain: 0 carries the camera result to the editor and 3 carries the
        // editor's output back. Any other code is ignored, and a result that is not OK leaves the
        // screen unchanged.
        switch (requestCode) {
            case 0:
                // photo taken: hand it to the editor
                if (resultCode == RESULT_OK) {
                    Intent i = new Intent(activity, PhotoEditorActivity.class);
                    i.putExtra("selectedImagePath", this.selectedPath);
                    // The editor's result comes back here under code 3 and is handled by the case
                    // below.
                    startActivityForResult(i, 3);

                }
                break;
            case 3:
                // edited image returned from the editor
                if (resultCode == RESULT_OK) {
                    try {
                        // Any exception in this block, including one from a null result intent, is
                        // only logged, and the earlier picture and views stay as they were.
                        String imagePath = data.getStringExtra("imagePath");
                        Log.e(TAG, "imagePathAA " + imagePath);
                        selectedImagePath = imagePath;
                        Glide.with(activity).load(selectedImagePath).into(imageViewImage);
                        // Same visibility swap as in setCacheData: the delete button and picture
                        // are shown, and the camera button and hint are hidden.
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
        // Gson returns null for a null or empty JSON string, hence the fallback to a fresh model
        // below.
        keysRemoteModel = new Gson().fromJson(pref.getKeysRemote(), KeysRemoteModel.class);
        if (keysRemoteModel == null) {
            keysRemoteModel = new KeysRemoteModel();
        }
        selectedImagePath = keysRemoteModel.getImagePath();
        // A non-empty path shows the saved picture with its delete button; an empty path shows the
        // camera button and the tap hint.
        if (!keysRemoteModel.getImagePath().equalsIgnoreCase("")) {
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

        damage = keysRemoteModel.getDamage();
        // Child 1 is treated as Yes and child 0 as No, so the layout must keep that order for
        // restored answers to land on the right button.
        if (damage.equalsIgnoreCase("Yes")) {
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
        }
        if (damage.equalsIgnoreCase("No")) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        }
        // With no stored answer, both buttons are cleared so neither shows as selected.
        if (damage.equalsIgnoreCase("")) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(false);
            ((RadioButton) radioGroup.getChildAt(1)).setChecked(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Both values are written on every pause, including a blank answer or a deleted picture,
        // so the stored JSON follows what the screen last held.
        keysRemoteModel.setImagePath(selectedImagePath);
        keysRemoteModel.setDamage(damage);

        Gson ob = new Gson();
        String json = ob.toJson(keysRemoteModel);
        pref.setKeysRemote(json);
        Log.e(TAG, "json11 " + json);
    }
}
