package com.torlarix.model.screens_model;

/**
 * The "Passenger Door(s)" photo slot.
 */
public class PassengerSideDoorModel extends PhotoSlotModel {

    public PassengerSideDoorModel() {
        super("Passenger Door(s)", "15");
    }
}
