package com.torlarix.model.screens_model;

/**
 * The "Driver Door(s)" photo slot.
 */
public class DriverSideDoorModel extends PhotoSlotModel {

    public DriverSideDoorModel() {
        super("Driver Door(s)", "12");
    }
}
