package com.torlarix.model.screens_model;

/**
 * The "WindShield Crack Image" photo slot.
 */
public class WindShieldModel extends PhotoSlotModel {

    public WindShieldModel() {
        super("WindShield Crack Image", "20");
    }
}
