/*
 * Runs as a started Android service that walks the stored scan records on a worker thread and
 * uploads each record's photos one at a time. The worker loop and the upload callbacks share two
 * fields: temp collects one entry per photo result, and isNext is the handshake. isNext is cleared
 * before each upload and set again by onImageUpload whatever the outcome. Photos with a server
 * path are reused, local files go through ImageManager in an AsyncTask, and the rest count as
 * failures. After the loop ends, the current VIN's picture folder is emptied and the service
 * stops.
 */
package com.torlarix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.torlarix.BuildConfig;
import com.torlarix.R;
import com.torlarix.database.RecordDataBase;
import com.torlarix.model.ImageGallery;
import com.torlarix.model.ImageModel;
import com.torlarix.model.ScanDetail;
import com.torlarix.retrofit.UploadResponse;
import com.torlarix.utils.ImageManager;
import com.torlarix.utils.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;

public class UploadDataService extends Service {
    private boolean isRunning = false;
    String TAG;
    // Written by onImageUpload on the main thread and read by the uploadData loop on its worker thread.
    private volatile boolean isNext;
    /**
     * Holds at most 13 entries, because onImageUpload only adds while the size is 12 or less; it
     * is replaced with a new list after each record is saved.
     */
    volatile ArrayList<ImageModel> temp;

    @Override
    public void onCreate() {
         Log.e("Inside", "on Create");
        TAG="Service";
        // removeFolder is static and reads this field, so it relies on onCreate having run, which
        // the framework does before onStartCommand.
        context=getApplicationContext();
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("Inside","on onDestroy");

    }

    /**
     * Each start request spawns its own worker thread running uploadData; the return value is the
     * one the base Service class chooses.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        new Thread(new Runnable() {
            public void run() {
                uploadData();
            }
        }).start();
        return super.onStartCommand(intent, flags, startId);
    }

    // Uploads the images of every stored record; the record index only advances once 13 images were collected.
    private void uploadData(){
        temp=new ArrayList<>();
        RecordDataBase dataBase = new RecordDataBase(this);
        dataBase.getReadableDatabase();
        // Each entry is a ScanDetail serialized as JSON; an empty list stops the service at once.
        ArrayList<String> list=dataBase.getRecord();
        if(list.size()>0){
            int i=0;
            while(i<list.size()) {
                 // Setting isNext here lets the first photo of a record start without waiting for
                 // a callback.
                 isNext=true;
                Log.e("value of", "i "+i);
                Gson gson=new Gson();
                // The photo list comes from one parse; the save branch parses the record again, so
                // the stored copy changes only its image links.
                ArrayList<ImageModel> imageList= gson.fromJson(list.get(i), ScanDetail.class).getImageGallery().getImageLink();
                Log.e(temp.size()+" waiting","waiting "+imageList.size());
                int j=0;
                // This loop spins without sleeping while isNext is false, waiting for
                // onImageUpload to report the previous upload.
                while ( j < imageList.size()) {
                    if(isNext){
                        // Trace for 13 photos: j moves from 0 to 12 as uploads start and stays at
                        // 12 after the 13th starts. When that result makes temp size 13, this
                        // branch saves the record and moves j to 13 and i to the next record.
                        if(temp.size()==13){
                            ScanDetail model = new Gson().fromJson(list.get(i), ScanDetail.class);
                            ImageGallery obj=model.getImageGallery();
                            obj.setImageLink(temp);
                            model.setImageGallery(obj);
                            // The record is stored again with the uploaded links in place of the old row.
                            dataBase.deleteRecord(model.getVinDetail().getVin());
                            dataBase.SaveRecord(model.getVinDetail().getVin(), new Gson().toJson(model));
                            temp=new ArrayList<>();
                            Log.e("13 images upload","strat for new record");
                            j++;
                            i++;
                        }else {
                            Log.e("Service Start ", " to upload "+j);
                            Log.e(temp.size()+" waiting","waiting ");
                            // isNext is cleared before the upload starts because uploadImageas can
                            // call onImageUpload at once on this same thread, which sets it back
                            // to true.
                            isNext=false;
                            uploadImageas(imageList.get(j));
                            // Holding j at 12 keeps the inner loop running until the 13th result
                            // arrives and the save branch runs.
                            if(j!=12){
                                j++;
                            }
                        }
                    }

                }

            }
            Log.e("Stop Servece", "Stop");
            // removeFolder runs once after all records, for the VIN held by the ScanDetail
            // singleton rather than for each record.
            removeFolder();
            stopSelf();
        }else{
            stopSelf();
        }

    }

    static Context context;



    /**
     * Each branch, including both catch blocks, either calls onImageUpload directly or starts an
     * upload whose callback calls it, which releases the waiting loop in uploadData.
     */
    public void uploadImageas(final ImageModel imageModel) {
        try {
            // A photo already uploaded on an earlier run keeps its link.
            if (imageModel.getImagePathOnServer() != null) {
                onImageUpload(imageModel, imageModel.getImagePathOnServer(), true);
            } else if (imageModel.getImagePath()!="" && imageModel.getImagePath().length()>2) {
                Log.e("Start upload", "Image");
                uploadImage(imageModel);
            }else{
                Log.e("No Need ", "to upload");
                onImageUpload(imageModel, null, false);
            }


        } catch (Exception e) {
            onImageUpload(imageModel, null, false);
            Log.e("", e.getLocalizedMessage());
        }catch (Error e) {
            onImageUpload(imageModel, null, false);
            Log.e("", e.getLocalizedMessage());
        }
    }

    private static void removeFolder() {
        try {
            // The folder is the VIN-named subfolder of the app's external Pictures directory; it
            // is created if missing so that list() has a directory to read.
            File dirFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/" + ScanDetail.getInstance().getVinDetail().getVin() + "/");
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            String[] children = dirFile.list();
            // Only direct children are deleted, and any exception, such as a missing VIN, is
            // swallowed and leaves the files in place.
            for (String child : children) {
                new File(dirFile.getPath(), child).delete();
            }
        } catch (Exception e) {
            // Error while deleting file
        }
    }

    public void uploadImage(final ImageModel model) {
        new AsyncTask<String, Void, URI>() {
            String startTime = "", endTime = "";

            @Override
            protected URI doInBackground(String... params) {
                URI[] stotagePrimaryUri = new URI[1];
                String path = params[0];
                String file = params[1];
                Log.e(path + " SSSSS ", file + " FFFFFF");
                // The stream is closed by try-with-resources and available() is passed as the byte
                // count; any failure leaves the result null, which onPostExecute reports as a
                // failed upload.
                try (FileInputStream fileInputStream = new FileInputStream(path)) {
                    stotagePrimaryUri[0] = ImageManager.UploadImage(fileInputStream, fileInputStream.available(), file);
                    Log.e(TAG, "stotagePrimaryUri " + stotagePrimaryUri[0]);

                } catch (FileNotFoundException e) {
                    Log.e("FileNotFoundException", e.getMessage());
                } catch (IOException e) {
                    Log.e("IOException", e.getMessage());
                } catch (Exception e) {
                    Log.e("Exception", e.getMessage());
                }
                return stotagePrimaryUri[0];
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                startTime = Util.getCurrentDateTime();
            }

            @Override
            protected void onPostExecute(URI s) {
                super.onPostExecute(s);
                onImageUpload(model, s, s != null);
                Log.e("Image Uploaded ", "Successfully. path " + s);
                endTime = Util.getCurrentDateTime();
                // The API logger runs only for successful uploads, and only when the BuildConfig
                // flag is on.
                if (s != null && BuildConfig.isToStartApiLogger)
                    callApiLogger("POST", "event Action: AWS" + ",startTime>>" + startTime + ", endTime>>" + endTime, " (POST VALUES) ", "" + s);
            }
        }.execute(new String[]{model.getImagePath(), model.getImageName()});

    }
    private  void callApiLogger(String method, String action, String request, String response) {

        // Nothing is logged unless the ScanDetail singleton holds a VIN; the map is sent as JSON
        // through a new UploadResponse task.
        if (ScanDetail.getInstance().getVinDetail() != null && ScanDetail.getInstance().getVinDetail().getVin() != null) {
            final HashMap<String, String> map = new HashMap<>();
            map.put("project_name", getResources().getString(R.string.app_name));
            map.put("module_interface", "UploadDataService Upload Image AWS");
            map.put("event_action", action);
            map.put("method_type", method);
            map.put("request_sent", request);
            map.put("responce_received", response);
            new UploadResponse().execute(new Gson().toJson(map, HashMap.class));
        }

    }

    /**
     * Adds one entry per result to temp: the server URI on success or null on failure, together
     * with the photo name and damage flag. It then releases the worker loop. Entries beyond 13 are
     * dropped, and even an exception while adding still sets isNext.
     */
    public void onImageUpload(ImageModel model, URI uri, boolean isuploadSuccess) {
        Log.e("Image Uploaded", "" + isuploadSuccess);
        Log.e(temp.size()+" ==========","=======");
        try {
            // isNext is set after the add, so the loop that sees it also sees the new size.
            if (isuploadSuccess) {
                if(temp.size()<=12){
                    temp.add(new ImageModel(uri, model.getImageName(), model.isDamage()));
                }
                isNext=true;
            } else {
                if(temp.size()<=12){
                    temp.add(new ImageModel(null, model.getImageName(), model.isDamage()));
                }
                isNext=true;

            }

        } catch (Exception ignore) {
            isNext=true;
        }

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.e("Indside on Task Removed","==========");
    }
}
