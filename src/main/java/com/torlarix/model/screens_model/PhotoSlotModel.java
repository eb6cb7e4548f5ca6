package com.torlarix.model.screens_model;

/**
 * One inspection photo slot: the name and image type id sent with the upload, the photo path and
 * the damage (or condition) answer of its screen. Text fields default to "", not null.
 */
public class PhotoSlotModel {

    String name;
    String id;
    String imagePath = "";
    String damage = "";

    PhotoSlotModel(String name, String id) {
        this.name = name;
        this.id = id;
    }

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
