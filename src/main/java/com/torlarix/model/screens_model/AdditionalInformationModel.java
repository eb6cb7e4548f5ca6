/*
 * Stores follow-up answers for an inspection as strings: wash and repair needs, sticker presence
 * with its expiry date, a contact name and email, and a date-time. Each starts as an empty string,
 * so a getter returns "" rather than null until its value is set. Setters store whatever they
 * receive, null included.
 */
package com.torlarix.model.screens_model;

public class AdditionalInformationModel {
     /**
      * These fields are package-private, so other classes in screens_model can change them
      * directly without going through the setters.
      */
     String needAWash="";
     String needBodyRepairs="";
     String needMechanicalRepairs="";
     String stickerStatePresent="";
     /**
      * Kept as text with no date format checked, so any string is accepted.
      */
     String stickerStateExpDate="";
     String contactName="";
     String contactEmail="";
     /**
      * Also stored exactly as given, with no parsing or check.
      */
     String dateTime="";

    public String getNeedAWash() {
        return needAWash;
    }

    public void setNeedAWash(String needAWash) {
        this.needAWash = needAWash;
    }

    public String getNeedBodyRepairs() {
        return needBodyRepairs;
    }

    public void setNeedBodyRepairs(String needBodyRepairs) {
        this.needBodyRepairs = needBodyRepairs;
    }

    public String getNeedMechanicalRepairs() {
        return needMechanicalRepairs;
    }

    public void setNeedMechanicalRepairs(String needMechanicalRepairs) {
        this.needMechanicalRepairs = needMechanicalRepairs;
    }

    public String getStickerStatePresent() {
        return stickerStatePresent;
    }

    public void setStickerStatePresent(String stickerStatePresent) {
        this.stickerStatePresent = stickerStatePresent;
    }

    public String getStickerStateExpDate() {
        return stickerStateExpDate;
    }

    public void setStickerStateExpDate(String stickerStateExpDate) {
        this.stickerStateExpDate = stickerStateExpDate;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
