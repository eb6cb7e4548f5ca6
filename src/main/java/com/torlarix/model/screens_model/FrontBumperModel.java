package com.torlarix.model.screens_model;

/**
 * The "Front Bumper" photo slot.
 */
public class FrontBumperModel extends PhotoSlotModel {

    public FrontBumperModel() {
        super("Front Bumper", "8");
    }
}
