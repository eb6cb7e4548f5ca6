/*
 * Carries one captured image: its name, local path, server URI, damage flag, an optional in-memory
 * Bitmap and a plain string uri. Each constructor fills a different subset of these fields, and
 * the rest stay null or false. A caller must therefore know which constructor built an instance
 * before relying on a field being set.
 */
package com.torlarix.model;

import android.graphics.Bitmap;

import java.net.URI;

public class ImageModel {
    private String imageName;
    private String ImagePath;
    private URI imagePathOnServer;
    private boolean isDamage;
    /**
     * Only the first constructor and setBitmaap assign this field; every other constructor leaves
     * it null.
     */
    private Bitmap bitmaap;
    /**
     * This is separate from imagePathOnServer. It is a plain string set only by the five-argument
     * constructor that takes uri last, or by setUri.
     */
    private  String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Bitmap getBitmaap() {
        return bitmaap;
    }

    public void setBitmaap(Bitmap bitmaap) {
        this.bitmaap = bitmaap;
    }

    public ImageModel() {
    }

    /**
     * Leaves uri null.
     */
    public ImageModel(Bitmap bitmap, String imageName, String imagePath, URI imagePathOnServer, boolean isDamage) {
        this.bitmaap = bitmap;
        this.imageName = imageName;
        ImagePath = imagePath;
        this.imagePathOnServer = imagePathOnServer;
        this.isDamage = isDamage;
    }

    public ImageModel(String imageName,String imagePath,URI imagePathOnServer, boolean isDamage,String uri) {
        this.imageName = imageName;
        ImagePath = imagePath;
        this.imagePathOnServer = imagePathOnServer;
        this.isDamage = isDamage;
        this.uri=uri;
    }

    public ImageModel(String imageName, String imagePath, URI imagePathOnServer,boolean isDamage) {
        this.imageName = imageName;
        ImagePath = imagePath;
        this.imagePathOnServer = imagePathOnServer;
        this.isDamage = isDamage;
    }

    /**
     * Leaves ImagePath, bitmap and uri null. The argument order starts with the URI, unlike the
     * other constructors, so swapping arguments here will not compile the same way.
     */
    public ImageModel(URI imagePathOnServer, String imageName, boolean isDamage) {
        this.imageName = imageName;
        this.imagePathOnServer = imagePathOnServer;
        this.isDamage = isDamage;
    }

    public boolean isDamage() {
        return isDamage;
    }

    public void setDamage(boolean damage) {
        isDamage = damage;
    }

    public URI getImagePathOnServer() {
        return imagePathOnServer;
    }

    public void setImagePathOnServer(URI imagePathOnServer) {
        this.imagePathOnServer = imagePathOnServer;
    }

    /**
     * isDamage keeps its default of false here, and the bitmap and uri stay null.
     */
    public ImageModel(String imageName, String imagePath, URI imagePathOnServer) {
        this.imageName = imageName;
        ImagePath = imagePath;
        this.imagePathOnServer = imagePathOnServer;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    /**
     * Sets only the name and path; the server URI, uri and bitmap stay null and isDamage stays
     * false.
     */
    public ImageModel(String imageName, String imagePath) {
        this.imageName = imageName;
        ImagePath = imagePath;
    }
}
