package com.torlarix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Table UserDetail in database Register holds name and password pairs with no unique constraint,
 * so duplicate names are possible.
 */
public class UserDataBase extends SQLiteOpenHelper {
    private String TABLE_NAME = "UserDetail";
    private String USERNAME = "userName";
    private String PASSWORD = "password";

    public UserDataBase(Context context) {
        super(context, "Register", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String qq="create table "+TABLE_NAME+" ( "+USERNAME +" text , " +PASSWORD +" text )";
        db.execSQL(qq);
        // Seed rows are written only when the database file is first created, or again when
        // onUpgrade rebuilds the table. Editing this list changes nothing on an existing install
        // unless the version passed to the constructor is raised.
        inserRow(db,     "Pittsburg", "PASSWORD_PLACEHOLDER");
        inserRow(db,          "admin1",     "PASSWORD_PLACEHOLDER");
        inserRow(db,        "admin2",     "PASSWORD_PLACEHOLDER");
        inserRow(db,         "admin3",     "PASSWORD_PLACEHOLDER");
        inserRow(db,             "admin4",     "PASSWORD_PLACEHOLDER");
        inserRow(db,             "admin5",     "PASSWORD_PLACEHOLDER");
        inserRow(db,            "Atlanta",    "PASSWORD_PLACEHOLDER");
        inserRow(db,             "Boston",     "PASSWORD_PLACEHOLDER");
        inserRow(db,            "Chicago",    "PASSWORD_PLACEHOLDER");
        inserRow(db,             "Dallas",     "PASSWORD_PLACEHOLDER");
        inserRow(db,             "Denver",     "PASSWORD_PLACEHOLDER");
        inserRow(db,            "Phoenix",    "PASSWORD_PLACEHOLDER");
        inserRow(db,             "Angeles",    "PASSWORD_PLACEHOLDER");
        inserRow(db,            "Alhambra",   "PASSWORD_PLACEHOLDER");
        inserRow(db,          "Newjersey",  "PASSWORD_PLACEHOLDER");
        inserRow(db,        "Philadelphia", "PASSWORD_PLACEHOLDER");
        inserRow(db,           "Sandieo",    "PASSWORD_PLACEHOLDER");
        inserRow(db,           "Francisco",  "PASSWORD_PLACEHOLDER");
        inserRow(db,            "Seattle",    "PASSWORD_PLACEHOLDER");
        inserRow(db,            "Baltimore",  "PASSWORD_PLACEHOLDER");
        inserRow(db,            "Cleveland",  "PASSWORD_PLACEHOLDER");
        inserRow(db,              "Detroit",    "PASSWORD_PLACEHOLDER");
        inserRow(db,         "Greensboro", "PASSWORD_PLACEHOLDER");
        inserRow(db,              "Houston",    "PASSWORD_PLACEHOLDER");
        inserRow(db,               "Miami",      "PASSWORD_PLACEHOLDER");
        inserRow(db,          "Minneapolis","PASSWORD_PLACEHOLDER");
        inserRow(db,              "Orlando",    "PASSWORD_PLACEHOLDER");
        inserRow(db,         "Sacramento", "PASSWORD_PLACEHOLDER");
        inserRow(db,          "Southbend",  "PASSWORD_PLACEHOLDER");
        inserRow(db,              "Buffalo",    "PASSWORD_PLACEHOLDER");
        inserRow(db,          "Neworleans", "PASSWORD_PLACEHOLDER");
        inserRow(db,                "Kansas",     "PASSWORD_PLACEHOLDER");
        inserRow(db,            "Lasvegs",    "PASSWORD_PLACEHOLDER");
        inserRow(db,           "Cincinnati", "PASSWORD_PLACEHOLDER");
        inserRow(db,          "Nashville",  "PASSWORD_PLACEHOLDER");
        inserRow(db,         "Sanantonio", "PASSWORD_PLACEHOLDER");
        inserRow(db,            "Saltlake",   "PASSWORD_PLACEHOLDER");
        inserRow(db,            "Richmond",   "PASSWORD_PLACEHOLDER");
        inserRow(db,           "Vancouver",  "PASSWORD_PLACEHOLDER");
        inserRow(db,           "Anchorage",  "PASSWORD_PLACEHOLDER");
        inserRow(db,           "Littlerock", "PASSWORD_PLACEHOLDER");
        inserRow(db,            "Honolulo",   "PASSWORD_PLACEHOLDER");
        inserRow(db,           "Desmoines",  "PASSWORD_PLACEHOLDER");
        inserRow(db,            "Stlouis",    "PASSWORD_PLACEHOLDER");
        inserRow(db,               "Omaha",      "PASSWORD_PLACEHOLDER");
        inserRow(db,          "Albuquerque","PASSWORD_PLACEHOLDER");
        inserRow(db,              "Utica",      "PASSWORD_PLACEHOLDER");
        inserRow(db,          "Puertorico", "PASSWORD_PLACEHOLDER");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL(String.format("drop table %s if exists",TABLE_NAME));
        onCreate(db);
    }

    /**
     * Writes through the db handed in because onCreate is already running. Calling
     * getWritableDatabase from inside onCreate throws IllegalStateException for recursive access.
     */
    private void inserRow(SQLiteDatabase db,String uname,String pass)
    {
        ContentValues cv= new ContentValues();
        cv.put(USERNAME,uname);
        cv.put(PASSWORD,pass);
        db.insert(TABLE_NAME,null,cv);
    }

    /**
     * Returns true when at least one row matches both values exactly. Values are bound as
     * arguments, and = on text uses SQLite's default case-sensitive BINARY comparison.
     */
    public boolean verifyUser(String uname,String password)
    {   SQLiteDatabase db=getReadableDatabase();

        String where = USERNAME+" = ? and "+PASSWORD+" = ?";
        String []agar={uname,password};
        Cursor cc= db.query(TABLE_NAME,null,  where,agar,null,null,null);
        while (cc.moveToNext())
        {
            return true;
        }
        return false;
    }
}
