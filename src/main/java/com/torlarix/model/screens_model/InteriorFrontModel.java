package com.torlarix.model.screens_model;

/**
 * The "Interior Front" photo slot.
 */
public class InteriorFrontModel extends PhotoSlotModel {

    public InteriorFrontModel() {
        super("Interior Front", "3");
    }
}
