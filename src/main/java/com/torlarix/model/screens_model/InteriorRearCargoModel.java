package com.torlarix.model.screens_model;

/**
 * The "Interior Trunk / Cargo" photo slot.
 */
public class InteriorRearCargoModel extends PhotoSlotModel {

    public InteriorRearCargoModel() {
        super("Interior Trunk / Cargo", "4");
    }
}
