package com.torlarix.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.torlarix.Delegates.ResponseHandler;
import com.torlarix.MainActivity;
import com.torlarix.database.DataBaseHelper;
import com.torlarix.model.screens_model.MainModelSave;

import java.util.ArrayList;

/**
 * Uploads the check-ins saved in DataBaseHelper, one after the other: MainActivity's upload chain
 * sends each photo to blob storage, writes its URL back and posts the record to InsertVehDetail.
 * A "200" answer deletes the row; any other outcome keeps it for a later start. Only one run goes
 * on at a time: a start during a run asks for one more run once it ends.
 */
public class InsertVehicleDataService extends Service {

    private static final String TAG = "InsertVehicleDataService";
    // Shared by every instance and only touched on the main thread (start commands and onPostExecute).
    private static boolean running, again;
    private static ArrayList<MainModelSave> pending = new ArrayList<>();
    DataBaseHelper helper;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (running) {
            again = true;
        } else {
            helper = new DataBaseHelper(getApplicationContext());
            startRun();
        }
        return START_NOT_STICKY;
    }

    private void startRun() {
        running = true;
        again = false;
        pending = helper.getMainModelSave();
        Log.e(TAG, "check-ins to upload: " + pending.size());
        uploadNext();
    }

    private void uploadNext() {
        if (pending.isEmpty()) {
            if (again) {
                startRun();
            } else {
                running = false;
                stopSelf();
            }
            return;
        }
        MainModelSave mainModelSave = pending.remove(0);
        mainModelSave.setHandler(new ResponseHandler() {
            @Override
            public void onResponse(String autoId) {
                helper.deleteRecord(autoId);
                uploadNext();
            }

            @Override
            public void onError() {
                Log.e(TAG, "upload failed, kept: " + mainModelSave.getAutoId());
                uploadNext();
            }
        });
        new MainActivity.FrontBumperTask(mainModelSave).execute();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
