package com.torlarix.model.screens_model;

/**
 * One inspection photo slot: the name and image type id sent with the upload, the photo path and
 * the answers of its screen. Text fields default to "", not null.
 */
public class TempTagLicensePlateModel {

    String name = "License Plate";
    String id = "10";
    String imagePath = "";
    String present = "";
    String licensePlateIssuingState = "";
    String licensePlateNumber = "";
    String licenseExpDate = "";

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getLicensePlateIssuingState() {
        return licensePlateIssuingState;
    }

    public void setLicensePlateIssuingState(String licensePlateIssuingState) {
        this.licensePlateIssuingState = licensePlateIssuingState;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getLicenseExpDate() {
        return licenseExpDate;
    }

    public void setLicenseExpDate(String licenseExpDate) {
        this.licenseExpDate = licenseExpDate;
    }
}
