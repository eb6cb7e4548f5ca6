package com.torlarix.model.screens_model;

/**
 * The signature step: path of the saved signature JPEG.
 */
public class SignatureModel {

    String name = "Signature";
    String id = "1";
    String imagePath = "";

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
