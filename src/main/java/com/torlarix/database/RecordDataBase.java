/*
 * Keeps scanned records in table Record as pairs of a vin string and a detail string, with no key
 * or unique constraint. SaveRecord appends a pair. One getRecord lists every detail and the other
 * returns the first detail stored for a vin. deleteRecord removes every pair with that vin.
 */
package com.torlarix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class RecordDataBase extends SQLiteOpenHelper {
    private String TABLE_NAME = "Record";
    private String VINNO = "vin";
    private String DETAIL = "detail";

    public RecordDataBase(Context context) {
        super(context, "ScanedData", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable="create table "+TABLE_NAME+" ( "+VINNO +" text , " +DETAIL +" text )";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }
    public long SaveRecord(String id,String detail)
    {
        SQLiteDatabase db=getWritableDatabase();

        ContentValues cv= new ContentValues();
        cv.put(VINNO,id);
        cv.put(DETAIL,detail);

        // Returns the new rowid, or -1 when the insert fails. A repeated vin adds another row
        // rather than replacing the earlier one.
        long rowid=db.insert(TABLE_NAME,null,cv);

        return rowid;
    }

    public ArrayList<String> getRecord()
    {   ArrayList<String> ls= new ArrayList<>();

        SQLiteDatabase db=getReadableDatabase();


       // Null columns and selection read every column of every row; only DETAIL is kept, so the
       // vins are dropped from the result.
       Cursor cc= db.query(TABLE_NAME,null,null,null,null,null,null);

       while (cc.moveToNext())
       {
            ls.add(cc.getString(cc.getColumnIndex(DETAIL)));
       }
       cc.close();
     return ls;
    }
    public void deleteRecord(String id)
    {
        SQLiteDatabase db=getReadableDatabase();
        String where=VINNO+" = ? ";
        String[] darg={id};

       db.delete(TABLE_NAME,where,darg);

    }
    /**
     * Returns the detail of the first matching row, or an empty string when the vin has no row;
     * try-with-resources closes the cursor on both paths.
     */
    public String getRecord(String id)
    {

        SQLiteDatabase db=getReadableDatabase();
        String where=VINNO+" = ? ";
        String[] darg={id};

       try (Cursor  cc= db.query(TABLE_NAME,null,where,darg,null,null,null)) {

        while (cc.moveToNext())
        {
          String detail=  cc.getString(cc.getColumnIndex(DETAIL));
          return detail;
        }
       }
        return "";
    }
}
