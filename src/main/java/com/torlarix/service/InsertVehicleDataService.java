package com.torlarix.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InsertVehicleDataService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
