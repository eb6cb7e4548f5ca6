package com.torlarix.model.screens_model;

/**
 * The "Passenger Rear Panel" photo slot.
 */
public class PassengerSideRearPanelModel extends PhotoSlotModel {

    public PassengerSideRearPanelModel() {
        super("Passenger Rear Panel", "16");
    }
}
