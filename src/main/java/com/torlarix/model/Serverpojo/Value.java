/*
 * Server payload body holding the image list, the checklist list, the VIN, latitude and longitude,
 * a username and a country. The coordinates are kept as strings, not numbers.
 */
package com.torlarix.model.Serverpojo;

import java.util.ArrayList;

public class Value {
    /**
     * In expressions inside this class, the simple name Images refers to this field, not to the
     * Images type.
     */
    private ArrayList<Images> Images;

    /**
     * In expressions inside this class, the simple name Long refers to this String field. A static
     * call on java.lang.Long here therefore needs the fully qualified name.
     */
    private String Long;

    private String VIN;

    private String Lat;
    private String Username;
    private ArrayList<CheckList> checklist;
    private String Country;

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }


    public ArrayList<Images> getImages() {
        return Images;
    }

    public void setImages(ArrayList<Images> Images) {
        this.Images = Images;
    }

    public ArrayList<CheckList> getChecklist() {
        return checklist;
    }

    public void setChecklist(ArrayList<CheckList> checklist) {
        this.checklist = checklist;
    }

    public String getLong() {
        return Long;
    }

    public void setLong(String Long) {
        this.Long = Long;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String Lat) {
        this.Lat = Lat;
    }

    @Override
    public String toString() {
        // Username, Country and checklist are left out of this text. Images prints through each
        // element's own toString.
        return "ClassPojo [Images = " + Images + ", Long = " + Long + ", VIN = " + VIN + ", Lat = " + Lat + "]";
    }
}
