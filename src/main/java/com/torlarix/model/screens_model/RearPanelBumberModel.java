package com.torlarix.model.screens_model;

/**
 * The "Rear Bumper / Trunk" photo slot.
 */
public class RearPanelBumberModel extends PhotoSlotModel {

    public RearPanelBumberModel() {
        super("Rear Bumper / Trunk", "9");
    }
}
