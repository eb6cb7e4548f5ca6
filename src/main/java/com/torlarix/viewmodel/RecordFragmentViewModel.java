/*
 * Reads the list of records from RecordDataBase and passes it to the delegate, which must be a
 * RecordFragmentDelegate. It uses the activity inherited from BaseViewModel as the database
 * context.
 */
package com.torlarix.viewmodel;

import android.app.Activity;
import android.util.Log;

import com.torlarix.Delegates.BaseDelegate;
import com.torlarix.Delegates.RecordFragmentDelegate;
import com.torlarix.database.RecordDataBase;

import java.util.ArrayList;

public class RecordFragmentViewModel extends BaseViewModel {
    private RecordDataBase database;

    public RecordFragmentViewModel(Activity activity, BaseDelegate cb) {
        super(activity, cb);

    }

    public void loadData() {
        try {
            database = new RecordDataBase(activity);
            database.getReadableDatabase();
            ArrayList<String> data = database.getRecord();
            // A null list sends no callback, but an empty list is still delivered. Exceptions and
            // Errors are only logged, so the delegate hears nothing on failure.
            if (data != null) {
                ((RecordFragmentDelegate) cb).onRecordReceived(data);
            }

        } catch (Exception e) {
            Log.e("", e.getLocalizedMessage());
        } catch (Error e) {
            Log.e("", e.getLocalizedMessage());
        }
    }
}
