package com.torlarix.model.screens_model;

/**
 * The "Driver Rear Panel" photo slot.
 */
public class DriverSideRearPanelModel extends PhotoSlotModel {

    public DriverSideRearPanelModel() {
        super("Driver Rear Panel", "13");
    }
}
