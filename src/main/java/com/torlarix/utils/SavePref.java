/*
 * Stores the app's values as key/value pairs in the default SharedPreferences file, with one
 * getter and setter pair for each value. The method SavePref(Context) binds the preferences and
 * one shared Editor to the instance. Every other method uses those two fields, so that method must
 * be called first on each new instance. Each setter puts one value and commits it at once, so the
 * write is finished when the call returns. Each getter returns the stored value, or a fixed
 * default when the key is absent. Every getter must use exactly the same key literal as its
 * setter.
 */
package com.torlarix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Holds no values of its own. Instances bound through SavePref(Context) to the same app read and
 * write the same default preferences, so a value committed through one instance can be read
 * through another.
 */
public class SavePref   {

    /**
     * Log tag for the Log.d calls in clear, setautoRideId, setTR1, setTR2, setTR5 and getTR5; the
     * other methods log nothing.
     */
    private static final String TAG = "SavePref";

    /**
     * Stays null until SavePref(Context) runs, because the class declares no constructor; any
     * getter called before then throws NullPointerException.
     */
    SharedPreferences preferences = null;
    /**
     * One editor is reused by every setter and by clear. Each of them commits right after its
     * change, so no edit is left pending in it from one call to the next.
     */
    SharedPreferences.Editor editor  = null;
    Context con;

    // Method used to clear preferences
    public void clear() {
        // Marks every key in the default preferences for removal, not only keys written by this
        // class; the removal takes effect on the commit below.
        editor.clear();
        // Commits synchronously and discards the boolean result. Afterwards every getter falls
        // back to its default: for example getViewNo returns -1, getUseGPS returns "0" and getLogo
        // returns "Default".
        editor.commit();
        Log.d(TAG, "preferences cleared");
    }

    // Must be called before any getter or setter; binds the default shared preferences
     public void SavePref(Context con) {
        // SavePref has a void return type, so Java treats it as an ordinary method and not a
        // constructor. After new SavePref(), the caller must invoke it explicitly with a Context.
        this.con = con;
        // The default preferences are one file per app package, so any Context from the same app
        // reaches the same stored values.
        preferences  = PreferenceManager.getDefaultSharedPreferences(con);
        // Calling this method again replaces the editor. Nothing is lost by that, because every
        // setter has already committed its change.
        editor = preferences.edit();
    }


    public String getId() {
        // The default is "", so a caller cannot tell a value that was never set from one that was
        // set to an empty string.
        return preferences.getString("getId", "");
    }

    public void setId(String getId) {
        // The key literal "getId" is shared with getId(). Renaming the key in only one of the two
        // methods leaves existing stored values unreachable.
        editor.putString("getId", getId);
        // commit updates the in-memory copy and writes the file before returning, so a getter
        // called right afterwards sees the new value.
        editor.commit();
    }

    public String getUserType() {
        return preferences.getString("getUserType", "");
    }

    public void setUserType(String getUserType) {
        editor.putString("getUserType", getUserType);
        editor.commit();
    }


    public String getUseGPS() {
        // Unlike most string getters, this one returns "0" rather than "" when the key has never
        // been written.
        return preferences.getString("getUseGPS", "0");
    }

    public void setUseGPS(String getUseGPS) {
        editor.putString("getUseGPS", getUseGPS);
        editor.commit();
    }

    public String getkeyvalue() {
        // Reads the key "keyvalue", which only setkeyvalue writes.
        return preferences.getString("keyvalue", "");
    }

    public void setkeyvalue(String keyvalue) {
        editor.putString("keyvalue", keyvalue);
        editor.commit();
    }

    /**
     * Writes the key "socialmail"; getsocilamail below reads that same key, even though the method
     * names are spelled differently.
     */
    public void setsocialmail(String keyvalue) {
        editor.putString("socialmail", keyvalue);
        editor.commit();
    }

    public String getsocilamail() {
        return preferences.getString("socialmail", "");
    }

    public void setisnewmsg(String keyvalue) {
        editor.putString("isnewmsg", keyvalue);
        editor.commit();
    }

    public String getisnewmsg() {
        return preferences.getString("isnewmsg", "");
    }
    /**
     * "isfnewmsg" is a separate key from "isnewmsg", so the two flags are set and read
     * independently.
     */
    public void setisfnewmsg(String keyvalue) {
        editor.putString("isfnewmsg", keyvalue);
        editor.commit();
    }

    public void setJSON(String keyvalue) {
        // The whole string is stored under the key "setJSON" as given; nothing here parses or
        // checks it.
        editor.putString("setJSON", keyvalue);
        editor.commit();
    }

    public String getJSON() {
        // Returns the stored text unparsed, or "" when nothing has been stored, which is not valid
        // JSON.
        return preferences.getString("setJSON", "");
    }

    public String getisfnewmsg() {
        return preferences.getString("isfnewmsg", "");
    }

    public String getRefferCode() {
        return preferences.getString("getRefferCode", "");
    }

    public void setRefferCode(String getRefferCode) {
        editor.putString("getRefferCode", getRefferCode);
        editor.commit();
    }

    public String getaddress() {
        return preferences.getString("address", "");
    }

    public void setaddress(String getaddress) {
        editor.putString("address", getaddress);
        editor.commit();
    }

    public int getViewNo() {
        // The value is stored with putInt and read with getInt. Reading this key as a String would
        // throw ClassCastException. Example: on a fresh install this returns -1; after
        // setViewNo(2) it returns 2.
        return preferences.getInt("getViewNo", -1);
    }

    public void setViewNo(int getViewNo) {
        editor.putInt("getViewNo", getViewNo);
        editor.commit();
    }




    public String getmap() {
        return preferences.getString("map", "");
    }

    public void setmap(String map) {
        editor.putString("map", map);
        editor.commit();
    }

    /**
     * Latitude is stored as text under the key "setLatitude", and the matching getter reads that
     * same literal.
     */
    public void setLatitude(String setLatitude) {
        editor.putString("setLatitude", setLatitude);
        editor.commit();
    }
    public String getLatitude() {
        // Returns "" when nothing has been stored, and Double.parseDouble("") throws
        // NumberFormatException, so callers that need a number must handle the empty case.
        return preferences.getString("setLatitude", "");
    }

    /**
     * Latitude and longitude are committed in two separate writes. Another thread reading between
     * the two setter calls can see the new latitude paired with the old longitude.
     */
    public void setLongitude(String setLongitude) {
        editor.putString("setLongitude", setLongitude);
        editor.commit();
    }
    public String getLongitude() {
        // Reads the key "setLongitude", with the same empty default as getLatitude.
        return preferences.getString("setLongitude", "");
    }



    public void setautoRideId(String setautoRideId) {
        // Stored under the key "autoRideId".
        editor.putString("autoRideId", setautoRideId);
        editor.commit();
        // Logs only fixed text and not the id that was stored.
        Log.d(TAG, "getUserId received");
    }
    public String getautoRideId() {
        return preferences.getString("autoRideId", "");
    }


    public void setTR1(String setTR1) {
        // Stored under the key "setTR1", which getTR1 reads back.
        editor.putString("setTR1", setTR1);
        editor.commit();
        Log.d(TAG, "setTR1 received");
    }
    public String getTR1() {
        return preferences.getString("setTR1", "");
    }

    public void setTR2(String setTR2) {
        // Stored under "setTR2", and logs only fixed text.
        editor.putString("setTR2", setTR2);
        editor.commit();
        Log.d(TAG, "setTR2 received");
    }
    public String getTR2() {
        return preferences.getString("setTR2", "");
    }


    public void setTR3(String setTR3) {
        // Stored under "setTR3"; unlike setTR1, setTR2 and setTR5, this setter writes no log line.
        editor.putString("setTR3", setTR3);
        editor.commit();
    }
    public String getTR3() {
        return preferences.getString("setTR3", "");
    }


    public void setTR4(String setTR4) {
        // Stored under "setTR4", with no log line.
        editor.putString("setTR4", setTR4);
        editor.commit();
    }
    public String getTR4() {
        return preferences.getString("setTR4", "");
    }


    public void setTR5(String setTR5) {
        // Stored under "setTR5", and logs only fixed text.
        editor.putString("setTR5", setTR5);
        editor.commit();
        Log.d(TAG, "setTR5 received");
    }
    public String getTR5() {

        // The only getter that logs; it logs the value it read before returning it.
        String setTR5 =  preferences.getString("setTR5", "");
        // When the key is absent, the log line ends in an empty value, for example "setTR5
        // received ".
        Log.d(TAG, "setTR5 received "+setTR5);
        return setTR5;
    }


    /**
     * This is the first of five sets of the same eight values: VinNo, ReceiptAmt, PlateNo,
     * PlateExp and Image1 to Image4. The first set has no suffix, and sets 2 to 5 add "_2" to "_5"
     * to each key. Each set's keys are distinct from the others, so each set is written and
     * cleared on its own.
     */
    public String getVinNo() {
        return preferences.getString("getVinNo", "");
    }

    public void setVinNo(String setVinNo) {
        // The setter writes under the key "getVinNo", which is named after the getter. The key
        // must stay identical to the literal in getVinNo().
        editor.putString("getVinNo", setVinNo);
        editor.commit();
    }

    public String getReceiptAmt() {
        // The amount is kept as a string, and "" is returned when unset, so any arithmetic on it
        // needs parsing that handles the empty case.
        return preferences.getString("getReceiptAmt", "");
    }

    public void setReceiptAmt(String setReceiptAmt) {
        editor.putString("getReceiptAmt", setReceiptAmt);
        editor.commit();
    }

    public String getPlateNo() {
        return preferences.getString("getPlateNo", "");
    }

    public void setPlateNo(String setPlateNo) {
        editor.putString("getPlateNo", setPlateNo);
        editor.commit();
    }

    public String getPlateExp() {
        return preferences.getString("getPlateExp", "");
    }

    public void setPlateExp(String setPlateExp) {
        editor.putString("getPlateExp", setPlateExp);
        editor.commit();
    }

    public String getImage1() {
        // Image values are plain strings stored whole in the preferences file. That file is loaded
        // into memory as a unit, so large strings here grow every load of the default preferences.
        return preferences.getString("getImage1", "");
    }

    public void setImage1(String setImage1) {
        editor.putString("getImage1", setImage1);
        editor.commit();
    }


    public String getImage2() {
        return preferences.getString("getImage2", "");
    }

    public void setImage2(String setImage2) {
        editor.putString("getImage2", setImage2);
        editor.commit();
    }

    public String getImage3() {
        return preferences.getString("getImage3", "");
    }

    public void setImage3(String setImage3) {
        editor.putString("getImage3", setImage3);
        editor.commit();
    }


    public String getImage4() {
        return preferences.getString("getImage4", "");
    }

    public void setImage4(String setImage4) {
        editor.putString("getImage4", setImage4);
        editor.commit();
    }

    public String getVinNo_2() {
        // The suffix "_2" keeps this key apart from "getVinNo". For example, setVinNo_2 leaves
        // getVinNo() unchanged.
        return preferences.getString("getVinNo_2", "");
    }

    public void setVinNo_2(String setVinNo_2) {
        editor.putString("getVinNo_2", setVinNo_2);
        editor.commit();
    }

    public String getReceiptAmt_2() {
        return preferences.getString("getReceiptAmt_2", "");
    }

    public void setReceiptAmt_2(String setReceiptAmt_2) {
        editor.putString("getReceiptAmt_2", setReceiptAmt_2);
        editor.commit();
    }

    public String getPlateNo_2() {
        return preferences.getString("getPlateNo_2", "");
    }

    public void setPlateNo_2(String setPlateNo_2) {
        editor.putString("getPlateNo_2", setPlateNo_2);
        editor.commit();
    }

    public String getPlateExp_2() {
        return preferences.getString("getPlateExp_2", "");
    }

    public void setPlateExp_2(String setPlateExp_2) {
        editor.putString("getPlateExp_2", setPlateExp_2);
        editor.commit();
    }

    /**
     * The image keys for set 2 follow the same pattern as set 1, with "_2" appended to each key.
     */
    public String getImage1_2() {
        return preferences.getString("getImage1_2", "");
    }

    public void setImage1_2(String setImage1_2) {
        editor.putString("getImage1_2", setImage1_2);
        editor.commit();
    }


    public String getImage2_2() {
        return preferences.getString("getImage2_2", "");
    }

    public void setImage2_2(String setImage2_2) {
        editor.putString("getImage2_2", setImage2_2);
        editor.commit();
    }

    public String getImage3_2() {
        return preferences.getString("getImage3_2", "");
    }

    public void setImage3_2(String setImage3_2) {
        editor.putString("getImage3_2", setImage3_2);
        editor.commit();
    }


    public String getImage4_2() {
        return preferences.getString("getImage4_2", "");
    }

    public void setImage4_2(String setImage4_2) {
        editor.putString("getImage4_2", setImage4_2);
        editor.commit();
    }

    public String getVinNo_3() {
        // Set 3 uses the keys from set 1 with "_3" appended, for example "getVinNo_3".
        return preferences.getString("getVinNo_3", "");
    }

    public void setVinNo_3(String setVinNo_3) {
        editor.putString("getVinNo_3", setVinNo_3);
        editor.commit();
    }

    public String getReceiptAmt_3() {
        return preferences.getString("getReceiptAmt_3", "");
    }

    public void setReceiptAmt_3(String setReceiptAmt_3) {
        editor.putString("getReceiptAmt_3", setReceiptAmt_3);
        editor.commit();
    }

    public String getPlateNo_3() {
        return preferences.getString("getPlateNo_3", "");
    }

    public void setPlateNo_3(String setPlateNo_3) {
        editor.putString("getPlateNo_3", setPlateNo_3);
        editor.commit();
    }

    public String getPlateExp_3() {
        return preferences.getString("getPlateExp_3", "");
    }

    public void setPlateExp_3(String setPlateExp_3) {
        editor.putString("getPlateExp_3", setPlateExp_3);
        editor.commit();
    }

    /**
     * The images for set 3 are stored as strings, defaulting to "", like the images in set 1.
     */
    public String getImage1_3() {
        return preferences.getString("getImage1_3", "");
    }

    public void setImage1_3(String setImage1_3) {
        editor.putString("getImage1_3", setImage1_3);
        editor.commit();
    }


    public String getImage2_3() {
        return preferences.getString("getImage2_3", "");
    }

    public void setImage2_3(String setImage2_3) {
        editor.putString("getImage2_3", setImage2_3);
        editor.commit();
    }

    public String getImage3_3() {
        return preferences.getString("getImage3_3", "");
    }

    public void setImage3_3(String setImage3_3) {
        editor.putString("getImage3_3", setImage3_3);
        editor.commit();
    }


    public String getImage4_3() {
        return preferences.getString("getImage4_3", "");
    }

    public void setImage4_3(String setImage4_3) {
        editor.putString("getImage4_3", setImage4_3);
        editor.commit();
    }

    public String getVinNo_4() {
        // Set 4 uses the same eight keys with "_4" appended.
        return preferences.getString("getVinNo_4", "");
    }

    public void setVinNo_4(String setVinNo_4) {
        editor.putString("getVinNo_4", setVinNo_4);
        editor.commit();
    }

    public String getReceiptAmt_4() {
        return preferences.getString("getReceiptAmt_4", "");
    }

    public void setReceiptAmt_4(String setReceiptAmt_4) {
        editor.putString("getReceiptAmt_4", setReceiptAmt_4);
        editor.commit();
    }

    public String getPlateNo_4() {
        return preferences.getString("getPlateNo_4", "");
    }

    public void setPlateNo_4(String setPlateNo_4) {
        editor.putString("getPlateNo_4", setPlateNo_4);
        editor.commit();
    }

    public String getPlateExp_4() {
        return preferences.getString("getPlateExp_4", "");
    }

    public void setPlateExp_4(String setPlateExp_4) {
        editor.putString("getPlateExp_4", setPlateExp_4);
        editor.commit();
    }

    /**
     * The images for set 4 are stored under "getImage1_4" through "getImage4_4".
     */
    public String getImage1_4() {
        return preferences.getString("getImage1_4", "");
    }

    public void setImage1_4(String setImage1_4) {
        editor.putString("getImage1_4", setImage1_4);
        editor.commit();
    }


    public String getImage2_4() {
        return preferences.getString("getImage2_4", "");
    }

    public void setImage2_4(String setImage2_4) {
        editor.putString("getImage2_4", setImage2_4);
        editor.commit();
    }

    public String getImage3_4() {
        return preferences.getString("getImage3_4", "");
    }

    public void setImage3_4(String setImage3_4) {
        editor.putString("getImage3_4", setImage3_4);
        editor.commit();
    }


    public String getImage4_4() {
        return preferences.getString("getImage4_4", "");
    }

    public void setImage4_4(String setImage4_4) {
        editor.putString("getImage4_4", setImage4_4);
        editor.commit();
    }

    public String getVinNo_5() {
        // Set 5 is the last set, and its keys end in "_5".
        return preferences.getString("getVinNo_5", "");
    }

    public void setVinNo_5(String setVinNo_5) {
        editor.putString("getVinNo_5", setVinNo_5);
        editor.commit();
    }

    public String getReceiptAmt_5() {
        return preferences.getString("getReceiptAmt_5", "");
    }

    public void setReceiptAmt_5(String setReceiptAmt_5) {
        editor.putString("getReceiptAmt_5", setReceiptAmt_5);
        editor.commit();
    }

    public String getPlateNo_5() {
        return preferences.getString("getPlateNo_5", "");
    }

    public void setPlateNo_5(String setPlateNo_5) {
        editor.putString("getPlateNo_5", setPlateNo_5);
        editor.commit();
    }

    public String getPlateExp_5() {
        return preferences.getString("getPlateExp_5", "");
    }

    public void setPlateExp_5(String setPlateExp_5) {
        editor.putString("getPlateExp_5", setPlateExp_5);
        editor.commit();
    }

    /**
     * The images for set 5 are stored under "getImage1_5" through "getImage4_5".
     */
    public String getImage1_5() {
        return preferences.getString("getImage1_5", "");
    }

    public void setImage1_5(String setImage1_5) {
        editor.putString("getImage1_5", setImage1_5);
        editor.commit();
    }


    public String getImage2_5() {
        return preferences.getString("getImage2_5", "");
    }

    public void setImage2_5(String setImage2_5) {
        editor.putString("getImage2_5", setImage2_5);
        editor.commit();
    }

    public String getImage3_5() {
        return preferences.getString("getImage3_5", "");
    }

    public void setImage3_5(String setImage3_5) {
        editor.putString("getImage3_5", setImage3_5);
        editor.commit();
    }


    public String getImage4_5() {
        return preferences.getString("getImage4_5", "");
    }

    public void setImage4_5(String setImage4_5) {
        editor.putString("getImage4_5", setImage4_5);
        editor.commit();
    }

    //Check

    public String getCheckImage() {
        // The check image, number and amount are three separate keys, each defaulting to "".
        return preferences.getString("getCheckImage", "");
    }

    public void setCheckImage(String getCheckImage) {
        editor.putString("getCheckImage", getCheckImage);
        editor.commit();
    }

    /**
     * The check number is kept as a string, so leading zeros and non-digit characters are stored
     * unchanged.
     */
    public String getCheckNo() {
        return preferences.getString("getCheckNo", "");
    }

    public void setCheckNo(String getCheckNo) {
        editor.putString("getCheckNo", getCheckNo);
        editor.commit();
    }

    /**
     * Like the receipt amounts, this amount is text and must be parsed by callers that compute
     * with it.
     */
    public String getCheckAmount() {
        return preferences.getString("getCheckAmount", "");
    }

    public void setCheckAmount(String getCheckAmount) {
        editor.putString("getCheckAmount", getCheckAmount);
        editor.commit();
    }


    // check screen
    public String getCheckScreen() {
        // Reads the key "getCheckScreen", which is independent of the check image, number and
        // amount keys above.
        return preferences.getString("getCheckScreen", "");
    }

    public void setCheckScreen(String getCheckScreen) {
        editor.putString("getCheckScreen", getCheckScreen);
        editor.commit();
    }


    // Signature
    public String getSignature() {
        // "getSignature" and "getSignatureData" further down are different keys, so setting one
        // leaves the other unchanged.
        return preferences.getString("getSignature", "");
    }

    public void setSignature(String getSignature) {
        editor.putString("getSignature", getSignature);
        editor.commit();
    }


    public String getClickLoad() {
        // Reads the key "getClickLoad", defaulting to "".
        return preferences.getString("getClickLoad", "");
    }

    public void setClickLoad(String getClickLoad) {
        editor.putString("getClickLoad", getClickLoad);
        editor.commit();
    }

    public String getLoadFeed() {
        // Reads the key "getLoadFeed", defaulting to "".
        return preferences.getString("getLoadFeed", "");
    }

    public void setLoadFeed(String getLoadFeed) {
        editor.putString("getLoadFeed", getLoadFeed);
        editor.commit();
    }

    // Pickup / Delivery
    public int getIsPickupDelivery() {
        // Stored as an int with a default of 0, so an unset key and a stored 0 read the same.
        return preferences.getInt("getIsPickupDelivery", 0);
    }

    /**
     * Written with putInt, so the key must be read only through getInt, as the getter does.
     */
    public void setIsPickupDelivery(int getIsPickupDelivery) {
        editor.putInt("getIsPickupDelivery", getIsPickupDelivery);
        editor.commit();
    }

    // Pickup / Delivery accept value
    public int getPickupDeliveryAccept() {
        // The key is "setPickupDeliveryAccept", named after the setter, unlike
        // "getIsPickupDelivery" just above. Both the getter and the setter use this literal.
        return preferences.getInt("setPickupDeliveryAccept", 0);
    }

    public void setPickupDeliveryAccept(int setPickupDeliveryAccept) {
        editor.putInt("setPickupDeliveryAccept", setPickupDeliveryAccept);
        editor.commit();
    }

    // Signature data
    public String getSignatureData() {
        // Separate from getSignature and defaulting to "".
        return preferences.getString("getSignatureData", "");
    }

    public void setSignatureData(String getSignatureData) {
        editor.putString("getSignatureData", getSignatureData);
        editor.commit();
    }

    // ADPIDNumber value
    public String getADPIDNum() {
        // The key is the setter-style literal "setADPIDNum", used by both methods.
        return preferences.getString("setADPIDNum", "");
    }

    public void setADPIDNum(String setADPIDNum) {
        editor.putString("setADPIDNum", setADPIDNum);
        editor.commit();
    }


    // ASSIGNID
    public String getAssignId() {
        // Reads the key "getAssignId", defaulting to "".
        return preferences.getString("getAssignId", "");
    }

    public void setAssignId(String getAssignId) {
        editor.putString("getAssignId", getAssignId);
        editor.commit();
    }

    // LOADNUMBER
    public String getLoadNumber() {
        // The load number is kept as text under "getLoadNumber".
        return preferences.getString("getLoadNumber", "");
    }

    public void setLoadNumber(String getLoadNumber) {
        editor.putString("getLoadNumber", getLoadNumber);
        editor.commit();
    }


    // DRIVERID
    public String getDriverId() {
        // Reads the key "getDriverId", which is separate from "getId" and "autoRideId".
        return preferences.getString("getDriverId", "");
    }

    public void setDriverId(String getDriverId) {
        editor.putString("getDriverId", getDriverId);
        editor.commit();
    }

    // MAPERROR
    public String getMapError() {
        // Reads the key "getMapError", which is separate from the "map" key.
        return preferences.getString("getMapError", "");
    }

    public void setMapError(String getMapError) {
        editor.putString("getMapError", getMapError);
        editor.commit();
    }

    //COLOR CODE
    public String getColorCode() {
        // The default is the string "Default" rather than "", so callers see "Default" until
        // setColorCode runs or after clear().
        return preferences.getString("setColorCode", "Default");
    }

    public void setColorCode(String setColorCode) {
        editor.putString("setColorCode", setColorCode);
        editor.commit();
    }

    //LOGO
    public String getLogo() {
        // Like getColorCode, this returns "Default" when the key "getLogo" is absent.
        return preferences.getString("getLogo", "Default");
    }

    public void setLogo(String getLogo) {
        editor.putString("getLogo", getLogo);
        editor.commit();
    }


    public String getFrontBumper() {
        // Each checklist item from here on is one string per area of the vehicle, defaulting to ""
        // when not yet recorded.
        return preferences.getString("getFrontBumper", "");
    }

    public void setFrontBumper(String getFrontBumper) {
        editor.putString("getFrontBumper", getFrontBumper);
        editor.commit();
    }

    // Check List : Windshield

    public String getWindShield() {
        // Reads the key "getWindShield".
        return preferences.getString("getWindShield", "");
    }

    public void setWindShield(String getWindShield) {
        editor.putString("getWindShield", getWindShield);
        editor.commit();
    }

    //vehicle contents

    public String getVehicleContents() {
        // Reads the key "getVehicleContents".
        return preferences.getString("getVehicleContents", "");
    }

    public void setVehicleContents(String getVehicleContents) {
        editor.putString("getVehicleContents", getVehicleContents);
        editor.commit();
    }

    // Check List : Passenger Side Rear panel
    public String getPassengerSideRearPanel() {
        // Reads the key "getPassengerSideRearPanel", which is separate from the driver-side panel
        // keys further down.
        return preferences.getString("getPassengerSideRearPanel", "");
    }

    public void setPassengerSideRearPanel(String getPassengerSideRearPanel) {
        editor.putString("getPassengerSideRearPanel", getPassengerSideRearPanel);
        editor.commit();
    }


    // Rear Panel Bumber
    public String getRearPanelBumber() {
        // The key literal is "getRearPanelBumber". Both methods must keep this exact spelling, or
        // stored values are no longer found.
        return preferences.getString("getRearPanelBumber", "");
    }

    public void setRearPanelBumber(String getRearPanelBumber) {
        editor.putString("getRearPanelBumber", getRearPanelBumber);
        editor.commit();
    }


    // Temp License Plate
    public String getTempTagLicensePlate() {
        // Reads the key "getTempTagLicensePlate", which is separate from the plate-number keys of
        // the five vehicle sets.
        return preferences.getString("getTempTagLicensePlate", "");
    }

    public void setTempTagLicensePlate(String getTempTagLicensePlate) {
        editor.putString("getTempTagLicensePlate", getTempTagLicensePlate);
        editor.commit();
    }


    // Interior Seats
    public String getInteriorSeats() {
        // Reads the key "getInteriorSeats".
        return preferences.getString("getInteriorSeats", "");
    }

    public void setInteriorSeats(String getInteriorSeats) {
        editor.putString("getInteriorSeats", getInteriorSeats);
        editor.commit();
    }


    // Key / Remotes
    public String getKeysRemote() {
        // Reads the key "getKeysRemote".
        return preferences.getString("getKeysRemote", "");
    }

    public void setKeysRemote(String getKeysRemote) {
        editor.putString("getKeysRemote", getKeysRemote);
        editor.commit();
    }


    // Passenger Side Door
    public String getPassengerSideDoor() {
        // Reads the key "getPassengerSideDoor".
        return preferences.getString("getPassengerSideDoor", "");
    }

    public void setPassengerSideDoor(String getPassengerSideDoor) {
        editor.putString("getPassengerSideDoor", getPassengerSideDoor);
        editor.commit();
    }


    // InteriorCarpet
    public String getInteriorCarpet() {
        // Reads the key "getInteriorCarpet".
        return preferences.getString("getInteriorCarpet", "");
    }

    public void setInteriorCarpet(String getInteriorCarpet) {
        editor.putString("getInteriorCarpet", getInteriorCarpet);
        editor.commit();
    }

    // Interior Front
    public String getInteriorFront() {
        // Reads the key "getInteriorFront".
        return preferences.getString("getInteriorFront", "");
    }

    public void setInteriorFront(String getInteriorFront) {
        editor.putString("getInteriorFront", getInteriorFront);
        editor.commit();
    }


    // Interior Rear Cargo
    public String getInteriorRearCargo() {
        // Reads the key "getInteriorRearCargo".
        return preferences.getString("getInteriorRearCargo", "");
    }

    public void setInteriorRearCargo(String getInteriorRearCargo) {
        editor.putString("getInteriorRearCargo", getInteriorRearCargo);
        editor.commit();
    }


    // Driver Side Rear Panel
    public String getDriverSideRearPanel() {
        // The key is "setDriverSideRearPanel", a setter-style literal unlike its neighbours. Both
        // methods use it, so they stay in step.
        return preferences.getString("setDriverSideRearPanel", "");
    }

    public void setDriverSideRearPanel(String setDriverSideRearPanel) {
        editor.putString("setDriverSideRearPanel", setDriverSideRearPanel);
        editor.commit();
    }

    // Glove Box
    public String getGloveBox() {
        // Reads the key "getGloveBox".
        return preferences.getString("getGloveBox", "");
    }

    public void setGloveBox(String getGloveBox) {
        editor.putString("getGloveBox", getGloveBox);
        editor.commit();
    }

    // Additional Information
    public String getAdditionalInformation() {
        // Free text stored as given under "getAdditionalInformation", with "" when absent.
        return preferences.getString("getAdditionalInformation", "");
    }

    public void setAdditionalInformation(String getAdditionalInformation) {
        editor.putString("getAdditionalInformation", getAdditionalInformation);
        editor.commit();
    }

    // Driver Side Door
    public String getDriverSideDoor() {
        // Reads the key "getDriverSideDoor", which is separate from "getPassengerSideDoor".
        return preferences.getString("getDriverSideDoor", "");
    }

    public void setDriverSideDoor(String getDriverSideDoor) {
        editor.putString("getDriverSideDoor", getDriverSideDoor);
        editor.commit();
    }

    // Driver Side Front Panel
    public String getDriverSideFrontPanel() {
        // Reads the key "getDriverSideFrontPanel".
        return preferences.getString("getDriverSideFrontPanel", "");
    }

    public void setDriverSideFrontPanel(String getDriverSideFrontPanel) {
        editor.putString("getDriverSideFrontPanel", getDriverSideFrontPanel);
        editor.commit();
    }

    // Accessories
    public String getAccessories() {
        // Reads the key "getAccessories".
        return preferences.getString("getAccessories", "");
    }

    public void setAccessories(String getAccessories) {
        editor.putString("getAccessories", getAccessories);
        editor.commit();
    }

    // Passenger Side Front Panel
    public String getPassengerSideFrontPanel() {
        // Reads the key "getPassengerSideFrontPanel".
        return preferences.getString("getPassengerSideFrontPanel", "");
    }

    public void setPassengerSideFrontPanel(String getPassengerSideFrontPanel) {
        editor.putString("getPassengerSideFrontPanel", getPassengerSideFrontPanel);
        editor.commit();
    }

    // Instrument Panel
    public String getInstrumentPanel() {
        // Reads the key "getInstrumentPanel".
        return preferences.getString("getInstrumentPanel", "");
    }

    public void setInstrumentPanel(String getInstrumentPanel) {
        editor.putString("getInstrumentPanel", getInstrumentPanel);
        editor.commit();
    }



    // Check List
    public String getCheckList() {
        // "getCheckList" is its own key, and the per-area checklist keys above are stored
        // separately from it.
        return preferences.getString("getCheckList", "");
    }

    /**
     * Committed like every other setter, so the value persists until it is overwritten or clear()
     * removes it.
     */
    public void setCheckList(String getCheckList) {
        editor.putString("getCheckList", getCheckList);
        editor.commit();
    }




}
