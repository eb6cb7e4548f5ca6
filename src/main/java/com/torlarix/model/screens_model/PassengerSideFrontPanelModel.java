package com.torlarix.model.screens_model;

/**
 * The "Passenger Front Fender" photo slot.
 */
public class PassengerSideFrontPanelModel extends PhotoSlotModel {

    public PassengerSideFrontPanelModel() {
        super("Passenger Front Fender", "14");
    }
}
