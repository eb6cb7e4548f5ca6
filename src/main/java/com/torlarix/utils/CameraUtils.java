/*
 * Opens the system camera for a new photo. It picks a per-VIN folder under the app's external
 * Pictures directory and creates an empty JPEG file there. It then reports that file's path to the
 * handler and sends ACTION_IMAGE_CAPTURE with a content URI for the file, and the calling activity
 * gets the result under request code 0.
 */
package com.torlarix.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.torlarix.Delegates.CameraHandler2;
import com.torlarix.model.ScanDetail;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Starts the camera app for request code 0, writing the photo to a new file in the app's Pictures
 * folder for the scanned VIN. The file's path reaches the handler before the camera starts.
 */
public class CameraUtils {

    private static final String TAG = "CameraUtils";

    private final Activity activity;

    public CameraUtils(Activity activity) {
        this.activity = activity;
    }

    public void startCamera2(CameraHandler2 handler) {
        try {
            // Without a scanned VIN, the photos go to a folder named "Temp".
            String vin = ScanDetail.getInstance().getVinDetail() != null ? ScanDetail.getInstance().getVinDetail().getVin() : "Temp";
            File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), vin);
            dir.mkdirs();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            // createTempFile puts random characters between the prefix and the suffix, so two
            // photos taken in the same second still get different files.
            File photo = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", dir);
            handler.onCameraStart2(photo.getAbsolutePath());
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider"; the write grant lets the camera app fill the file.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, 0);
        } catch (IOException e) {
            // When the file cannot be created, the handler is never called and no camera starts.
            Log.e(TAG, "photo file not created " + e.getMessage());
        }
    }
}
