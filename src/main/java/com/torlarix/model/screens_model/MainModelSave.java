/*
 * Pairs an id string with a MainModel and a ResponseHandler so the three travel together as one
 * object; the id and model start non-null, while the handler stays null until setHandler is
 * called.
 */
package com.torlarix.model.screens_model;

import com.torlarix.Delegates.ResponseHandler;

public class MainModelSave {

    String autoId = "";
    MainModel mainModel = new MainModel();
    /** Hears the InsertVehDetail answer at the end of MainActivity's upload chain. */
    ResponseHandler handler;


    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public MainModel getMainModel() {
        return mainModel;
    }

    public void setMainModel(MainModel mainModel) {
        this.mainModel = mainModel;
    }

    public ResponseHandler getHandler() {
        return handler;
    }

    public void setHandler(ResponseHandler handler) {
        this.handler = handler;
    }
}
