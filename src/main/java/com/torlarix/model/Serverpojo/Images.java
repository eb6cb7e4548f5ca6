/*
 * Server-side form of one image entry: a link, a check string, a description and a damage flag.
 * The three constructors differ in whether they set the description and the damage flag. An
 * omitted description stays null and an omitted damage flag stays false.
 */
package com.torlarix.model.Serverpojo;

import java.net.URI;

public class Images {

    private URI ImgLnk;

    private String ImgChk;

    private String ImgDsc;
    private boolean IsDamage;

    public Images(URI imgLnk, String imgChk, String imgDsc, boolean isDamage) {
        ImgLnk = imgLnk;
        ImgChk = imgChk;
        ImgDsc = imgDsc;
        IsDamage = isDamage;
    }

    /**
     * Leaves ImgDsc null.
     */
    public Images(URI imgLnk, String imgChk, boolean isDamage) {
        ImgLnk = imgLnk;
        ImgChk = imgChk;
        IsDamage = isDamage;
    }

    public URI getImgLnk() {
        return ImgLnk;
    }

    public boolean isDamage() {
        return IsDamage;
    }

    public void setDamage(boolean damage) {
        IsDamage = damage;
    }

    public void setImgLnk(URI imgLnk) {
        ImgLnk = imgLnk;
    }

    /**
     * Leaves IsDamage false.
     */
    public Images(URI imgLnk, String imgChk, String imgDsc) {
        ImgLnk = imgLnk;
        ImgChk = imgChk;
        ImgDsc = imgDsc;
    }

    public String getImgDsc() {
        return ImgDsc;
    }

    public void setImgDsc(String imgDsc) {
        ImgDsc = imgDsc;
    }

    public String getImgChk() {
        return ImgChk;
    }

    public void setImgChk(String imgChk) {
        ImgChk = imgChk;
    }

    @Override
    public String toString() {
        // IsDamage is not part of this text, so two entries that differ only in that flag print
        // the same.
        return "ClassPojo [ImgDsc = " + ImgDsc + ", ImgChk = " + ImgChk + ", ImgLnk = " + ImgLnk + "]";
    }
}
