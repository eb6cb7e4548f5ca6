package com.torlarix.model.screens_model;

/**
 * One inspection photo slot: the name and image type id sent with the upload, the photo path and
 * the answers of its screen. Text fields default to "", not null.
 */
public class WindShieldModel {

    String name = "WindShield Crack Image";
    String id = "20";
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
