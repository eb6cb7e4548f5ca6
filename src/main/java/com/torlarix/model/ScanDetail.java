/*
 * Groups a checklist, an image gallery and a VIN detail for one scan. getInstance creates one
 * shared instance on first use, keeps it in a static field and returns it on every later call. The
 * public constructors still make separate instances that getInstance never returns.
 */
package com.torlarix.model;

public class ScanDetail {

    private CheckList checkList;
    private ImageGallery imageGallery;
    private VinDetail vinDetail;

    /**
     * The first call creates an empty ScanDetail with all three parts null. Later calls return
     * that same object, so any setter applied through it is seen by every caller of getInstance.
     */
    public static ScanDetail getInstance() {
        if (scanDetail == null) {
            scanDetail = new ScanDetail();
        }
        return scanDetail;
    }

    private static ScanDetail scanDetail;

    public ScanDetail() {
    }

    public ScanDetail(CheckList checkList, ImageGallery imageGallery,VinDetail vinDetail) {
        this.checkList = checkList;
        this.imageGallery = imageGallery;
        this.vinDetail=vinDetail;
    }

    /**
     * Gives the same result as the other three-argument constructor; only the parameter order
     * differs.
     */
    public ScanDetail(VinDetail vinDetail,CheckList checkList, ImageGallery imageGallery) {
        this.checkList = checkList;
        this.imageGallery = imageGallery;
        this.vinDetail = vinDetail;
    }

    public CheckList getCheckList() {
        return checkList;
    }

    public void setCheckList(CheckList checkList) {
        this.checkList = checkList;
    }

    public ImageGallery getImageGallery() {
        return imageGallery;
    }

    public void setImageGallery(ImageGallery imageGallery) {
        this.imageGallery = imageGallery;
    }

    public VinDetail getVinDetail() {
        return vinDetail;
    }

    public void setVinDetail(VinDetail vinDetail) {
        this.vinDetail = vinDetail;
    }
}
