/*
 * Holds one section's label, id, image path, free-text contents and damage note as strings, each
 * with a non-null default and a plain getter and setter.
 */
package com.torlarix.model.screens_model;

public class VehicleContentsModel {

    String name  = "Vehicle\u00A0Contents\u00A0(If\u00A0Present)";
    String id  = "7";
    String imagePath = "";
    String vehicleContent = "";
    String damage = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicleContent() {
        return vehicleContent;
    }

    public void setVehicleContent(String vehicleContent) {
        this.vehicleContent = vehicleContent;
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
