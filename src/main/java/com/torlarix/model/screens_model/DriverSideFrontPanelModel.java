package com.torlarix.model.screens_model;

/**
 * The "Driver Side Front Panel" photo slot.
 */
public class DriverSideFrontPanelModel extends PhotoSlotModel {

    public DriverSideFrontPanelModel() {
        super("Driver Side Front Panel", "11");
    }
}
