package com.torlarix.model.screens_model;

/**
 * One inspection photo slot: the name and image type id sent with the upload, the photo path and
 * the answers of its screen. Text fields default to "", not null.
 */
public class DriverSideFrontPanelModel {

    String name = "Driver Side Front Panel";
    String id = "11";
    String imagePath = "";
    String damage = "";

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
}
