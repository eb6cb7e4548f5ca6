/*
 * Shows one saved vehicle record. The record id arrives as the "VinNo" intent extra,
 * DataBaseHelper loads its MainModelSave, and the VIN and the scanning user's name fill two
 * labels. onCreate then copies the path and name of each of seventeen part photos from the
 * MainModel into ImageModels, keeping in a fixed order only those with a non-empty path. initView
 * reads that list and fills a horizontal gallery with one inflated thumbnail per image whose file
 * decodes, so it must run after the list is built and the inflater is set.
 */
package com.torlarix.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlarix.R;
import com.torlarix.database.DataBaseHelper;
import com.torlarix.model.ImageModel;
import com.torlarix.model.ScanDetail;
import com.torlarix.model.UserModel;
import com.torlarix.model.VinDetail;
import com.torlarix.model.screens_model.MainModel;
import com.torlarix.model.screens_model.MainModelSave;
import com.torlarix.sharedpreferences.Prefs;
import com.torlarix.sharedpreferences.SharedPreferencesName;
import com.torlarix.utils.Util;

import java.util.ArrayList;

public class DetailActivity extends BaseActivity {
    private static final String TAG = "DetailActivity";
    private TextView label_vinno_value, label_scanBy_name;
    private ImageView back_icon;
    private HorizontalScrollView horizontalScrollView;
    private LinearLayout mGallery;
    private LayoutInflater mInflater;
    /**
     * Opened in onCreate and used there once to fetch the record; initView does not touch it.
     */
    DataBaseHelper helper;
    /**
     * Images that will get a thumbnail. onCreate fills it in part order before initView walks it;
     * entries with an empty path never enter it.
     */
    ArrayList<ImageModel> modelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        helper = new DataBaseHelper(this);
        // The extra named "VinNo" is passed to the lookup as the record id, so the caller must put
        // the record key under that name.
        String recordId = getIntent().getStringExtra("VinNo");
        label_vinno_value = findViewById(R.id.label_vinno_value);
        label_scanBy_name = findViewById(R.id.label_scanBy_name);
        back_icon = findViewById(R.id.back_icon);
        // The back arrow in the shared layout is hidden on this screen.
        back_icon.setVisibility(View.GONE);
        mInflater = LayoutInflater.from(this);
        // Every later step, labels and photos alike, reads from this one saved record through
        // chained getters.
        MainModelSave mainModelSave = helper.getMainModelSaveDetail(recordId);

        // The VIN goes to the first label and is also logged; the user's name goes to the second
        // label.
        MainModel mainModel = mainModelSave.getMainModel();
        VinDetail vinDetail = mainModel.getVinDetail();
        Log.e(TAG, "vinDetail:::: " + vinDetail.getVin());
        label_vinno_value.setText(vinDetail.getVin());
        UserModel userModel = mainModel.getUserModel();
        label_scanBy_name.setText(userModel.getUserName());

        // Each of the seventeen parts is copied into its own ImageModel carrying just the photo
        // path and display name, whether or not a photo exists; the emptiness test comes
        // afterwards.
        ImageModel imageModel = new ImageModel();
        imageModel.setImagePath(mainModelSave.getMainModel().getFrontBumperModel().getImagePath());
        imageModel.setImageName(mainModelSave.getMainModel().getFrontBumperModel().getName());

        ImageModel imageModel1 = new ImageModel();
        imageModel1.setImagePath(mainModelSave.getMainModel().getWindShieldModel().getImagePath());
        imageModel1.setImageName(mainModelSave.getMainModel().getWindShieldModel().getName());

        ImageModel imageModel2 = new ImageModel();
        imageModel2.setImagePath(mainModelSave.getMainModel().getDriverSideFrontPanelModel().getImagePath());
        imageModel2.setImageName(mainModelSave.getMainModel().getDriverSideFrontPanelModel().getName());

        ImageModel imageModel3 = new ImageModel();
        imageModel3.setImagePath(mainModelSave.getMainModel().getDriverSideDoorModel().getImagePath());
        imageModel3.setImageName(mainModelSave.getMainModel().getDriverSideDoorModel().getName());

        ImageModel imageModel4 = new ImageModel();
        imageModel4.setImagePath(mainModelSave.getMainModel().getDriverSideRearPanelModel().getImagePath());
        imageModel4.setImageName(mainModelSave.getMainModel().getDriverSideRearPanelModel().getName());

        ImageModel imageModel5 = new ImageModel();
        imageModel5.setImagePath(mainModelSave.getMainModel().getRearPanelBumberModel().getImagePath());
        imageModel5.setImageName(mainModelSave.getMainModel().getRearPanelBumberModel().getName());

        ImageModel imageModel6 = new ImageModel();
        imageModel6.setImagePath(mainModelSave.getMainModel().getTempTagLicensePlateModel().getImagePath());
        imageModel6.setImageName(mainModelSave.getMainModel().getTempTagLicensePlateModel().getName());

        ImageModel imageModel7 = new ImageModel();
        imageModel7.setImagePath(mainModelSave.getMainModel().getInteriorRearCargoModel().getImagePath());
        imageModel7.setImageName(mainModelSave.getMainModel().getInteriorRearCargoModel().getName());

        ImageModel imageModel8 = new ImageModel();
        imageModel8.setImagePath(mainModelSave.getMainModel().getPassengerSideRearPanelModel().getImagePath());
        imageModel8.setImageName(mainModelSave.getMainModel().getPassengerSideRearPanelModel().getName());

        ImageModel imageModel9 = new ImageModel();
        imageModel9.setImagePath(mainModelSave.getMainModel().getPassengerSideDoorModel().getImagePath());
        imageModel9.setImageName(mainModelSave.getMainModel().getPassengerSideDoorModel().getName());

        ImageModel imageModel10 = new ImageModel();
        imageModel10.setImagePath(mainModelSave.getMainModel().getPassengerSideFrontPanelModel().getImagePath());
        imageModel10.setImageName(mainModelSave.getMainModel().getPassengerSideFrontPanelModel().getName());

        ImageModel imageModel11 = new ImageModel();
        imageModel11.setImagePath(mainModelSave.getMainModel().getInteriorFrontModel().getImagePath());
        imageModel11.setImageName(mainModelSave.getMainModel().getInteriorFrontModel().getName());

        ImageModel imageModel12 = new ImageModel();
        imageModel12.setImagePath(mainModelSave.getMainModel().getKeysRemoteModel().getImagePath());
        imageModel12.setImageName(mainModelSave.getMainModel().getKeysRemoteModel().getName());

        ImageModel imageModel13 = new ImageModel();
        imageModel13.setImagePath(mainModelSave.getMainModel().getInstrumentPanelModel().getImagePath());
        imageModel13.setImageName(mainModelSave.getMainModel().getInstrumentPanelModel().getName());

        ImageModel imageModel14 = new ImageModel();
        imageModel14.setImagePath(mainModelSave.getMainModel().getInteriorCarpetModel().getImagePath());
        imageModel14.setImageName(mainModelSave.getMainModel().getInteriorCarpetModel().getName());

        ImageModel imageModel15 = new ImageModel();
        imageModel15.setImagePath(mainModelSave.getMainModel().getInteriorSeatsModel().getImagePath());
        imageModel15.setImageName(mainModelSave.getMainModel().getInteriorSeatsModel().getName());

        ImageModel imageModel16 = new ImageModel();
        imageModel16.setImagePath(mainModelSave.getMainModel().getVehicleContentsModel().getImagePath());
        imageModel16.setImageName(mainModelSave.getMainModel().getVehicleContentsModel().getName());


        // A part joins the gallery list only when its path is not the empty string, which is
        // exactly what equalsIgnoreCase against "" matches. The checks run in the same part order
        // the models were built in, so gallery order is fixed: if only the windshield and keys
        // remote have photos, the list is [imageModel1, imageModel12] and the windshield thumbnail
        // shows first.
        if (!mainModelSave.getMainModel().getFrontBumperModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel);
        }
        if (!mainModelSave.getMainModel().getWindShieldModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel1);
        }
        if (!mainModelSave.getMainModel().getDriverSideFrontPanelModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel2);
        }
        if (!mainModelSave.getMainModel().getDriverSideDoorModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel3);
        }
        if (!mainModelSave.getMainModel().getDriverSideRearPanelModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel4);
        }
        if (!mainModelSave.getMainModel().getRearPanelBumberModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel5);
        }
        if (!mainModelSave.getMainModel().getTempTagLicensePlateModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel6);
        }
        if (!mainModelSave.getMainModel().getInteriorRearCargoModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel7);
        }
        if (!mainModelSave.getMainModel().getPassengerSideRearPanelModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel8);
        }
        if (!mainModelSave.getMainModel().getPassengerSideDoorModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel9);
        }
        if (!mainModelSave.getMainModel().getPassengerSideFrontPanelModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel10);
        }
        if (!mainModelSave.getMainModel().getInteriorFrontModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel11);
        }
        if (!mainModelSave.getMainModel().getKeysRemoteModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel12);
        }
        if (!mainModelSave.getMainModel().getInstrumentPanelModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel13);
        }
        if (!mainModelSave.getMainModel().getInteriorCarpetModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel14);
        }
        if (!mainModelSave.getMainModel().getInteriorSeatsModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel15);
        }
        if (!mainModelSave.getMainModel().getVehicleContentsModel().getImagePath().equalsIgnoreCase("")) {
            modelArrayList.add(imageModel16);
        }

        // Runs last because it reads modelArrayList and mInflater, both set by the steps above.
        initView();
    }

    /**
     * Builds the gallery from modelArrayList, one thumbnail view per entry whose image file can be
     * decoded.
     */
    private void initView() {
        try {
            // Width and height come from the same call with 150, so every thumbnail is scaled to a
            // square whatever the photo's own aspect ratio.
            int width = Util.convertDpToPx(DetailActivity.this, 150);
            int height = Util.convertDpToPx(DetailActivity.this, 150);
            ScanDetail scanDetail = Prefs.with(DetailActivity.this).getObject(SharedPreferencesName.SCANRESULT, ScanDetail.class);

            mGallery = findViewById(R.id.id_gallery);
            // One pass per list entry. A view is added only for entries whose file decodes, so the
            // gallery can hold fewer thumbnails than the list has entries.
            for (int i = 0; i < modelArrayList.size(); i++) {
                // Inflated with attachToRoot false, so layout params come from mGallery but the
                // view is attached only later by addView, once the bitmap is ready; skipped
                // entries leave nothing in the gallery.
                View viewThumb = mInflater.inflate(R.layout.activity_gallery_item, mGallery, false);
                ImageView mImage = viewThumb.findViewById(R.id.id_index_gallery_item_image);
                if (modelArrayList.get(i).getImagePath() != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(modelArrayList.get(i).getImagePath());
                    // A missing or unreadable file decodes to null and is skipped like a null path.
                    if (bitmap == null) {
                        Log.e(TAG, "no thumbnail for " + modelArrayList.get(i).getImagePath());
                        continue;
                    }
                    // createScaledBitmap stretches the decoded bitmap to exactly width by height
                    // with filtering on, so a 4:3 landscape photo and a portrait photo are both
                    // squeezed into the same square.
                    Bitmap resizedbitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    mImage.setImageBitmap(resizedbitmap);
                    TextView txtView = viewThumb.findViewById(R.id.id_index_gallery_item_text);
                    // The part name stored in the ImageModel becomes the caption under the
                    // thumbnail.
                    txtView.setText(modelArrayList.get(i).getImageName());
                    mGallery.addView(viewThumb);
                }
            }
        } catch (Exception e) {
            // Any failure in decoding, scaling or inflating ends the loop here; thumbnails added
            // before it stay on screen.
            Log.e(TAG, "initView " + e);
        }

    }

    /**
     * No toolbar is configured for this screen.
     */
    @Override
    protected void configureToolbar() {

    }


}
