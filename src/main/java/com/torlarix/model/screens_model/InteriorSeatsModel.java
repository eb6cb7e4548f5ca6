package com.torlarix.model.screens_model;

/**
 * The "Seats Detail" photo slot.
 */
public class InteriorSeatsModel extends PhotoSlotModel {

    public InteriorSeatsModel() {
        super("Seats Detail", "6");
    }
}
