package com.torlarix.model.screens_model;

/**
 * One inspection photo slot: the name and image type id sent with the upload, the photo path and
 * the answers of its screen. Text fields default to "", not null.
 */
public class InstrumentPanelModel {

    String name = "Instrument Cluster";
    String id = "2";
    String imagePath = "";
    String damage = "";
    String odoMeter = "";
    String fuelLevel = "";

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

    public String getDamage() {
        return damage;
    }

    public void setDamage(String damage) {
        this.damage = damage;
    }

    public String getOdoMeter() {
        return odoMeter;
    }

    public void setOdoMeter(String odoMeter) {
        this.odoMeter = odoMeter;
    }

    public String getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(String fuelLevel) {
        this.fuelLevel = fuelLevel;
    }
}
