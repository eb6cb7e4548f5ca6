/*
 * Holds login accounts and checks them. onCreate makes the table and seeds a fixed list of names
 * through inserRow, which hashes each password with a fresh random salt before the insert.
 * verifyUser reads the salt back out of the stored value, hashes the candidate password with it
 * and compares the two strings. hash serves both paths, so changing its iteration count, key
 * length or layout makes every stored row fail verification until the table is rebuilt.
 */
package com.torlarix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Table UserDetail in database Register holds name and password pairs with no unique constraint,
 * so duplicate names are possible. The password column holds a salted PBKDF2 hash, never the
 * password itself; version 2 rebuilds the table of version 1, which held plain text.
 */
public class UserDataBase extends SQLiteOpenHelper {
    private String TABLE_NAME = "UserDetail";
    private String USERNAME = "userName";
    private String PASSWORD = "password";

    public UserDataBase(Context context) {
        // Raising this number again drops and reseeds the table through onUpgrade.
        super(context, "Register", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable="create table "+TABLE_NAME+" ( "+USERNAME +" text , " +PASSWORD +" text )";
        db.execSQL(createTable);
        // Seeding writes through the db passed in, not getWritableDatabase, which would throw here
        // because the helper is still opening. Each of these 48 rows runs 10,000 PBKDF2
        // iterations, so the first open does all that work on whichever thread triggers it.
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
        // Drops the table and calls onCreate, so after an upgrade the table holds exactly the
        // seeded rows.
        db.execSQL(String.format("drop table if exists %s",TABLE_NAME));
        onCreate(db);
    }

    private void inserRow(SQLiteDatabase db,String uname,String pass)
    {
        ContentValues cv= new ContentValues();
        cv.put(USERNAME,uname);
        // A 16-byte salt is drawn for each row, so two rows with the same password still store
        // different strings.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        cv.put(PASSWORD,hash(pass,salt));
        db.insert(TABLE_NAME,null,cv);
    }

    /** "salt:key" in Base64, the key derived from the password and salt with PBKDF2. */
    private static String hash(String pass, byte[] salt)
    {
        // PBKDF2WithHmacSHA1 with 10,000 iterations and a 256-bit key length yields 32 key bytes.
        // Base64 turns the 16-byte salt into 24 characters and the key into 44, so each stored
        // value is 24 + 1 + 44 = 69 characters.
        try {
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(pass.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(key, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Missing algorithm support or a bad key spec arrives as a checked exception.
            // Rethrowing it unchecked lets inserRow and verifyUser call hash without a throws
            // clause, and the failure propagates to the caller.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns true when a row with this name holds the hash of this password. The name is bound
     * as an argument, and = on text uses SQLite's default case-sensitive BINARY comparison.
     */
    public boolean verifyUser(String uname,String password)
    {   SQLiteDatabase db=getReadableDatabase();

        String where = USERNAME+" = ?";
        String []args={uname};
        try (Cursor cc= db.query(TABLE_NAME,null,  where,args,null,null,null)) {
            // Every row with this name is tried, because names are not unique; the first row whose
            // hash matches returns true.
            while (cc.moveToNext())
            {
                String stored = cc.getString(cc.getColumnIndex(PASSWORD));
                // The salt is the text before the first colon. The Base64 alphabet has no colon,
                // so that split always falls between the salt and the key.
                byte[] salt = Base64.decode(stored.substring(0, stored.indexOf(':')), Base64.NO_WRAP);
                // Rehashing with the stored salt reproduces the whole "salt:key" string, so
                // comparing full strings checks the key. Both sides are ASCII, so getBytes gives
                // the same bytes under any default charset.
                if (MessageDigest.isEqual(stored.getBytes(), hash(password, salt).getBytes()))
                    return true;
            }
        }
        // An unknown name, or a name whose rows all fail, ends here.
        return false;
    }
}
