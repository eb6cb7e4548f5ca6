/*
 * Looks up one record by its vin string in RecordDataBase and hands the result to the delegate,
 * which must be a DetalDelegate for the cast to work. loadData only forwards to getRecord.
 */
package com.torlarix.viewmodel;

import android.app.Activity;
import android.util.Log;

import com.torlarix.Delegates.BaseDelegate;
import com.torlarix.Delegates.DetalDelegate;
import com.torlarix.database.RecordDataBase;

public class DetailViewModel extends BaseViewModel {
    private RecordDataBase database;

    public DetailViewModel(Activity activity, BaseDelegate cb) {
        super(activity, cb);
    }

    public void loadData(String vin) {
        getRecord(vin);
    }

    public void getRecord(String vin) {

        try {
            database = new RecordDataBase(activity);
            database.getReadableDatabase();
            String data = database.getRecord(vin);
            // A null result sends no callback. Exceptions and Errors are only logged, so the
            // delegate hears nothing on failure.
            if (data != null) {
                ((DetalDelegate) cb).ondataLoaded(data);
            }
        } catch (Exception e) {
            Log.e("", e.getLocalizedMessage());
        } catch (Error e) {
            Log.e("", e.getLocalizedMessage());
        }
    }
}
