/*
 * Holds a checklist as a map from item text to a checked flag. The map reference passed in or set
 * is stored and returned as is, and it stays null after the no-argument constructor.
 */
package com.torlarix.model;

import java.util.HashMap;

public class CheckList {

    private HashMap<String,Boolean> cheklistItems;

    public CheckList() {
    }

    public CheckList(HashMap<String, Boolean> cheklistItems) {
        this.cheklistItems = cheklistItems;
    }

    public HashMap<String, Boolean> getCheklistItems() {
        return cheklistItems;
    }

    public void setCheklistItems(HashMap<String, Boolean> cheklistItems) {
        this.cheklistItems = cheklistItems;
    }
}
