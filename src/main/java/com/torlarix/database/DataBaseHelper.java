package com.torlarix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.torlarix.model.screens_model.MainModel;
import com.torlarix.model.screens_model.MainModelSave;

import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {
    String TAG = DataBaseHelper.class.getSimpleName();
    private static final String DBName = "CheckinDatabase";
    private static final String TBNameCheckin = "Checkin";
    private static final String Col_Checkin_Id_AutoGen="_id";
    private static final String Col_Checkin_Data="data";
    Context context;
    SQLiteDatabase db;
    Cursor cursor = null;
    Cursor cursor2 = null;

    public DataBaseHelper(Context context) {
        // Version 1 here; raising it makes SQLiteOpenHelper run onUpgrade, which wipes the table.
        super(context, DBName, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // SQLite does not recognise String as a type name, so by its affinity rules the data
        // column gets NUMERIC affinity. JSON object text cannot be read as a number, so it is kept
        // as text.
        String createTable = "Create table " + TBNameCheckin +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT , data String);";

        sqLiteDatabase.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Drops and recreates the table rather than migrating it, so a version change loses every
        // saved check-in.
        sqLiteDatabase.execSQL(String.format("drop table if exists %s", TBNameCheckin));
        onCreate(sqLiteDatabase);
    }

    public void insertCheckin(String data)
    {
        db=this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put("data",data);
        try
        {
            // The row id returned by insert is discarded, so callers only learn the new _id later,
            // through the getters.
            db.insert(TBNameCheckin,null,cv);
            Log.d(TAG,"TBNamePMIPlanet item data saved ");
        }
        catch (Exception e)
        {
            Log.d(TAG,"TBNamePMIPlanet Error");
        }
    }

    /**
     * Reads every row with no ORDER BY, so the order is whatever SQLite returns; an empty table
     * gives an empty list. Each _id is read as text, so row 7 becomes "7", which is the form
     * getMainModelSaveDetail and deleteRecord take.
     */
    public ArrayList<MainModelSave> getMainModelSave() {
        ArrayList<MainModelSave> main_arraymodel = new ArrayList<>();
        db = this.getReadableDatabase();
        cursor = db.query(TBNameCheckin, new String[]{Col_Checkin_Id_AutoGen, Col_Checkin_Data}, null, null, null, null, null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {

                        String gen_id = cursor.getString(0);
                        String json = cursor.getString(1);

                        Log.e(TAG, "gen_id: " + gen_id);
                        Log.e(TAG, "product_id: " + json);
                        MainModelSave mInfo = new MainModelSave();
                        mInfo.setAutoId(gen_id);
                        Gson gson = new Gson();
                        // Gson returns null for null or empty JSON, and the fallback below
                        // replaces that with an empty MainModel; malformed JSON instead throws
                        // JsonSyntaxException out of this method.
                        MainModel mainModel = gson.fromJson(json, MainModel.class);
                        if (mainModel == null) {
                            mainModel = new MainModel();
                        }
                        mInfo.setMainModel(mainModel);
                        main_arraymodel.add(mInfo);
                    }
                    while (cursor.moveToNext());
                }
            }
        }
        cursor.close();
        return main_arraymodel;
    }

    /**
     * Binds _id as a query argument. With no match, the returned object is new and none of its
     * setters have run. Since _id is the primary key, the loop sees at most one row.
     */
    public MainModelSave getMainModelSaveDetail(String _id) {
        MainModelSave mInfo = new MainModelSave();
        db = this.getReadableDatabase();
        cursor = db.query(TBNameCheckin, new String[]{Col_Checkin_Id_AutoGen, Col_Checkin_Data}, Col_Checkin_Id_AutoGen + "=?", new String[]{_id}, null, null, null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String gen_id = cursor.getString(0);
                        String json = cursor.getString(1);
                        Log.e(TAG, "gen_id: " + gen_id);
                        Log.e(TAG, "product_id: " + json);
                        mInfo.setAutoId(gen_id);
                        Gson gson = new Gson();
                        MainModel mainModel = gson.fromJson(json, MainModel.class);
                        if (mainModel == null) {
                            mainModel = new MainModel();
                        }
                        mInfo.setMainModel(mainModel);
                    }
                    while (cursor.moveToNext());
                }
            }
        }
        cursor.close();
        return mInfo;
    }

    /**
     * Same effect as deleteAll, done through delete(), but it leaves the connection open.
     */
    public void removeAll() {
        this.getWritableDatabase().delete(TBNameCheckin, null, null);
    }

    public void deleteAll(){
        db=this.getWritableDatabase();
        db.execSQL(String.format("DELETE FROM %s",TBNameCheckin));
        // This closes the connection the helper shares; the next call reopens it through
        // getWritableDatabase or getReadableDatabase.
        db.close();
    }

    public void deleteRecord(String autoId){
        db=this.getWritableDatabase();
        // Removes the row whose _id equals autoId; an id with no row deletes nothing.
        // AUTOINCREMENT never hands a deleted id out again.
        db.delete(TBNameCheckin,"_id=?",new String[]{autoId});
        Log.e(TAG,"delete call call");
    }
}
