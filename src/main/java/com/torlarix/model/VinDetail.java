/*
 * Holds a vehicle identification number together with comments, a UserModel, an order id,
 * BL_Number, a token and a time string. OrderID and BL_Number start as empty strings and token
 * starts with a fixed default. So those three read as non-null even when no setter has run, unless
 * a setter stores null.
 */
package com.torlarix.model;

public class VinDetail {
    private String vin;
    private String comments;
    private UserModel userModel;
    private  String OrderID="";
    private String BL_Number="";
    String token="API_TOKEN_PLACEHOLDER";
    /**
     * Stored as text; no time format is checked here.
     */
    private String currentTime;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getBL_Number() {
        return BL_Number;
    }

    public void setBL_Number(String BL_Number) {
        this.BL_Number = BL_Number;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }



    public VinDetail() {
    }

    /**
     * Leaves comments and currentTime null, while the three defaulted fields keep their initial
     * values.
     */
    public VinDetail(String vin, UserModel userModel) {
        this.vin = vin;
        this.userModel = userModel;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
