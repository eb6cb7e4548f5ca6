package com.torlarix.model.screens_model;

/**
 * Pairs an autoId, empty rather than null by default, with a MainModel created up front.
 */
public class MainModelSave {

    String autoId = "";
    MainModel mainModel = new MainModel();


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
}
