/*
 * Extends the License Plate photo slot, type id "10", with whether a plate is present and, when it
 * is, its issuing state, number and expiry; all are text and empty until set.
 */
package com.torlarix.model.screens_model;

/**
 * The "License Plate" photo slot.
 */
public class TempTagLicensePlateModel extends PhotoSlotModel {

    /**
     * Holds the Yes/No label of the present answer; the walk expects "Yes".
     */
    String present = "";
    String licensePlateIssuingState = "";
    String licensePlateNumber = "";
    /**
     * Month and year as the picker writes them, with the month counted from 1: picking month index
     * 2 and year 2027 gives "3/2027".
     */
    String licenseExpDate = "";

    public TempTagLicensePlateModel() {
        super("License Plate", "10");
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
