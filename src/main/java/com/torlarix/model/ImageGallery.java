/*
 * Wraps a list of ImageModel entries. The list reference passed in or set is kept as is, and it is
 * null until one is supplied.
 */
package com.torlarix.model;

import java.util.ArrayList;

public class ImageGallery {
    ArrayList<ImageModel> imageLinks;

    public ImageGallery() {
    }

    public ImageGallery(ArrayList<ImageModel> imageLink) {
        this.imageLinks = imageLink;
    }

    public ArrayList<ImageModel> getImageLink() {
        return imageLinks;
    }

    public void setImageLink(ArrayList<ImageModel> imageLink) {
        this.imageLinks = imageLink;
    }
}
